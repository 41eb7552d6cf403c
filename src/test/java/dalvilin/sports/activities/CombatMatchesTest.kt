/*
 * Opens the combat event screen with a finished card from league 59, passed as JSON under
 * "extra_tournament", and checks the bouts it lists. Texts are compared as runs in a row with
 * Collections.indexOfSubList. Each bout's card heading, weight class, both fighters and result
 * must therefore appear next to each other and in that order.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.R
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.testing.ApiServerRule
import dalvilin.testing.leagueRepository
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CombatMatchesTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A finished card from the schedule: its bouts by card with how each was won, no records and no alerts button. */
    @Test
    fun finishedCardShowsItsBoutsAndResults() {
        val event = runBlocking {
            leagueRepository().getCombatEvents(59, false).first { it.EventID == 5901 }
        }
        val intent = Intent(app, CombatMatchesActivity::class.java).putExtra("extra_tournament", JSONObjectCreator.createJson(event))
        val screen = Robolectric.buildActivity(CombatMatchesActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "Preliminary Card" in shownTexts(screen) })
        val texts = shownTexts(screen)
        // The event's name must be the first shown text.
        assertEquals("Cage Clash 12", texts.first())
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("Main Card", "Lightweight", "Leo Santos", "Ivan Petrov", "KO (Punch) - round 2, 2:05")) >= 0)
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("Preliminary Card", "Welterweight", "Tom Weber", "Ray Cole", "Decision (29-28, 29-28, 30-27)")) >= 0)
        // A fighter record such as "24-2" must not appear on a finished card.
        assertFalse("24-2" in texts)
        // isShown is false when the view or any ancestor is not visible, so the button counts as
        // hidden either way.
        assertFalse(screen.findViewById<View>(R.id.btnSetAlerts).isShown)
    }
}
