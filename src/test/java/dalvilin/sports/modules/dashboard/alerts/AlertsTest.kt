/*
 * Checks the received alerts page of the sports dashboard for demo-user. It must show the sent
 * notifications, mark them as no longer new once seen, open a game from one, and delete them all.
 * The Before step stores the user id and calls startApp. The test then adds a team notification on
 * the server, opens the Alerts tab and its Received Alerts page, and reads the server's state
 * through sent().
 */
package dalvilin.sports.modules.dashboard.alerts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickIconBeside
import dalvilin.testing.clickInWindows
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.topWindowTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // room for every tab of the dashboard
class AlertsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)
    /**
     * Each call asks the server again, so every check below sees the state after the step before
     * it.
     */
    private fun sent() = runBlocking { webService.getSentNotifications("android.nbascores", "demo-user", 1, 1) }

    @Before
    fun user() {
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
    }

    @Test
    fun receivedAlertsAreMarkedReadOpenTheirGameAndAreDeleted() {
        // The user has set alerts for the Herons' games before (on the team's page).
        runBlocking { webService.addTeamNotification("android.nbascores", "demo-user", 101, 2, null, null, null, null) }
        pauseFrames()
        val dashboard = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Each click sits inside waitFor, so it is tried again until its text is on screen.
        assertTrue(waitFor { clickText(dashboard, "Alerts") })
        assertTrue(waitFor { clickText(dashboard, "Received Alerts") })

        val herons = "Final: Herons 110, Pioneers 97"
        assertTrue(waitFor { herons in shownTexts(dashboard) })
        assertTrue("Your expert picks for tonight are ready" in shownTexts(dashboard))
        // The count heading matches the two alerts listed above it.
        assertTrue("2 alerts" in shownTexts(dashboard))
        // Seen once, the alerts are no longer new.
        assertTrue(waitFor { sent().none { it.NewAlert } })

        // Tapping the alert must start GameActivity with the game's id.
        assertTrue(clickText(dashboard, herons))
        val game = shadowOf(dashboard).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        // 0 is the default value, so a missing gameID extra fails the check.
        assertEquals(1004, game.getIntExtra("gameID", 0))

        // The delete icon is found by the "2 alerts" text next to it.
        assertTrue(clickIconBeside(dashboard.window.decorView, "2 alerts"))
        // The confirmation shows in a window of its own, so topWindowTexts is read instead of the
        // dashboard's texts.
        assertTrue(waitFor { "Delete all received alerts?" in topWindowTexts() })
        assertTrue(clickInWindows("Confirm"))
        assertTrue(waitFor { "no alerts received" in shownTexts(dashboard) })
        // After confirming, no sent notifications are left on the server.
        assertEquals(0, sent().size)
    }
}
