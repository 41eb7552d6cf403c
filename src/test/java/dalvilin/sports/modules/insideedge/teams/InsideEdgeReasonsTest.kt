/*
 * Drives the Inside Edge reasons flow under Robolectric: a bare caller activity launches the teams
 * list, the test builds that list from the intent the caller recorded, waits for the teams with
 * their reason counts, clicks one team and builds the reasons screen from the next recorded
 * intent. Each screen exists only once the test builds it from its predecessor's intent, so the
 * steps must run in this order.
 */
package dalvilin.sports.modules.insideedge.teams

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.SportsApplication
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class InsideEdgeReasonsTest {
    @get:Rule
    val api = ApiServerRule()

    /** The games list's reasons button: today's teams with their reasons, then one game's. */
    @Test
    fun todaysTeamsWithReasonsOpenTheGamesReasons() {
        pauseFrames()
        startApp()
        // A plain Activity is the caller because launch needs one; Robolectric records the started
        // intent instead of opening it, and nextStartedActivity hands it back.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        InsideEdgeReasonsTeamsActivity.launch(caller, SportsApplication.getLeague(), 0, DateTime.now())
        val teams = Robolectric.buildActivity(InsideEdgeReasonsTeamsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Waits up to 20 seconds, and on failure the message lists every shown text.
        assertTrue(shownTexts(teams).toString(), waitFor(20000) { shownTexts(teams).containsAll(listOf("Pioneers", "1", "Herons", "2")) })

        assertTrue(clickText(teams, "Herons"))
        val intent = shadowOf(teams).nextStartedActivity
        assertEquals(InsideEdgeReasonsActivity::class.java.name, intent.component?.className)
        val reasons = Robolectric.buildActivity(InsideEdgeReasonsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { shownTexts(reasons).containsAll(listOf("Pioneers @ Herons", "1 reason to win", "2 reasons to win")) })
    }
}
