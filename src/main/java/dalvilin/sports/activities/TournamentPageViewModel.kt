/*
 * Loads the matches of the selected tennis tournament through an EventRepository built on the
 * Retrofit WebService, and publishes them as Loading, Success or Error resources through matches.
 * Callers must set tournament before calling loadMatches, or an Error is posted at once. The
 * request runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
package dalvilin.sports.activities

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.Tournament
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class TournamentPageViewModel(application: Application) : AndroidViewModel(application) {
  private val eventRepository: EventRepository = EventRepository(
    RestClient.getRetrofit(application).create(WebService::class.java))

  var tournament: Tournament? = null
  private val _matches = MutableLiveData<Resource<List<TennisMatch>>>()
  val matches: LiveData<Resource<List<TennisMatch>>> = _matches

  fun loadMatches(isRefresh: Boolean) {
    tournament?.let {
      // A refresh skips the Loading state, so the list already shown stays on screen until the new
      // result or error arrives.
      if (!isRefresh) {
        _matches.postValue(Resource.Loading())
      }

      viewModelScope.launch(Dispatchers.IO) {
        try {
          val loadedMatches = eventRepository.getTennisMatchesForTournament(tournament!!.TournamentID, 1)
          _matches.postValue(Resource.Success(loadedMatches))
        } catch (e: Exception) {
          _matches.postValue(Resource.Error(""))
        }
      }
    } ?: _matches.postValue(Resource.Error(""))
  }
}
