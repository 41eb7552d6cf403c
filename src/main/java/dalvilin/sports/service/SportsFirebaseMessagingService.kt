package dalvilin.sports.service

import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dalvilin.sports.utilities.NotificationHelper

import timber.log.Timber

/**
 * Receives Firebase Cloud Messaging callbacks; every incoming data message is turned into a local
 * notification.
 */
class SportsFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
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
