/*
 * Loads the upcoming combat match odds for the league held in `league` and exposes them as Compose
 * state. `getMatches` cancels any request still running, fetches on the IO dispatcher and
 * publishes the result as Success or Error in `matches`. A first load resets `matches` to Loading,
 * while a refresh only toggles `isRefreshing` so the old list stays visible. `league` must be
 * assigned before `getMatches` runs; `isLeagueInitialized` lets callers check this.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sportsdata.model.CombatMatch
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.LeagueRepository

@HiltViewModel
class BoxingOddsPageViewModel @Inject constructor(private val leagueRepository: LeagueRepository) : ViewModel() {
    /**
     * Reading this before it is assigned throws inside the fetch, and the generic catch below
     * turns that into an Error state.
     */
    lateinit var league: League

    private var matchesJob: Job? = null

    var isRefreshing by mutableStateOf(false)
        private set

    var matches: Resource<List<CombatMatch>> by mutableStateOf(value = Resource.Loading())
        private set
    val isLeagueInitialized: Boolean
        get() = this::league.isInitialized

    fun getMatches(isRefresh: Boolean) {
        if (!isRefresh) {
            matches = Resource.Loading()
        } else {
            isRefreshing = true
        }
        // Cancelling first keeps an older, slower response from overwriting the result of this
        // newer call.
        matchesJob?.cancel()
        matchesJob = viewModelScope.launch(Dispatchers.Main) {
            matches = try {
                val response = withContext(Dispatchers.IO) {
                    leagueRepository.getUpcomingCombatMatchesOdds(league.LeagueID)
                }
                Resource.Success(data = response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error(message = e.message ?: "Unknown Error")
            }

            // Reached after both success and error, but not by a cancelled job; the job that
            // replaced it clears the flag instead.
            isRefreshing = false
        }
    }
}
