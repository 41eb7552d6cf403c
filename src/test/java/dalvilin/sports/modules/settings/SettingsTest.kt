/*
 * Checks the settings screen as the More tab opens it. Before each test a user id is stored and
 * the app started; openSettings then builds a dashboard, clicks More and Settings and builds
 * SettingsActivity from the recorded intent. One test flips the vibrate and keep-screen-on
 * switches and the decimal odds choice and reads them back from storage, follows the alert sound
 * row to the system settings and finds the remove-ads button gone. The other sets a league alert
 * on the server and in storage, confirms Clear All Alerts and checks both sides are cleared.
 */
package dalvilin.sports.modules.settings

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.R
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickInWindows
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.startApp
import dalvilin.testing.topWindowTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SettingsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Getters, so each access calls LocalStorage.from again and creates the service anew rather
     * than keeping one from before the screen changed anything.
     */
    private val storage get() = LocalStorage.from(app)
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)

    @Before
    fun user() {
        // The second test sets and reads server alerts for this same id.
        storage.userUID = "demo-user"
        startApp()
    }

    /** The settings screen as the More tab opens it. */
    private fun openSettings(): SettingsActivity {
        pauseFrames()
        val dashboard = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        assertTrue(waitFor { clickText(dashboard, "More") })
        assertTrue(waitFor { clickText(dashboard, "Settings") })
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
    }

    @Test
    fun choicesAreSavedAndAdsStayWithoutAStorePurchase() {
        val settings = openSettings()

        // The switches are clicked as views by id; the odds choice is found by its text instead.
        settings.findViewById<CompoundButton>(R.id.switchVibrate).performClick()
        settings.findViewById<CompoundButton>(R.id.switchKeepScreenOn).performClick()
        assertTrue(clickText(settings, "Decimal"))
        assertTrue(storage.isAlertVibrate)
        assertTrue(storage.keepScreenOn)
        // Choosing Decimal stores odds format 2.
        assertEquals(2, storage.oddsFormat)

        // The sound belongs to the notification channel: the row opens the system's settings.
        settings.findViewById<View>(R.id.layoutAlertSound).performClick()
        val system = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        // The package extra is the app's own id, the same one the launcher intent in openDashboard
        // names.
        assertEquals("dalvilin.nbascores", system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Play Billing finds no store here: this flavour offers no purchase and the user stays unpaid.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.btnRemoveAds).visibility)
        assertFalse(storage.isPremium)
    }

    @Test
    fun clearAllAlertsRemovesThemOnTheServerAndOnTheDevice() {
        // The alert is added on the server and in storage separately, so the test starts with both
        // holding league 4 with alert id 17.
        runBlocking { webService.addLeagueNotification("android.nbascores", "demo-user", 4, 17) }
        storage.setNotificationsLeagues(hashMapOf(4 to java.util.LinkedList(listOf(17))))
        val settings = openSettings()

        assertTrue(clickText(settings, "Clear All Alerts"))
        assertTrue(waitFor { "Remove every alert you have set?" in topWindowTexts() })
        assertTrue(clickInWindows("Yes"))
        // Only the storage side is awaited; the server is asked right after.
        assertTrue(waitFor { storage.notificationsLeagues.isEmpty() })
        // The league's alerts no longer reach the user.
        val sent = runBlocking { webService.getSentNotifications("android.nbascores", "demo-user", 1, 1) }
        // Only the expert picks message is still sent, so the league news alert left with league
        // 4's alert.
        assertEquals(listOf("Your expert picks for tonight are ready"), sent.map { it.AlertText })
    }
}
