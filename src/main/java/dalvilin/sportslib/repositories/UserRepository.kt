package dalvilin.sportslib.repositories

import android.os.Build
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

/**
 * The device's user on the server: its numeric id, the startup settings and the push token.
 */
class UserRepository(private val webService: WebService) {

    /**
     * The server creates the user when it does not know the UID yet. 0 when it gives no id.
     */
    suspend fun getUserID(userUID: String): Int = webService.getUserID(userUID, 1) ?: 0

    /**
     * appVersion is the version and build, e.g. "3.1 (42)".
     */
    suspend fun getStartupValues(appId: String, appVersion: String, userUID: String): List<Parameter> =
        webService.getStartupValues("android", Build.VERSION.RELEASE ?: "", appId, appVersion, userUID)

    /**
     * This returns the raw Response, so a refused update does not throw and the caller must check
     * the status. Network failures still throw.
     */
    suspend fun updateFCMToken(userUID: String, appId: String, token: String): Response<Unit> =
        webService.updatePushRegID(userUID, appId, token, null, "")
}
