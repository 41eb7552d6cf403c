/*
 * Follows a tennis tournament from the Tournaments tab of the dashboard for league 55, through its
 * match list, into a match. The dashboard is opened and driven with openDashboardWith, pressTab
 * and press. At each step the started intent is read back with shadowOf, both to check its target
 * and to build the next activity from it.
 */
package dalvilin.sports.activities

import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.sports.modules.root.pressTab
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class TennisTournamentTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun tournamentFromTheTournamentsTabListsItsMatchesAndOpensThem() {
        val dashboard = openDashboardWith(55)
        // The tab must be on screen before it is pressed.
        assertTrue(waitFor { "Tournaments" in shownTexts(dashboard) })
        assertTrue(pressTab("Tournaments"))
        assertTrue(waitFor { "Harbor Open" in shownTexts(dashboard) })
        assertTrue(press("Harbor Open"))
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(TournamentActivity::class.java.name, intent.component!!.className)

        // Built from the dashboard's own intent, so it gets the same extras.
        val tournament = Robolectric.buildActivity(TournamentActivity::class.java, intent).setup().get()
        // The exhibition match has no start time yet.
        assertTrue(waitFor { shownTexts(tournament).containsAll(listOf("Harbor Open", "L. Vossen", "M. Kalden", "A. Brenn", "I. Tallo")) })
        assertTrue(clickText(tournament, "L. Vossen"))
        val match = shadowOf(tournament).nextStartedActivity
        assertEquals(TennisMatchActivity::class.java.name, match.component!!.className)
        // 0 is the default value, so a missing extra fails the check instead of matching.
        assertEquals(5501, match.getIntExtra("EXTRA_TENNIS_MATCH_ID", 0))
    }
}
