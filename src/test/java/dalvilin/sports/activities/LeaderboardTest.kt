/*
 * Opens the golf leaderboard for tournament 5701 of league 57, passed as JSON under
 * "extra_tournament". It checks the title, the players and the toolbar's up arrow. startApp(57)
 * and the repository call run before pauseFrames and the build of the activity. Each row is
 * checked as a run in a row of place, name and the three values after it.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import dalvilin.sports.R
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.testing.ApiServerRule
import dalvilin.testing.leagueRepository
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A golf tournament from the schedule: its name in the bar, its own players by place; the up arrow closes it. */
    @Test
    fun tournamentScreenShowsItsLeaderboard() {
        startApp(57)
        // first throws if 5701 is not among the league's tournaments.
        val tournament = runBlocking { leagueRepository().getGolfTournaments(57, false).first { it.TournamentID == 5701 } }
        pauseFrames()
        val intent = Intent(app, LeaderboardActivity::class.java).putExtra("extra_tournament", JSONObjectCreator.createJson(tournament))
        val screen = Robolectric.buildActivity(LeaderboardActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "Sara Lind" in shownTexts(screen) })
        val texts = shownTexts(screen)
        assertTrue("Harbor Invitational" in texts)
        // Each run must appear in exactly this order, for example "1", "Sara Lind", "-4", "F",
        // "-12"; the message prints all texts on failure.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("1", "Sara Lind", "-4", "F", "-12")) >= 0)
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("2", "Ana Reyes", "-1", "F", "-9")) >= 0)
        // Mia Kovac must not appear, so only this tournament's own players are listed.
        assertFalse("Mia Kovac" in texts)

        val toolbar = screen.findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
    }
}
