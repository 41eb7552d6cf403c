package dalvilin.sportsdata.network

/**
 * The state of a load: Success with its data, Error with a message (and the data still shown, if
 * any), or Loading (optionally with the data shown meanwhile).
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    /**
     * Only Error has a non-null message. Success and Loading leave it null.
     */
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
