/*
 * Backs one team's page within one league. It combines values kept in local storage with calls
 * through a team repository built on a Retrofit web service. Team info is requested once at
 * construction and held in one shared LiveData. Most other loaders start a new IO coroutine and
 * return a fresh LiveData on each call; it receives the result, or null (an empty list for the
 * roster) when the call throws. Favorites change on the server first and are then copied into
 * local storage, and selectedDate starts as now and is reassigned whenever createMonthsArray runs.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TeamRepository

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TeamPageViewModel(application: Application, val leagueId: Int, val teamId: Int, val teamName: String) : AndroidViewModel(application) {
    private val _localStorage : LocalStorage = LocalStorage.from(application)
    private val _webService : WebService = RestClient.getRetrofit(application).create(
        WebService::class.java)
    private val _repository : TeamRepository = TeamRepository(_webService)
    private val _teamInfo = MutableLiveData<Team?>()
    /**
     * The league is resolved once at construction from the stored leagues; the roster branch, the
     * month range and the schedule season all read this instance.
     */
    private val _league : League = SportsApplicationUtils.getLeagueById(_localStorage.leagues, leagueId)
    /**
     * The month the schedule view shows; createMonthsArray replaces it with a first-of-month
     * value.
     */
    var selectedDate: DateTime

    init {
        viewModelScope.launch {
            try {
                // This coroutine runs on viewModelScope's default main dispatcher, so the value is
                // set directly rather than posted; any exception leaves observers with null.
                _teamInfo.value = _repository.getTeam(teamId, 1)
            }
            catch (e: Exception) {
                _teamInfo.value = null
            }
        }

        selectedDate = DateTime.now()
    }

    fun getLeague() : League {
        return _league
    }

    fun isPremium() : Boolean {
        return _localStorage.isPremium
    }

    fun getTeamInfo() : LiveData<Team?> {
        return _teamInfo
    }

    fun isFavorite(): Boolean {
        // A null favorites list counts as not a favorite.
        return _localStorage.teamFavorites?.any{ t -> t.teamID == teamId } == true
    }

    fun getDefaultTeamTab(): Int {
        return _localStorage.defaultTeamTab
    }

    fun setDefaultTeamTab(v: Int) {
        _localStorage.defaultTeamTab = v
    }

    /**
     * Each call returns a new LiveData that receives true only after both the server call and the
     * local write succeed, and false otherwise.
     */
    fun toggleFavorite(): LiveData<Boolean> {
        val isSuccessful = MutableLiveData<Boolean>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Copies the stored list so it can be edited and then written back in a single
                // assignment below.
                val favorites = ArrayList(_localStorage.teamFavorites ?: emptyList())
                // The direction comes from local state, so it assumes storage matches the server;
                // if the server call throws, the stored list is left unchanged.
                if (isFavorite()) {
                    _repository.deleteFavoriteTeam(_localStorage.userUID, teamId)
                    favorites.removeAll { t -> t.teamID == teamId }
                } else {
                    _repository.addFavoriteTeam(_localStorage.userUID, teamId)
                    // The new entry sets only teamID.
                    favorites.add(TeamFavorite().apply { this.teamID = teamId })
                }
                _localStorage.teamFavorites = favorites

                isSuccessful.postValue(true)
            } catch (ex: Exception) {
                isSuccessful.postValue(false)
            }
        }

        return isSuccessful
    }

    fun hasAlerts(): Boolean {
        // This parses as (size ?: 0) > 0, so a null map or a team with no entry yields false.
        return _localStorage.notificationsTeams?.get(teamId)?.size?:0 > 0
    }

    fun getInjuries(): LiveData<List<Player>?> {
        val injuries = MutableLiveData<List<Player>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                injuries.postValue(_repository.getPlayerInjuries(teamId))
            } catch (e: Exception) {
                injuries.postValue(null)
            }
        }
        return injuries
    }

    /**
     * The team's players, loaded once on first read; soccer rosters come from their own endpoint.
     * A failed load gives an empty list.
     */
    val roster: LiveData<List<Player>> by lazy {
        val players = MutableLiveData<List<Player>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (_league.isSoccerLeague) {
                    players.postValue(_repository.getSoccerTeamRoster(leagueId, teamId))
                } else {
                    players.postValue(_repository.getTeamRoster(leagueId, teamId, null))
                }
            } catch (e: Exception) {
                players.postValue(ArrayList())
            }
        }
        players
    }

    fun getPrevNextGamesForTeam(): LiveData<List<Game>?> {
        val g = MutableLiveData<List<Game>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                g.postValue(_repository.getPrevNextGamesForTeam(teamId))
            } catch (e: Exception) {
                g.postValue(null)
            }
        }
        return g
    }

    fun getRecentGames(): LiveData<List<Game>?> {
        val g = MutableLiveData<List<Game>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                g.postValue(_repository.getRecentGames(teamId, recentGamesCount))
            } catch (e: Exception) {
                g.postValue(null)
            }
        }
        return g
    }

    // only available for league ids 1 and 2
    fun getInsideEdgeNotes (): LiveData<List<String>?> {
        val notes = MutableLiveData<List<String>?>()
        viewModelScope.launch(Dispatchers.IO) {
            // The check runs inside the coroutine, so other leagues still get an explicit null
            // posted rather than a LiveData that never emits.
            if (leagueId != 1 && leagueId != 2) {
                notes.postValue(null)
                return@launch
            }
            try {
                notes.postValue(_repository.getInsideEdgeNotes(teamId))
            } catch (e: Exception) {
                notes.postValue(null)
            }
        }
        return notes
    }

    fun getNewsItems(count: Int): LiveData<List<NewsItem>?> {
        val newsItems = MutableLiveData<List<NewsItem>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                newsItems.postValue(_repository.getNewsItems(leagueId, teamId, count))
            } catch (e: Exception) {
                newsItems.postValue(null)
            }
        }
        return newsItems
    }

    fun getNewsItemUrl(item: NewsItem): String {
        val tz: TimeZone = TimeZone.getDefault()
        // Gives the current offset in whole hours, including daylight saving; integer division
        // truncates toward zero, so -12,600,000 ms (-3.5 h) becomes -3.
        val timeZoneOffset: Int = (tz.getOffset(Date().time) / (60 * 60 * 1000)).toInt()
        // displayAd is 0 for premium users and 1 otherwise, and theme follows the current Material
        // dark setting.
        return String.format(
            Locale.US,
            "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
            getApplication<Application>().getString(R.string.webBaseURL),
            item.newsItemId,
            leagueId,
            teamId,
            item.playerId,
            "Android",
            tz.displayName,
            timeZoneOffset,
            if (_localStorage.isPremium) 0 else 1,
            if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light"
        )
    }

    fun createMonthsArray(): List<DateTime> {
        val monthArray: MutableList<DateTime> = ArrayList()
        // Both bounds are snapped to day 1 in UTC so the loop steps whole months and includes the
        // end month; a start of Mar 15 and an end of Jun 2 give Mar 1, Apr 1, May 1 and Jun 1.
        var calStartUTC = DateTime(_league.startDate, DateTimeZone.UTC).withDayOfMonth(1)
        val calEndUTC = DateTime(_league.endDate, DateTimeZone.UTC).withDayOfMonth(1)

        // if we're before the start date, then default to the start date month
        if (calStartUTC.isAfter(DateTime.now())) {
            selectedDate = calStartUTC
        } else if (calEndUTC.isBefore(DateTime.now())) {
            selectedDate = calEndUTC
        } else {
            selectedDate = DateTime.now(DateTimeZone.UTC).withDayOfMonth(1)
        }

        // If the start month falls after the end month the list is empty, though selectedDate has
        // still been reassigned above.
        while (!calStartUTC.isAfter(calEndUTC)) {
            monthArray.add(calStartUTC)
            calStartUTC = calStartUTC.plusMonths(1)
        }
        return monthArray
    }

    fun getSchedule(year: Int?, month: Int?): LiveData<List<Game>?> {
        val teamSchedule = MutableLiveData<List<Game>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This always uses the league's default season, and a null year or month is passed
                // to the repository as is.
                teamSchedule.postValue(_repository.getTeamGames(teamId, _league.DefaultSeason, year, month))
            } catch (ex: Exception) {
                teamSchedule.postValue(null)
            }
        }

        return teamSchedule
    }

    companion object {
        private const val recentGamesCount = 5
    }
}
