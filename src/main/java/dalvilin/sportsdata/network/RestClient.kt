package dalvilin.sportsdata.network

import android.content.Context
import dalvilin.sportsdata.R
import okhttp3.Dispatcher
import retrofit2.Retrofit

/**
 * The client of the app's API. Its base address is the string resource apiBaseURL, read from the
 * context of the first call.
 */
object RestClient {
    private var client: APIBaseClient? = null

    @JvmStatic
    @Synchronized
    fun getRetrofit(context: Context): Retrofit {
        // The client is built once, under the lock, so later calls keep the base address taken
        // from the first context.
        val apiClient = client ?: APIBaseClient(context.getString(R.string.apiBaseURL)).also { client = it }
        return apiClient.getRetrofit(context)
    }

    /**
     * The dispatcher of the client's calls, so that callers can cancel every queued call. Before
     * the first call there is nothing to cancel, and a dispatcher of its own is returned.
     */
    @JvmStatic
    fun getDispatcher(): Dispatcher {
        // Reads client without the lock. Cancelling on a fresh Dispatcher does nothing.
        return client?.httpClient?.dispatcher ?: Dispatcher()
    }
}
