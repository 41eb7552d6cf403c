package dalvilin.sports.service

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.NotificationHelper
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.UserRepository

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Receives Firebase Cloud Messaging callbacks; every incoming data message is turned into a local
 * notification.
 */
class SportsFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The new token goes to the server at once, as the dashboard sends it; without a user yet, the
     * dashboard sends it once startup has made one. Firebase calls this on a worker thread, and the
     * service may stop right after it returns, so the upload runs to its end here.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")

        val localStorage = LocalStorage.from(applicationContext)
        val userUID = localStorage.getUserUID() ?: return
        val appId = Functions.getMetaStringValue(applicationContext, "appID") ?: return

        runBlocking {
            try {
                val userRepository = UserRepository(RestClient.getRetrofit(applicationContext).create(WebService::class.java))
                val response = userRepository.updateFCMToken(userUID, appId, token)

                if (response.isSuccessful) {
                    localStorage.setLastPushTokenRefreshTime(System.currentTimeMillis() / 1000)
                }
            } catch (e: Exception) {
                Timber.e(e, "Push token upload failed")
            }
        }
    }

    /**
     * The whole data map is forwarded as is, so notification content depends only on its keys.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i("New message: ${remoteMessage.data}")

        // Pass the data to the NotificationHelper to display
        NotificationHelper.displayNotification(applicationContext, remoteMessage.data)
    }


}
