/*
 * Follows a player's game log: a bare activity launches the details of player 201 in league 4, a
 * click on "game stats" starts the stats schedule screen, which the test builds from the recorded
 * intent. It checks the player's name, the current month and the page URL, then hands the page's
 * web view client a game link and expects a GameActivity for that game.
 */
package dalvilin.sports.modules.player.stats

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerStatsScheduleTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The game log of a player, opened from his details; a game in the page opens that game. */
    @Test
    fun showsThisMonthsGameLogAndOpensAGame() {
        pauseFrames()
        startApp()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerDetailsActivity.launch(caller, 201, 4)
        val details = Robolectric.buildActivity(PlayerDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertTrue(waitFor { "game stats" in shownTexts(details) })
        assertTrue(clickText(details, "game stats"))
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(PlayerStatsScheduleActivity::class.java.name, intent.component?.className)

        val stats = Robolectric.buildActivity(PlayerStatsScheduleActivity::class.java, intent).setup().get()
        // Month name and number come from the current UTC date; a run in March, for example,
        // expects "March" on screen and month=3 in the URL.
        val month = DateTime.now(DateTimeZone.UTC)
        assertTrue(waitFor { shownTexts(stats).containsAll(listOf("Marcus Vale", month.toString("MMMM"))) })
        val page = shadowOf(stats.findViewById<WebView>(R.id.webView))
        // The parameters must appear in exactly this order, up to statCategory=0.
        assertTrue(page.lastLoadedUrl.contains("/PlayerStatsSchedule.aspx?leagueID=4&playerID=201&season=2026&month=${month.monthOfYear}&statCategory=0"))

        // The page links a game as luno://game?gameID=...
        page.webViewClient.shouldOverrideUrlLoading(stats.findViewById(R.id.webView), "luno://game?gameID=1004")
        // Calling the client's shouldOverrideUrlLoading directly, as a tap on the link would,
        // makes the screen start the game activity, read back from the shadow.
        val game = shadowOf(stats).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component?.className)
        // The default 0 makes a missing extra fail the comparison rather than throw.
        assertEquals(1004, game.getIntExtra("gameID", 0))
    }
}
