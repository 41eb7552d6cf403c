/*
 * Checks the game screen under Robolectric for live, upcoming, unknown and final games of several
 * sports, covering its texts, menu actions, tabs and alert rows. Each test opens the screen as
 * openGame builds it, or with only an id. It then polls with waitFor, since answers reach the main
 * thread later. Where an action changes state, the test checks LocalStorage and then reads the
 * same server back through webService. The @Before step runs before any activity is built.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.drawnInContainer
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Collections

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for the whole of each tab
class GameTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each access asks RestClient for the Retrofit instance again and creates
     * the service from it.
     */
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)

    @Before
    fun signedInUser() {
        // Frames follow this test's clock: the Choreographer state of the test before would leave
        // a page whose adapter arrives late without a layout pass.
        pauseFrames()
        // This is stored before startApp runs, and the webService reads in the tests query the
        // same "demo-user".
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
    }

    /** The game screen as the dashboard opens it: the game's id and its JSON from the games list. */
    private fun openGame(gameId: Int): GameActivity {
        // The extra carries the server's own JSON for gameId, so the screen starts from the data
        // the dashboard would hand it.
        val game = runBlocking { webService.getGame(gameId, 1, null) }
        val intent = Intent(app, GameActivity::class.java).putExtra("gameID", gameId).putExtra("EXTRA_EVENT", game.toJson())
        // setup() takes the activity through create, start and resume. Data it loads afterwards
        // still needs waitFor.
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    @Test
    fun liveGameShowsScoreTabsAndIsFollowedAndShared() {
        val activity = openGame(1006)
        // The condition passes only when every listed text is shown on one poll, both scores
        // included.
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("SLS", "78", "GFR", "81", "Game", "Player Stats", "Team Stats", "Set Alerts")) })

        shadowOf(activity).clickMenuItem(R.id.item_favorite)
        // Tapping the star first shows up in LocalStorage. The server must then list exactly one
        // tracked game, 1006, so a duplicate or an extra game fails the equality.
        assertTrue(waitFor { LocalStorage.from(app).teamTrackedGames?.contains(1006) == true })
        val tracked = runBlocking { webService.getFavoriteTeamsGames("demo-user", null, 0, null, null) }.body()!!
        assertEquals(listOf(1006), tracked.map { it.GameID })

        shadowOf(activity).clickMenuItem(R.id.item_share)
        // The click starts nothing real. The intent is only recorded and read back here.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared sentence puts the leading score first, 81-78.
        assertEquals("Rockets lead Sharks 81-78 with 0:00 remaining in the 3rd", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun liveGameDetailsShowTheLatestPlays() {
        val activity = openGame(1006)
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Novak makes a hook shot", "Quinn makes a 26-foot three")) })
    }

    @Test
    fun upcomingGameShowsPreGameDetails() {
        val activity = openGame(1007)
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Game Info", "Set Alerts", "Pioneers", "Herons", "HCH -8.5", "219.5", "Harbor City Arena")) })
    }

    @Test
    fun boxScoreTabShowsEachTeamsPlayers() {
        val activity = openGame(1003)
        // The label must be shown before clickText, which searches once and returns false when
        // nothing matches.
        assertTrue(waitFor { "Player Stats" in shownTexts(activity) })
        assertTrue(clickText(activity, "Player Stats"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Rockets", "Sharks", "D. Quinn", "26", "E. Novak")) })
        assertTrue(clickText(activity, "Sharks"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("C. Stone", "N. Ardent")) })
    }

    @Test
    fun teamStatsTabShowsBothTeamsTotals() {
        val activity = openGame(1003)
        assertTrue(waitFor { "Team Stats" in shownTexts(activity) })
        assertTrue(clickText(activity, "Team Stats"))
        // Both teams' values must appear, such as 43-88 and 44-86 for field goals.
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Field Goals", "43-88", "44-86", "Assists", "27", "26")) })
    }

    @Test
    fun setAlertsTabSubscribesToTheGamesAlerts() {
        val activity = openGame(1006)
        assertTrue(waitFor { "Set Alerts" in shownTexts(activity) })
        assertTrue(clickText(activity, "Set Alerts"))
        assertTrue(waitFor { "Game started" in shownTexts(activity) })

        // This is a lambda, so each call queries the server again and yields the alert texts sent
        // so far.
        val sent = { runBlocking { webService.getSentNotifications("android.nbascores", "demo-user", 1, 1) }.map { it.AlertText } }
        assertTrue(clickText(activity, "Game started"))
        // The tap is seen first in LocalStorage, which maps game 1006 to [1]. The server's sent
        // alerts are checked after that.
        assertTrue(waitFor { LocalStorage.from(app).notificationsGames[1006] == listOf(1) })
        assertTrue("Tip-off: Sharks at Rockets" in sent())

        // The saved change reloads the list; its rows take taps again once it is laid out anew.
        waitFor(500) { false }
        assertTrue(clickText(activity, "Game started"))
        // The second tap unsubscribes. A removed entry and an empty list both pass.
        assertTrue(waitFor { LocalStorage.from(app).notificationsGames[1006].isNullOrEmpty() })
        assertTrue("Tip-off: Sharks at Rockets" !in sent())
    }

    @Test
    fun unknownGameClosesTheScreen() {
        // Unlike openGame, only the id is passed and no EXTRA_EVENT JSON, so the screen has to
        // load the game itself.
        val intent = Intent(app, GameActivity::class.java).putExtra("gameID", 9999)
        val activity = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals("error loading", ShadowToast.getTextOfLatestToast())
    }

    /** A final baseball game: the winning and losing pitchers, each team's batters and pitchers, the plays. */
    @Test
    fun baseballGameShowsPitchersBoxScoreAndPlays() {
        startApp(1)
        val activity = openGame(1201)
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Game", "Stats", "Play by Play", "Ray Kimura (6-2)", "Nate Ivers (4-5)")) })
        assertTrue(clickText(activity, "Stats"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("S. Ortega, SS", "R. Kimura")) })
        assertTrue(clickText(activity, "Miners"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("L. Brandt, CF", "N. Ivers")) })
        assertTrue(clickText(activity, "Play by Play"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Top 1st", "Ortega doubles to left field, two runs score")) })
    }

    /** A baseball game in play draws its strike zone. */
    @Test
    fun liveBaseballGameDrawsTheStrikeZone() {
        startApp(1)
        val activity = openGame(1203)
        // findViewById can return null before the layout exists. The safe call keeps waitFor
        // polling instead of throwing.
        assertTrue(waitFor { activity.findViewById<View>(R.id.pitchesView)?.isShown == true })
        // The zone's grid is the only lines drawn there.
        assertTrue(drawnInContainer(activity.findViewById(R.id.pitchesView)).linePaintHistoryCount > 0)
    }

    /** A final football game: the stat leaders, each team's players, the team totals, the drives. */
    @Test
    fun footballGameShowsLeadersPlayersTeamStatsAndDrives() {
        startApp(2)
        val activity = openGame(2101)
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Team Stats", "Cole Whitaker", "21-30, 265 yds, 2 TD", "Jalen Moss")) })
        assertTrue(clickText(activity, "Player Stats"))
        assertTrue(waitFor { "C. Whitaker" in shownTexts(activity) })
        assertTrue(clickText(activity, "Stallions"))
        assertTrue(waitFor { "J. Moss" in shownTexts(activity) })
        assertTrue(clickText(activity, "Team Stats"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Time of Possession", "30:45", "Passing", "265", "204", "3rd downs", "6-12")) })
        assertTrue(clickText(activity, "Play by Play"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Whitaker pass to the end zone for 18 yards, touchdown", "Moss runs up the middle for 4 yards")) })
        // Newest first: the last drive comes first, each drive's header still above its plays.
        assertTrue(clickText(activity, "Newest first"))
        assertTrue(waitFor {
            val texts = shownTexts(activity)
            // indexOfSubList needs each header directly followed by its play. The range 0 until
            // the first drive's index fails when the later drive is missing (-1), when the first
            // drive is missing (an empty range), or when the later drive comes second. For
            // example, indexes 10 and 14 pass, and 14 and 10 fail.
            Collections.indexOfSubList(texts, listOf("2nd - 1 play", "Moss runs up the middle for 4 yards")) in
                0 until Collections.indexOfSubList(texts, listOf("1st - 1 play", "Whitaker pass to the end zone for 18 yards, touchdown"))
        })
    }

    /** A final hockey game: the star, the scoring plays and penalties, each team's players. */
    @Test
    fun hockeyGameShowsStarsPlaysAndPlayers() {
        startApp(6)
        val activity = openGame(6701)
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Player Stats", "Mika Laine", "2 goals", "Laine wrist shot from the slot", "Hooking, 2 minutes")) })
        assertTrue(clickText(activity, "Player Stats"))
        assertTrue(waitFor { "M. Laine" in shownTexts(activity) })
        assertTrue(clickText(activity, "Bears"))
        assertTrue(waitFor { "O. Price" in shownTexts(activity) })
    }

    /** A final soccer match: the goals, cards and substitutions, the match stats, both lineups. */
    @Test
    fun soccerMatchShowsFactsStatsAndLineups() {
        startApp(7)
        val activity = openGame(7101)
        // The substitution is one text with both names, split by a space and a newline, and it
        // must match exactly.
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Match Facts", "Riverside Park", "Tiago Alves", "Ewan Clarke", "Ben Hale \nEwan Clarke")) })
        assertTrue(clickText(activity, "Match Stats"))
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Possession", "58%", "42%", "Shots", "14", "Corner kicks")) })
        assertTrue(clickText(activity, "Lineups"))
        // Lineup rows put two spaces between shirt number and name, with the position in brackets.
        assertTrue(waitFor { shownTexts(activity).containsAll(listOf("Starting lineup", "9  Tiago Alves (F)", "8  Ewan Clarke (M)", "Substitutes", "15  Ben Hale (M)")) })
    }
}
