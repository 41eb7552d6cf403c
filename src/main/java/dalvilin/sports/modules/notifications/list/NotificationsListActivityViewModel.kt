/*
 * Turns the notification subscriptions saved in local storage (leagues, teams, custom teams,
 * tennis players and touts) into display rows. Each row has a target, an optional icon, a title
 * and a count taken from the size of the stored list. Each of the five load functions writes its
 * own Compose state list, and notificationGroups recomputes from those lists whenever one changes.
 * League rows are built synchronously. The other four kinds fetch names from repositories in
 * viewModelScope coroutines, so their groups appear later. Because exceptions are swallowed, a
 * failed fetch leaves the previous list in place.
 */
package dalvilin.sports.modules.notifications.list

import androidx.annotation.DrawableRes
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dalvilin.sports.modules.notifications.SetNotificationsCategory
import dalvilin.sports.modules.notifications.SetNotificationsCategoryTout
import dalvilin.sports.modules.notifications.SetNotificationsTarget
import dalvilin.sports.modules.root.getLeagueLogo
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TeamLite
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportslib.repositories.PlayerRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.utils.ApplicationUtils
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * All data is reread from localStorage on every load call, so a caller can re-run a single public
 * load function after changing storage to refresh just that group.
 */
@HiltViewModel
class NotificationsListActivityViewModel @Inject constructor(
    internal val localStorage: LocalStorage,
    internal val teamRepository: TeamRepository,
    internal val playerRepository: PlayerRepository,
    private val toutRepository: ToutRepository
) : ViewModel() {

    /**
     * The count is the size of the stored list for the key; a team whose stored list holds 3
     * entries gets count 3. The icon is a drawable resource id, and tennis and tout rows pass
     * null.
     */
    data class NotificationGroupItem(
        val target: SetNotificationsTarget,
        @DrawableRes val icon: Int? = null,
        val title: String,
        val count: Int
    )

    /**
     * Only the "leagues" group is built with isLeagueGroup set to true.
     */
    data class NotificationGroup(
        val title: String,
        val items: List<NotificationGroupItem>,
        val isLeagueGroup: Boolean = false
    )

    /**
     * Each list is backed by mutableStateOf, so a write from a load function invalidates
     * notificationGroups and anything composing from it.
     */
    private var leagueNotifications by mutableStateOf(emptyList<NotificationGroupItem>())
    private var teamNotifications by mutableStateOf(emptyList<NotificationGroupItem>())
    private var customTeamNotifications by mutableStateOf(emptyList<NotificationGroupItem>())
    private var tennisPlayerNotifications by mutableStateOf(emptyList<NotificationGroupItem>())
    private var toutNotifications by mutableStateOf(emptyList<NotificationGroupItem>())

    /**
     * The group order is fixed: leagues, teams, custom/fantasy teams, tennis players, expert
     * handicappers. The leagues group is added even when its list is empty, and the rest only when
     * non-empty. If only tennis rows exist, the result has two groups: leagues (empty) and tennis
     * players.
     */
    val notificationGroups by derivedStateOf {
        ArrayList<NotificationGroup>().apply {
            add(NotificationGroup("leagues", leagueNotifications, true))
            if (teamNotifications.isNotEmpty()) {
                add(NotificationGroup("teams", teamNotifications))
            }
            if (customTeamNotifications.isNotEmpty()) {
                add(NotificationGroup("custom/fantasy teams", customTeamNotifications))
            }
            if (tennisPlayerNotifications.isNotEmpty()) {
                add(NotificationGroup("tennis players", tennisPlayerNotifications))
            }
            if (toutNotifications.isNotEmpty()) {
                add(NotificationGroup("expert handicappers", toutNotifications))
            }
        }
    }

    /**
     * The league list is set before the constructor returns. The other four loaders launch
     * coroutines when storage has entries, and their results land in whatever order the fetches
     * finish.
     */
    init {
        loadLeagueNotifications()
        loadTeamNotifications()
        loadCustomTeamNotifications()
        loadTennisPlayerNotifications()
        loadToutNotifications()
    }

    /**
     * Returns the selected leagues that have no league notification entry yet, in selectedLeagues
     * order, skipping ids that getLeagueById cannot resolve. With selected [1, 2, 3] and
     * subscribed keys {2}, it returns leagues 1 and 3. A null selectedLeagues gives an empty list.
     */
    fun getActiveLeagues(): List<League> {

        val activeLeagues: ArrayList<League> = ArrayList()
        // This is either the key set or an empty list; only contains is used, which works on both.
        val subscribedTo = localStorage.notificationsLeagues?.keys ?: emptyList<Int>()

        localStorage.selectedLeagues?.forEach { selectedLeagueId ->
            val matchedLeague = ApplicationUtils.getLeagueById(localStorage.leagues, selectedLeagueId)
            if (matchedLeague != null
                && !subscribedTo.contains(matchedLeague.LeagueID)) {
                activeLeagues.add(matchedLeague)
            }
        }

        return activeLeagues
    }

    fun loadLeagueNotifications() {
        // The local list shadows the state property of the same name, which is why the assignment
        // below uses this. Leagues missing from localStorage.leagues are dropped, and the order
        // follows the map's iteration order.
        ArrayList<NotificationGroupItem>().let { leagueNotifications ->

            val notificationLeagues = localStorage.notificationsLeagues ?: HashMap()
            notificationLeagues.forEach { (key, value) ->
                ApplicationUtils.getLeagueById(localStorage.leagues, key)?.let { league ->
                    leagueNotifications.add(
                        NotificationGroupItem(
                            SetNotificationsCategory.CategoryLeague(league),
                            getLeagueLogo(league.LeagueID),
                            league.Name,
                            value.size
                        )
                    )
                }
            }

            // The qualifier makes this write the state property rather than the lambda parameter.
            this.leagueNotifications = leagueNotifications
        }
    }

    /**
     * All stored team ids go to one request as a comma-joined string. Keys {10, 42} become "10,42"
     * or "42,10", depending on HashMap iteration order.
     */
    fun loadTeamNotifications() {
        val notificationTeams: HashMap<Int, LinkedList<Int>> = localStorage.notificationsTeams ?: HashMap()

        if (notificationTeams.isNotEmpty()) {
            // Launching on Main keeps the state write on the main thread, while withContext moves
            // only the repository call to IO. Any exception leaves teamNotifications unchanged.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val teamsList = notificationTeams.keys.joinToString(",")
                    val notificationTeamsData: List<TeamLite> = withContext(Dispatchers.IO) {
                        teamRepository.getTeamsByID(teamsList)
                    }

                    this@NotificationsListActivityViewModel.teamNotifications = generateTeamNotificationsItems(
                        notificationTeams,
                        notificationTeamsData,
                        false
                    )
                } catch (e: Exception) { }
            }
        } else {
            // Empty storage clears the list at once, without a fetch.
            teamNotifications = emptyList()
        }
    }
    /**
     * Follows the same pattern as the team loader, but it passes userUID along with the ids to
     * getCustomTeams and asks for custom-team categories.
     */
    fun loadCustomTeamNotifications() {
        val customTeamNotifications: HashMap<Int, LinkedList<Int>> = localStorage.customTeamNotifications ?: HashMap()

        if (customTeamNotifications.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val userUid = localStorage.userUID
                    val customTeamsList = customTeamNotifications.keys.joinToString(",")
                    val customTeamsData: List<TeamLite> = withContext(Dispatchers.IO) {
                        teamRepository.getCustomTeams(userUid, customTeamsList)
                    }

                    // The local val customTeamNotifications shadows the property, so the qualified
                    // this@ form is needed to write the state.
                    this@NotificationsListActivityViewModel.customTeamNotifications = generateTeamNotificationsItems(
                        customTeamNotifications,
                        customTeamsData,
                        true
                    )
                } catch (e: Exception) { }
            }
        } else {
            this@NotificationsListActivityViewModel.customTeamNotifications = emptyList()
        }
    }
    /**
     * Fetches every stored player in one call. Rows are built only for players whose gender maps
     * to a league id and whose league resolves in localStorage.leagues; other players are dropped.
     */
    fun loadTennisPlayerNotifications() {
        val notificationPlayers = localStorage.tennisPlayerNotifications ?: HashMap()

        if (notificationPlayers.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val playersList = notificationPlayers.keys.joinToString(",")
                    val notificationPlayersData: List<TennisPlayer> = withContext(Dispatchers.IO) {
                        playerRepository.getTennisPlayersById(playersList)
                    }

                    // Rows follow the order of the returned players, and players with no stored
                    // entry are skipped. The title is first plus last name, while the target
                    // carries playerName.
                    ArrayList<NotificationGroupItem>().let { newNotifications ->
                        notificationPlayersData.forEach { data ->
                            notificationPlayers[data.playerId]?.let { playerNotifications ->
                                // The player's league is picked by gender
                                val targetLeagueId: Int? = when (data.gender) {
                                    "M" -> 55
                                    "F" -> 56
                                    else -> null
                                }

                                targetLeagueId?.let { leagueId ->
                                    ApplicationUtils.getLeagueById(localStorage.leagues, leagueId)?.let { league ->
                                        newNotifications.add(
                                            NotificationGroupItem(
                                                SetNotificationsCategory.CategoryPlayer(
                                                    league,
                                                    data.playerId,
                                                    data.playerName
                                                ),
                                                null,
                                                "${data.firstName} ${data.lastName}",
                                                playerNotifications.size
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // The state is written once, after the loop, so the UI never sees a
                        // half-built list.
                        this@NotificationsListActivityViewModel.tennisPlayerNotifications = newNotifications
                    }

                } catch (e: Exception) { }
            }
        } else {
            tennisPlayerNotifications = emptyList()
        }
    }
    /**
     * pickNotifications is used without a null fallback. getTouts is called on the Main-dispatched
     * coroutine, without a switch to IO.
     */
    fun loadToutNotifications() {
        val notificationPicks: HashMap<Int, List<Int>> = localStorage.pickNotifications

        if (notificationPicks.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val touts: List<Tout> = toutRepository.getTouts()

                    ArrayList<NotificationGroupItem>().let { newNotifications ->
                        touts.filter { notificationPicks.keys.contains(it.ToutID) }.forEach { tout ->
                            notificationPicks[tout.ToutID]?.let { picks ->
                                newNotifications.add(
                                    NotificationGroupItem(
                                        SetNotificationsCategoryTout(tout),
                                        null,
                                        tout.ToutName,
                                        picks.size,
                                    )
                                )
                            }
                        }

                        // No local shadows toutNotifications here, so the plain assignment writes
                        // the state property.
                        toutNotifications = newNotifications
                    }

                } catch (e: Exception) { }
            }
        } else {
            toutNotifications = emptyList()
        }
    }

    /**
     * Maps fetched teams to rows in the order of teams. A team is skipped when it has no stored
     * entry, when its league is null, or when getLeagueById cannot find that league. The icon
     * comes from the resolved league's logo.
     */
    private fun generateTeamNotificationsItems(notificationTeams: HashMap<Int, LinkedList<Int>>, teams: List<TeamLite>, isCustomTeam: Boolean): List<NotificationGroupItem> {
        ArrayList<NotificationGroupItem>().let { newNotifications ->

            teams.forEach { team ->
                notificationTeams[team.teamID]?.let { teamNotifications ->
                    team.league?.let { leagueId ->
                        ApplicationUtils.getLeagueById(localStorage.leagues, leagueId)?.let { league ->
                            val notificationsCategory = if (isCustomTeam) {
                                // The flag only chooses the category subtype; both subtypes
                                // receive the same league, id and name.
                                SetNotificationsCategory.CategoryCustomTeam(
                                    league,
                                    team.teamID,
                                    team.teamName
                                )
                            } else {
                                SetNotificationsCategory.CategoryTeam(
                                    league,
                                    team.teamID,
                                    team.teamName
                                )
                            }

                            newNotifications.add(
                                NotificationGroupItem(
                                    notificationsCategory,
                                    getLeagueLogo(league.LeagueID),
                                    team.teamName,
                                    teamNotifications.size
                                )
                            )
                        }
                    }
                }
            }


            // This return exits generateTeamNotificationsItems itself, since let is inline.
            return newNotifications;
        }
    }
}
