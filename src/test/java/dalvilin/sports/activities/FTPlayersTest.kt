/*
 * Tests the player tracker team screen, FTPlayersActivity, against the test API: renaming, setting
 * alerts, deleting, and adding and removing players. Before each test, customTeam creates "Bench
 * Mob" on the server for demo-user and keeps its id in teamId. openTeam then reads that team back,
 * puts it in LocalStorage's custom team map and starts the screen with it, so the screen sees what
 * the server holds. Results are checked on the server through serverTeam and
 * getCustomTeamPlayerIDList, and the edit menu is driven through Robolectric's popup menu shadow
 * in pickAction.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.SportsConstants.NotificationCategory
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class FTPlayersTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use creates a new service from RestClient's Retrofit.
     */
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)
    /**
     * Stays 0 until customTeam stores the id that addCustomTeam returns.
     */
    private var teamId = 0

    /** The user has one player tracker team, "Bench Mob", as the Players tab lists it. */
    @Before
    fun customTeam() {
        // userUID is written before startApp, so the app starts as demo-user.
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
        // League 4 here matches the map key and the leagueID extra used in openTeam.
        teamId = runBlocking { webService.addCustomTeam("demo-user", 4, "Bench Mob", false) }
    }

    /**
     * Returns null once no team with teamId is left on the server, which is how the deletion is
     * checked.
     */
    private fun serverTeam(): Team? = runBlocking { webService.getCustomTeams("demo-user") }.firstOrNull { it.TeamID == teamId }

    /** The team's screen, as the Players tab's team list opens it. */
    private fun openTeam(): FTPlayersActivity {
        // !! fails the test at once if the team is not on the server.
        val team = serverTeam()!!
        // Replaces the whole stored map with this single team under league 4.
        LocalStorage.from(app).customTeamsMap = hashMapOf(4 to listOf(team))
        // The cast makes putExtra take its Parcelable overload for the team.
        val intent = Intent(app, FTPlayersActivity::class.java).putExtra("EXTRA_TEAM", team as Parcelable)
            .putExtra("leagueID", 4)
        return Robolectric.buildActivity(FTPlayersActivity::class.java, intent).setup().get()
    }

    /** Opens the edit menu and picks [title]. */
    private fun pickAction(screen: FTPlayersActivity, title: String) {
        // Clicking the edit item makes the screen show a popup menu, which the shadow then returns
        // as the latest one.
        shadowOf(screen).clickMenuItem(R.id.menu_edit)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        // Items are matched by title; first throws if no item has that title.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        // Calls the popup's listener directly, as tapping the item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    /**
     * The cast fails if the latest dialog is not an androidx AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Rename, set alerts for the team's players, then delete the team. */
    @Test
    fun renamesSetsAlertsAndDeletesTheTeam() {
        val screen = openTeam()
        pickAction(screen, "Edit Team Name")
        // The name is typed with spaces around it; the server check below expects "Night Owls", so
        // the rename must trim them.
        latestAlert().findViewById<EditText>(R.id.editTeamName)!!.setText("  Night Owls ")
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new name is checked on the server, polled until it shows there.
        assertTrue(waitFor { serverTeam()?.TeamName == "Night Owls" })

        pickAction(screen, "Set Alerts")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SetNotificationsActivity::class.java.name, intent.component?.className)
        // Alerts for the team's players open the shared notifications screen in the custom
        // category.
        assertEquals(NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM, intent.getSerializableExtra("notificationCategory"))
        val alerts = Robolectric.buildActivity(SetNotificationsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "20 points" in shownTexts(alerts) })
        assertTrue(clickText(alerts, "20 points"))
        // After tapping "20 points", the stored list for this team id must be exactly [63].
        assertTrue(waitFor { LocalStorage.from(app).customTeamNotifications[teamId] == listOf(63) })

        pickAction(screen, "Delete Team")
        // Confirming the delete dialog must finish the screen and remove the team from the server.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(null, serverTeam())
    }

    /** Add Players finds a player by name and adds him; Remove Players takes him off again. */
    @Test
    fun addsAndRemovesPlayers() {
        val screen = openTeam()
        assertTrue(clickText(screen, "Add Players"))
        // The search screen is built from the intent that the Add Players button started.
        val add = Robolectric.buildActivity(AddFavoritePlayersActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.etSearch).setText("Vale")
        assertTrue(clickText(add, "Search"))
        assertTrue(waitFor { "Vale, Marcus" in shownTexts(add) })
        assertTrue(clickText(add, "Vale, Marcus"))
        // Tapping the result must leave player 201 as the team's only player on the server.
        assertTrue(waitFor { runBlocking { webService.getCustomTeamPlayerIDList(teamId) } == listOf(201) })

        // Back on the team screen, which now lists him for today.
        add.finish()
        // A new screen is opened from the server's current team, so it lists the added player.
        val again = openTeam()
        assertTrue(waitFor { "Vale, Marcus" in shownTexts(again) })
        pickAction(again, "Remove Players")
        // Remove Players starts FTEditPlayersActivity, which is built here from that intent.
        val edit = Robolectric.buildActivity(FTEditPlayersActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        assertTrue(waitFor { "Vale, Marcus" in shownTexts(edit) })
        // The tap selects him, Done applies the change, and the screen then finishes.
        assertTrue(clickText(edit, "Vale, Marcus"))
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        assertTrue(waitFor { edit.isFinishing })
        // An empty id list shows that the player is gone from the team on the server.
        assertTrue(runBlocking { webService.getCustomTeamPlayerIDList(teamId) }.isEmpty())
    }
}
