/*
 * Reads a league ID and a JSON-encoded playoff series from SavedStateHandle, then loads that
 * series' games as soon as the view model is created. The result is exposed as Compose state. The
 * repository call runs on IO, and the state is assigned back on Main.
 */
package dalvilin.sports.modules.playoff.games

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.repositories.EventRepository

@HiltViewModel
class PlayoffGamesViewModel @Inject constructor(
    private val eventRepository: EventRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to 0 when the key is absent.
     */
    val leagueId = savedStateHandle.get<Int>("leagueID")
        ?: 0

    /**
     * Declared above the init block, so it is already decoded when fetchPlayoffGames reads
     * PlayoffSeriesID.
     */
    val playoffSeries = JSONObjectCreator.createObject(
        savedStateHandle.get<String?>(PlayoffGamesActivity.EXTRA_PLAYOFF_SERIES),
        PlayoffSerie::class.java
    )

    var games by mutableStateOf<Resource<List<Game>>>(Resource.Loading())

    init {
        fetchPlayoffGames()
    }

    private fun fetchPlayoffGames() {
        games = Resource.Loading()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val games: List<Game> = withContext(Dispatchers.IO) {
                    eventRepository.getPlayoffGames(playoffSeries.PlayoffSeriesID)
                }
                // The this@ qualifier is needed because the local games shadows the property.
                this@PlayoffGamesViewModel.games = Resource.Success(games)
            } catch (e: Exception) {
                this@PlayoffGamesViewModel.games = Resource.Error(e?.message ?: "")
            }
        }
    }
}
