/*
 * Checks the league alert toggle of the Alerts tab against both device storage and the server.
 * Before each test a user id is stored and the app started; openSetAlerts then builds the
 * dashboard, opens the Alerts tab and waits for the "30 points" row. One test turns the alert on
 * and then off, checking the check box, the stored alerts of league 4 and whether the league news
 * alert is among those the server reports as sent; the other stops the API server first and
 * expects an error with nothing changed.
 */
package dalvilin.sports.modules.notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.isCheckedBeside
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.topWindowTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The league's alert settings, as the Alerts tab of this flavour shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // room for every tab of the dashboard
class SetNotificationsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each access calls LocalStorage.from again rather than keeping one instance for
     * the whole test.
     */
    private val storage get() = LocalStorage.from(app)
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)
    private val leagueNews = "Midseason awards watch: Vale, Holt and Quinn lead the race"
    /**
     * Asks the server for this user's sent alerts with the fixed arguments shown and keeps only
     * their texts; runBlocking makes the suspend call finish before the assertion reads the
     * result.
     */
    private fun sentTexts() =
        runBlocking { webService.getSentNotifications("android.nbascores", "demo-user", 1, 1) }.map { it.AlertText }

    @Before
    fun user() {
        // The id matches the one sentTexts passes, so the alerts the app sets and the ones the
        // test reads belong to the same user.
        storage.userUID = "demo-user"
        startApp()
    }

    private fun openSetAlerts(): RootActivity {
        pauseFrames()
        val dashboard = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        assertTrue(waitFor { clickText(dashboard, "Alerts") })
        // The row appears only once the alert settings have loaded; the wait allows 15 seconds and
        // the message lists what was shown instead.
        assertTrue(shownTexts(dashboard).toString(), waitFor(15000) { "30 points" in shownTexts(dashboard) })
        return dashboard
    }

    @Test
    fun leagueAlertIsSetAndClearedOnTheServer() {
        val dashboard = openSetAlerts()
        val root = dashboard.window.decorView
        // Compared with false rather than asserted false because isCheckedBeside returns a
        // nullable value, and a null (no check box found) must fail as well.
        assertEquals(false, isCheckedBeside(root, "30 points"))
        assertFalse(leagueNews in sentTexts())

        assertTrue(clickText(dashboard, "30 points"))
        // Stored alerts map a league id to its chosen alert ids: one click leaves league 4 with
        // the single id 17.
        assertTrue(waitFor { isCheckedBeside(root, "30 points") == true && storage.notificationsLeagues[4] == listOf(17) })
        // Following the league brings its alerts (those of no single team) to the user.
        assertTrue(leagueNews in sentTexts())

        assertTrue(clickText(dashboard, "30 points"))
        // Turning off the last alert removes league 4's key entirely instead of leaving an empty
        // list.
        assertTrue(waitFor { isCheckedBeside(root, "30 points") == false && storage.notificationsLeagues[4] == null })
        assertFalse(leagueNews in sentTexts())
    }

    @Test
    fun failedRequestRevertsTheToggle() {
        val dashboard = openSetAlerts()
        // The screen has already loaded, so only the toggle's own request meets the stopped
        // server.
        api.server.stop()

        assertTrue(clickText(dashboard, "30 points"))
        assertTrue(waitFor { "Error adding notification" in topWindowTexts() })
        assertEquals(false, isCheckedBeside(dashboard.window.decorView, "30 points"))
        assertNull(storage.notificationsLeagues[4])
    }
}
