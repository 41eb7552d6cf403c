/*
 * Loads the baseball lineups for one game and league, both decoded from saved state, once when the
 * view model is created, and exposes the outcome as Compose state.
 */
package dalvilin.sports.modules.event.game.lineup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sportsdata.model.BaseballGameLineup
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.repositories.EventRepository
import javax.inject.Inject

@HiltViewModel
class BaseballLineupActivityViewModel @Inject constructor(
    state: SavedStateHandle,
    private val eventRepository: EventRepository
) : ViewModel() {

    val game: Game = Game.fromJson(state[EXTRA_GAME])
    val league: League = JSONObjectCreator.createObject(
        state[EXTRA_LEAGUE], League::class.java
    )

    /**
     * Starts as Loading, so the UI shows a loading state until the first fetch finishes; only this
     * class can replace it.
     */
    var lineups: Resource<BaseballGameLineup> by mutableStateOf(Resource.Loading())
        private set

    init {
        // Game and league are declared above this block, so they are set before the fetch reads
        // them.
        loadLineups()
    }

    private fun loadLineups() {
        // The Main dispatcher makes the Compose state update on the main thread, while only the
        // repository call moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            lineups = try {
                Resource.Success(
                    withContext(Dispatchers.IO) {
                        eventRepository.getBaseballGameLineups(game.GameID, league.DefaultSeason)
                    }
                )
            } catch (e: Exception) {
                // A null exception message becomes an empty string, so Error always holds non-null
                // text.
                Resource.Error(e.message ?: "")
            }
        }
    }
}
