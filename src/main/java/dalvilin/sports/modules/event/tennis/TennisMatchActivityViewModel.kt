/*
 * Holds the state of a tennis match screen as one StateFlow that pairs a match with its
 * statistics, each held as a Resource that is Loading, Success or Error. The match comes either
 * from JSON passed in or, failing that, from a background fetch by id. Either way it goes through
 * the private setMatch, which reconciles the match's league before publishing it. loadMatchStats
 * and hasAlerts read the published match data with !!, so they must only be called after the match
 * has loaded successfully.
 */
package dalvilin.sports.modules.event.tennis

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.utils.ApplicationUtils

class TennisMatchActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val eventRepository = EventRepository(webService)
    private val localStorage = LocalStorage.from(application)

    /**
     * Starts as the application-wide league and is replaced in setMatch when the stored leagues
     * contain the match's league.
     */
    var league: League = SportsApplication.getLeague()
    var displaysHeadToHeadTab: Boolean = false

    data class MatchUiState(
        val match: Resource<TennisMatch> = Resource.Loading(),
        val matchStats: Resource<TennisMatchStats> = Resource.Loading()
    )

    private val _uiState = MutableStateFlow(MatchUiState())
    val uiState: StateFlow<MatchUiState> = _uiState.asStateFlow()

    /**
     * A match parsed from JSON takes precedence, and the network fetch by id runs only when
     * parsing yields null.
     */
    fun setMatch(matchId: Int, json: String?) {
        val match = TennisMatch.fromJson(json)
        if (match != null) {
            setMatch(match)
        } else {
            loadMatch(matchId)
        }
    }

    /**
     * If League_2 matches a stored league, that league is adopted; otherwise the match is
     * rewritten to carry the current league's id. When called from loadMatch this runs on the IO
     * dispatcher, and update applies its change to the flow atomically.
     */
    private fun setMatch(match: TennisMatch) {
        (ApplicationUtils.getLeagueById(localStorage.leagues, match.League_2))?.let {
            league = it
        } ?: run {
            match.League_2 = league.LeagueID
        }
        _uiState.update { it.copy(match = Resource.Success(match)) }
    }

    fun loadMatch(matchId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val match = eventRepository.getTennisMatch(matchId, 1)
                setMatch(match)
            } catch (e: Exception) {
                // Falls back to "Unknown Error" when the exception carries no message.
                _uiState.update { it.copy(match = Resource.Error(e.message ?: "Unknown Error")) }
            }
        }
    }

    /**
     * With isRefresh true, the stats already shown stay visible: no Loading state is emitted, and
     * a failure leaves them unchanged instead of replacing them with an error.
     */
    fun loadMatchStats(isRefresh: Boolean) {
        if (!isRefresh) {
            _uiState.update { it.copy(matchStats = Resource.Loading()) }
        }

        // Read on the calling thread before launching; throws if no match has been loaded yet.
        val match = uiState.value.match.data!!

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stats = eventRepository.getTennisMatchStats(match.MatchID)
                _uiState.update { it.copy(matchStats = Resource.Success(stats)) }
            } catch (e: Exception) {
                if (!isRefresh) {
                    _uiState.update { it.copy(matchStats = Resource.Error(e.message ?: "")) }
                }
            }
        }
    }

    fun hasAlerts(): Boolean {
        val match = uiState.value.match.data!!
        // A null notification map, no entry for this match, or an empty entry all give false.
        return localStorage.tennisMatchNotifications?.get(match.MatchID)?.isNotEmpty() == true
    }
}
