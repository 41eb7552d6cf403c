/*
 * Opens the dashboard and checks that its bottom bar offers this league's tabs in order. It also
 * checks that the stored keep-screen-on setting reaches the window, and that tapping the shown tab
 * twice still lets Back finish the dashboard.
 */
package dalvilin.sports.modules.root

import android.app.Application
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.storage.LocalStorage
import dalvilin.testing.ApiServerRule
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
class RootTabsTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun theBarOffersThisLeaguesTabsAndTheScreenStaysOnWhenAsked() {
        // The setting is stored before the dashboard opens, so the window flag checked below must
        // come from it.
        LocalStorage.from(ApplicationProvider.getApplicationContext<Application>()).keepScreenOn = true
        val dashboard = openDashboard()

        val tabs = listOf("Games", "Teams", "Standings", "News", "Leaders", "Players", "Alerts", "More")
        assertTrue(waitFor { shownTexts(dashboard).containsAll(tabs) })
        // Other texts may share a tab's name, so only the last eight matches are compared. The
        // bar's labels must come last in view order, in this order, for example after a "Games"
        // heading.
        assertEquals(tabs, shownTexts(dashboard).filter { it in tabs }.takeLast(tabs.size))
        assertTrue(dashboard.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    /** Tapping the tab already shown stacks no copy of it: Back then leaves the dashboard. */
    @Test
    fun tappingTheShownTabAgainLeavesOneStepToGoBack() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Standings" in shownTexts(dashboard) })
        assertTrue(pressTab("Standings"))
        assertTrue(pressTab("Standings"))
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { dashboard.isFinishing })
    }
}
