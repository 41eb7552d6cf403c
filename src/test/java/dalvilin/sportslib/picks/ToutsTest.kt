/*
 * Drives the experts screen under Robolectric against the in-process API that the rule serves, and
 * checks what its rows open and store. Each test first loads league 4 through startApp and then
 * builds ToutsActivity. It then polls with waitFor until the first expert's name is shown, because
 * the list reaches the screen only as the main looper runs. The first test follows a row's two
 * links to the intents they start, and the second toggles the bell and reads the result back from
 * local storage.
 */
package dalvilin.sportslib.picks

import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.picks.pick.PicksHistoryActivity
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.picks.touts.ToutsActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ToutsTest {
    /**
     * Before each test the rule resets storage and starts the server on the test data; after it, a
     * test that saw any uncaught exception fails.
     */
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun listsTheExpertsAndOpensTheirPicksAndHistory() {
        startApp()
        val activity = Robolectric.buildActivity(ToutsActivity::class.java).setup().get()

        assertTrue(waitFor { "Sam Archer" in shownTexts(activity) })
        assertTrue("3 active picks" in shownTexts(activity))

        assertTrue(clickText(activity, "3 active picks"))
        // nextStartedActivity pops the intent that the click recorded; the target activity is not
        // built, so only its class and extras can be checked.
        val picks = shadowOf(activity).nextStartedActivity
        assertEquals(PicksActivity::class.java.name, picks.component?.className)
        assertEquals(1, JSONObjectCreator.createObject(picks.getStringExtra("tout"), Tout::class.java).ToutID)

        assertTrue(clickText(activity, "Pick history"))
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(PicksHistoryActivity::class.java.name, history.component?.className)
        assertEquals(1, history.getIntExtra("toutID", -1))
        assertEquals("Sam Archer", history.getStringExtra("toutName"))
    }

    /** The bell subscribes this app's league to the expert's pick alerts; a second tap removes them. */
    @Test
    fun bellTurnsPickAlertsOnAndOff() {
        val storage = LocalStorage.from(ApplicationProvider.getApplicationContext())
        storage.userUID = "demo-user"
        storage.setPickNotificationsForTout(1, null)
        startApp()
        val activity = Robolectric.buildActivity(ToutsActivity::class.java).setup().get()
        assertTrue(waitFor { "Sam Archer" in shownTexts(activity) })

        activity.findViewById<ImageView>(R.id.btnSetAlerts).performClick()
        // The expected 4 is startApp's default league id.
        assertTrue(waitFor { storage.getPickNotificationsForTout(1) == listOf(4) })

        activity.findViewById<ImageView>(R.id.btnSetAlerts).performClick()
        assertTrue(waitFor { storage.getPickNotificationsForTout(1).isEmpty() })
    }
}
