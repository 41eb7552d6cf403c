/*
 * Opens a tennis final from the league's Matches tab and checks the match screen: the set scores,
 * the Statistics tab and the Head to Head tab. Both tests share openFinalFromMatchesTab, which
 * builds the match activity from the intent the dashboard started.
 */
package dalvilin.sports.modules.event.tennis

import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class TennisMatchTest {
    @get:Rule
    val api = ApiServerRule()

    /** The tennis league's Matches tab, then the match screen as tapping its final there opens it. */
    private fun openFinalFromMatchesTab(): TennisMatchActivity {
        val dashboard = openDashboardWith(55)
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Matches", "Harbor Open - Final", "L. Vossen", "M. Kalden")) })
        // Pressing a player's name in the final's row opens the match.
        assertTrue(press("L. Vossen"))
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(TennisMatchActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch the started intent, so the match screen is built from it and
        // set up here.
        return Robolectric.buildActivity(TennisMatchActivity::class.java, intent).setup().get()
    }

    @Test
    fun finalWithASetLostByPlayer1OpensAndShowsItsStatistics() {
        val match = openFinalFromMatchesTab()
        // Player 1 lost the first set 4-6, without a tie-break.
        assertTrue(waitFor { shownTexts(match).containsAll(listOf("Vossen vs. Kalden", "Harbor Open - Final", "Lena Vossen", "Mira Kalden", "Final")) })
        // Each player's row reads the name, then the games per set. 4 6 6 against 6 3 2 means
        // Vossen lost the first set and won the next two.
        assertTrue(Collections.indexOfSubList(shownTexts(match), listOf("Vossen", "4", "6", "6", "Kalden", "6", "3", "2")) >= 0)

        assertTrue(clickText(match, "Statistics"))
        // Each statistic shows its label with both players' values, for example Aces 7 and 3.
        // Conversions read as made over chances with a whole percent: 4/9 shows 44% and 1/5 shows
        // 20%.
        assertTrue(waitFor { shownTexts(match).containsAll(listOf("Aces", "7", "3", "Break Points Converted", "4/9 (44%)", "1/5 (20%)", "Total Points", "88", "71")) })
    }

    @Test
    fun headToHeadTabDrawsThePlayersMatches() {
        val match = openFinalFromMatchesTab()
        assertTrue(waitFor { "Head to Head" in shownTexts(match) })

        assertTrue(clickText(match, "Head to Head"))
        // The head-to-head list shows the tournament with its year and both players' short names.
        assertTrue(waitFor { shownTexts(match).containsAll(listOf("Harbor Open (2026)", "L. Vossen", "M. Kalden")) })
    }
}
