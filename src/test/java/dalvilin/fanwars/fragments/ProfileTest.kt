/*
 * Drives a signed-in fan's profile screen, opened from the dashboard photo, through Robolectric.
 * Each test starts from openProfile, which stores the credentials, launches the app and builds
 * both activities. One test changes the password and the user name. It checks the password by
 * signing in through WebService, and checks the name through FanWarsService and on the dashboard.
 * The other test changes the favourite team through the team selector. It then expects a second
 * change to be refused while the server keeps the first team.
 */
package dalvilin.fanwars.fragments

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.fanwars.R
import dalvilin.fanwars.activity.FWEditProfileActivity
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.fanwars.modules.selectteam.FWSelectTeamActivity
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.FWUser
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.network.services.FanWarsService
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for the whole dashboard
class ProfileTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every use creates a fresh FanWarsService from the current Retrofit instance.
     */
    private val fanWars get() = RestClient.getRetrofit(app).create(FanWarsService::class.java)

    /** The dashboard of a signed-in fan, and the profile screen its photo opens. */
    private fun openProfile(uid: String, token: String, userName: String): Pair<FWDashboardActivity, FWEditProfileActivity> {
        LocalStorage.from(app).authUserId = uid
        LocalStorage.from(app).authToken = token
        startApp()
        val dashboard = Robolectric.buildActivity(FWDashboardActivity::class.java).setup().get()
        // Waiting for the user name ensures the dashboard has loaded before the photo is clicked.
        assertTrue(waitFor { userName in shownTexts(dashboard) })
        dashboard.findViewById<View>(R.id.ivUserImage).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(FWEditProfileActivity::class.java.name, intent.component?.className)
        val profile = Robolectric.buildActivity(FWEditProfileActivity::class.java, intent).setup().get()
        return dashboard to profile
    }

    /**
     * The cast fails if no dialog has been shown or the latest one is not an androidx AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** A new password (typed twice alike) and a new name are saved, and the dashboard shows the name. */
    @Test
    fun changesPasswordAndName() {
        val (dashboard, profile) = openProfile("fw-user-1", "fw-token-1", "HeronsFan")
        assertEquals("HeronsFan", profile.findViewById<EditText>(R.id.etUserName).text.toString())
        assertTrue("Harbor City" in shownTexts(profile))

        assertTrue(clickText(profile, "Change Password"))
        // The button opens a password form in the same screen, so the test waits for its field to
        // exist.
        assertTrue(waitFor { "Change Password" in shownTexts(profile) && profile.findViewById<View>(R.id.etNewPassword) != null })
        profile.findViewById<EditText>(R.id.etNewPassword).setText("gulls-1")
        profile.findViewById<EditText>(R.id.etConfirmPassword).setText("gulls-2")
        assertTrue(clickText(profile, "Submit"))
        // Differing passwords must raise a local alert. The test dismisses it and retries with
        // matching values.
        assertTrue("The passwords do not match." in shownTexts(latestAlert().window!!.decorView))
        latestAlert().dismiss()
        profile.findViewById<EditText>(R.id.etConfirmPassword).setText("gulls-1")
        assertTrue(clickText(profile, "Submit"))
        // The form closes and the profile fields return after the password is saved.
        assertTrue(waitFor { profile.findViewById<View>(R.id.etUserName) != null })
        // The new password is proven by signing in with it through validateUser. The response body
        // is expected to be this fan's id.
        val signIn = runBlocking { RestClient.getRetrofit(app).create(WebService::class.java)
            .validateUser("demo-user", "heronsfan@example.org", "gulls-1", "", "", "", "") }
        assertEquals("fw-user-1", signIn.body())

        profile.findViewById<EditText>(R.id.etUserName).setText("HarborHero")
        // Saving through the menu should update the server and finish the activity with RESULT_OK.
        shadowOf(profile).clickMenuItem(R.id.action_save)
        assertTrue(waitFor { profile.isFinishing })
        assertEquals("HarborHero", fanWars.getAuthUser("fw-user-1", 2).execute().body()!!.getUserName())
        val result = shadowOf(profile).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
        // The result is delivered to the dashboard by hand, because Robolectric does not pass it
        // between activities.
        shadowOf(dashboard).receiveResult(Intent(dashboard, FWEditProfileActivity::class.java), Activity.RESULT_OK, result)
        assertTrue(waitFor { "HarborHero" in shownTexts(dashboard) })
    }

    /** The favourite team can be changed once: the change is saved, and a second one is refused. */
    @Test
    fun favoriteTeamChangesOnlyOnce() {
        val (_, profile) = openProfile("fw-user-3", "fw-token-3", "SharkTank")
        assertTrue("Silver Lake" in shownTexts(profile))
        profile.findViewById<View>(R.id.btnEditTeam).performClick()
        // Confirms the alert shown before the team selector opens.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shadowOf(profile).peekNextStartedActivity() != null })
        val selectIntent = shadowOf(profile).nextStartedActivity
        assertEquals(FWSelectTeamActivity::class.java.name, selectIntent.component?.className)

        val select = changeTeamTo(selectIntent, "Otters")
        assertTrue(waitFor { select.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // After choosing "Otters", the server is expected to report team 201 for this fan.
        assertEquals(201, fanWars.getTeamForUser("fw-user-3", 2).execute().body()!!.teamId)
        shadowOf(profile).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertTrue(waitFor { "River Bend" in shownTexts(profile) })
        // Once the team has changed, the edit button is hidden on the profile.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.btnEditTeam).visibility)

        // The selector is reopened with the newly chosen team under "kExtraUserTeam", as the first
        // selector returned it, so a second change can be attempted.
        val again = changeTeamTo(Intent(selectIntent).putExtra("kExtraUserTeam", shadowOf(select).resultIntent.getParcelableExtra<FWTeam>("kExtraUserTeam")), "Bison")
        // The second change must be refused with a dialog. The team on the server stays 201, and
        // the selector does not finish.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { d -> shownTexts(d.window!!.decorView).any { it.contains("already changed your favorite team") } } == true })
        assertEquals(201, fanWars.getTeamForUser("fw-user-3", 2).execute().body()!!.teamId)
        assertTrue(!again.isFinishing)
    }

    /** On the team selector: pick [nickname], Next, then confirm. */
    private fun changeTeamTo(intent: Intent, nickname: String): FWSelectTeamActivity {
        // The nickname must appear before it can be clicked. The "Yes" text marks the confirmation
        // shown after Next.
        val select = Robolectric.buildActivity(FWSelectTeamActivity::class.java, intent).setup().get()
        assertTrue(waitFor { nickname in shownTexts(select) })
        assertTrue(clickText(select, nickname))
        shadowOf(select).clickMenuItem(R.id.action_next)
        assertTrue(waitFor { "Yes" in shownTexts(select) })
        assertTrue(clickText(select, "Yes"))
        return select
    }
}
