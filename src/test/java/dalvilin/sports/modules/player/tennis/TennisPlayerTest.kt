/*
 * Tests the tennis player screen in two ways: reached from the Players tab of league 55, where it
 * shows the bio labels and values in order and then the match history, and opened directly by
 * intent with the API server stopped, where it shows the load failure.
 */
package dalvilin.sports.modules.player.tennis

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.sports.modules.root.pressTab
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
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
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class TennisPlayerTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun playerFromTheRankingShowsTheBioAndTheMatchHistory() {
        val dashboard = openDashboardWith(55)
        assertTrue(waitFor { "Players" in shownTexts(dashboard) })
        // pressTab also waits out the fading first copy of the tab's page, so the next lookups see
        // one Lena Vossen.
        assertTrue(pressTab("Players"))
        assertTrue(waitFor { "Lena Vossen" in shownTexts(dashboard) })
        assertTrue(press("Lena Vossen"))
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(TennisPlayerActivity::class.java.name, intent.component!!.className)

        val player = Robolectric.buildActivity(TennisPlayerActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "singles rank" in shownTexts(player) })
        val bio = listOf("Lena Vossen", "Player Bio", "Match History", "singles rank", "3", "best rank", "2 (Mar 15, 2025)",
            "points", "6120", "tournaments played", "18", "plays", "Right-handed")
        // indexOfSubList needs the bio as one contiguous run in exactly this order, so each value
        // must come right after its label; the message prints every shown text.
        assertTrue(shownTexts(player).toString(), Collections.indexOfSubList(shownTexts(player), bio) >= 0)

        assertTrue(clickText(player, "Match History"))
        assertTrue(waitFor { shownTexts(player).containsAll(listOf("Harbor Open (2026)", "L. Vossen", "M. Kalden")) })
    }

    @Test
    fun aPlayerThatFailsToLoadShowsTheFailure() {
        // The app starts for league 55 while the server still runs; only the player screen's own
        // request then meets the stopped server.
        startApp(55)
        api.server.stop()
        pauseFrames()
        // The player and league ids travel in the activity's own extra keys, the same ones a
        // launch from the ranking would carry.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TennisPlayerActivity::class.java)
            .putExtra(TennisPlayerActivity.kExtraPlayerId, 5501).putExtra(TennisPlayerActivity.kExtraLeagueId, 55)
        val player = Robolectric.buildActivity(TennisPlayerActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "Failed to load data" in shownTexts(player) })
    }
}
