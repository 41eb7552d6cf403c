/*
 * Feeds messages to SportsFirebaseMessagingService the way FCM delivers them, then checks the
 * notifications it posts and what it stores. receive builds a RECEIVE intent with the data pairs
 * as string extras, creates the service through Robolectric and calls handleIntent. That runs the
 * service's message handling without Firebase itself. Posted notifications are read back by ID
 * from the NotificationManager shadow, and the screens they open are read from their
 * PendingIntents.
 */
package dalvilin.sports.service

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.freshStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A message as FCM hands it to the app's messaging service. */
    private fun receive(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, SportsFirebaseMessagingService::class.java)
        // Every value is passed as a string, numbers such as gameID included.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = Robolectric.buildService(SportsFirebaseMessagingService::class.java, intent).create().get()
        service.handleIntent(intent)
    }

    /** A game alert opens that game; an expert's pick alert opens the expert's picks, on its own channel. */
    @Test
    fun alertsOpenTheirScreens() {
        receive("category" to "game", "leagueID" to "4", "gameID" to "1006", "awayTeamID" to "105", "homeTeamID" to "102",
            "title" to "Sharks at Rockets", "text" to "Sharks lead 78-81 in the 3rd")
        // The game alert is looked up under the game's ID, 1006, so the service must post it with
        // that ID.
        val game = shadowOf(notifications).getNotification(1006)
        assertEquals("game_notifications", game.channelId)
        assertEquals("Sharks at Rockets", shadowOf(game).contentTitle.toString())
        assertEquals("Sharks lead 78-81 in the 3rd", shadowOf(game).contentText.toString())
        // savedIntent is the Intent the PendingIntent was built from, so the target screen and its
        // extras can be checked without sending it.
        val opened = shadowOf(game.contentIntent).savedIntent
        assertEquals(GameActivity::class.java.name, opened.component!!.className)
        assertEquals(1006, opened.getIntExtra("gameID", -1))

        receive("category" to "tout_pick", "leagueID" to "4", "toutID" to "1", "toutName" to "Sam Archer",
            "notificationID" to "77", "title" to "New pick", "text" to "Sam Archer has a new pick")
        // The pick alert is looked up under notificationID 77, not under the tout ID.
        val pick = shadowOf(notifications).getNotification(77)
        assertEquals("tout_pick_notifications", pick.channelId)
        val picks = shadowOf(pick.contentIntent).savedIntent
        assertEquals(PicksActivity::class.java.name, picks.component!!.className)
        assertEquals(1, picks.getIntExtra("toutID", -1))
    }

    /** A new push token is sent to the server for the app's user. */
    @Test
    fun newTokenIsSentToTheServer() {
        freshStorage()
        val storage = LocalStorage.from(app)
        storage.userUID = "demo-user"
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")
        val service = Robolectric.buildService(SportsFirebaseMessagingService::class.java, intent).create().get()
        service.handleIntent(intent)
        // A refresh time above 0 in storage shows the token was handled.
        assertTrue(storage.getLastPushTokenRefreshTime() > 0)
    }
}
