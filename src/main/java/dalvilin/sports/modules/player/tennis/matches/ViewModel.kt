/*
 * Fetches the tennis matches involving player1Id and the optional player2Id on the IO dispatcher,
 * and publishes them through matches as a Resource, in the reverse of the repository's order.
 * Callers set the id fields before calling loadPlayerMatches.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class ViewModel(application: Application) : AndroidViewModel(application) {
    var player1Id: Int = 0
    var player2Id: Int? = null
    var matchId: Int = 0

    val eventRepository: EventRepository

    private val _matches = MutableLiveData<Resource<List<TennisMatch>>>()
    val matches: LiveData<Resource<List<TennisMatch>>> = _matches

    init {
        val restClient = RestClient.getRetrofit(application).create<WebService>(WebService::class.java)
        eventRepository = EventRepository(restClient)
    }

    /**
     * When isRefresh is true, no Loading state is emitted and failures are swallowed, so a failed
     * refresh leaves the previously shown list in place.
     */
    fun loadPlayerMatches(isRefresh: Boolean) {
        if (!isRefresh) {
            _matches.value = Resource.Loading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val matches: List<TennisMatch> = eventRepository.getTennisMatchesWithPlayers(player1Id, player2Id)
                // postValue is required here because this runs on an IO thread, where setting
                // value directly would throw.
                _matches.postValue(Resource.Success(matches.reversed()))
            } catch (e: Exception) {
                if (!isRefresh) {
                    _matches.postValue(Resource.Error(e.message?:""))
                }
            }
        }
    }
}
