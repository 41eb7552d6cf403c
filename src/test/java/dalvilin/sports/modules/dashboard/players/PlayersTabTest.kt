/*
 * Tests the Players tab: the last-name search, and the Player Tracker's custom teams being
 * created, renamed and deleted. Each team change is checked on screen and then through WebService
 * against the rule's server, so a change that is shown but never sent fails.
 */
package dalvilin.sports.modules.dashboard.players

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.modules.root.press
import dalvilin.sports.modules.root.pressIconBefore
import dalvilin.sports.modules.root.type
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class PlayersTabTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One Retrofit service, built at construction, is used both for setup calls and for reading
     * the server's state.
     */
    private val web = RestClient.getRetrofit(app).create(WebService::class.java)

    @Test
    fun findsPlayersByLastName() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Players"))
        assertTrue(waitFor { "Find Players" in shownTexts(dashboard) })

        // Types into the field with this hint. "va" matches the last names Vale and Varga but not
        // Holt.
        assertTrue(type("va", hint = "Search by last name"))
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Marcus Vale", "Luka Varga")) })
        assertFalse("Andre Holt" in shownTexts(dashboard))
    }

    @Test
    fun addsRenamesAndDeletesACustomTeam() {
        val dashboard = openDashboard()
        val uid = LocalStorage.from(app).userUID
        // The user's own tracker team of the league, which the player screens fill
        runBlocking { web.addCustomTeam(uid, 4, "My Players", true) }
        // Leaves out teams with DefaultTeam set. My Players is still shown after the delete yet
        // missing from the final empty list, so only teams made on this screen are counted.
        fun teamsOnServer() = runBlocking { web.getCustomTeams(uid).filter { !it.DefaultTeam }.map { it.TeamName } }

        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "Players"))
        // The click is retried inside waitFor until the Player Tracker entry is shown and the
        // click succeeds.
        assertTrue(waitFor { clickText(dashboard, "Player Tracker") })
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("My Players", "Custom Teams")) })

        assertTrue(press("New Team"))
        assertTrue(waitFor { type("Bench Mob") })
        assertTrue(press("Save"))
        assertTrue(waitFor { "Bench Mob" in shownTexts(dashboard) })
        assertEquals(listOf("Bench Mob"), teamsOnServer())

        // The icon before a team's name opens the menu holding Edit Team Name and Delete Team.
        assertTrue(pressIconBefore("Bench Mob"))
        assertTrue(waitFor { press("Edit Team Name") })
        assertTrue(waitFor { type("Second Unit") })
        assertTrue(press("Save"))
        assertTrue(waitFor { "Second Unit" in shownTexts(dashboard) })
        assertEquals(listOf("Second Unit"), teamsOnServer())

        assertTrue(pressIconBefore("Second Unit"))
        assertTrue(waitFor { press("Delete Team") })
        // The confirmation is read through windowTexts, and pressing Delete on it performs the
        // removal.
        assertTrue(waitFor { "Are you sure you want to delete this team?" in windowTexts() })
        assertTrue(press("Delete"))
        assertTrue(waitFor { "Second Unit" !in shownTexts(dashboard) && "My Players" in shownTexts(dashboard) })
        assertEquals(listOf<String>(), teamsOnServer())
    }
}
