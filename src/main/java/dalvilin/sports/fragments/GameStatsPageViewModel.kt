/*
 * Fetches the box-score stats for one game in the background and exposes them through LiveData as
 * Loading, then Success or Error. The caller must set game before calling loadGameStats from the
 * main thread. The league's sport id then picks which repository call runs on the IO dispatcher,
 * and its result or failure is posted back to gameStats.
 */
package dalvilin.sports.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class GameStatsPageViewModel(application: Application) : AndroidViewModel(application) {

  //region Game Stats and Requests
  private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
  private val eventRepository = EventRepository(webService)

  private val _gameStats = MutableLiveData<Resource<Any>>()
  val gameStats: LiveData<Resource<Any>> = _gameStats

  fun loadGameStats() {
    // Calling this before game is set throws a NullPointerException on the caller's thread, before
    // any state changes.
    val game = game!!
    // A call made while a request is still Loading is dropped; after Success or Error, a new call
    // fetches again.
    if (_gameStats.value is Resource.Loading) return

    // setValue runs synchronously here, so the Loading guard holds before the coroutine starts;
    // background updates below must use postValue.
    _gameStats.value = Resource.Loading()

    viewModelScope.launch(Dispatchers.IO) {
      try {
        // 1 = baseball, 2 = football, 3 = basketball, 4 = hockey
        when (League.sportIDFromID(game.League_2)) {
          1 -> {
            val result = eventRepository.getBaseballGameStats(game.GameID)
            _gameStats.postValue(Resource.Success(result))
          }

          2 -> {
            val result = eventRepository.getFootballGameStats(game.GameID)
            _gameStats.postValue(Resource.Success(result))
          }

          3 -> {
            val result = eventRepository.getBasketballGameStats(game.GameID)
            _gameStats.postValue(Resource.Success(result))
          }

          4 -> {
            val result = eventRepository.getHockeyGameStats(game.GameID)
            _gameStats.postValue(Resource.Success(result))
          }

          else -> _gameStats.postValue(Resource.Error("Unsupported sport"))
        }
      } catch (e: Exception) {
        // A missing exception message falls back to a fixed text, so Error always carries a
        // string.
        _gameStats.postValue(Resource.Error(e.localizedMessage ?: "Unknown error"))
      }
    }
  }
  //endregion

  //region Game
  var game: Game? = null
  //endregion
}
