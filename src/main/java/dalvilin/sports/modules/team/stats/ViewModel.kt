package dalvilin.sports.modules.team.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

/**
 * Season stats of one team, shared by the team stats and players stats tabs through their parent
 * fragment. It also keeps the players table's sort columns per league while the parent lives.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {
    private val eventRepository: EventRepository
    /**
     * Sort columns keyed by LeagueID, held in memory only for the life of this ViewModel. The
     * array is stored as given, not copied.
     */
    private val selectedStatFields = HashMap<Int, IntArray>()

    init {
        val webService = RestClient.getRetrofit(application).create(WebService::class.java)
        eventRepository = EventRepository(webService)
    }

    /**
     * Posts the team's season stats with the number of ranked teams (the "Total-Teams" header).
     * Nothing is posted when the sport has no team stats or the request fails.
     */
    fun getTeamStats(teamId: Int, league: League): LiveData<Pair<Any, Int>> {
        // Each call returns a new LiveData and makes its own request, so only observers of that
        // call see its result.
        val teamStats = MutableLiveData<Pair<Any, Int>>()
        // Runs on IO, so results go out through postValue. The request is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val teamIds = teamId.toString()
                // sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey
                val response = when (league.SportID) {
                    1 -> eventRepository.getBaseballSeasonTeamStats(teamIds, league.LeagueID)
                    2 -> eventRepository.getFootballSeasonTeamStats(teamIds, league.LeagueID)
                    3 -> eventRepository.getBasketballSeasonTeamStats(teamIds, league.LeagueID)
                    4 -> eventRepository.getHockeySeasonTeamStats(teamIds, league.LeagueID)
                    else -> null
                }

                if (response != null && response.isSuccessful) {
                    // A missing header gives 0. A non-numeric one throws NumberFormatException,
                    // which the catch below takes, so nothing is posted.
                    val totalTeams = response.headers()["Total-Teams"]?.toInt() ?: 0
                    // Only the first entry of the body is used. An empty or null body posts
                    // nothing.
                    val stats = response.body()?.firstOrNull()
                    if (stats != null) {
                        teamStats.postValue(Pair(stats, totalTeams))
                    }
                }
            } catch (e: Exception) {
                // nothing to do here
            }
        }
        return teamStats
    }

    /**
     * Posts the season stats collection of the team's players for the league's stats season.
     */
    fun getPlayersStats(teamId: Int, league: League): LiveData<Any> {
        val playersStats = MutableLiveData<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Player stats are requested by StatsSeason, while team stats above go by
                // LeagueID.
                val stats: Any? = when (league.SportID) {
                    1 -> eventRepository.getBaseballSeasonStats(teamId, league.StatsSeason)
                    2 -> eventRepository.getFootballSeasonStats(teamId, league.StatsSeason)
                    3 -> eventRepository.getBasketballSeasonStats(teamId, league.StatsSeason)
                    4 -> eventRepository.getHockeySeasonStats(teamId, league.StatsSeason)
                    else -> null
                }
                if (stats != null) {
                    playersStats.postValue(stats)
                }
            } catch (e: Exception) {
                // nothing to do here
            }
        }
        return playersStats
    }

    fun getSelectedStatFields(league: League): IntArray? {
        return selectedStatFields[league.LeagueID]
    }

    fun setSelectedStatFields(league: League, fields: IntArray) {
        selectedStatFields[league.LeagueID] = fields
    }
}
