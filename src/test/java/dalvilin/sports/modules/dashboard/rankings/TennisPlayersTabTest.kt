/*
 * Opens the Players tab through pressTab and checks the ranking's header and rows. It then
 * searches and checks that only matching players stay listed.
 */
package dalvilin.sports.modules.dashboard.rankings

import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.pressTab
import dalvilin.sports.modules.root.type
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class TennisPlayersTabTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun rankingListsThePlayersAndTheSearchFindsOnlyMatchingOnes() {
        val dashboard = openDashboardWith(55)
        assertTrue(waitFor { "Players" in shownTexts(dashboard) })

        assertTrue(pressTab("Players"))
        assertTrue(waitFor { "Lena Vossen" in shownTexts(dashboard) })
        val texts = shownTexts(dashboard)
        // The header comes first, then rank, name, points and events for each row. Ranks 3 and 5
        // must be adjacent rows, as the data gives them.
        assertTrue(Collections.indexOfSubList(texts, listOf("Rank", "Points", "Events", "3", "Lena Vossen", "6120", "18", "5", "Mira Kalden", "4870", "21")) >= 0)

        // "kal" matches Kalden but not Vossen.
        assertTrue(type("kal", hint = "Search Players"))
        assertTrue(waitFor { "Mira Kalden" in shownTexts(dashboard) && "Lena Vossen" !in shownTexts(dashboard) })
        // While a search is active, the list offers no Load more entry.
        assertFalse("Load more" in shownTexts(dashboard))
    }
}
