/*
 * Checks the arcade games screen reached from the sports dashboard. Its games are listed under
 * their categories, and tapping one opens its web page with an ACTION_VIEW intent. The test moves
 * through the dashboard by visible text, catches the intent RootActivity starts, and builds
 * ArcadeGamesActivity from that very intent.
 */
package dalvilin.sports.activities

import android.content.Intent
import dalvilin.sports.modules.root.RootActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // room for every tab of the dashboard
class ArcadeGamesTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun gamesAreGroupedByCategoryAndOpenInABrowserTab() {
        startApp()
        pauseFrames()
        val dashboard = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Each click sits inside waitFor, so it is tried again until the More tab, and then the
        // Arcade Games entry, is on screen.
        assertTrue(waitFor { clickText(dashboard, "More") })
        assertTrue(waitFor { clickText(dashboard, "Arcade Games") })
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ArcadeGamesActivity::class.java.name, next.component!!.className)
        val arcade = Robolectric.buildActivity(ArcadeGamesActivity::class.java, next).setup().get()

        assertTrue(waitFor { "Penalty Kick" in shownTexts(arcade) })
        // Categories in the order they first appear, each with its games.
        val shown = shownTexts(arcade).filter { it in listOf("Sports", "Puzzle", "Hoop Shot", "Penalty Kick", "Block Stack") }
        // Filtering keeps the on-screen order: Sports with Hoop Shot and Penalty Kick comes before
        // Puzzle with Block Stack.
        assertEquals(listOf("Sports", "Hoop Shot", "Penalty Kick", "Puzzle", "Block Stack"), shown)

        assertTrue(clickText(arcade, "Hoop Shot"))
        val game = shadowOf(arcade).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, game.action)
        // The intent's data is the game's full web address.
        assertEquals("http://127.0.0.1:8080/arcade/hoop-shot", game.dataString)
        // Only the game that has a preview offers it.
        assertEquals(1, shownTexts(arcade).count { it == "Preview" })
    }
}
