/*
 * Launches StartupActivity with a launcher intent against the test API server, then checks that it
 * starts RootActivity and finishes itself. The dashboard is then built from the very intent
 * StartupActivity started, so it gets the same extras. Its texts are checked against the test
 * data's games of the day.
 */
package dalvilin.sports.modules.startup

import android.content.Intent
import dalvilin.sports.modules.root.RootActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun launcherOpensTheDashboardWithTheGamesOfTheDay() {
        pauseFrames()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("dalvilin.nbascores", StartupActivity::class.java.name)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, launch).setup().get()

        var next: Intent? = null
        // The intent is kept in next inside the wait, because Robolectric's nextStartedActivity
        // removes the intent it returns, so a second read would not give it back.
        assertTrue(waitFor(15000) { shadowOf(startup).nextStartedActivity?.also { next = it } != null })
        assertEquals(RootActivity::class.java.name, next!!.component!!.className)
        assertTrue(startup.isFinishing)

        val dashboard = Robolectric.buildActivity(RootActivity::class.java, next).setup().get()
        // Today's games of the league: Sharks at Rockets (live) and Pioneers at Herons.
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Sharks", "Rockets", "Pioneers", "Herons")) })
        // The Coyotes play only on other days.
        assertFalse(shownTexts(dashboard).contains("Coyotes"))
    }
}
