package dalvilin.sports.modules.event.game.plays

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

/**
 * The play-by-play tab's state: the game's drives (or periods) with their plays, and the chosen
 * filter (0 all plays, 1 scoring only) and order (0 oldest first, 1 newest first), both kept in
 * LocalStorage.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val eventRepository = EventRepository(webService)
    private val localStorage = LocalStorage.from(application)

    /**
     * Both settings are read from and written to LocalStorage every time, so a choice outlives
     * this view model.
     */
    var gamePlaysScoringType: Int
        get() = localStorage.getGamePlaysScoringType()
        set(value) = localStorage.setGamePlaysScoringType(value)

    var gamePlaysSortingType: Int
        get() = localStorage.getGamePlaysSortType()
        set(value) = localStorage.setGamePlaysSortType(value)

    private val _gameDrives = MutableLiveData<Resource<List<GameDrive>>>()
    val gameDrives: LiveData<Resource<List<GameDrive>>> = _gameDrives

    /**
     * Loads every drive of the game; lastGameId asks only for the plays after that play, and null
     * asks for all of them. The list shown stays on screen while a reload runs.
     */
    fun getGameDrives(leagueId: Int, gameId: Int, lastGameId: String?) {
        // setValue needs the main thread, so this call must start there. Loading keeps the old
        // list on screen during a reload.
        _gameDrives.value = Resource.Loading(_gameDrives.value?.data)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null lastGameId is sent as an empty string, which asks for every play.
                val drives = eventRepository.getGameDrives(gameId, lastGameId ?: "")
                // postValue is needed here because this runs on the IO dispatcher.
                _gameDrives.postValue(Resource.Success(drives))
            } catch (e: Exception) {
                // An error keeps the previous list as well, and a null message falls back to
                // "Unknown Error".
                _gameDrives.postValue(Resource.Error(e.message ?: "Unknown Error", _gameDrives.value?.data))
            }
        }
    }
}
