/*
 * Loads a game with its inside-edge reasons counts and exposes the result as Compose state for the
 * screen. On construction it either uses a game passed as JSON or first fetches the game by id on
 * the IO dispatcher, then requests the counts. The state starts as Loading and ends as Success,
 * holding the game paired with the counts, or as Error with the exception message.
 */
package dalvilin.sports.modules.insideedge.reasons

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.EventRepository

@HiltViewModel
class InsideEdgeReasonsActivityViewModel @Inject constructor(
    state: SavedStateHandle,
    private val eventRepository: EventRepository,
) : ViewModel() {

    /**
     * Both ids must be present in the saved state, or the non-null assertion throws during
     * construction.
     */
    private val gameId: Int = state[InsideEdgeReasonsActivity.EXTRA_GAME_ID]!!
    private val primaryTeamId: Int = state[InsideEdgeReasonsActivity.EXTRA_PRIMARY_TEAM_ID]!!
    private val reasonsData = mutableStateOf<Resource<Pair<Game, List<TeamReasonsCounts>>>>(
        value = Resource.Loading()
    )

    fun getPrimaryTeamId() = primaryTeamId

    private fun setReasonsData(reasonsData: Resource<Pair<Game, List<TeamReasonsCounts>>>) {
        // Compose readers of getReasonsData recompose when this state value is written.
        this.reasonsData.value = reasonsData
    }

    fun getReasonsData(): Resource<Pair<Game, List<TeamReasonsCounts>>> = reasonsData.value

    init {
        // Use the passed game if present, otherwise load it by id first
        val game = Game.fromJson(state.get<String>(InsideEdgeReasonsActivity.EXTRA_GAME))
        game?.let {
            getReasonsCounts(game = game)
        } ?: getGame()
    }

    private fun getGame() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val apiResponse = withContext(Dispatchers.IO) {
                    eventRepository.getGame(gameId, null, null)
                }
                getReasonsCounts(apiResponse)
            } catch (e: Exception) {
                // A failed game fetch stops here, so the counts are never requested, and a null
                // message becomes an empty string.
                setReasonsData(Resource.Error(e.message ?: ""))
            }
        }
    }

    private fun getReasonsCounts(game: Game) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The counts are looked up by the saved gameId, not by the id of the game passed
                // in.
                val reasonsResult = eventRepository.getInsideEdgeReasonsCountsForGame(gameId)
                setReasonsData(Resource.Success(game to reasonsResult))
            } catch (e: Exception) {
                setReasonsData(Resource.Error(e.message ?: ""))
            }
        }
    }
}
