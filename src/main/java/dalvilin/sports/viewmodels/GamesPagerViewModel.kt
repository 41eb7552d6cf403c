/*
 * Holds the state of a paged games screen, where each pager position maps to a page offset: a
 * number of days from startDate, or a week position for week-based football leagues. getEvents
 * picks a repository call from the live, favorites, league and conference settings and publishes
 * the result as a GamesUiState copy. While the shown events call for it, getEvents schedules
 * itself again on the main-thread handler. Side loads for bye teams, tout pick counts, featured
 * picks, header ads and per-day event counts write into the same state or into local storage and
 * swallow their errors. Saved offsets and startDate let the pager reopen on the page it was left
 * on.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.db.DatabaseHelper
import dalvilin.sportsdata.db.EventCount
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.repositories.ToutRepository
import org.joda.time.DateTime
import org.json.JSONArray

/**
 * league, isFavoriteGamesSelected and liveEventsSelected are read at call time, so changing them
 * affects only the next position calculation or load.
 */
class GamesPagerViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage: LocalStorage = LocalStorage.from(application)
    /**
     * Both services come from the same WebService interface on different Retrofit clients, and
     * EventRepository receives both.
     */
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val ipService = APIIPLocationClient.getRetrofit(application).create(WebService::class.java)
    private val eventRepository = EventRepository(webService, ipService)
    private val teamRepository = TeamRepository(webService)
    private val toutRepository = ToutRepository(webService)
    private val databaseHelper = DatabaseHelper(application)

    /**
     * Every writer goes through update with copy, so coroutines on Dispatchers.IO change only
     * their own fields without overwriting each other's.
     */
    private val _uiState = MutableStateFlow(GamesUiState())
    val uiState: StateFlow<GamesUiState> = _uiState.asStateFlow()

    var isFavoriteGamesSelected: Boolean = false
    var liveEventsSelected: Boolean = false
    var conference: Conference? = null
    /**
     * Throws while the view model is being built if the application has no league set.
     */
    var league: League = SportsApplication.getLeague()!!
    var lastScrollPosition: Int = 0

    /**
     * Day zero of day-based pages, which add their offset in days to it; it is restored from
     * storage, where saveCurrentOffset writes it.
     */
    var startDate: DateTime = localStorage.startDate ?: DateTime.now()
    /**
     * Epoch millis of the last successful load; the starting value of zero lets the first expiry
     * check pass.
     */
    private var lastToutPickCountsUpdate: Long = 0
    private var lastFeaturedToutPicksUpdate: Long = 0
    /**
     * Kept in LocalStorage, so the segment and its timestamp outlive this view model.
     */
    private var regionAdSegmentID: Int
        get() = localStorage.regionAdSegmentID
        set(value) { localStorage.regionAdSegmentID = value }
    private var lastRegionAdSegmentUpdate: Long
        get() = localStorage.regionAdSegmentStoreDate
        set(value) { localStorage.regionAdSegmentStoreDate = value }

    /**
     * Carries the delayed auto-refresh; getEvents clears every pending callback on it before each
     * load, so timers from older loads do not pile up.
     */
    val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Only the latest events load is kept, because a new call cancels the previous job.
     */
    private var getEventsJob: Job? = null

    /**
     * Each entry pairs a UTC start-of-day time in millis with that day's count, taken from the
     * database cache or the network.
     */
    var eventCounts = ArrayList<EventCount>()

    /**
     * Stored per LeagueID, so switching league reads a different saved index.
     */
    var defaultConferenceIndex: Int
        get() = localStorage.getDefaultConferenceIndexForLeague(league.LeagueID)
        set(value) { localStorage.setDefaultConferenceIndexForLeague(league.LeagueID, value) }

    /**
     * In a day-based league, adapter position 403 gives offset 3 (403 − 400), so currentDate is
     * startDate plus three days.
     */
    val pageOffsetValue: Int
        get() = getOffsetFromAdapterPosition(_uiState.value.adapterPosition)

    val currentDate: DateTime
        get() = startDate.plusDays(pageOffsetValue)

    /**
     * For LeagueID 2 the page is default when its week is 0, or positive and not past defaultWeek;
     * with defaultWeek 5, week 3 is default and week 7 is not. For LeagueID 1, today and earlier
     * pages are default.
     */
    fun setAdapterPosition(adapterPosition: Int) {
        val isDefaultPosition = when {
            isFavoriteGamesSelected -> false
            league.LeagueID == 2 -> {
                val week = league.getWeekByPos(adapterPosition)
                week == 0 || week < 0 && week >= league.defaultWeek || week > 0 && week <= league.defaultWeek
            }
            // The offset is taken from the new adapterPosition, so the flag reflects the page
            // being set.
            league.LeagueID == 1 -> getOffsetFromAdapterPosition(adapterPosition) <= 0
            else -> false
        }
        _uiState.update { it.copy(adapterPosition = adapterPosition, isDefaultPosition = isDefaultPosition) }
    }

    /**
     * Each of LeagueID 2, 3, 12 and 78 keeps its own stored offset, and a negative stored value
     * falls back to the position of the league's defaultWeek. Favorites and all other leagues
     * share gamesOffset.
     */
    fun getDefaultOffset(): Int = when {
        isFavoriteGamesSelected -> localStorage.gamesOffset
        league.LeagueID == 2 -> {
            val offset = localStorage.gamesOffsetNFL
            if (offset < 0) league.getPosByWeek(league.defaultWeek) else offset
        }
        league.LeagueID == 3 -> {
            val offset = localStorage.gamesOffsetNCAAFB
            if (offset < 0) league.getPosByWeek(league.defaultWeek) else offset
        }
        league.LeagueID == 12 -> {
            val offset = localStorage.gamesOffsetCFL
            if (offset < 0) league.getPosByWeek(league.defaultWeek) else offset
        }
        league.LeagueID == 78 -> {
            val offset = localStorage.gamesOffsetXFL
            if (offset < 0) league.getPosByWeek(league.defaultWeek) else offset
        }
        else -> localStorage.gamesOffset
    }

    /**
     * Writes to the same slot that getDefaultOffset reads for the same mode and league, checking
     * favorites first as it does, and saves startDate so the date offset stays meaningful.
     */
    fun saveCurrentOffset() {
        when {
            isFavoriteGamesSelected -> localStorage.gamesOffset = pageOffsetValue
            league.LeagueID == 2 -> localStorage.gamesOffsetNFL = pageOffsetValue
            league.LeagueID == 3 -> localStorage.gamesOffsetNCAAFB = pageOffsetValue
            league.LeagueID == 12 -> localStorage.gamesOffsetCFL = pageOffsetValue
            league.LeagueID == 78 -> localStorage.gamesOffsetXFL = pageOffsetValue
            else -> localStorage.gamesOffset = pageOffsetValue
        }
        localStorage.startDate = startDate
    }

    /**
     * Inverse of getOffsetFromAdapterPosition: in a day-based pager, offset −2 becomes position
     * 398, which leaves 400 earlier days reachable.
     */
    fun getAdapterPositionFromOffset(offset: Int): Int {
        if (!isFavoriteGamesSelected && league.LeagueID in listOf(2, 3, 12, 78)) return offset
        return offset + kOffsetAmount
    }

    // Week-based football pages map directly; day-based pages are shifted by kOffsetAmount
    fun getOffsetFromAdapterPosition(position: Int): Int {
        if (isFavoriteGamesSelected || League.sportIDFromID(league.LeagueID) != 2) return position - kOffsetAmount
        return position
    }

    /**
     * Week-based leagues get a finite page count from their week bounds; for LeagueID 2, startWeek
     * −4 and endWeek 18 give 22 pages. Favorites and other leagues use Int.MAX_VALUE, so the pager
     * is effectively unbounded.
     */
    fun getItemCount(): Int {
        if (isFavoriteGamesSelected) return Int.MAX_VALUE
        return when (league.LeagueID) {
            2 -> abs(league.startWeek) + league.endWeek
            3 -> league.endWeek
            12 -> abs(league.startWeek) + league.endWeek
            78 -> league.endWeek
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Also clears byeTeams, which getEvents itself never resets.
     */
    fun removeEvents() {
        _uiState.update { it.copy(events = Resource.Loading(), byeTeams = null) }
    }

    /**
     * With isRefresh true the current events stay on screen during the reload and the side loads
     * are skipped; with false, Loading is shown first and bye teams and tout picks are fetched
     * too.
     */
    fun getEvents(isRefresh: Boolean) {
        val conferenceId = conference?.ConferenceID ?: 0
        val includeDetails = localStorage.isIncludeGameDetails
        val date = currentDate
        // Current local UTC offset in minutes, daylight saving included; a zone at +2 hours gives
        // 120.
        val timezoneOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
        // The listed leagues use the detailed endpoint when game details are enabled; every other
        // league always uses the plain one.
        val endpoint = when (league.LeagueID) {
            1, 2, 3, 4, 5, 6, 9, 12, 78 -> if (includeDetails) "gamesDetails" else "games"
            else -> "games"
        }

        if (!isRefresh) {
            _uiState.update { it.copy(events = Resource.Loading()) }
        }
        // Dropping queued refreshes first stops a pending timer from starting a second load for an
        // older page.
        refreshHandler.removeCallbacksAndMessages(null)
        getEventsJob?.cancel()

        // The branches are tested in order, so live mode wins over favorites and favorites wins
        // over the league-specific rules.
        getEventsJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = when {
                    liveEventsSelected -> {
                        if (league.isTennis) {
                            eventRepository.getTennisMatches(
                                league.LeagueID, timezoneOffset,
                                DateUtils.getServerDateFormatter().print(date), null, 1, 1
                            )
                        } else {
                            eventRepository.getGames(endpoint, league.LeagueID, null, null, null, 1)
                        }
                    }
                    isFavoriteGamesSelected -> {
                        eventRepository.getFavoriteTeamsGames(
                            localStorage.userUID,
                            DateUtils.getServerDateFormatter().print(date),
                            null, if (includeDetails) 1 else 0, null
                        )
                    }
                    // Football is fetched by the week at pageOffsetValue instead of by date; only
                    // NCAA football passes the conference, which is 0 when none is selected.
                    league.isFootballLeague -> {
                        if (league.isNCAALeague) {
                            eventRepository.getGames(endpoint, league.LeagueID, null, league.getWeekByPos(pageOffsetValue), conferenceId)
                        } else {
                            eventRepository.getGames(endpoint, league.LeagueID, null, league.getWeekByPos(pageOffsetValue), null)
                        }
                    }
                    // Date-based NCAA leagues other than 77 and 97 are filtered by conference.
                    league.isNCAALeague && league.LeagueID != 77 && league.LeagueID != 97 -> {
                        eventRepository.getGames(endpoint, league.LeagueID, DateUtils.getServerDateFormatter().print(date), null, conferenceId)
                    }
                    league.isTennis -> {
                        eventRepository.getTennisMatches(league.LeagueID, timezoneOffset, DateUtils.getServerDateFormatter().print(date), null, 1, null)
                    }
                    else -> {
                        eventRepository.getGames(endpoint, league.LeagueID, DateUtils.getServerDateFormatter().print(date), null, null)
                    }
                }
                // A null body throws here and ends up in the catch below.
                _uiState.update { it.copy(events = Resource.Success(response.body()!!), displayMessage = response.headers()["Display-Message"]) }
                // Runs after the state update because shouldAutoRefresh reads the new events from
                // uiState.
                if (shouldAutoRefresh()) {
                    refreshHandler.postDelayed({ getEvents(true) }, kAutoUpdateInterval)
                }
                // Bye teams are loaded only on full loads; a refresh keeps the ones already shown.
                if (!isRefresh) {
                    getByeTeamsIfNeeded()
                }
            } catch (ex: Exception) {
                // A load cancelled for a newer one leaves the state to that one.
                if (ex is CancellationException) throw ex
                // Keep auto refresh going after a failed refresh
                if (isRefresh && shouldAutoRefresh()) {
                    refreshHandler.postDelayed({ getEvents(true) }, kAutoUpdateInterval)
                }
                // Events already shown stay; without them the failure is shown.
                _uiState.update { if (it.events is Resource.Success) it else it.copy(events = Resource.Error(ex.message ?: "")) }
            }
        }
        // Launched apart from getEventsJob, so a cancelled load does not cancel these, and each
        // call skips itself while its cache is fresh.
        if (!isRefresh) {
            viewModelScope.launch(Dispatchers.IO) {
                getToutPickCounts()
                if (league.LeagueID == 2) {
                    getFeaturedToutPicks()
                }
            }
        }
    }

    /**
     * Runs only for LeagueID 2 in normal mode and weeks 1 through 18. Other weeks, other modes and
     * errors leave byeTeams unchanged.
     */
    private suspend fun getByeTeamsIfNeeded() {
        val week = league.getWeekByPos(pageOffsetValue)
        if (!isFavoriteGamesSelected && !liveEventsSelected &&
            league.LeagueID == 2 &&
            week in 1..18) {
            try {
                val teams = teamRepository.getTeamsNotPlayingOnWeek(league.LeagueID, week)
                _uiState.update { it.copy(byeTeams = teams) }
            } catch (ex: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Refetches at most once per 5 minutes. The timestamp is set only after success, so a failure
     * retries on the next full load. Keys and values arrive as strings and are parsed to ints, so
     * one non-numeric entry throws and discards the whole batch.
     */
    private suspend fun getToutPickCounts() {
        if (Date().time - lastToutPickCountsUpdate > kToutPickCountsCacheExpiration) {
            try {
                val toutPickCounts = mutableMapOf<Int, Int>()
                val counts = toutRepository.getToutPickCounts(1)
                for (parameter in counts) {
                    toutPickCounts[Integer.parseInt(parameter.Key)] = Integer.parseInt(parameter.Value)
                }
                _uiState.update { it.copy(toutPickCounts = toutPickCounts) }
                lastToutPickCountsUpdate = Date().time
            } catch (ex: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Refetches at most once per 10 minutes and keeps only the picks from kFeaturedToutID whose
     * LineSubType is 1 and StarValue is 5.
     */
    private suspend fun getFeaturedToutPicks() {
        if (Date().time - lastFeaturedToutPicksUpdate > kFeaturedToutPicksCacheExpiration) {
            try {
                val applicationKey = Functions.getMetaStringValue(getApplication<Application>(), "appID")
                val picks = toutRepository.getPicksForTout(kFeaturedToutID, applicationKey, league.LeagueID)
                val featuredPicks = picks.filter { it.LineSubType == 1 && it.StarValue == 5 }
                _uiState.update { it.copy(featuredToutPicks = featuredPicks) }
                lastFeaturedToutPicksUpdate = Date().time
            } catch (ex: Exception) {
                // Ignore
            }
        }
    }

    /**
     * True when any shown event has Status 2, 4 or 7, or Status 1 with a known start less than
     * 900000 ms (15 minutes) away; a start already past also qualifies. Non-Success states stop
     * the refresh chain.
     */
    private fun shouldAutoRefresh(): Boolean {
        val state = uiState.value
        if (state.events !is Resource.Success) return false
        val now = Date().time
        for (event in state.events.data!!) {
            if (event.Status == 2 || event.Status == 4 || event.Status == 7) {
                return true
            } else if (event.Status == 1 && !event.StartTimeTBD && event.startTime.time - now < 900000L) {
                return true
            }
        }
        return false
    }

    /**
     * A game counts as a favorite when either team is stored as one; with no stored favorites it
     * never does.
     */
    fun isGameFavorite(game: Game): Boolean {
        localStorage.teamFavorites?.let {
            return it.any { fav -> fav.teamID == game.HomeTeamID || fav.teamID == game.AwayTeamID }
        }
        return false
    }

    /**
     * Converted from seconds to milliseconds on each read, so a changed setting applies to the
     * next scheduled refresh.
     */
    private val kAutoUpdateInterval: Long
        get() = localStorage.updateInterval.toLong() * 1000L

    /**
     * Premium users skip this entirely. Within the 8-hour window the stored segment is reused.
     * Otherwise a new segment is fetched and stored, and a null result leaves the stored values
     * and the header ad unchanged.
     */
    fun getRegionAdSegment() {
        if (!localStorage.isPremium) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    if (Date().time - lastRegionAdSegmentUpdate < kRegionAdSegmentCacheExpiration) {
                        getHeaderAd()
                        return@launch
                    }
                    val segmentID = eventRepository.getRegionAdSegment()
                    if (segmentID != null) {
                        regionAdSegmentID = segmentID
                        lastRegionAdSegmentUpdate = Date().time
                        getHeaderAd()
                    }
                } catch (ex: Exception) {
                    // Ignore
                }
            }
        }
    }

    /**
     * The ad is shown only when its adID is above the one saved by saveGameHeaderAdId, so a
     * dismissed ad and older ones do not return.
     */
    private suspend fun getHeaderAd() {
        val headerAd = eventRepository.getGamesHeaderAd(regionAdSegmentID)
        if (headerAd.adID > localStorage.gamesHeaderAdID) {
            _uiState.update { it.copy(headerAd = headerAd) }
        }
    }

    /**
     * Saving the id hides this ad now and hides any ad with an equal or lower id on later
     * getHeaderAd calls.
     */
    fun saveGameHeaderAdId(headerAdId: Int) {
        localStorage.gamesHeaderAdID = headerAdId
        _uiState.update { it.copy(headerAd = null) }
    }

    /**
     * Toggles tracking on the server first and then mirrors it locally. The returned LiveData gets
     * true on success and null on failure, and a throwing server call leaves local storage
     * unchanged.
     */
    fun addRemoveTrackedGame(game: Game): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val trackedGames = localStorage.teamTrackedGames
                val gameIsTracked = trackedGames?.contains(game.GameID) ?: false
                val userUID = localStorage.userUID
                if (gameIsTracked) {
                    eventRepository.deleteTrackedGame(userUID, game.GameID)
                } else {
                    eventRepository.addTrackedGame(userUID, game.GameID)
                }
                // Read again after the server call; a missing list starts empty.
                val updatedTrackedGames = localStorage.teamTrackedGames ?: ArrayList()
                if (gameIsTracked) {
                    updatedTrackedGames.remove(game.GameID)
                } else {
                    updatedTrackedGames.add(game.GameID)
                }
                localStorage.teamTrackedGames = updatedTrackedGames
                liveData.postValue(true)
            } catch (ex: Exception) {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    /**
     * Favorites and leagues with SportID 2 load nothing. Within the 4-hour window counts come from
     * the database; otherwise from the network, where SportID 6 uses the tennis count call.
     */
    fun refreshEventCounts() {
        eventCounts.clear()
        val gamesCountLastUpdateForLeagues = localStorage.gamesCountLastUpdateForLeagues
        val lastUpdate = gamesCountLastUpdateForLeagues[league.LeagueID]
        val useOfflineData = isFavoriteGamesSelected || league.SportID == 2

        if (!useOfflineData) {
            if (lastUpdate != null && System.currentTimeMillis() - lastUpdate < kGameCountsCacheExpiration) {
                viewModelScope.launch(Dispatchers.IO) {
                    eventCounts = databaseHelper.getEventCounts(league.LeagueID)
                }
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val response = if (league.SportID == 6) {
                            val tz = TimeZone.getDefault()
                            eventRepository.getTennisMatchCounts(
                                league.LeagueID,
                                tz.displayName,
                                tz.getOffset(Date().time) / 1000 / 60
                            )
                        } else {
                            eventRepository.getGameCounts(league.LeagueID, league.DefaultSeason)
                        }
                        // Each key is a server-format date parsed in UTC and cut to midnight, so
                        // counts line up by day whatever the device zone.
                        for (obj in response) {
                            eventCounts.add(EventCount(
                                DateUtils.getServerDateFormatter().withZoneUTC().parseDateTime(obj.Key).withTimeAtStartOfDay().millis,
                                obj.Value
                            ))
                        }
                        // The timestamp is written only after the database save succeeds, so a
                        // failed save makes the next call fetch again.
                        databaseHelper.saveEventCounts(eventCounts, league.LeagueID)
                        val updatedLastUpdates = localStorage.gamesCountLastUpdateForLeagues!!
                        updatedLastUpdates[league.LeagueID] = System.currentTimeMillis()
                        localStorage.gamesCountLastUpdateForLeagues = updatedLastUpdates
                    } catch (ex: Exception) {
                        // Ignore
                    }
                }
            }
        }
    }

    /**
     * Cache lengths are in milliseconds: 8 hours for the ad segment, 4 hours for game counts, 5
     * minutes for pick counts and 10 minutes for featured picks.
     */
    companion object {
        const val kFeaturedToutID = 9
        /**
         * Pages kept before offset 0 in day-based pagers; position 400 is offset 0.
         */
        private const val kOffsetAmount = 400
        private const val kRegionAdSegmentCacheExpiration: Long = 28800000
        private const val kGameCountsCacheExpiration: Long = 14400000
        private const val kToutPickCountsCacheExpiration: Long = 300000
        private const val kFeaturedToutPicksCacheExpiration: Long = 600000
    }
}
