/*
 * Opens the More tab, checks that the list leaves out Fan Wars, then clicks each link in turn and
 * checks which screen it starts.
 */
package dalvilin.sports.modules.dashboard.more

import dalvilin.sports.activities.ArcadeGamesActivity
import dalvilin.sports.modules.notifications.list.NotificationsListActivity
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.settings.SettingsActivity
import dalvilin.sports.modules.trivia.TriviaActivity
import dalvilin.sportslib.picks.touts.ToutsActivity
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
class MoreTabTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun eachLinkStartsItsScreen() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "More"))
        assertTrue(waitFor { "Settings" in shownTexts(dashboard) })
        // The fan game belongs to the football league's app
        assertFalse("Fan Wars" in shownTexts(dashboard))

        // Maps each link's text to the activity it must start. mapOf keeps insertion order, so the
        // links are clicked in the order written.
        val links = mapOf(
            "My Alerts" to NotificationsListActivity::class.java, "Experts' Picks" to ToutsActivity::class.java,
            "Arcade Games" to ArcadeGamesActivity::class.java, "Settings" to SettingsActivity::class.java,
            "PLAY NOW" to TriviaActivity::class.java)
        for ((link, screen) in links) {
            // The link text is the failure message, naming which link could not be clicked.
            assertTrue(link, clickText(dashboard, link))
            // nextStartedActivity removes the intent it returns, so each pass sees only the start
            // caused by its own click. When nothing started, the null fails the equality instead
            // of throwing.
            assertEquals(link, screen.name, shadowOf(dashboard).nextStartedActivity?.component?.className)
        }
    }
}
