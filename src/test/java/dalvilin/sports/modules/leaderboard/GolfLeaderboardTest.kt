package dalvilin.sports.modules.leaderboard

import androidx.compose.ui.semantics.SemanticsProperties
import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import dalvilin.testing.windowNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class GolfLeaderboardTest {
    @get:Rule
    val api = ApiServerRule()

    /** Golf's first tab: the default tournament's players by place, each once though the page asks for more. */
    @Test
    fun leaderboardTabListsTheDefaultTournamentByPlace() {
        // League 57 is golf, whose first tab is the leaderboard.
        val dashboard = openDashboardWith(57)
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Leaderboard", "Schedule", "News", "Alerts", "More")) })
        val names = listOf("Ana Reyes", "Mia Kovac", "Lena Brandt", "Jo Park")
        // The next page (from place 5) is empty, so the footer that asked for it goes.
        assertTrue(waitFor {
            "Jo Park" in shownTexts(dashboard) &&
                windowNodes(dashboard.window.decorView).none { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
        })
        val texts = shownTexts(dashboard)
        // filter keeps repeats, so equality proves each player appears once and in place order.
        assertEquals(names, texts.filter { it in names })
        // A cut player shows dashes where the others have figures.
        for (row in listOf(listOf("1", "Ana Reyes", "-3", "14", "-7"), listOf("2T", "Mia Kovac", "E", "F", "-5"), listOf("CUT", "Jo Park", "-", "-", "+4"))) {
            assertTrue("$row in $texts", Collections.indexOfSubList(texts, row) >= 0)
        }

        // The header switches every row to the strokes of each round.
        assertTrue(press("player"))
        assertTrue(waitFor { "R1" in shownTexts(dashboard) })
        val rounds = shownTexts(dashboard)
        // The three rounds add up to the total: 71 + 69 + 71 = 211.
        assertTrue(rounds.toString(), Collections.indexOfSubList(rounds, listOf("2T", "Mia Kovac", "71", "69", "71", "211")) >= 0)
        // Only three rounds have scores, so there is no fourth-round column.
        assertFalse("R4" in rounds)
    }
}
