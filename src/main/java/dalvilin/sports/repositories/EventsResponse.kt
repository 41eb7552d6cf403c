package dalvilin.sports.repositories

/**
 * The events of one load and the message the server sent with them (the Display-Message header);
 * events is null when the load failed.
 */
data class EventsResponse<T>(val events: List<T>?, val displayMessage: String?)
