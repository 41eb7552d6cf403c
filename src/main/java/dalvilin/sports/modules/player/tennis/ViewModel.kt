/*
 * Keeps the tennis player screen's state in a StateFlow and fetches the player's details.
 * Construction builds a PlayerRepository from a Retrofit web service. hasNotifications looks up
 * the stored tennis player notifications map by the current playerId. loadPlayerDetails copies the
 * fetched player into state, or records an error.
 */
package dalvilin.sports.modules.player.tennis

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.PlayerRepository

class ViewModel(application: Application) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val localStorage = LocalStorage.from(application)
    private val playerRepository: PlayerRepository

    init {
        val retrofit = RestClient.getRetrofit(application)
        val webService = retrofit.create(WebService::class.java)
        playerRepository = PlayerRepository(webService)
    }

    fun hasNotifications() : Boolean {
        val playerId = uiState.value.playerId
        val playerNotifications = localStorage.tennisPlayerNotifications
        // Returns false when the stored map is null, when it has no entry for the id, or when the
        // entry is an empty list.
        val playerList = playerNotifications?.get(playerId)

        return (playerList != null && playerList.isNotEmpty())
    }

    fun loadPlayerDetails() {
        // Runs the network call on the IO dispatcher; any exception leaves player null and sets
        // the error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // load data from repo
                val playerId = uiState.value.playerId
                // The playerId is read when the coroutine runs. If the activity has not written it
                // yet, the id is still 0.
                val player = playerRepository.getTennisPlayer(playerId)

                // Using copy keeps leagueId, playerId and playerName, and replaces only the
                // player.
                _uiState.update { currentState ->
                    currentState.copy(
                        player = player
                    )
                }

            } catch (e: Exception) {
                // A null exception message is stored as an empty string, so error is non-null
                // after any failure.
                _uiState.update { it.copy(error = e.message ?: "") }
            }
        }
    }
}
