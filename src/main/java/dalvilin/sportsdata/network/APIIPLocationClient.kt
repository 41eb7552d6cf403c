package dalvilin.sportsdata.network

import android.content.Context
import dalvilin.sportsdata.R
import retrofit2.Retrofit

/**
 * The client of the address that answers by the caller's IP location (region ad segment). Its
 * base address is the string resource apiIPLocationBaseURL, read from the context of the first
 * call.
 */
object APIIPLocationClient {
    private var client: APIBaseClient? = null

    @JvmStatic
    @Synchronized
    fun getRetrofit(context: Context): Retrofit {
        // The client is created once, under the lock. Later calls keep the first base address and
        // pass on only their own context.
        val apiClient = client ?: APIBaseClient(context.getString(R.string.apiIPLocationBaseURL)).also { client = it }
        return apiClient.getRetrofit(context)
    }
}
