/*
 * Opens PicksHistoryActivity for tout 1 against the test server and checks the graded picks. It
 * covers their order and content, the absence of unplayed games, and the game a row opens. It also
 * checks that coming back to the screen does not list rows twice. The controller is kept so the
 * lifecycle can be driven after the first load.
 */
package dalvilin.sportslib.picks

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sportslib.R
import dalvilin.sportslib.picks.pick.PicksHistoryActivity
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
class PickHistoryTest {
    @get:Rule
    val api = ApiServerRule()

    /** The expert's graded picks, newest first; a pick opens its game, and coming back keeps the list as it was. */
    @Test
    fun showsFinishedPicksAndOpensTheirGame() {
        startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, PicksHistoryActivity::class.java).putExtra("toutID", 1).putExtra("toutName", "Sam Archer")
        val controller = Robolectric.buildActivity(PicksHistoryActivity::class.java, intent).setup()
        val activity = controller.get()

        assertTrue(waitFor { "Herons @ Pioneers" in shownTexts(activity) })
        val texts = shownTexts(activity)
        assertTrue(texts.containsAll(listOf("Sam Archer", "Moose @ Coyotes", "3-star pick on Herons -6.5", "2-star pick on Over 221.5")))
        // Newest game first; picks on games not yet played are not history.
        assertTrue(texts.indexOf("Moose @ Coyotes") < texts.indexOf("Herons @ Pioneers"))
        assertTrue(texts.none { it.contains("Herons -8.5") || it.contains("Under 216.5") })

        assertTrue(clickText(activity, "Herons @ Pioneers"))
        val game = shadowOf(activity).nextStartedActivity
        assertEquals("dalvilin.sports.activities.GameActivity", game.component?.className)
        assertEquals(1004, game.getIntExtra("gameID", 0))

        // Takes the activity through pause, stop, restart, start and resume, as when the user
        // comes back from the game screen.
        controller.pause().stop().restart().start().resume()
        val progress = activity.findViewById<View>(R.id.progress_circular)
        // Waits for the progress circle to go before counting, so any reload has finished.
        assertTrue(waitFor { progress.visibility != View.VISIBLE })
        // Exactly one Herons @ Pioneers row means the reload did not append to the list.
        assertEquals(1, shownTexts(activity).count { it == "Herons @ Pioneers" })
    }
}
