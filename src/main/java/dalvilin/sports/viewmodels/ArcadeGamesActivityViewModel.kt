/*
 * Loads the arcade game list once, when the view model is created, and exposes it to observers as
 * read-only live data. The init block builds a web service from the shared Retrofit client and
 * wraps it in an event repository. It then starts a background fetch whose result, or null after
 * any exception, is posted to the backing live data.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class ArcadeGamesActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val eventRepository: EventRepository

    private val _gamezopGames = MutableLiveData<List<GamezopGame>?>()
    val gamezopGames: LiveData<List<GamezopGame>?> = _gamezopGames

    init {
        // The repository must be assigned before the fetch starts, because the launched coroutine
        // reads it.
        val webService = RestClient.getRetrofit(application).create(WebService::class.java)
        eventRepository = EventRepository(webService)
        loadGamezopGames()
    }

    private fun loadGamezopGames() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val games = eventRepository.getGamezopGames()
                // postValue is needed because this runs on an IO thread. setValue may only be
                // called from the main thread.
                _gamezopGames.postValue(games)
            } catch (_: Exception) {
                _gamezopGames.postValue(null)
            }
        }
    }
}
