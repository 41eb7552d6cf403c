/*
 * Follows a playoff game's details button into the bracket screen, checks its title, seeds, names
 * and drawn lines, and then checks the intent its Games row starts. Each screen is built from the
 * intent the one before recorded, so the test covers the extras actually passed along. Nothing is
 * launched for real, because Robolectric only records started activities.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.R
import dalvilin.sports.modules.playoff.games.PlayoffGamesActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.drawnInContainer
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp")
class PlayoffBracketTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A playoff game's details open the bracket; a series of the bracket opens its games. */
    @Test
    fun bracketShowsTheSeriesAndOpensItsGames() {
        startApp()
        // The game screen gets only the game id here, so it loads the game itself before the
        // playoffs button can show.
        val game = Robolectric.buildActivity(GameActivity::class.java, Intent(app, GameActivity::class.java).putExtra("gameID", 1013)).setup().get()
        assertTrue(waitFor { game.findViewById<View>(R.id.btnPlayoffs)?.isShown == true })
        game.findViewById<View>(R.id.btnPlayoffs).performClick()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(PlayoffBracketActivity::class.java.name, intent.component?.className)

        // The recorded intent is reused as is, so the bracket sees exactly the extras the game
        // screen put in.
        val bracket = Robolectric.buildActivity(PlayoffBracketActivity::class.java, intent).setup().get()
        assertEquals("2027 Pro Basketball Playoffs", bracket.supportActionBar?.title)
        assertTrue(waitFor { shownTexts(bracket).containsAll(listOf("(1)", "Harbor City", "(8)", "Red Mesa")) })
        // The bracket's lines are drawn under the labels.
        assertTrue(drawnInContainer(bracket.findViewById(R.id.playoffBracketView)).pathPaintHistoryCount > 0)
        assertTrue(clickText(bracket, "Games"))
        val games = shadowOf(bracket).nextStartedActivity
        assertEquals(PlayoffGamesActivity::class.java.name, games.component?.className)
        // getIntExtra falls back to 0, so a missing leagueID also fails this check.
        assertEquals(4, games.getIntExtra("leagueID", 0))
        // The series travels as JSON text, checked only for its id field.
        assertTrue(games.getStringExtra(PlayoffGamesActivity.EXTRA_PLAYOFF_SERIES)!!.contains("\"PlayoffSeriesID\":1"))
    }
}
