/*
 * Opens a game's lineups from its pre-game screen and checks both teams' batters and probable
 * pitchers, then checks that tapping a batter starts PlayerDetailsActivity. Robolectric only
 * records started activities, so each next screen is built by hand from the intent the previous
 * one started.
 */
package dalvilin.sports.modules.event.game.lineup

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BaseballLineupsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The lineups of an upcoming game, opened from its pre-game tab: batters and probable pitchers of each team. */
    @Test
    fun showsBothTeamsLineupsAndPitchersAndOpensAPlayer() {
        pauseFrames()
        startApp(1)
        // The game is fetched from the rule's server and passed as JSON under EXTRA_EVENT,
        // alongside gameID 1202, because the GameActivity intent is built here instead of by
        // tapping a list.
        val game = runBlocking { RestClient.getRetrofit(app).create(WebService::class.java).getGame(1202, 1, null) }
        val intent = Intent(app, GameActivity::class.java).putExtra("gameID", 1202).putExtra("EXTRA_EVENT", game.toJson())
        // setup() takes the activity through create, start and resume, so its views exist for the
        // lookups below.
        val screen = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        // The click waits until the lineup button is shown. The ?. call treats a missing view as
        // not shown.
        assertTrue(waitFor { screen.findViewById<View>(R.id.btnLineup)?.isShown == true })
        screen.findViewById<View>(R.id.btnLineup).performClick()
        val lineups = Robolectric.buildActivity(BaseballLineupsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()

        // The Miners' lineup is the one shown before any tab press. Batters show position and
        // average; pitchers show their record and ERA.
        assertTrue(waitFor { shownTexts(lineups).containsAll(listOf("IVM @ LVL", "Miners", "Loons", "L. Brandt", "CF", ".287", "#31  Nate Ivers", "4 - 6,  4.10 ERA")) })
        assertTrue(clickText(lineups, "Loons"))
        assertTrue(waitFor { shownTexts(lineups).containsAll(listOf("S. Ortega", ".301", "#18  Ray Kimura", "7 - 2,  2.85 ERA")) })

        assertTrue(clickText(lineups, "S. Ortega"))
        val player = shadowOf(lineups).nextStartedActivity
        assertEquals(PlayerDetailsActivity::class.java.name, player.component?.className)
        assertEquals(1301, player.getIntExtra("EXTRA_PLAYER_ID", 0))
        // Player 1301 and league 1 must be passed; getIntExtra gives 0 when either is absent.
        assertEquals(1, player.getIntExtra("EXTRA_LEAGUE_ID", 0))
    }
}
