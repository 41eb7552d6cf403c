/*
 * Opens the Leaders tab and checks the top three players for the stat chosen at startup. It then
 * switches to Rebounds, checks the new top three, and checks that the choice is saved in
 * LocalStorage.
 */
package dalvilin.sports.modules.dashboard.leaders

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.root.press
import dalvilin.sports.storage.LocalStorage
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class LeadersTabTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Keeps only the texts found in NAMES, in screen order, so headers and stat values drop out
     * and take(3) gives the first three players listed.
     */
    private fun leaders(texts: List<String>) = texts.filter { it in NAMES }

    @Test
    fun showsThePlayersLeadingTheChosenStat() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Leaders"))

        // Points, the stat the startup chose for this league
        assertTrue(waitFor { "Marcus Vale" in shownTexts(dashboard) })
        assertEquals(listOf("Marcus Vale", "Andre Holt", "Felix Grant"), leaders(shownTexts(dashboard)).take(3))

        assertTrue(press("Points"))
        // The press sits inside waitFor, so it is retried until the Rebounds option has appeared
        // after pressing Points.
        assertTrue(waitFor { press("Rebounds") })
        assertTrue(waitFor { leaders(shownTexts(dashboard)).firstOrNull() == "Luka Varga" })
        assertEquals(listOf("Luka Varga", "Eli Novak", "Tomas Reyes"), leaders(shownTexts(dashboard)).take(3))
        // For 4, the stored default stat must now be 2, the value written once Rebounds is picked.
        assertEquals(2, LocalStorage.from(ApplicationProvider.getApplicationContext<Application>()).getDefaultLeadersStatType(4))
    }

    private companion object {
        /**
         * Lists every player name the leaders list may show. A name that is shown but missing here
         * is ignored by leaders.
         */
        val NAMES = setOf("Marcus Vale", "Tomas Reyes", "Dario Quinn", "Eli Novak", "Jalen Brooks", "Owen Fisk", "Victor Lane",
            "Andre Holt", "Luka Varga", "Caleb Stone", "Nico Ardent", "Felix Grant", "Ramon Ortiz")
    }
}
