/*
 * Robolectric tests of the e-mail sign-up and sign-in flows that start from FWIntroActivity.
 * Before each test, signedOut() keeps a device user id but clears the stored auth id and token,
 * then launches the app. Sign-up picks a favourite team and fills the e-mail form. It then expects
 * the dashboard to start and the server to hold the new user's name and team. Sign-in first uses a
 * wrong password and expects the server's error in a dialog with nothing stored. It then uses the
 * right password and expects the dashboard and the stored credentials.
 */
package dalvilin.fanwars.modules.auth

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.fanwars.R
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.FanWarsService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class SignInTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage get() = LocalStorage.from(app)

    /**
     * The stored userUID stays set while authUserId and authToken are cleared. The intro therefore
     * opens signed out, but the device still has a user id.
     */
    @Before
    fun signedOut() {
        storage.userUID = "demo-user"
        storage.authUserId = null
        storage.authToken = null
        startApp()
    }

    private fun openIntro(): FWIntroActivity = Robolectric.buildActivity(FWIntroActivity::class.java).setup().get()

    /**
     * Reads the texts of the most recent dialog. It throws if no dialog has been shown yet.
     */
    private fun dialogTexts() = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Sign up: favourite team, then an e-mail account; the fan lands on the dashboard with that team. */
    @Test
    fun signUpWithEmailAndFavoriteTeam() {
        val activity = openIntro()
        assertTrue(clickText(activity, "Sign Up"))
        assertTrue(waitFor { "Bison" in shownTexts(activity) })
        // The team list is expected to show group headings next to the teams, not only the team to
        // be picked.
        assertTrue(shownTexts(activity).containsAll(listOf("North", "South", "Otters")))
        assertTrue(clickText(activity, "Bison"))
        // Next on the menu moves from team choice to the account step, and "Sign up with e-mail"
        // appears there.
        shadowOf(activity).clickMenuItem(R.id.action_next)

        assertTrue(waitFor { "Sign up with e-mail" in shownTexts(activity) })
        assertTrue(clickText(activity, "Sign up with e-mail"))
        assertTrue(waitFor { "Submit" in shownTexts(activity) })
        activity.findViewById<EditText>(R.id.etEmail).setText("ann.lee@example.org")
        activity.findViewById<EditText>(R.id.etFirstName).setText("Ann")
        activity.findViewById<EditText>(R.id.etLastName).setText("Lee")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret")
        assertTrue(clickText(activity, "Submit"))

        // The dashboard intent is only recorded, so the test polls until it appears and then
        // checks its class.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(FWDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Sign-up must have stored the new auth id, or the !! fails here.
        val authUserId = storage.authUserId!!
        val service = RestClient.getRetrofit(app).create(FanWarsService::class.java)
        assertEquals("Ann Lee", service.getAuthUser(authUserId, 2).execute().body()!!.userName)
        // 202 is the team id the server is expected to hold after "Bison" was picked at sign-up.
        assertEquals(202, service.getTeamForUser(authUserId, 2).execute().body()!!.teamId)
    }

    /** A sign-in the server refuses shows its message and lets nobody in; the right password does. */
    @Test
    fun refusedSignInShowsTheServersError() {
        val activity = openIntro()
        assertTrue(clickText(activity, "Sign In"))
        assertTrue(waitFor { "Sign in with e-mail" in shownTexts(activity) })
        assertTrue(clickText(activity, "Sign in with e-mail"))
        assertTrue(waitFor { "Login" in shownTexts(activity) })

        activity.findViewById<EditText>(R.id.etEmail).setText("heronsfan@example.org")
        activity.findViewById<EditText>(R.id.etPassword).setText("sharks")
        assertTrue(clickText(activity, "Login"))
        // The dialog must carry the server's message under the "Login Error" title.
        assertTrue(waitFor { "Incorrect e-mail address or password" in dialogTexts() })
        assertTrue("Login Error" in dialogTexts())
        // A refused sign-in starts no activity and stores no auth id.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(storage.authUserId)

        // The error dialog is dismissed before retrying, so the Login button is clicked on the
        // activity and not behind the dialog.
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<EditText>(R.id.etPassword).setText("herons")
        assertTrue(clickText(activity, "Login"))
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(FWDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A successful sign-in stores both the auth id and the token the server returned for this
        // fan.
        assertEquals("fw-user-1", storage.authUserId)
        assertEquals("fw-token-1", storage.authToken)
    }
}
