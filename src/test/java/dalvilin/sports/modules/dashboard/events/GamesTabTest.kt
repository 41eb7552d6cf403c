/*
 * Tests the dashboard's games list: a long press follows and unfollows a game, a long press on the
 * day header narrows the list to live games, a failed reload shows its error, and a tap opens a
 * game. Following is checked twice, in LocalStorage and through WebService against the rule's
 * server, so both the local copy and the server call must change.
 */
package dalvilin.sports.modules.dashboard.events

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.root.press
import dalvilin.sports.modules.root.windowTexts
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class GamesTabTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read calls LocalStorage.from again instead of keeping one instance
     * from construction.
     */
    private val storage get() = LocalStorage.from(app)
    private val web = RestClient.getRetrofit(app).create(WebService::class.java)

    /** The games the stand-in counts as the user's today (favourite teams' and tracked). */
    private fun followedToday() = runBlocking {
        // runBlocking waits for the suspend call to finish. body()!! throws if the response
        // carries no body, which fails the test instead of returning an empty list.
        web.getFavoriteTeamsGames(storage.userUID, null, 0, 0, null).body()!!.map { it.GameID }
    }

    @Test
    fun longPressFollowsAndUnfollowsAGame() {
        openDashboard()
        assertTrue(waitFor { "Pioneers" in windowTexts() })

        // Pioneers at Herons, game 1007
        assertTrue(press("Pioneers", long = true))
        assertTrue(waitFor { "Follow game" in windowTexts() })
        assertTrue(press("Follow game"))
        assertTrue(waitFor { storage.teamTrackedGames == listOf(1007) })
        // The server must now report the same single game as the local list.
        assertEquals(listOf(1007), followedToday())

        assertTrue(press("Pioneers", long = true))
        assertTrue(waitFor { "Unfollow game" in windowTexts() })
        assertTrue(press("Unfollow game"))
        // A null list also fails this check, since null?.isEmpty() == true is false.
        assertTrue(waitFor { storage.teamTrackedGames?.isEmpty() == true })
        assertEquals(listOf<Int>(), followedToday())
    }

    @Test
    fun longPressOnTheDayShowsOnlyLiveGames() {
        val dashboard = openDashboard()
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Today", "Sharks", "Pioneers")) })

        assertTrue(press("Today", long = true))
        assertTrue(waitFor { "LIVE GAMES" in shownTexts(dashboard) && "Sharks" in shownTexts(dashboard) })
        // Sharks at Rockets is live; Pioneers at Herons has not started.
        assertFalse("Pioneers" in shownTexts(dashboard))
    }

    @Test
    fun aFailedLoadShowsTheFailure() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Pioneers" in shownTexts(dashboard) })
        // Once the server is stopped, the next load cannot succeed. The shown failure text is
        // expected to contain 127.0.0.1.
        api.server.stop()

        assertTrue(press("Today", long = true))
        assertTrue(waitFor { shownTexts(dashboard).any { it.contains("127.0.0.1") } })
    }

    @Test
    fun tappingAGameOpensIt() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Pioneers" in shownTexts(dashboard) })

        assertTrue(clickText(dashboard, "Pioneers"))
        // Robolectric records the intent the tap started instead of launching the screen, and
        // nextStartedActivity hands it back.
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(GameActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so a missing gameID fails here. EXTRA_EVENT carries the
        // game as JSON and is checked only for its GameID field.
        assertEquals(1007, next.getIntExtra("gameID", 0))
        assertTrue(next.getStringExtra("EXTRA_EVENT")!!.contains("\"GameID\":1007"))
    }
}
