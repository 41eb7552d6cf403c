/*
 * Reads a JSON notification and league, game and team ids from saved state, then loads the
 * settings to edit according to the notification's type. Team news sources come from a network
 * call, while line types, sub types and reminder times come from local storage. Progress is
 * published through uiState, and collectNotificationSettings turns each Success into an adapter
 * update. The storage cases set Success inside init. The news-source case sets it only after the
 * IO call, so the public lists must be filled before Success is emitted.
 */
package dalvilin.sports.modules.notifications.settings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.repositories.TeamRepository

class ViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    
    private val localStorage = LocalStorage.from(application)
    /**
     * The repository talks to the network through a Retrofit WebService built by RestClient for
     * this application.
     */
    private val teamRepository = TeamRepository(RestClient.getRetrofit(application).create(WebService::class.java))
    
    val notification: Notification
    val leagueId: Int
    private val gameId: Int
    private val teamId: Int
    
    /**
     * Starts as Loading so the collector draws nothing until a branch in init or the network call
     * sets Success; any other notification type leaves it Loading.
     */
    private val _uiState = MutableStateFlow<Resource<String>>(Resource.Loading(""))
    val uiState: StateFlow<Resource<String>> = _uiState.asStateFlow()
    
    var newsSources: List<NewsSource> = emptyList()
    var selectedNewsSources = ArrayList<Int>()
    var lineTypes = ArrayList<Int>()
    var lineSubTypes = ArrayList<Int>()
    var reminderTimes = ArrayList<Int>()
    
    init {
        // checkNotNull throws IllegalStateException when the key is absent, so the ViewModel
        // cannot be built without the notification JSON or the league id.
        val notificationJson = checkNotNull(savedStateHandle.get<String>("kExtraNotification"))
        notification = JSONObjectCreator.createObject<Notification>(notificationJson, Notification::class.java)
        
        // Read as Number and converted with toInt, so a Long or an Int stored under the key both
        // work (3L becomes 3).
        leagueId = checkNotNull(savedStateHandle.get<Number>("kExtraLeagueId")).toInt()
        
        // A missing game or team id becomes 0, which the branches below treat as not set.
        gameId = savedStateHandle.get<Int>("kExtraGameId") ?: 0
        teamId = savedStateHandle.get<Int>("kExtraTeamId") ?: 0
        
        when (notification.NotificationType) {
            // team news sources
            56 -> {
                // The saved selection is copied into a fresh mutable list before the fetch starts,
                // so the adapter can show it checked once the sources arrive.
                selectedNewsSources = ArrayList(localStorage.getTeamNewsSources(teamId))
                getTeamNewsSources()
            }
            // line types and sub types
            76 -> {
                // The team id wins when both ids are set; when neither is set, both lists stay
                // empty.
                if (teamId != 0) {
                    lineTypes = ArrayList(localStorage.getTeamNotificationLineTypes(teamId))
                    lineSubTypes = ArrayList(localStorage.getTeamNotificationLineSubTypes(teamId))
                } else if (gameId != 0) {
                    lineTypes = ArrayList(localStorage.getGameNotificationLineTypes(gameId))
                    lineSubTypes = ArrayList(localStorage.getGameNotificationLineSubTypes(gameId))
                }
                
                // Guarantees that 1 is among the line types without adding it twice: an empty
                // stored list becomes [1], and [1, 4] is left unchanged.
                if (!lineTypes.contains(1)) {
                    lineTypes.add(1)
                }
                _uiState.value = Resource.Success("")
            }
            // reminder times
            82 -> {
                // Only the game case falls back to the default reminder times; a team with nothing
                // stored gets an empty list.
                reminderTimes = if (teamId != 0) {
                    ArrayList(localStorage.getTeamNotificationReminderTimes(teamId) ?: emptyList())
                } else if (gameId != 0) {
                    ArrayList(localStorage.getGameNotificationReminderTimes(gameId) ?: localStorage.getDefaultReminderTimes() ?: emptyList())
                } else {
                    ArrayList()
                }
                _uiState.value = Resource.Success("")
            }
        }
    }
    
    private fun getTeamNewsSources() {
        // Runs on the IO dispatcher. Assigning MutableStateFlow.value from any thread is allowed,
        // and newsSources is set before Success so the collector reads the fetched list.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                newsSources = teamRepository.getTeamNewsSources(leagueId, teamId)
                _uiState.value = Resource.Success("")
            } catch (e: Exception) {
                // on failure the state stays loading
            }
        }
    }

    /**
     * Fills the adapter with the rows of the notification's type each time the settings are
     * ready; an error closes the sheet.
     */
    suspend fun collectNotificationSettings(fragment: NotificationSettingsFragment, adapter: SettingsAdapter) {
        // StateFlow collection does not complete on its own, so this suspends the caller until its
        // coroutine is cancelled.
        uiState.collect { state ->
            when (state) {
                is Resource.Success -> {
                    // Types other than these three change nothing in the adapter.
                    when (notification.NotificationType) {
                        56 -> adapter.updateWithNewsSources(newsSources, selectedNewsSources)
                        76 -> adapter.updateWithLineTypes(lineTypes, lineSubTypes, leagueId)
                        82 -> adapter.updateWithReminderTimes(reminderTimes)
                    }
                }
                is Resource.Error -> fragment.dismiss()
                else -> {}
            }
        }
    }
}
