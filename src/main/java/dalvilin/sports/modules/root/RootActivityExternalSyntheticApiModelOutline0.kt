/*
 * Exposes notification channel and builder construction and the permission-rationale check as
 * static calls, and two methods here have empty bodies.
 */
package dalvilin.sports.modules.root

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context

/**
 * Thin static wrappers around framework constructors and calls.
 */
object RootActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun notificationChannel(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        // Importance is passed through unchanged, and NotificationChannel exists only from API 26.
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun notificationBuilder(context: Context, channelId: String): Notification.Builder {
        // On API 26 and later, channelId must name a registered channel for the notification to be
        // shown.
        return Notification.Builder(context, channelId)
    }

    @JvmStatic
    fun shouldShowRationale(rootActivity: RootActivity, permission: String): Boolean {
        return rootActivity.shouldShowRequestPermissionRationale(permission)
    }

    @JvmStatic
    fun noOp1() {
    }
}
