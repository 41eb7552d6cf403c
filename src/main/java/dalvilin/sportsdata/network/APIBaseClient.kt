package dalvilin.sportsdata.network

import android.content.Context
import androidx.core.content.ContextCompat
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds one Retrofit and one OkHttpClient per instance, built lazily on first use and reused after
 * that.
 */
open class APIBaseClient(private val baseUrl: String) {
    private var retrofit: Retrofit? = null

    var httpClient: OkHttpClient? = null

    private companion object {
        // One cache for the cache folder, shared by every instance in the process.
        private var sharedCache: Cache? = null
    }

    private fun provideHttpClient(context: Context): OkHttpClient {
        return httpClient ?: run {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

            // The HTTP cache is capped at 10 MB (10 * 1024 * 1024 = 10,485,760 bytes); if creating
            // it throws, the client is built with no cache.
            val cache = try {
                synchronized(APIBaseClient::class.java) {
                    sharedCache ?: run {
                        val cacheDir = context.applicationContext.cacheDir
                        Cache(cacheDir, 10L * 1024 * 1024)
                    }.also { sharedCache = it }
                }
            } catch (_: Exception) {
                null
            }

            builder
                .cache(cache)
                .build()
                .also { httpClient = it }
        }
    }

    /**
     * The context is read only on the first call, because later calls return the stored Retrofit.
     * Call callbacks run on the main thread, as Retrofit does by itself on a device.
     */
    fun getRetrofit(context: Context): Retrofit {
        return retrofit ?: run {
            val r = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideHttpClient(context))
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
            retrofit = r
            r
        }
    }
}
