/*
 * Drives TeamActivity against the test API server, with one test per part of the team page: info
 * tab, favorite and alert menu items, and the schedule, roster, injuries and stats tabs. Before
 * each test, the UID demo-user is stored and the app is started, and openTeam then builds the page
 * from intent extras. selectTab switches tabs and returns a lookup of that tab's fragment view.
 * clickInPopup reaches Compose dropdown items that sit outside the activity's window. Each result
 * is checked on screen, in LocalStorage and, through WebService, on the server.
 */
package dalvilin.sports.modules.team

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.google.android.material.tabs.TabLayout
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.fragments.TeamInjuriesFragment
import dalvilin.sports.fragments.TeamRosterFragment
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.modules.team.schedule.TeamScheduleFragment
import dalvilin.sports.modules.team.stats.TeamStatsPageFragment
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.SportsConstants.NotificationCategory
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for the whole info tab
class TeamPageTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Declared with a getter, so each use creates a new WebService from RestClient's Retrofit
     * instead of holding one.
     */
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)

    @Before
    fun start() {
        pauseFrames() // the schedule's month selector is Compose
        // The UID is stored before startApp, and the server queries below use the same demo-user.
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
    }

    /** A team's page, as the Teams tab opens it (the Herons unless said). */
    private fun openTeam(id: Int = 101, name: String = "Harbor City", nickname: String = "Herons"): TeamActivity {
        val intent = Intent(app, TeamActivity::class.java).putExtra("leagueID", 4).putExtra("teamID", id)
            .putExtra("teamName", name).putExtra("teamNickname", nickname)
        return Robolectric.buildActivity(TeamActivity::class.java, intent).setup().get()
    }

    /** Clicks the item [text] of the open popup (a Compose dropdown menu lives in a window of its own). */
    private fun clickInPopup(text: String): Boolean {
        // WindowManagerGlobal is hidden API, so it is reached by reflection. Its mViews field
        // holds the root view of each added window, including the dropdown's popup window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Walks a view tree depth first and collects each Compose root (ViewRootForTest). The type
        // check comes before ViewGroup, so it does not descend into such a root; its content is
        // reached through semantics.
        fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree, parent before children, so the first match below is the first
        // in that order.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Picks the first node, across all windows, that has a click action and whose text parts,
        // joined by a space, equal text exactly. Nodes without text and partial matches are
        // skipped.
        val item = views.filterIsInstance<View>().flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        // Runs the node's click action directly instead of a touch. With no match nothing is
        // clicked, and false goes back for the caller to assert.
        item?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        return item != null
    }

    /** Selects the tab [title] and gives back the view of its page once shown. */
    private inline fun <reified F> selectTab(team: TeamActivity, title: String): () -> View {
        val tabs = team.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // Waits until a fragment of type F has a view, so the lookup returned below can call
        // requireView without throwing.
        assertTrue(waitFor { team.supportFragmentManager.fragments.any { it is F && it.view != null } })
        // Returned as a function, so each call finds the fragment again and reads its current
        // view; the tests call it again after clicks.
        return { team.supportFragmentManager.fragments.first { it is F }.requireView() }
    }

    /** Info tab: the record, the next game, the recent games and the news; a recent game opens. */
    @Test
    fun infoTabShowsRecordGamesAndNews() {
        val team = openTeam()
        assertTrue(waitFor { shownTexts(team).containsAll(listOf("Next Game", "Pioneers", "W 110-97", "L 112-108", "Vale scores 32 as Herons roll")) })
        assertTrue("31-13, 1st in East" in shownTexts(team))
        assertTrue(clickText(team, "W 110-97"))
        val game = shadowOf(team).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component?.className)
        // The W 110-97 row is game 1004 in the test data, so it must open GameActivity with that
        // gameID.
        assertEquals(1004, game.getIntExtra("gameID", 0))
    }

    /** The star follows the team on the server and in storage, and a second tap unfollows it. */
    @Test
    fun favoriteToggleAndTeamAlerts() {
        val team = openTeam()
        shadowOf(team).clickMenuItem(R.id.actionFavorite)
        // Storage is checked inside a wait because the favorite is saved after the menu action.
        // The server's list must then hold exactly team 101.
        assertTrue(waitFor { LocalStorage.from(app).teamFavorites?.map { it.teamID } == listOf(101) })
        assertEquals(listOf(101), runBlocking { webService.getFavoriteTeams("demo-user") }!!.map { it.TeamID })
        shadowOf(team).clickMenuItem(R.id.actionFavorite)
        assertTrue(waitFor { LocalStorage.from(app).teamFavorites.isNullOrEmpty() })
        assertTrue(runBlocking { webService.getFavoriteTeams("demo-user") }!!.isEmpty())

        // Set alerts: a type turned on is stored and reaches the server for this team.
        shadowOf(team).clickMenuItem(R.id.actionSetAlerts)
        val intent = shadowOf(team).nextStartedActivity
        assertEquals(SetNotificationsActivity::class.java.name, intent.component?.className)
        assertEquals(NotificationCategory.NOTIFICATION_CATEGORY_TEAM, intent.getSerializableExtra("notificationCategory"))
        val alerts = Robolectric.buildActivity(SetNotificationsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "Game started" in shownTexts(alerts) })
        assertTrue(clickText(alerts, "Game started"))
        // Tapping Game started must leave [1] stored for team 101.
        assertTrue(waitFor { LocalStorage.from(app).notificationsTeams[101] == listOf(1) })
        val sent = runBlocking { webService.getSentNotifications("android.nbascores", "demo-user", 1, 1) }
        assertTrue(sent.any { it.AlertText == "Final: Herons 110, Pioneers 97" })
    }

    /** Schedule tab: this month's games; the month selector loads another month; a game opens. */
    @Test
    fun scheduleTabListsTheMonthsGames() {
        val team = openTeam()
        val schedule = selectTab<TeamScheduleFragment>(team, "Schedule")
        // The month is taken in UTC, and its full name (MMMM) must appear on the schedule.
        val month = DateTime.now(DateTimeZone.UTC)
        // Today the Pioneers visit the Herons.
        assertTrue(waitFor { shownTexts(schedule()).containsAll(listOf(month.toString("MMMM"), "vs", "Pioneers")) })
        val games = schedule().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until games.childCount).map { games.getChildAt(it) }.last { "Pioneers" in shownTexts(it) }.performClick()
        val game = shadowOf(team).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component?.className)
        assertEquals(1007, game.getIntExtra("gameID", 0))

        // Two months on (still in the season) there are no games yet.
        assertTrue(clickText(team, month.toString("MMMM")))
        assertTrue(clickInPopup(month.plusMonths(2).toString("MMMM")))
        assertTrue(waitFor { "No games scheduled" in shownTexts(schedule()) })
    }

    /** Roster and injuries tabs of the Moose: their players, and the injured one; a player opens. */
    @Test
    fun rosterAndInjuriesTabs() {
        val team = openTeam(103, "Maple Bay", "Moose")
        val roster = selectTab<TeamRosterFragment>(team, "Roster")
        assertTrue(waitFor { shownTexts(roster()).containsAll(listOf("Brooks, Jalen", "Fisk, Owen", "Lane, Victor")) })
        val players = roster().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until players.childCount).map { players.getChildAt(it) }.first { "Lane, Victor" in shownTexts(it) }.performClick()
        val details = shadowOf(team).nextStartedActivity
        assertEquals(PlayerDetailsActivity::class.java.name, details.component?.className)
        // The player screen reads the ID from EXTRA_PLAYER_ID; Lane, Victor is player 213.
        assertEquals(213, details.getIntExtra("EXTRA_PLAYER_ID", 0))

        val injuries = selectTab<TeamInjuriesFragment>(team, "Injuries")
        assertTrue(waitFor { shownTexts(injuries()).containsAll(listOf("Owen Fisk", "Out", "Ankle")) })
        // Brooks is on the roster but not injured, so no injury row may name him.
        assertFalse(shownTexts(injuries()).any { "Brooks" in it })
    }

    /** Stats tab: the team's season stats with their league ranks; the players' table sorts by a column, a player opens. */
    @Test
    fun statsTabShowsTeamAndPlayersStats() {
        val team = openTeam()
        val stats = selectTab<TeamStatsPageFragment>(team, "Stats")
        assertTrue(waitFor { shownTexts(stats()).containsAll(listOf("points scored", "113.6 (2nd)", "assists", "26.8 (1st)")) })

        assertTrue(clickText(team, "Players"))
        assertTrue(waitFor { shownTexts(stats()).containsAll(listOf("M. Vale", "27.4", "T. Reyes", "8.3")) })
        // Keeps just the two names, in screen order, so the list shows how the table is sorted.
        val order = { shownTexts(stats()).filter { it == "M. Vale" || it == "T. Reyes" } }
        assertEquals(listOf("M. Vale", "T. Reyes"), order()) // by points
        assertTrue(clickText(team, "REB"))
        // After REB is tapped, Reyes must come first. The wait covers the re-sort that follows the
        // click.
        assertTrue(waitFor { order() == listOf("T. Reyes", "M. Vale") })
        assertTrue(clickText(team, "M. Vale"))
        val details = shadowOf(team).nextStartedActivity
        assertEquals(PlayerDetailsActivity::class.java.name, details.component?.className)
        assertEquals(201, details.getIntExtra("EXTRA_PLAYER_ID", 0))
    }
}
