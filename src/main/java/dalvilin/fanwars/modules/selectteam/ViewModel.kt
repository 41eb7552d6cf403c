package dalvilin.fanwars.modules.selectteam

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Shared by the team selector pages: the league's teams in two columns, one per conference, the
 * fan's current team and the newly picked one, and the change of favourite team.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * The league of the fan game, as the dashboard fragments give it.
         */
        private const val LEAGUE_ID = 2
    }

    /**
     * LocalStorage.from gives one instance per process; the context it keeps is the one from its
     * first call.
     */
    private val localStorage = LocalStorage.from(application)
    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)

    /**
     * The fan's current team, given by the caller of FWSelectTeamActivity.
     */
    var userTeam: FWTeam? = null

    /**
     * The team picked on the selector page.
     */
    var selectedTeam: Team? = null

    /**
     * Both conferences are written on the IO thread just before teams is posted, so read them once
     * teams has a value.
     */
    var conference1: Conference? = null
        private set
    var conference2: Conference? = null
        private set

    val authUserId: String?
        get() = localStorage.authUserId

    private val _teams = MutableLiveData<Pair<List<Team>, List<Team>>?>()

    /**
     * The teams of the first two conferences; null when they could not be
     * loaded.
     */
    val teams: LiveData<Pair<List<Team>, List<Team>>?> = _teams

    /**
     * Loading starts with the view model, so every page that shares it sees one load. teams stays
     * unset until that load ends.
     */
    init {
        loadTeams()
    }

    private fun loadTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null list counts as empty. With fewer than two conferences, the missing
                // conference is null and its column matches no team with a set ConferenceID.
                val conferences = webService.getConferences(LEAGUE_ID) ?: emptyList()
                val teams = webService.getTeams(LEAGUE_ID) ?: emptyList()
                conference1 = conferences.getOrNull(0)
                conference2 = conferences.getOrNull(1)
                // Teams of a third or later conference land in neither column.
                val teams1 = teams.filter { it.ConferenceID == conference1?.ConferenceID }
                val teams2 = teams.filter { it.ConferenceID == conference2?.ConferenceID }
                _teams.postValue(Pair(teams1, teams2))
            } catch (e: Exception) {
                // Any failure posts null, so the pages can tell a failed load from a pair of empty
                // lists.
                _teams.postValue(null)
            }
        }
    }

    /**
     * Makes the selected team the fan's favourite. A 204 answer (the team was already changed once)
     * comes back as Resource.Error carrying the Response.
     */
    fun updateTeam(): LiveData<Resource<Response<FWTeam?>?>> {
        // Each call makes a new LiveData that starts as Loading, so a caller observes only its own
        // request.
        val data = MutableLiveData<Resource<Response<FWTeam?>?>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                @Suppress("UNCHECKED_CAST")
                val response = webService.setFWUserTeam(
                    localStorage.authUserId ?: "",
                    localStorage.authToken ?: "",
                    LEAGUE_ID,
                    selectedTeam?.TeamID ?: 0
                ) as Response<FWTeam?>?
                if (response != null && response.isSuccessful && response.code() != 204) {
                    data.postValue(Resource.Success(response))
                } else {
                    // This branch takes a null response, a non-2xx code and 204. The Response goes
                    // along so the caller can check its code.
                    data.postValue(Resource.Error(response?.message() ?: "", response))
                }
            } catch (e: Exception) {
                // Here the Response is null, so a caller testing for 204 must allow for that.
                data.postValue(Resource.Error(e.message ?: "", null))
            }
        }
        // This returns at once; the result arrives later through postValue from the IO coroutine.
        return data
    }
}
