/*
 * Holds the state behind a teams screen: the selected league, where null means the user's
 * favorites view, the conference filter, the team list as a Resource, and the favorite team IDs.
 * onChangeLeague sets the league, restores the stored conference off the main thread, then calls
 * loadTeams. loadTeams publishes Loading, then Success or Error, for either the league's teams or
 * the user's favorites. Favorites persist in localStorage and are mirrored into the observable
 * favoriteTeams list. toggleFavorite changes local state only after the server call succeeds.
 */
package dalvilin.sports.modules.dashboard.teams

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import dalvilin.sports.modules.hilt.ApiWebService
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.storage.SportsDataStore
import dalvilin.sportslib.utils.ApplicationUtils
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamsPageViewModel @Inject constructor(private val application: Application,
                                             private val localStorage: LocalStorage,
                                             @ApiWebService private val webService: WebService) : ViewModel() {
    var isInitialized = false
    var league: League? = null
    private var activeConference: Conference? = null
    /**
     * Stays true from the start of onChangeLeague until the stored conference has been restored.
     */
    var isChangingLeague by mutableStateOf(false)
    var activeConferences: ArrayList<Conference> = ArrayList()
    /**
     * Compose state, so readers of getTeams recompose on each setTeams; it starts as Loading.
     */
    private var teamsState: Resource<List<Team>> by mutableStateOf(Resource.Loading())
    /**
     * Rebuilt wholesale by refreshFavoriteTeams and edited one ID at a time by toggleFavorite.
     */
    val favoriteTeams = mutableStateListOf<Int>()
    /**
     * Kept so a newer load can cancel an older one before the older one publishes a stale list.
     */
    private var loadTeamsJob: Job? = null

    val isFavoriteTeamsSelected: Boolean
        get() = league == null

    fun getActiveConference(): Conference? = activeConference

    fun setActiveConference(activeConference: Conference?) {
        this.activeConference = activeConference
    }


    private fun setTeams(resource: Resource<List<Team>>) {
        teamsState = resource
    }

    fun getTeams(): Resource<List<Team>> = teamsState

    fun getTeamNotificationsDict(): HashMap<Int, LinkedList<Int>> {
        return localStorage.notificationsTeams
    }

    /**
     * The league is set at once, but the conference restore and the reload run in a coroutine, so
     * the team list updates later.
     */
    fun onChangeLeague(league: League?, conferences: List<Conference>) {
        isChangingLeague = true
        this.league = league
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                initializeActiveConference(conferences)
            }
            // loadTeams runs only after the restore, so its request uses the restored conference
            // filter.
            isChangingLeague = false
            loadTeams()
        }
    }

    private suspend fun initializeActiveConference(conferences: List<Conference>) {
        // In the favorites view there is no league, so activeConferences and activeConference keep
        // their previous values.
        val league = this.league ?: return

        // Drops conferences whose ID is zero or negative; for example, IDs 0, 3 and 5 leave 3 and
        // 5.
        activeConferences = ArrayList(conferences.filter { c -> c.ConferenceID > 0 })
        val activeConferenceId = SportsDataStore.getActiveConferenceForLeague(
            context = application,
            leagueId = league.LeagueID,
            conferences = activeConferences
        )
        // Takes the first value the store yields, or null when it yields none.
        activeConference = activeConferenceId.firstOrNull()
    }

    /**
     * Updates the in-memory choice at once and persists it in the background; it does not reload
     * teams by itself.
     */
    fun saveActiveConference(conference: Conference) {
        val league = this.league ?: return

        activeConference = conference

        viewModelScope.launch(Dispatchers.IO) {
            SportsDataStore.setActiveConferenceForLeague(
                context = application,
                leagueId = league.LeagueID,
                conferenceId = conference.ConferenceID
            )
        }
    }

    /**
     * Clearing first removes IDs that are no longer favorites; missing stored favorites give an
     * empty list.
     */
    fun refreshFavoriteTeams() {
        favoriteTeams.clear()
        val teams = localStorage.teamFavorites
        val teamIDs = teams?.map { m -> m.teamID } ?: emptyList()
        favoriteTeams.addAll(teamIDs)
    }

    init {
        refreshFavoriteTeams()
    }

    fun loadTeams() {
        // Cancelling the previous job stops its result from overwriting this load's result.
        loadTeamsJob?.cancel()
        setTeams(Resource.Loading())

        loadTeamsJob = viewModelScope.launch {
            try {
                league?.let {
                    var teams = withContext(Dispatchers.IO) {
                        // With a conference chosen, only that conference's teams are fetched;
                        // otherwise all teams of the league are fetched.
                        activeConference?.let { c ->
                            webService.getTeamsWithConference(
                                leagueId = it.LeagueID,
                                conferenceId = c.ConferenceID
                            )
                        } ?: kotlin.run {
                            webService.getTeams(
                                leagueId = it.LeagueID
                            )
                        }
                    }

                    setTeams(Resource.Success(teams))
                } ?: kotlin.run {
                    // No league selected: show the user's favorite teams
                    val teams = withContext(Dispatchers.IO) {
                        // A null response becomes an empty list, so the favorites view still shows
                        // Success.
                        webService.getFavoriteTeams(userId = localStorage.userUID) ?: listOf()
                    }

                    setTeams(Resource.Success(teams))

                    // The server's list replaces the stored favorites, and the observable list is
                    // then rebuilt from it.
                    localStorage.teamFavorites = teams.map { m ->
                        TeamFavorite().apply {
                            teamID = m.TeamID
                        }
                    }
                    refreshFavoriteTeams()
                }
            } catch (e: Exception) {
                // Rethrowing keeps a load cancelled by a newer one from publishing an Error.
                if (e is CancellationException) throw e
                setTeams(Resource.Error(message = e.toString()))
            }
        }
    }

    /**
     * Keeps only teams in the stored favorites and makes one group per league, in order of first
     * appearance. For example, favorited teams in leagues 2, 1, 2 give a group for league 2, then
     * one for league 1.
     */
    fun createGroupFromTeams(teams: List<Team>): List<TeamsGroup> {
        val collections = ArrayList<TeamsGroup>()

        val favTeams = localStorage.teamFavorites?.map { it.teamID } ?: emptyList()
        val fTeams = teams.filter { favTeams.contains(it.TeamID) }
        val leagueIds = fTeams.map { it.League }.distinct()
        for (tc in leagueIds) {
            val league = ApplicationUtils.getLeagueById(localStorage.leagues, tc)
            if (league != null) {
                collections.add(
                    TeamsGroup(
                        title = league.Name,
                        teams = fTeams.filter { it.League == tc }
                    )
                )
            } else {
                // A league missing from localStorage.leagues gets no group; the ID is logged and
                // an exception is recorded.
                val crashlytics = Firebase.crashlytics
                crashlytics.log("league ID: " + tc)
                crashlytics.recordException(Exception("Teams Page: League not found"))
            }
        }
        return collections
    }

    fun toggleFavorite(team: Team) {
        // Snapshot of the stored favorites, taken before the request and written back after it.
        val teams = ArrayList(localStorage.teamFavorites ?: emptyList())

        // The choice between remove and add uses the favorite state at call time.
        if (favoriteTeams.contains(team.TeamID)) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    webService.deleteFavoriteTeam(
                        appUserUID = localStorage.userUID,
                        teamId = team.TeamID
                    )

                    // The state updates run on Main, where the Compose state is changed.
                    withContext(Dispatchers.Main) {
                        favoriteTeams.remove(team.TeamID)
                        teams.removeAll { t -> t.teamID == team.TeamID }
                        localStorage.teamFavorites = teams
                        val teamsViewModel = getTeams()
                        // Only the favorites view drops the team from the displayed list; league
                        // views keep it shown.
                        if (isFavoriteTeamsSelected && teamsViewModel is Resource.Success) {
                            val newTeams = teamsViewModel.data!!.filter { t -> t.TeamID != team.TeamID }
                            setTeams(Resource.Success(data = newTeams))
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the favorite state stays unchanged
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    webService.addFavoriteTeam(appUserUID = localStorage.userUID, teamId = team.TeamID)

                    withContext(Dispatchers.Main) {
                        favoriteTeams.add(team.TeamID)
                        val ttf = TeamFavorite().apply {
                            this.teamID = team.TeamID
                        }
                        teams.add(ttf)
                        localStorage.teamFavorites = teams
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the favorite state stays unchanged
                }
            }

        }
    }
}
