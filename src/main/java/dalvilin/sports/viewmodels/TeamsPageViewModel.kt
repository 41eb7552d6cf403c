/*
 * Backs a teams screen by holding the chosen league, its conferences and the pager position, and
 * loading team lists into a LiveData that moves from Loading to Success or Error. Assigning
 * conferences derives the active subset and, for NCAA leagues, restores a saved conference by its
 * list index; saveSelectedConference writes that index back. loadTeams reads selectedPosition,
 * league and selectedConference, so these should be set before it is called. The favorite add and
 * delete calls each return a new LiveData that receives true on success or false on any exception.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService

class TeamsPageViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage = LocalStorage.from(application)
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)

    var league: League? = null
    var selectedConference: Conference? = null
    val selectedPosition = MutableLiveData<Int>()

    fun isFavoriteTeamsSelected(): Boolean {
        return localStorage.isFavoriteTeamsSelected()
    }

    var conferences: List<Conference> = ArrayList()
        set(value) {
            field = value
            // Only conferences with a positive ConferenceID count as active, and the pager adds
            // one page for each of them.
            activeConferences = value.filter { conference -> conference.ConferenceID > 0 }

            // league must be assigned before conferences, or no saved conference is restored.
            val selectedLeague = this.league
            if (selectedLeague != null && selectedLeague.isNCAALeague()) {
                val savedIndex = localStorage.getDefaultConferenceIndexForLeague(this.league!!.LeagueID)
                // The stored value is an index into the full list, not an ID; for example, a saved
                // 3 with only 2 conferences gives null, which falls back to the first active
                // conference.
                var conference = if (savedIndex >= 0 && savedIndex < value.size) value[savedIndex] else null
                if (conference == null || conference.ConferenceID <= 0) {
                    conference = activeConferences.firstOrNull()
                }
                this.selectedConference = conference
            }
        }

    var activeConferences: List<Conference> = ArrayList()

    fun pagerItemsCount(): Int {
        val selectedLeague = this.league
        // Favorites, NCAA leagues and soccer leagues without MLS get a single page; any other
        // league gets one page plus one per active conference, so 4 active conferences give 5
        // pages.
        val includeConferences = isFavoriteTeamsSelected() || (selectedLeague != null && (selectedLeague.isNCAALeague() || selectedLeague.isSoccerLeagueWithoutMLS()))

        return when {
            includeConferences -> { 1
            }
            else -> { 1 + activeConferences.size
            }
        }
    }

    private val _teams = MutableLiveData<Resource<List<Team>>>()
    val teams: LiveData<Resource<List<Team>>>
        get() = _teams


    fun saveSelectedConference() {
        val size = conferences.size
        var index = -1

        // The search runs over the full conferences list, including inactive entries, so the index
        // matches the one the setter reads back.
        for (i in 0 until size) {
            if (selectedConference != null && conferences[i].ConferenceID == selectedConference!!.ConferenceID) {
                index = i
                break
            }
        }

        // Nothing is saved when no conference is selected or it is not in the list.
        if (index != -1)
            localStorage.setDefaultConferenceIndexForLeague(league!!.LeagueID, index)
    }


    fun loadTeams() {
        // Loading is set at once on the caller's thread, while results are posted later from the
        // IO thread.
        _teams.value = Resource.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val position = selectedPosition.value
                // Page 0 shows favorites or the whole league, and any other page lists the
                // selected conference's teams.
                if (position == 0) {
                    if (isFavoriteTeamsSelected()) {
                        val response = webService.getFavoriteTeams(localStorage.getUserUID())
                        // The favorites response also replaces the locally stored favorites with
                        // the returned team IDs.
                        localStorage.setTeamFavorites(response.map { team -> TeamFavorite().apply { this.teamID = team.TeamID } })
                        _teams.postValue(Resource.Success(response))
                    } else {
                        val selectedLeague = league
                        if (selectedLeague != null && selectedLeague.isNCAALeague()) {
                            // Without a selected conference the coroutine ends here and teams
                            // stays in Loading.
                            val conference = selectedConference ?: return@launch
                            val response = webService.getTeamsWithConference(selectedLeague.LeagueID, conference.ConferenceID)
                            _teams.postValue(Resource.Success(response))
                        } else {
                            val response = webService.getTeams(league!!.LeagueID)
                            _teams.postValue(Resource.Success(response))
                        }
                    }
                } else {
                    val conference = selectedConference ?: return@launch
                    val response = webService.getTeamsWithConference(league!!.LeagueID, conference.ConferenceID)
                    _teams.postValue(Resource.Success(response))
                }
            } catch (e: Exception) {
                // Any failure, including a null league hit by !!, becomes an Error carrying the
                // exception text.
                _teams.postValue(Resource.Error(e.toString()))
            }
        }
    }

    fun addFavoriteTeam(teamId: Int): LiveData<Boolean> {
        // Each call creates a new LiveData, so the caller must observe the instance returned.
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                webService.addFavoriteTeam(localStorage.getUserUID(), teamId)
                data.postValue(true)
            } catch (e: Exception) {
                data.postValue(false)
            }
        }
        return data
    }

    fun deleteFavoriteTeam(teamId: Int): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                webService.deleteFavoriteTeam(localStorage.getUserUID(), teamId)
                data.postValue(true)
            } catch (e: Exception) {
                data.postValue(false)
            }
        }
        return data
    }
}
