/*
 * Drives the fan-wars dashboard under Robolectric against the local API server from ApiServerRule.
 * It checks what the dashboard shows, that leaving it mid-load and returning loads it again, and
 * how it treats signed-out and signing-out fans. Each test first writes a user id and token into
 * LocalStorage through signIn, which then calls startApp, and only then builds
 * FWDashboardActivity. Assertions read the visible texts with shownTexts and poll with waitFor,
 * because the data comes from the server after the screen is built.
 */
package dalvilin.fanwars.modules.dashboard

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.navigation.NavigationView
import dalvilin.fanwars.R
import dalvilin.fanwars.modules.auth.FWIntroActivity
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.FanWarsService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for the whole dashboard
class DashboardTest {
    /**
     * JUnit needs a rule to be public, hence the getter annotation; the server inside it is
     * stopped and started again by hand in leavingWhileLoadingLoadsAgainOnReturn.
     */
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every access calls LocalStorage.from(app) again instead of keeping one instance
     * from construction.
     */
    private val storage get() = LocalStorage.from(app)

    /**
     * Null for both values stands for a signed-out fan; the values are written before startApp is
     * called.
     */
    private fun signIn(uid: String?, token: String?) {
        storage.authUserId = uid
        storage.authToken = token
        startApp()
    }

    /** My team, my points, the leaders (teams, then fans), and my weekly picks from the history pages. */
    @Test
    fun showsMyTeamMeAndTheLeaders() {
        signIn("fw-user-1", "fw-token-1")
        // Fetches the team straight from the API, so the points and fan count checked below come
        // from the served data rather than fixed numbers; body()!! fails the test at once if there
        // is no body.
        val team = RestClient.getRetrofit(app).create(FanWarsService::class.java).getTeamForUser("fw-user-1", 2).execute().body()!!
        val activity = Robolectric.buildActivity(FWDashboardActivity::class.java).setup().get()

        // Both texts are awaited before the texts are read once below, so containsAll sees the
        // loaded screen.
        assertTrue(waitFor { "HeronsFan" in shownTexts(activity) && "top teams this season" in shownTexts(activity) })
        val texts = shownTexts(activity)
        // Points carry a leading plus sign and fans a suffix; for example totalPoints 120 and
        // totalFans 35 must show as "+120" and "35 fans".
        assertTrue(texts.containsAll(listOf("Harbor City", "+${team.totalPoints}", "${team.totalFans} fans", "Red Mesa", "Silver Lake")))

        // The heading changing to "top fans this season" is what shows that the switch to fans has
        // taken effect.
        assertTrue(clickText(activity, "Fans"))
        assertTrue(waitFor { "top fans this season" in shownTexts(activity) })
        assertTrue(shownTexts(activity).containsAll(listOf("MesaHoops", "SharkTank", "RocketMan")))

        assertTrue(clickText(activity, "Picks History"))
        // The profile title and at least one week entry must both be there before a week is
        // picked.
        assertTrue(waitFor { "Fan Profile" in shownTexts(activity) && shownTexts(activity).any { it.startsWith("week ") } })
        // The oldest week: on a Monday (UTC) the newest one holds only the picks of games not played yet.
        assertTrue(clickText(activity, shownTexts(activity).last { it.startsWith("week ") }))
        // A pick reads as one of these team names, then a space, then a number, such as "Anchors
        // 3"; matches needs the whole text to fit, so longer texts do not count.
        assertTrue(waitFor { "Picks" in shownTexts(activity) && shownTexts(activity).any { Regex("(Anchors|Rattlers|Lumberjacks|Foresters) \\d+").matches(it) } })
    }

    /** Leaving the app while the dashboard loads, then coming back, loads it again. */
    @Test
    fun leavingWhileLoadingLoadsAgainOnReturn() {
        signIn("fw-user-1", "fw-token-1")
        // A server that takes the requests and never answers keeps them loading.
        api.server.stop()
        // The mock server is stopped first so that this bare socket can bind the same port; it
        // accepts the connections and never replies.
        val silent = ServerSocket(ApiServerRule.PORT)
        val controller = Robolectric.buildActivity(FWDashboardActivity::class.java).setup()
        // The activity goes to the background while its first requests are still unanswered.
        controller.pause().stop()
        // Closing the socket frees the port, so the mock server can bind it again and serve the
        // files under src/test/resources/apidata.
        silent.close()
        api.server.start(ApiServerRule.PORT, File("src/test/resources/apidata"))
        // The same activity instance comes back through restart, start and resume; the wait below
        // can only pass if coming back starts a new load, because the first requests never got
        // data.
        controller.restart().start().resume()

        assertTrue(waitFor { "HeronsFan" in shownTexts(controller.get()) && "top teams this season" in shownTexts(controller.get()) })
    }

    /** The dashboard is for a signed-in fan only; signing out forgets the fan and goes to the intro. */
    @Test
    fun needsASignedInFanAndSignOutForgetsIt() {
        // With no id and no token stored, the dashboard must send the fan to the intro and finish
        // itself.
        signIn(null, null)
        val signedOut = Robolectric.buildActivity(FWDashboardActivity::class.java).setup().get()
        // The target of the intent the activity started is compared by class name.
        assertEquals(FWIntroActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        assertTrue(signedOut.isFinishing)

        // A second fan whose data shows MesaHoops; waiting for that name ensures the screen has
        // loaded before the fan signs out.
        signIn("fw-user-2", "fw-token-2")
        val activity = Robolectric.buildActivity(FWDashboardActivity::class.java).setup().get()
        assertTrue(waitFor { "MesaHoops" in shownTexts(activity) })
        // The sign-out item is run straight through the drawer's menu, without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.action_sign_out, 0)
        assertEquals(FWIntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Both credentials must be removed from storage; a change of screen alone is not enough.
        assertNull(storage.authUserId)
        assertNull(storage.authToken)
    }
}
