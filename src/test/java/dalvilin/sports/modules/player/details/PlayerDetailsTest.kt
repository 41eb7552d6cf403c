/*
 * Opens the player details screen for player 201 in a given league and checks its bio, and what
 * tapping the star does to favourites. openPlayer pauses frames, sets the user and starts the app
 * before building the screen from the intent that PlayerDetailsActivity.launch recorded. Star taps
 * go through Compose semantics because the button has no text to search for. Results are checked
 * in LocalStorage, in the activity's view model and on the server through webService.
 */
package dalvilin.sports.modules.player.details

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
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

@RunWith(RobolectricTestRunner::class)
class PlayerDetailsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)

    /** Taps the app bar's star, the one button that shows neither a text nor a description. */
    private fun clickStar(activity: Activity) {
        // The activity's content holds a Compose view whose first child is taken as its test root.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Nodes are searched depth first, so the first node with a click action and no text or
        // description is taken. If none matches, first throws.
        val star = nodes((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config
                && SemanticsProperties.ContentDescription !in it.config
        }
        // The action runs directly without idling the looper, so callers follow it with waitFor.
        star.config[SemanticsActions.OnClick].action!!()
    }

    /** The details screen of player 201 as seen in league [leagueId]. */
    private fun openPlayer(leagueId: Int): PlayerDetailsActivity {
        pauseFrames()
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
        // A plain activity acts as caller so that launch's startActivity is recorded and its
        // intent can build the details screen.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerDetailsActivity.launch(caller, 201, leagueId)
        return Robolectric.buildActivity(PlayerDetailsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** The bio of a player; the star puts him on the user's favourite players team on the server. */
    @Test
    fun showsBioAndFavoritesThePlayer() {
        val details = openPlayer(4)
        assertTrue(waitFor { shownTexts(details).containsAll(listOf("Marcus Vale", "Harbor City", "# 3  G", "6-3   195 lbs", "Lakeview State", "5 yrs")) })
        // The age depends on today's date, so only the start and end of that line are checked.
        assertTrue(shownTexts(details).any { it.startsWith("Apr 12, 1999 (age ") && it.endsWith(" in Harbor City") })

        clickStar(details)
        // ViewModelProvider on the activity returns the view model the screen already holds, not a
        // new one.
        assertTrue(waitFor { LocalStorage.from(app).favoriteTeamsMap[4]!!.TeamID != 0 && ViewModelProvider(details)[PlayerDetailsActivityViewModel::class.java].isFavorite })
        val teamId = LocalStorage.from(app).favoriteTeamsMap[4]!!.TeamID
        val teams = runBlocking { webService.getCustomTeams("demo-user") }
        // The server must now have exactly one custom team for the user, the stored one, marked as
        // default.
        assertEquals(listOf(teamId to true), teams.map { it.TeamID to it.DefaultTeam })
        assertEquals(listOf(201), runBlocking { webService.getCustomTeamPlayerIDList(teamId) })

        // A second tap takes him off the team.
        clickStar(details)
        assertTrue(waitFor { runBlocking { webService.getCustomTeamPlayerIDList(teamId) }.isEmpty() })
    }

    /** In a league with no favourite players team stored yet, the star makes that team first. */
    @Test
    fun theStarMakesTheTeamWhereNoneIsStored() {
        val details = openPlayer(5)
        assertTrue(waitFor { "Marcus Vale" in shownTexts(details) })
        clickStar(details)
        assertTrue(waitFor { ViewModelProvider(details)[PlayerDetailsActivityViewModel::class.java].isFavorite })
        val teamId = LocalStorage.from(app).favoriteTeamsMap[5]!!.TeamID
        assertEquals(listOf(201), runBlocking { webService.getCustomTeamPlayerIDList(teamId) })
    }
}
