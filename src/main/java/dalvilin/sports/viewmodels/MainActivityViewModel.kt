/*
 * Holds main-screen state for the current league: the selected navigation section and its title,
 * game-cell and layout preferences, conference lists, a leaders feed and push-token upkeep. The
 * league starts from SportsApplication.getLeague() and decides the first section, which leaders
 * call is made and whether conferences load. Leaders flow one way. resetDayWeekLeaders stores the
 * date or week in the state flow, and getLeaders reads it back, fetches on the IO dispatcher and
 * publishes into leadersUiState. While results keep coming, getLeaders reposts itself on the
 * main-thread handler. Conference lists are cached per LeagueID, and the push token is re-sent
 * only when the last recorded success is over five days old.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.modules.dashboard.events.GamesLayoutStyle
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.UserRepository
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Snapshot of the leaders panel; resource stays null until the first reset or fetch, and timestamp
 * stays 0 until a fetch succeeds. selectedWeek may be negative, which the week check in getLeaders
 * compares by absolute value.
 */
data class LeadersUiState(
    val timestamp: Long = 0,
    val resource: Resource<Any?>? = null,
    val isLoading: Boolean = false,
    val selectedDate: DateTime = DateTime(),
    val selectedWeek: Int = -1
)

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    var shouldSaveOffset : Boolean = false
    /**
     * Section number shared by the init block, the setter and getCurrentNavItemTitle; it uses the
     * same numbering as getNavItemFromId.
     */
    private var currentNavItem: Int = 0

    private val localStorage = LocalStorage.from(application)

    private val leagueData = MutableLiveData(SportsApplication.getLeague())
    private val useDetailedGameCellData = MutableLiveData<Boolean>()
    private val gamesLayoutStyleData = MutableLiveData(localStorage.getGamesLayoutStyle())

    /**
     * Cache keyed by LeagueID, filled only by successful conference loads, so a league is fetched
     * again after a failure.
     */
    private val conferencesMap = mutableMapOf<Int, List<Conference>>()

    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val leagueRepository = LeagueRepository(webService)
    private val userRepository = UserRepository(webService)
    private val eventRepository = EventRepository(webService)

    private val _leadersUiState = MutableStateFlow<LeadersUiState>(
        LeadersUiState()
    )
    val leadersUiState: StateFlow<LeadersUiState> = _leadersUiState.asStateFlow()

    /**
     * Carries the delayed leaders refresh; getLeaders clears it before each request so only one
     * pending refresh exists.
     */
    val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Latest leaders fetch, cancelled when a newer request starts so an older response cannot
     * overwrite newer state.
     */
    private var leadersJob: Job? = null

    /**
     * Picks the first section from the league; the checks run in order, so a golf league gets 12
     * even if a later condition would also match. With no league, every comparison is false and
     * the section stays 0.
     */
    init{
        if (leagueData.value?.isGolf == true) {
            currentNavItem = 12
        }
        else if (leagueData.value?.LeagueID == 59) {
            currentNavItem = 10;
        }
        else if (leagueData.value?.SportID == 9) {
            currentNavItem = 10;
        }
        else if (leagueData.value?.LeagueID == 60) {
            currentNavItem = 13;
        }
        else {
            currentNavItem = 0;
        }
    }

    fun getCurrentNavItem(): Int {
        return currentNavItem
    }

    fun setCurrentNavItem(currentNavItem: Int) {
        this.currentNavItem = currentNavItem
    }

    fun isFavoriteGamesSelected(): Boolean {
        return localStorage.isFavoriteGamesSelected()
    }

    val league : LiveData<League>
        get() = leagueData

    fun setLeague(value: League) {
        leagueData.value = value
    }

    val useDetailedGameCell : LiveData<Boolean>
        get() = useDetailedGameCellData

    fun setUseDetailedGameCell(value: Boolean) {
        useDetailedGameCellData.value = value
    }

    val gamesLayoutStyle : LiveData<GamesLayoutStyle>
        get() = gamesLayoutStyleData

    /**
     * Writes to storage and notifies observers only on a real change, so setting the same style
     * twice does nothing.
     */
    fun setGamesLayoutStyle(newStyle: GamesLayoutStyle) {
        if (gamesLayoutStyleData.value != newStyle) {
            localStorage.setGamesLayoutStyle(newStyle)
            gamesLayoutStyleData.value = newStyle
        }
    }

    fun getSupportDayWeekLeaders() : Boolean {
        // Requires a league to be set, because of the !!. With favorite games selected, the
        // short-circuit returns false before the league is read.
        return !isFavoriteGamesSelected() && League.supportsDayWeekLeaders(leagueData.value!!.LeagueID)
    }

    /**
     * When leaders are unsupported, the state gets an empty success and the previous date and week
     * are kept.
     */
    fun resetDayWeekLeaders(selectedDate: DateTime, selectedWeek: Int) {
        if (!getSupportDayWeekLeaders()) {
            _leadersUiState.update { currentState ->
                currentState.copy(resource = Resource.Success(null), isLoading = false)
            }
        } else {
            // The date and week must be stored before getLeaders runs, because getLeaders reads
            // them from this state rather than from parameters. isLoading evaluates to true here,
            // since this branch is only reached when leaders are supported.
            _leadersUiState.update { currentState ->
                currentState.copy(
                    resource = Resource.Loading(),
                    isLoading = getSupportDayWeekLeaders(),
                    selectedDate = selectedDate,
                    selectedWeek = selectedWeek
                )
            }
            getLeaders(false)
        }
    }

    /**
     * isRefresh is true only for timer-driven calls. On those calls a failure leaves the last
     * shown result in place instead of replacing it with an error.
     */
    private fun getLeaders(isRefresh: Boolean) {
        refreshHandler.removeCallbacksAndMessages(null)
        leadersJob?.cancel()
        val league = leagueData.value!!

        val selectedDate = _leadersUiState.value.selectedDate
        val selectedWeek = _leadersUiState.value.selectedWeek

        // Day-based sports only fetch for past or current dates, the week-based sport only up to the default week
        val shouldFetch = when (league.SportID) {
            1,
            3 -> !selectedDate.isAfter(DateTime.now())
            2 -> {
                val intWeek = selectedWeek
                val intWeekDef = league.defaultWeek
                // Skips weeks past the default. For example, week 5 with default 4 is skipped, and
                // week -3 with default -2 is skipped since 3 > 2. Week -3 with default 4, or week
                // 0, still fetches.
                !(( (intWeek < 0 && (intWeekDef < 0 && (abs(intWeek) > abs(intWeekDef)))) || (intWeek > 0 && intWeek > intWeekDef) ))
            }
            else -> true
        }

        if (shouldFetch) {
            leadersJob = viewModelScope.launch(Dispatchers.IO) {
                var leaders: Any? = null
                try {
                    // For any SportID other than 1, 2 or 3, no call is made and leaders stays
                    // null, which publishes an empty success and schedules no refresh.
                    when (league.SportID) {
                        1 -> {
                            val date = DateUtils.getServerDateFormatter().print(selectedDate)
                            leaders = eventRepository.getBaseballDailyLeaders(league.LeagueID, date, null, kLeadersCount)
                        }
                        2 -> {
                            leaders = eventRepository.getFootballWeeklyLeaders(league.LeagueID, selectedWeek, null, kLeadersCount)
                        }
                        3 -> {
                            val date = DateUtils.getServerDateFormatter().print(selectedDate)
                            leaders = eventRepository.getBasketballDailyLeaders(league.LeagueID, date, null, kLeadersCount)
                        }
                    }
                    // Stops here if the job was cancelled during the network call, so a superseded
                    // request never publishes.
                    ensureActive()
                    _leadersUiState.update { currentState ->
                        currentState.copy(timestamp = Date().time, resource = Resource.Success(leaders), isLoading = false)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled job ends quietly instead of being
                    // reported as a load error.
                    if (e is CancellationException) throw e
                    if (!isRefresh) {
                        _leadersUiState.update { currentState ->
                            currentState.copy(resource = Resource.Error(""), isLoading = false)
                        }
                    }
                }
                // The refresh loop continues only after a non-null result; an exception or a null
                // response ends it until the next reset. With kLeadersInterval the next call comes
                // 60000 ms later on the main looper.
                if (leaders != null) {
                    refreshHandler.postDelayed({ getLeaders(true) }, kLeadersInterval)
                }
            }
        } else {
            // A skipped date or week shows an empty success. Any earlier refresh was already
            // removed above, so nothing refreshes a future day.
            _leadersUiState.update { currentState ->
                currentState.copy(resource = Resource.Success(null), isLoading = false)
            }
        }
    }

    /**
     * Maps a menu item id to a section number, returning -1 for ids it does not know;
     * getNavItemIdFrom is its inverse.
     */
    fun getNavItemFromId(navItemId : Int) : Int {
        when(navItemId) {
            R.id.menu_navigation_view_games -> return 0
            R.id.menu_navigation_view_leaderboard -> return 12
            R.id.menu_navigation_view_fightodds -> return 13
            R.id.menu_navigation_view_teams -> return 1
            R.id.menu_navigation_view_tournaments -> return 10
            R.id.menu_navigation_view_rankings -> return 11
            R.id.menu_navigation_view_standings -> return 2
            R.id.menu_navigation_view_players -> return 3
            R.id.menu_navigation_view_league_news -> return 5
            else -> return -1
        }
    }

    /**
     * Returns null for any number without a menu item, including 4, which getCurrentNavItemTitle
     * still handles.
     */
    fun getNavItemIdFrom(navItem : Int): Int? {
        when(navItem) {
            0 -> return R.id.menu_navigation_view_games
            12 -> return R.id.menu_navigation_view_leaderboard
            13 -> return R.id.menu_navigation_view_fightodds
            1 -> return R.id.menu_navigation_view_teams
            10 -> return R.id.menu_navigation_view_tournaments
            11 -> return R.id.menu_navigation_view_rankings
            2 -> return R.id.menu_navigation_view_standings
            3 -> return R.id.menu_navigation_view_players
            5 -> return R.id.menu_navigation_view_league_news
            else -> return null
        }
    }

    /**
     * Reads the league from SportsApplication rather than leagueData, so a league passed to
     * setLeague alone does not change titles. Section 0 and any unlisted number give a null title.
     */
    fun getCurrentNavItemTitle() : String? {
        val league = SportsApplication.getLeague()

        var title: String? = null

        when(currentNavItem)
        {
            0 -> title = null;
            1 -> {
                if (localStorage.isFavoriteTeamsSelected()) {
                    title = "Favorite Teams"
                }
                else {
                    title = String.format(Locale.getDefault(), "%s %s", league.Name,
                        (if (league.isSoccerLeague) this.getApplication<SportsApplication>().getString(
                            R.string.teams_soccer_activity_title
                        ) else this.getApplication<SportsApplication>().getString(
                            R.string.teams_activity_title
                        )));
                }
            }
            2 -> {
                if (league.isSoccerLeague) {
                    title = league.Name + " Table";
                }
                else if (league.LeagueID == 77 || league.LeagueID == 97) {
                    title = league.Name + " Rankings";
                }
                else {
                    title = league.Name + " Standings";
                }
            }
            3 -> title = league.Name + " Players";
            4 -> {
                if (league.StatsSeason != null) {
                    val strFormat =
                        this.getApplication<SportsApplication>()
                            .getString(R.string.league_leaders_activity_title)
                    title = String.format(strFormat, league.Name, league.StatsSeason);
                }
                // When StatsSeason is null, the same format string is filled with an empty season.
                if (title == null) {
                    val strFormat =
                        this.getApplication<SportsApplication>()
                            .getString(R.string.league_leaders_activity_title)
                    title = String.format(strFormat, league.Name, "");
                }
            }
            5 -> title = league.Name + " News";
            10 -> {
                if (league.SportID == 8 || league.SportID == 9) {
                    title = league.Name + " Events"
                }
                else {
                    title = league.Name + " Tournaments"
                }
            }
            11 -> title = league.Name + " Rankings"
            12 -> title = league.Name + " Leaderboard"
            13 -> title = "Upcoming Fights";
        }

        return title;
    }

    /**
     * Each call returns a new LiveData that must be observed. It gets an empty list when there is
     * no league or no conferences, and the cached list immediately on a hit. On a miss it is
     * filled later from the IO thread, with null on failure. Because the synchronous paths use
     * setValue, the method must be called on the main thread.
     */
    fun getActiveLeagueConferences(): LiveData<List<Conference>?> {
        val league = leagueData.value

        val liveData = MutableLiveData<List<Conference>?>()
        if (league == null || !league.hasConferences()) {
            liveData.value = ArrayList<Conference>()
        }
        else {
            val existing = conferencesMap[league.LeagueID]
            if (existing != null) {
                liveData.setValue(existing)
            }
            else {
                viewModelScope.launch(Dispatchers.IO) {
                    val response = leagueRepository.loadConferences(league.LeagueID)
                    if (response is Resource.Success) {
                        conferencesMap[league.LeagueID] = response.data!!
                        liveData.postValue(response.data)
                    }
                    else {
                        liveData.postValue(null)
                    }
                }
            }
        }
        return liveData
    }

    fun refreshPushToken() {
        // Works in seconds to match the stored refresh time and kPushTokenRefreshInterval. 5 days
        // is 432000 seconds, so the token is sent only when more than that has passed.
        val unixTime: Long = System.currentTimeMillis() / 1000
        val lastRefresh = localStorage.lastPushTokenRefreshTime
        if (unixTime - lastRefresh > kPushTokenRefreshInterval) {
            // An unsuccessful task or a null token ends the callback without sending anything or
            // updating the stored time.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result ?: return@OnCompleteListener

                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val uid: String = localStorage.userUID
                        val appName: String = Functions.getMetaStringValue(getApplication<SportsApplication>(), "appID")
                        val response = userRepository.updateFCMToken(uid, appName, token)
                        if (response.isSuccessful) {
                            // Stores the time at which the check started, and only after the
                            // server accepts the token. A failed send leaves the old time, so the
                            // next call tries again.
                            localStorage.setLastPushTokenRefreshTime(unixTime)
                        }
                    }
                    catch (e: Exception) {
                        // Network or server errors are only logged, leaving the stored time
                        // unchanged.
                        Timber.e(e, "Push token refresh failed")
                    }
                }
            })
        }
    }

    companion object {
        /**
         * 60 * 1000 ms is one minute between automatic leaders refreshes.
         */
        private val kLeadersInterval = 60 * 1000.toLong()
        /**
         * Number of leaders requested in each daily or weekly call.
         */
        private val kLeadersCount = 10
        private val kPushTokenRefreshInterval = 5 * 24 * 60 * 60 // 5 days
    }
}
