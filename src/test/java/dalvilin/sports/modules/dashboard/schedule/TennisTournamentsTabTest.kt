/*
 * Opens the Tournaments tab and checks that completed and scheduled tournaments show under
 * separate filters, each with its surface and draw size. Neither list may hold the other's
 * tournament.
 */
package dalvilin.sports.modules.dashboard.schedule

import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.sports.modules.root.pressTab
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class TennisTournamentsTabTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun completedAndScheduledTournamentsAreListedApart() {
        val dashboard = openDashboardWith(55)
        assertTrue(waitFor { "Tournaments" in shownTexts(dashboard) })

        assertTrue(pressTab("Tournaments"))
        // The list first shows Live & Completed, where Harbor Open is listed with its surface and
        // player count.
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Live & Completed", "Harbor Open", "Hard", "32 players")) })
        assertFalse("Maple Bay Cup" in shownTexts(dashboard))

        assertTrue(press("Scheduled"))
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Maple Bay Cup", "Clay", "28 players")) })
        // Pressing Scheduled replaces the list, so Harbor Open must be gone.
        assertFalse("Harbor Open" in shownTexts(dashboard))
    }
}
