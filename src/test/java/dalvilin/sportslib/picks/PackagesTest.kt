/*
 * Tests the expert packages screen, ToutPackagesActivity, for the signed-in demo-user against the
 * test server. openPackages opens it for tout 1, Sam Archer, and waits for the packages. activate
 * fills in and submits the activation form and returns the dialog that replies. One test activates
 * a valid key and code and follows through to the unlocked picks. The other checks that disabled
 * store buttons and a wrong code leave the packages locked.
 */
package dalvilin.sportslib.picks

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.picks.tout.packages.ToutPackagesActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for every pick of the picks list
class PackagesTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signedInUser() {
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
    }

    /** The expert's packages screen, as the experts list opens it. */
    private fun openPackages(): ToutPackagesActivity {
        val tout = Tout().apply { ToutID = 1; ToutName = "Sam Archer" }
        // The tout is passed under the extra tout, as the JSON string JSONObjectCreator makes from
        // it.
        val intent = Intent(app, ToutPackagesActivity::class.java).putExtra("tout", JSONObjectCreator.createJson(tout))
        val activity = Robolectric.buildActivity(ToutPackagesActivity::class.java, intent).setup().get()
        // The 7 days label marks that the packages have loaded; once a package is active, it is
        // gone.
        assertTrue(waitFor { "7 days" in shownTexts(activity) })
        return activity
    }

    /** Activate subscription with a user key and code; returns the dialog that answers. */
    private fun activate(activity: ToutPackagesActivity, userKey: String, code: String): AlertDialog {
        assertTrue(clickText(activity, "Activate subscription"))
        // Right after the click the form is the latest dialog, and its two fields are found on it
        // by ID.
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<EditText>(R.id.et_user_key)!!.setText(userKey)
        form.findViewById<EditText>(R.id.et_code)!!.setText(code)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until some other dialog is the latest; that is the reply. Returning at once would
        // hand back the form itself.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== form })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** A package bought on another device is activated with its key and code and unlocks its picks. */
    @Test
    fun activatedPackageUnlocksTheExpertsPicks() {
        val activity = openPackages()
        assertTrue(shownTexts(activity).containsAll(listOf("Sam Archer", "Every pick for a whole week", "Today", "Tomorrow", "30 days")))

        val answer = activate(activity, "B0A7C3D1", "718204")
        // The reply is read from its window's decor view, since the dialog is not among the
        // activity's views.
        assertTrue(waitFor { "Your subscription is now active on this device." in shownTexts(answer.window!!.decorView) })
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { "View active picks" in shownTexts(activity) })
        assertFalse("7 days" in shownTexts(activity))

        assertTrue(clickText(activity, "View active picks"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PicksActivity::class.java.name, next.component?.className)
        assertEquals(4, next.getIntExtra("leagueID", 0))

        val picks = Robolectric.buildActivity(PicksActivity::class.java, next).setup().get()
        assertTrue(waitFor { shownTexts(picks).containsAll(listOf("Herons -8.5", "Under 216.5", "Herons to win")) })
    }

    /** Without a store purchase or a valid code, no package is had. */
    @Test
    fun packagesAreRefusedWithoutAPurchaseOrAValidCode() {
        val activity = openPackages()
        for (id in listOf(R.id.btnTodayPackage, R.id.btnTomorrowPackage, R.id.btnSevenDayPackage, R.id.btnThirtyDayPackage)) {
            val button = activity.findViewById<MaterialButton>(id)
            // Each package button must be disabled, and a click on it anyway must not show the
            // progress layout.
            assertFalse(button.isEnabled)
            button.performClick()
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout).visibility)
        }

        // Same key as the valid case but code 000000, so the code alone makes the difference.
        val answer = activate(activity, "B0A7C3D1", "000000")
        assertTrue(waitFor { "The subscription could not be activated. Check the key and code." in shownTexts(answer.window!!.decorView) })
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse("View active picks" in shownTexts(activity))
        assertTrue("7 days" in shownTexts(activity))
    }
}
