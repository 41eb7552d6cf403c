/*
 * Presses Rankings in the tab bar, waits until the list is drawn, then reads the rendered texts
 * once and checks the ranking's title and its first three rows.
 */
package dalvilin.sports.modules.dashboard.rankings

import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class PlayerRankingsTest {
    @get:Rule
    val api = ApiServerRule()

    /** Combat's Rankings tab: the fighters of the ranking shown, by rank, with their records. */
    @Test
    fun combatRankingsListTheFightersByRank() {
        val dashboard = openDashboardWith(59)
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Schedule", "Rankings", "News")) })
        assertTrue(press("Rankings"))
        // Waiting for the third fighter's name means the list has been drawn at least that far
        // before it is read.
        assertTrue(waitFor { "Ivan Petrov" in shownTexts(dashboard) })
        val texts = shownTexts(dashboard)
        assertTrue("Men's Pound for Pound" in texts)
        // Each row reads rank, name, record. indexOfSubList needs the three rows back to back in
        // rank order, so a gap or a swap fails.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts,
            listOf("1", "Leo Santos", "24-2", "2", "Omar Haddad", "21-3", "3", "Ivan Petrov", "19-4")) >= 0)
    }
}
