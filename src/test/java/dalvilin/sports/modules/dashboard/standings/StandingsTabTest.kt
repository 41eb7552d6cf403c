/*
 * Opens the Standings tab, checks the Eastern conference's order and the Herons' record, switches
 * to Western, then taps a team and checks the TeamActivity intent. Order is read from indexOf
 * positions in shownTexts, which follow screen order.
 */
package dalvilin.sports.modules.dashboard.standings

import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class StandingsTabTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun showsEachConferenceInOrderAndOpensATeam() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Standings"))

        // The first conference, best record first: Herons, Rockets, Moose; the Herons' 30-12 with
        // this week's two final games (one won, one lost).
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Eastern", "Western", "Harbor City", "Maple Bay")) })
        val east = shownTexts(dashboard)
        // Each team must come before the next one, which checks best-record-first order without
        // fixing what lies between them.
        assertTrue(east.indexOf("Harbor City") < east.indexOf("Granite Falls") && east.indexOf("Granite Falls") < east.indexOf("Maple Bay"))
        // Worked example: 30-12 plus one win and one loss gives 31-13, expected as the two texts
        // right after Harbor City.
        assertEquals(listOf("31", "13"), east.subList(east.indexOf("Harbor City") + 1, east.indexOf("Harbor City") + 3))
        // Only the chosen conference is drawn, so a Western team must be absent.
        assertFalse("Red Mesa" in east)

        assertTrue(clickText(dashboard, "Western"))
        assertTrue(waitFor { "Red Mesa" in shownTexts(dashboard) })
        val west = shownTexts(dashboard)
        assertTrue(west.indexOf("Red Mesa") < west.indexOf("Silver Lake") && west.indexOf("Silver Lake") < west.indexOf("Pine Ridge"))

        assertTrue(clickText(dashboard, "Pine Ridge"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(TeamActivity::class.java.name, next.component!!.className)
        // getIntExtra defaults to 0, so a missing teamID or leagueID fails.
        assertEquals(106, next.getIntExtra("teamID", 0))
        assertEquals("Pine Ridge", next.getStringExtra("teamName"))
        assertEquals(4, next.getIntExtra("leagueID", 0))
    }
}
