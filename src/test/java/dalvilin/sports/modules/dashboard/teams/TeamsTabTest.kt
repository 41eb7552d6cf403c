/*
 * Tests the Teams tab: the star before a team toggles it as a favourite, and tapping a team starts
 * TeamActivity. Favourites are checked both in LocalStorage and through WebService against the
 * rule's server, so each toggle must change both.
 */
package dalvilin.sports.modules.dashboard.teams

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.root.pressIconBefore
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class TeamsTabTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read calls LocalStorage.from again instead of keeping one
     * instance.
     */
    private val storage get() = LocalStorage.from(app)
    private val web = RestClient.getRetrofit(app).create(WebService::class.java)

    /**
     * runBlocking waits for the server call. The !! throws on a null list, which fails the test
     * instead of comparing against nothing.
     */
    private fun favoritesOnServer() = runBlocking { web.getFavoriteTeams(storage.userUID)!!.map { it.TeamID } }

    @Test
    fun theStarMakesATeamAFavouriteAndBack() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Teams"))
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Harbor City", "Red Mesa", "Pine Ridge")) })

        // The first press on the icon before Red Mesa adds team 104 as a favourite.
        assertTrue(pressIconBefore("Red Mesa"))
        // The test waits for the local list to be exactly Red Mesa before asking the server.
        assertTrue(waitFor { storage.teamFavorites?.map { it.teamID } == listOf(104) })
        assertEquals(listOf(104), favoritesOnServer())

        assertTrue(pressIconBefore("Red Mesa"))
        // A second press on the same icon removes the favourite. A null list fails this check,
        // since null?.isEmpty() == true is false.
        assertTrue(waitFor { storage.teamFavorites?.isEmpty() == true })
        assertEquals(listOf<Int>(), favoritesOnServer())
    }

    @Test
    fun tappingATeamOpensIt() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Teams"))
        assertTrue(waitFor { "Red Mesa" in shownTexts(dashboard) })

        assertTrue(clickText(dashboard, "Red Mesa"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(TeamActivity::class.java.name, next.component!!.className)
        // getIntExtra defaults to 0, so a missing ID fails. The name and the nickname are both
        // passed as separate extras.
        assertEquals(104, next.getIntExtra("teamID", 0))
        assertEquals("Red Mesa", next.getStringExtra("teamName"))
        assertEquals("Coyotes", next.getStringExtra("teamNickname"))
        assertEquals(4, next.getIntExtra("leagueID", 0))
    }
}
