/*
 * Fetches leader lists of players or teams for the app's current league and remembers the chosen
 * stat type per league in LocalStorage. Call setupDefaultStatTypes first so the selected IDs
 * reflect stored choices, then fetchLeaders or fetchTeams. setStatTypeID changes a selection and
 * persists it before the next fetch. Both fetches share one job slot, so starting either cancels
 * whichever is running, and only the newest request posts to players or teams.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeadersRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SoccerStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService
import retrofit2.Call

class LeagueLeadersViewModel(application: Application) : AndroidViewModel(application) {
    var selectedPlayerStatTypeID: Int = 0
    var selectedTeamStatTypeID: Int = 0
    private val leagueService: LeagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
    private val repository : LeadersRepository = LeadersRepository(leagueService)
    private val localStorage = LocalStorage.from(application)
    var league: League = SportsApplication.getLeague()
    private val _players : MutableLiveData<List<Player>?> = MutableLiveData()
    private val _teams : MutableLiveData<List<Team>?> = MutableLiveData()
    private var fetchLeadersJob: Job? = null
    val players: LiveData<List<Player>?> = _players
    val teams: LiveData<List<Team>?> = _teams

    /**
     * Stored choices win. Without one, soccer leagues (SportID 5) get the goals stat, which is
     * saved at once so later calls read it back. Other sports keep their current ID, which starts
     * at 0.
     */
    fun setupDefaultStatTypes() {
        val defaultLeadersStatTypeID = localStorage.getDefaultLeadersStatType(league.LeagueID)
        if (defaultLeadersStatTypeID != null) {
            selectedPlayerStatTypeID = defaultLeadersStatTypeID
        } else if (league.SportID == 5) {
            // Soccer defaults to the goals leaders
            selectedPlayerStatTypeID = SoccerStatType.SOCCER_STAT_GOALS.id
            localStorage.setDefaultLeadersStatType(league.LeagueID, selectedPlayerStatTypeID)
        }

        val defaultTeamsLeadersStatTypeID = localStorage.getDefaultTeamsLeadersStatType(league.LeagueID)
        if (defaultTeamsLeadersStatTypeID != null) {
            selectedTeamStatTypeID = defaultTeamsLeadersStatTypeID
        }
    }

    fun fetchLeaders() {
        // Cancelling the previous job keeps a slow earlier response from overwriting the result
        // for a newer selection.
        fetchLeadersJob?.cancel()
        fetchLeadersJob = viewModelScope.launch (Dispatchers.IO) {
            try {
                val call: Call<List<Player>>
                if (league.SportID == 5) {
                    call = repository.fetchSoccerLeaders(league.LeagueID, selectedPlayerStatTypeID)
                } else {
                    val statsSeason = league.StatsSeason
                    call = repository.fetchLeaders(league.LeagueID, statsSeason, selectedPlayerStatTypeID)
                }

                // execute blocks this IO thread, and cancelling the coroutine does not interrupt
                // it, hence the isActive check after it returns.
                val response = call.execute()
                if (!isActive) return@launch
                // A failed HTTP status or a null body posts null, the same signal an exception
                // gives.
                if (response.isSuccessful && response.body() != null) {
                    _players.postValue(response.body())
                } else {
                    _players.postValue(null)
                }
            } catch (e: Exception) {
                // A cancelled job posts nothing, so the fetch that replaced it owns the LiveData.
                if (isActive) _players.postValue(null)
            }
        }
    }
    fun fetchTeams() {
        // Shares fetchLeadersJob with fetchLeaders, so switching to teams cancels a pending player
        // fetch, and the reverse.
        fetchLeadersJob?.cancel()
        fetchLeadersJob = viewModelScope.launch (Dispatchers.IO) {
            try {
                val call: Call<List<Team>> = repository.fetchTeamStatLeaders(league.LeagueID, selectedTeamStatTypeID)
                val response = call.execute()
                if (!isActive) return@launch
                if (response.isSuccessful && response.body() != null) {
                    _teams.postValue(response.body())
                } else {
                    _teams.postValue(null)
                }
            } catch (e: Exception) {
                if (isActive) _teams.postValue(null)
            }
        }
    }
    /**
     * Only stores and persists the selection; the caller must call fetchLeaders or fetchTeams to
     * load data for it.
     */
    fun setStatTypeID(statTypeID: Int, isTeam: Boolean) {
        if (isTeam) {
            selectedTeamStatTypeID = statTypeID
            localStorage.setDefaultTeamsLeadersStatType(league.LeagueID, selectedTeamStatTypeID)
        } else {
            selectedPlayerStatTypeID = statTypeID
            localStorage.setDefaultLeadersStatType(league.LeagueID, selectedPlayerStatTypeID)
        }
    }
}
