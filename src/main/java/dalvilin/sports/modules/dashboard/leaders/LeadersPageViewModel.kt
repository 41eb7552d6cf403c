/*
 * Holds the state for a league leaders screen that shows either player or team stat leaders, loads
 * each list from LeagueRepository on the IO dispatcher, and exposes the results as Compose state.
 * The caller must assign league before calling setupDefaultStatTypes, fetchStatLeaders or
 * setStatTypeID, because each of them reads it. The selected stat types are restored from
 * LocalStorage and saved back to it, keyed by league ID. Player and team loads share one job slot,
 * so starting either load cancels any load still running.
 */
package dalvilin.sports.modules.dashboard.leaders

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SoccerStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.LeagueRepository
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LeadersPageViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val leagueRepository: LeagueRepository
): ViewModel() {

    /**
     * Shared by fetchLeaders and fetchTeams, so an older load is cancelled before a newer one
     * replaces it.
     */
    private var fetchLeadersJob: Job? = null

    var isRefreshing by mutableStateOf(false)
    var shouldLoadTeams by mutableStateOf(false)
    var selectedPlayerStatTypeID by mutableIntStateOf(0)
    var selectedTeamStatTypeID by mutableIntStateOf(0)
    lateinit var league: League

    /**
     * Starts as Loading, so the screen shows progress before the first fetch finishes.
     */
    var players by  mutableStateOf<Resource<List<Player>>>(Resource.Loading())

    var teams by  mutableStateOf<Resource<List<Team>>>(Resource.Loading())

    val isLeagueInitialized: Boolean
        get() = this::league.isInitialized

    /**
     * A stored player stat ID wins. Without one, a soccer league (SportID 5) gets goals, and that
     * choice is saved. Other sports keep the current value, which is 0 on first use. The team ID
     * changes only when a stored value exists.
     */
    fun setupDefaultStatTypes() {
        // player
        val leaderStat = localStorage.getDefaultLeadersStatType(league.LeagueID)
        if (leaderStat != null) {
            selectedPlayerStatTypeID = leaderStat
        } else if (league.SportID == 5) {
            // soccer defaults to goals
            selectedPlayerStatTypeID = SoccerStatType.SOCCER_STAT_GOALS.id
            localStorage.setDefaultLeadersStatType(league.LeagueID, selectedPlayerStatTypeID)
        }

        // team
        localStorage.getDefaultTeamsLeadersStatType(league.LeagueID)?.let {
            selectedTeamStatTypeID = it
        }
    }

    /**
     * isRefreshing stays true until the launched job finishes and resets it.
     */
    fun fetchStatLeaders(isRefresh: Boolean) {
        isRefreshing = isRefresh
        if (shouldLoadTeams)
            fetchTeams(isRefresh)
        else
            fetchLeaders(isRefresh)
    }

    private fun fetchLeaders(isRefresh: Boolean) {
        fetchLeadersJob?.cancel()

        // On a refresh, the previous list stays visible instead of being replaced by Loading.
        if (!isRefresh)
            players = Resource.Loading()

        fetchLeadersJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    // soccer leagues use a dedicated endpoint
                    if (league.SportID == 5) {
                        leagueRepository.getSoccerLeagueStatLeaders(
                            league.LeagueID,
                            selectedPlayerStatTypeID
                        )
                    } else {
                        leagueRepository.getLeagueStatLeaders(
                            league.LeagueID,
                            league.StatsSeason,
                            selectedPlayerStatTypeID
                        )
                    }
                }
                players = Resource.Success(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                players = Resource.Error("Failed to load data")
            }
            isRefreshing = false
        }
    }

    private fun fetchTeams(isRefresh: Boolean) {
        if (!isRefresh)
            teams = Resource.Loading()

        fetchLeadersJob?.cancel()
        fetchLeadersJob = viewModelScope.launch(Dispatchers.Main) {
            teams = try {
                val response = withContext(Dispatchers.IO) {
                    leagueRepository.getLeagueTeamStatLeaders(
                        league.LeagueID,
                        selectedTeamStatTypeID
                    )
                }
                Resource.Success(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error("Failed to load data")
            }
            isRefreshing = false
        }
    }

    /**
     * Only the selection and its stored default change here. The caller must call fetchStatLeaders
     * to load data for the new stat type.
     */
    fun setStatTypeID(statTypeID: Int, isTeam: Boolean) {
        if (isTeam) {
            selectedTeamStatTypeID = statTypeID
            localStorage.setDefaultTeamsLeadersStatType(league.LeagueID, statTypeID)
        } else {
            selectedPlayerStatTypeID = statTypeID
            localStorage.setDefaultLeadersStatType(league.LeagueID, statTypeID)
        }
    }
}
