/*
 * Drives the dashboard events page. It holds the chosen league, the selected day offset or
 * football week, and the loaded events as Compose state. It fetches games, tennis matches, event
 * counts, bye teams, tout pick counts, stat leaders and a header ad from the repositories. A
 * league change saves the old offset, resolves the stored conference on IO, loads counts and the
 * ad, and then calls onChangeOffset, which reloads events and possibly leaders. Network work runs
 * in viewModelScope on IO and writes state back on Main, while two main-looper Handlers re-post
 * getEvents and getLeaders to keep live data fresh.
 */
package dalvilin.sports.modules.dashboard.events

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.EventCount
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.storage.SportsDataStore
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt injects the application, LocalStorage and three repositories. league is lateinit, so
 * onChangeLeague must run before any league-dependent getter, loader or onCleared reads it.
 */
@HiltViewModel
class EventsPageViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val eventRepository: EventRepository,
    private val teamRepository: TeamRepository,
    private val toutRepository: ToutRepository,
) : ViewModel() {

    // Paging
    private val kPageOffsetForInfinite = 2500

    // League
    val isLeagueInitialized: Boolean
        get() = ::league.isInitialized
    /**
     * Assigned only in onChangeLeague; isLeagueInitialized lets the first call skip saving an
     * offset for a league that was never set.
     */
    lateinit var league: League
    /**
     * When true, events come from the user's favorite teams across leagues, and the week selector,
     * day/week leaders and conference filter are all turned off.
     */
    var isFavoriteGamesSelected = false
    /**
     * Maps selectedOffset to a week through the menu list. An out-of-range offset falls back to
     * the last menu week, or 0 for an empty menu. With start week -3 the menu is -1, -2, -3, 1, 2,
     * ..., so offset 3 gives week 1.
     */
    val selectedWeek: Int get() {
        val items = getFootballMenuItems()
        if (selectedOffset in items.indices) return items[selectedOffset].week
        return items.lastOrNull()?.week ?: 0
    }
    val useWeekSelector: Boolean get() = !isFavoriteGamesSelected && league.isFootballLeague
    val supportDayWeekLeaders: Boolean get() = !isFavoriteGamesSelected && League.supportsDayWeekLeaders(league.LeagueID)
    val useDetailedGameCell: Boolean get() = localStorage.isIncludeGameDetails
    /**
     * Only stored format value 2 selects decimal odds.
     */
    val useDecimalOdds: Boolean get() = localStorage.getOddsFormat() == 2
    val trackedGames: List<Int>? get() = localStorage.getTeamTrackedGames()
    /**
     * Applies only to league 2 outside favorites. The selected week must be 0, or share the sign
     * of the default week and not exceed it. With default week 5, weeks 1 to 5 pass and week 6
     * fails; with default -2, week -1 passes and week -3 fails.
     */
    val showReasonsView: Boolean
        get() {
            if (isFavoriteGamesSelected) return false
            if (league.LeagueID == 2) {
                val week = selectedWeek
                if (week == 0) return true
                if (week < 0 && week >= league.getDefaultWeek()) return true
                if (week > 0 && week <= league.getDefaultWeek()) return true
            }
            return false
        }
    /**
     * Starts true, so the page counts as changing until the first onChangeLeague has resolved its
     * conference.
     */
    var isChangingLeague by mutableStateOf(true)

    // Offset
    var selectedOffset by mutableIntStateOf(0)
        /**
         * Changed only through onChangeOffset, which also reloads events.
         */
        private set

    // Games
    var events by mutableStateOf<Resource<List<Event>>>(Resource.Loading())
    /**
     * Kept so each getEvents call can cancel the previous load before starting its own.
     */
    private var getEventsJob: Job? = null
    private var leadersJob: Job? = null
    /**
     * Runs delayed getEvents(true) calls on the main thread. getEvents clears it first, so a new
     * load drops any refresh scheduled by an earlier one.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * When true, requests send live=1 and pass null instead of the offset or week.
     */
    var liveEventsSelected by mutableStateOf(false)
    /**
     * Filled by loadEventCounts from an IO coroutine; as a plain field, updating it does not
     * trigger recomposition.
     */
    var eventCounts = listOf<EventCount>()
    /**
     * Null for favorites or when nothing is stored. Its ID filters football and NCAA requests
     * only.
     */
    var activeConference by mutableStateOf<Conference?>(null)

    // Stat Leaders
    var showDayWeekLeaders by mutableStateOf(false)
    /**
     * Typed Any because each sport returns a different leaders payload.
     */
    var statLeaders by mutableStateOf<Resource<Any>>(Resource.Loading())
        private set
    /**
     * Epoch milliseconds of the last wagers totals fetch for leagues 1 and 2. Zero means never, so
     * the first cache check always misses.
     */
    private var lastMLBWagersTotalsUpdate: Long = 0
    private var lastNFLWagersTotalsUpdate: Long = 0
    /**
     * 30 minutes in milliseconds.
     */
    private val kWagersTotalsCacheExpiration: Long = (30 * 60 * 1000).toLong()
    private val kLeadersCount = 10
    /**
     * Re-posts getLeaders(true) kLeadersInterval (one minute) after each successful leaders load.
     */
    private val refreshLeadersHandler = Handler(Looper.getMainLooper())
    private val kLeadersInterval: Long = (60 * 1000L)

    // Tout picks
    var isRefreshing by mutableStateOf(false)
    /**
     * Text for an empty list: the response header value, or a localized fallback built in
     * updateDisplayMessage.
     */
    var displayMessage: String = ""
    /**
     * Null while loading or when not applicable; otherwise comma-separated team names or the
     * localized none text.
     */
    var byeTeams: String? by mutableStateOf(null)
    /**
     * Built from the tout pick counts response with both keys and values converted to Int.
     */
    var toutPickCounts: Map<Int, Int>? by mutableStateOf(null)
    var featuredMLBToutPicks: List<ToutPick>? by mutableStateOf(null)
    var featuredNFLToutPicks: List<ToutPick>? by mutableStateOf(null)
    /**
     * Read from storage at construction and written back by updateGamesLayoutStyle.
     */
    var gamesLayoutStyle by mutableStateOf(localStorage.getGamesLayoutStyle())
        private set
    /**
     * Epoch-millisecond stamps for the in-memory tout caches; they reset with each new ViewModel.
     */
    private var lastToutPickCountsUpdate: Long = 0
    private var lastFeaturedMLBToutPicksUpdate: Long = 0
    private var lastFeaturedNFLToutPicksUpdate: Long = 0
    /**
     * Tout pick counts are reused for 5 minutes, and featured picks for 10.
     */
    private val kToutPickCountsCacheExpiration: Long = (5 * 60 * 1000).toLong()
    private val kFeaturedToutPicksCacheExpiration: Long = (10 * 60 * 1000).toLong()
    private var totalUnits by mutableFloatStateOf(0f)

    // Region Ad
    private val kRegionAdSegmentCacheExpiration: Long = (480 * 60 * 1000).toLong()
    /**
     * Stored event counts stay fresh for 240 minutes (four hours); the segment constant above
     * keeps a region segment for eight hours.
     */
    private val kGameCountsCacheExpiration: Long = (240 * 60 * 1000).toLong()
    /**
     * Backed by LocalStorage, so the segment survives across ViewModel instances; getHeaderAd
     * requests the ad for it.
     */
    private var regionAdSegmentID: Int
        get() = localStorage.getRegionAdSegmentID()
        set(value) {
            localStorage.setRegionAdSegmentID(value)
        }

    /**
     * Also persisted, so the eight-hour segment cache holds across app restarts.
     */
    private var lastRegionAdSegmentUpdate: Long
        get() = localStorage.getRegionAdSegmentStoreDate()
        set(value) {
            localStorage.setRegionAdSegmentStoreDate(value)
        }
    /**
     * Non-null only while an ad newer than the last dismissed ID is waiting to be shown;
     * saveGameHeaderAdId clears it.
     */
    var gamesHeaderAd by mutableStateOf<GameHeaderAd?>(null)

    /**
     * For leagues 2 and 12, pages cover the negative start weeks plus every week up to endWeek.
     * Start -4 and endWeek 22 give 26 pages, matching the menu length. Day-based leagues and
     * favorites use PAGE_COUNT pages.
     */
    val pageCount: Int
        get() = when {
            isFavoriteGamesSelected -> PAGE_COUNT
            league.LeagueID == 2 || league.LeagueID == 12 -> abs(league.getStartWeek()) + league.endWeek
            league.LeagueID == 3 -> league.endWeek
            league.LeagueID == 78 -> league.endWeek
            else -> PAGE_COUNT
        }

    /**
     * Week-selector leagues use their own stored offset when it is non-negative. Otherwise they
     * use the menu index of the default week, and if that is missing, the last menu index.
     * Favorites and other leagues use the shared stored offset. Example: with no stored offset,
     * default week 3 and start week -1, the menu is -1, 1, 2, 3, giving offset 3.
     */
    private val defaultOffset: Int
        get() {
            if (useWeekSelector) {
                val offset = when (league.LeagueID) {
                    2 -> localStorage.getGamesOffsetNFL()
                    3 -> localStorage.getGamesOffsetNCAAFB()
                    12 -> localStorage.getGamesOffsetCFL()
                    78 -> localStorage.getGamesOffsetXFL()
                    else -> -1
                }
                val week = if (offset >= 0) offset else getFootballMenuItems().indexOfFirst { it.week == league.getDefaultWeek() }
                return if (week >= 0) week else getFootballMenuItems().indices.last
            } else {
                return localStorage.getGamesOffset()
            }
        }

    /**
     * The old offset is saved before league is replaced, because saveCurrentOffset picks its
     * storage key from the current league and favorites flag. onChangeOffset runs last, since
     * defaultOffset, getEvents and the leaders all read the new league and conference.
     */
    fun onChangeLeague(league: League, favoritesSelected: Boolean, conferences: List<Conference>) {
        isChangingLeague = true

        // On the first call league is not yet set, so there is nothing to save.
        if (isLeagueInitialized) saveCurrentOffset()
        this.league = league
        this.isFavoriteGamesSelected = favoritesSelected

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){ updateActiveConference(conferences) }
            isChangingLeague = false
            loadEventCounts()
            // The leaders panel stays on only if the new league supports day/week leaders.
            if (!supportDayWeekLeaders) showDayWeekLeaders = false
            getRegionAdSegment()
            onChangeOffset(defaultOffset)
        }
    }

    /**
     * A non-forced getEvents shows Loading and clears bye teams. Leaders reload only when their
     * panel is shown and the league supports them.
     */
    fun onChangeOffset(offset: Int) {
        selectedOffset = offset
        getEvents(false)
        if (showDayWeekLeaders && supportDayWeekLeaders) resetLeaders()
    }

    /**
     * Week leagues map pages to menu indexes one to one. Other pages are shifted by
     * kPageOffsetForInfinite (2500), so offset 0 is page 2500 and offset -2 is page 2498.
     */
    fun getInitialPage(): Int = getPageFromOffset(defaultOffset)
    fun getPageFromOffset(offset: Int): Int = if (useWeekSelector) offset else offset + kPageOffsetForInfinite
    fun getOffsetFromPage(page: Int): Int = if (useWeekSelector) page else page - kPageOffsetForInfinite

    // Used to populate the weeks menu
    fun getFootballMenuItems(): List<WeekMenuItem> {
        // A missing postSeasonWeeks counts as 0. With endWeek 22 and 4 post-season weeks, weeks
        // 1-18 are regular and 19-22 are post-season.
        val postSeasonCount = league.Settings?.postSeasonWeeks ?: 0
        val regularEndWeek = league.endWeek - postSeasonCount
        val items = mutableListOf<WeekMenuItem>()
        // Weeks before week 1, from -1 down to the start week
        if (league.getStartWeek() < 0) {
            ((league.getStartWeek())..-1).reversed().forEach { week ->
                items.add(WeekMenuItem(week, league.weekHeaderText(week)))
            }
        }
        (1..regularEndWeek).forEach { week -> // regular weeks
            items.add(WeekMenuItem(week, league.weekHeaderText(week)))
        }
        (regularEndWeek + 1..league.endWeek).forEach { week -> // post weeks
            items.add(WeekMenuItem(week, league.weekHeaderText(week)))
        }

        // A week's index in this list is its offset for week leagues, which selectedWeek,
        // defaultOffset and pageCount all rely on.
        return items
    }

    /**
     * Takes only the first value emitted by the stored conference flow for this league; favorites
     * always clear the conference.
     */
    private suspend fun updateActiveConference(conferences: List<Conference>) {
        activeConference = if (isFavoriteGamesSelected) null else SportsDataStore.getActiveConferenceForLeague (
            application,
            league.LeagueID,
            conferences
        ).firstOrNull()
    }

    /**
     * Updates state at once and persists the ID in the background. It does not reload events;
     * callers must do that.
     */
    fun saveSelectedConference(conference: Conference) {
        activeConference = conference
        viewModelScope.launch {
            SportsDataStore.setActiveConferenceForLeague (
                application,
                league.LeagueID,
                conference.ConferenceID
            )
        }
    }

    /**
     * forceRefresh false is a user-driven load: it shows Loading, and afterwards fetches bye teams
     * and tout counts. forceRefresh true is an auto-refresh that leaves the shown list in place if
     * it fails.
     */
    fun getEvents(forceRefresh: Boolean) {
        // Both football and NCAA requests send this ID.
        val conferenceId = if (activeConference != null) activeConference!!.ConferenceID else null
        val includeGameDetails = localStorage.isIncludeGameDetails
        // Minutes from UTC at this instant, daylight saving included; UTC-5 gives -300. Only
        // tennis requests use it.
        val offsetFromUtc = (TimeZone.getDefault().getOffset (Date().time) / 1000 / 60)
        // The stored interval is in seconds; multiplying by 1000 gives milliseconds for
        // postDelayed.
        val autoUpdateInterval = localStorage.getUpdateInterval() * 1000L
        val gameRoute = if (includeGameDetails) "gamesDetails" else "games"
        // Only leagues 1-6, 9, 12 and 78 may use the details route; every other league always
        // requests games.
        val targetRoute = when {
            league.LeagueID == 9 ||
            league.LeagueID == 12 ||
            league.LeagueID == 78 ||
            (league.LeagueID in 1..6) -> gameRoute
            else -> "games"
        }
        if (!forceRefresh) {
            events = Resource.Loading()
            byeTeams = null
        }

        // Cancelling the running load keeps a slower, stale response from overwriting the result
        // of this newer call.
        refreshHandler.removeCallbacksAndMessages(null)
        getEventsJob?.cancel()
        getEventsJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val liveParameter: Int? = if (liveEventsSelected) 1 else null
                // Branches are tried in order: favorites by offset, football by week, NCAA (except
                // 77 and 97) by offset and conference, tennis by offset with the UTC offset, and
                // any other league by offset without a conference.
                val response = when {
                    isFavoriteGamesSelected -> {
                        val offset = if (liveEventsSelected) null else selectedOffset
                        eventRepository.getFavoriteTeamsGames(
                            localStorage.getUserUID(),
                            null,
                            offset,
                            if (includeGameDetails) 1 else 0,
                            liveParameter
                        )
                    }
                    league.isFootballLeague -> {
                        val week = if (liveEventsSelected) null else selectedWeek
                        eventRepository.getGames(
                            targetRoute,
                            league.LeagueID,
                            null,
                            week,
                            conferenceId,
                            liveParameter,
                            null
                        )
                    }
                    league.isNCAALeague && league.LeagueID != 77 && league.LeagueID != 97 -> {
                        val offset = if (liveEventsSelected) null else selectedOffset
                        eventRepository.getGames(targetRoute, league.LeagueID, null, null, conferenceId, liveParameter, offset)
                    }
                    league.isTennis -> {
                        val offset = if (liveEventsSelected) null else selectedOffset
                        eventRepository.getTennisMatches(league.LeagueID, offsetFromUtc, null, offset, 1, liveParameter)
                    }
                    else -> {
                        val offset = if (liveEventsSelected) null else selectedOffset
                        eventRepository.getGames(targetRoute, league.LeagueID, null, null, null, liveParameter, offset)
                    }
                }
                withContext(Dispatchers.Main) {
                    // The DisplayMessage response header takes priority over the localized
                    // fallback.
                    updateDisplayMessage(response.headers()["DisplayMessage"])
                    // A null body becomes an empty successful list, so the UI shows displayMessage
                    // rather than an error.
                    events = Resource.Success(response.body() ?: emptyList())
                }
                // The next refresh is scheduled only while some returned event still qualifies
                // under shouldAutoRefresh.
                if (shouldAutoRefresh(response.body()))
                    refreshHandler.postDelayed({ getEvents(true) }, autoUpdateInterval)
                // Bye teams are fetched only after a user-driven load, which is the only kind that
                // cleared them.
                if (!forceRefresh) getByeTeamsIfNeeded()
            } catch (e: Exception) {
                // Keep auto refreshing the data that is already shown
                if (forceRefresh) {
                    // A failed auto-refresh keeps the shown data and retries while those events
                    // still qualify. A failed user load replaces the list with the error text.
                    if (shouldAutoRefresh(events.data)) {
                        refreshHandler.postDelayed({ getEvents(true) }, autoUpdateInterval)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        events = Resource.Error(e.localizedMessage ?: e.toString())
                    }
                }
            } finally {
                withContext(Dispatchers.Main) {
                    // Resets the pull-to-refresh indicator after both success and failure.
                    isRefreshing = false
                }
            }
        }
        // Tout counts load only on user-driven loads, and their own 5-minute cache further limits
        // requests.
        if (!forceRefresh) viewModelScope.launch(Dispatchers.IO) {
            getToutPickCounts()
        }
    }

    /**
     * A list qualifies when any event has status 2, 4 or 7. Status 1 also qualifies if the start
     * time is known and less than 900000 ms (15 minutes) away, which includes start times already
     * past. Null or empty lists never qualify.
     */
    private fun shouldAutoRefresh(events: List<Event>?): Boolean {
        val currentDate = Date().time
        return when {
            events.isNullOrEmpty() -> false
            else -> events.any {
                it.Status == 2 ||
                        it.Status == 4 ||
                        it.Status == 7 ||
                        (it.Status == 1 && !it.StartTimeTBD && (it.getStartTime().time - currentDate) < 900000L)
            }
        }
    }

    /**
     * Sports 5 and 6 use the matches word and others the games word; the template depends on
     * whether the live filter is on.
     */
    private fun updateDisplayMessage(apiDisplayMessage: String?) {
        displayMessage = apiDisplayMessage ?: run {
            val idRes = if (league.SportID == 5 || league.SportID == 6) R.string.matches_substring else R.string.games_substring
            val substring = application.getString(idRes)
            val templateRes = if (liveEventsSelected) R.string.games_pager_no_live_games else R.string.games_pager_no_games_schedule
            String.format(Locale.getDefault(), application.getString(templateRes), substring)
        }
    }

    // Builds display groups: by league for favorite games, by tournament and round for tennis, by favorites and game state otherwise
    fun createEventGroups(events: List<Event>): List<EventGroup> {
        // Groups are built in a fixed order. Favorites groups by league, tennis by tournament and
        // round, and everything else by favorites first and then game status.
        val eventGroups = mutableListOf<EventGroup>()
        val crashlytics = Firebase.crashlytics

        if (isFavoriteGamesSelected) {
            // distinct keeps first-seen order, so league groups follow the order of the response.
            val leagueIds = events.map { it.League_2 }.distinct()
            for (leagueId in leagueIds) {
                // A league missing from the stored list is logged to Crashlytics, and its events
                // are left out of the groups.
                val league = ApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId)
                if (league != null) {
                    eventGroups.add(EventGroup(league.DisplayName, events.filter { it.League_2 == leagueId }))
                } else {
                    crashlytics.log("leagueId: " + leagueId)
                    crashlytics.recordException(Exception("Games Page: League not found"))
                }
            }
        } else if (league.isTennis) {
            // Group tennis matches by tournament and round (header shows both)
            val tennisGroups = mutableListOf<EventGroup>()
            // Within a tournament, status-2 matches sort first and the rest by start time;
            // tournaments sort by ascending ID.
            val tennisMatches = events.filterIsInstance<TennisMatch>().sortedWith(Comparator { tennisMatch1, tennisMatch2 ->
                if (tennisMatch1.TournamentID == tennisMatch2.TournamentID) {
                    // Put in progress matches first within the same tournament
                    if (tennisMatch1.Status == 2 &&
                        tennisMatch2.Status != 2) {
                        return@Comparator -1
                    } else if (tennisMatch2.Status == 2 &&
                        tennisMatch1.Status != 2) {
                        return@Comparator 1
                    }

                    // Then order by start time
                    return@Comparator tennisMatch1.getStartTime().compareTo(tennisMatch2.getStartTime())
                }

                tennisMatch1.TournamentID - tennisMatch2.TournamentID
            })
            for (tennisMatch in tennisMatches) {
                val tournamentName = if (tennisMatch.RoundTitle != null) {
                    "${tennisMatch.TournamentName} - ${tennisMatch.RoundTitle}"
                } else tennisMatch.TournamentName
                // Matches with the same tournament and round text join one group. Groups keep the
                // order in which they first appear in the sorted list.
                val existingGroup = tennisGroups.firstOrNull { it.header == tournamentName }
                if (existingGroup != null) {
                    // The group's list is replaced with a new one containing the added match, not
                    // changed in place.
                    existingGroup.events = existingGroup.events + tennisMatch
                } else {
                    tennisGroups.add(EventGroup(tournamentName, listOf(tennisMatch)))
                }
            }

            eventGroups.addAll(tennisGroups)
        } else {
            // A null favorites or tracked list counts as having no matches.
            val trackedTeamsIds = localStorage.getTeamFavorites()
            val trackedGameIds = localStorage.getTeamTrackedGames()

            // Group all games by user's favorite teams or tracked games
            val favoritesGroup = mutableListOf<Game>()
            // A game counts as a favorite when either team ID matches a favorite team's getTeamID,
            // or when its GameID is tracked.
            val favoriteLeagues = events.filterIsInstance<Game>().filter { game ->
                trackedTeamsIds?.let { favs -> favs.any { it.getTeamID() == game.HomeTeamID || it.getTeamID() == game.AwayTeamID } } ?: false ||
                        trackedGameIds?.contains(game.GameID) ?: false
            }
            favoritesGroup.addAll(favoriteLeagues)

            // Group remaining games
            val inProgressGroup = mutableListOf<Game>()
            val scheduledGroup = mutableListOf<Game>()
            val completedGames = mutableListOf<Game>()
            for (event in events) {
                // This path treats every event as a Game.
                val game = event as Game
                // Favorites are skipped here, so each game appears in exactly one group.
                if (favoritesGroup.any { favorite -> favorite.GameID == game.GameID }) continue

                // Statuses 2 and 4 go to in progress, 1 and 7 to upcoming, and every other status
                // to completed.
                when (game.Status) {
                    2, 4 -> inProgressGroup.add(game)
                    1, 7 -> scheduledGroup.add(game)
                    else -> completedGames.add(game)
                }
            }

            // Separate by state
            if (favoritesGroup.isNotEmpty()) {
                // Empty groups are omitted. The order is favorites, in progress, upcoming,
                // completed.
                val header = application.getString(R.string.games_adapter_favorite_teams)
                eventGroups.add(EventGroup(header, favoritesGroup))
            }
            if (inProgressGroup.isNotEmpty()) {
                val header = application.getString(R.string.games_adapter_in_progress)
                eventGroups.add(EventGroup(header, inProgressGroup))
            }
            if (scheduledGroup.isNotEmpty()) {
                val header = application.getString(R.string.games_adapter_upcoming)
                eventGroups.add(EventGroup(header, scheduledGroup))
            }
            if (completedGames.isNotEmpty()) {
                val header = application.getString(R.string.games_adapter_completed)
                eventGroups.add(EventGroup(header, completedGames))
            }
        }

        return eventGroups
    }

    /**
     * Leagues 2, 3, 12 and 78 each have their own key, matching defaultOffset. Favorites and all
     * other leagues share one key, so a day offset carries over between them.
     */
    private fun saveCurrentOffset() {
        if (isFavoriteGamesSelected) {
            localStorage.setGamesOffset(selectedOffset)
            return
        }
        when (league.LeagueID) {
            2 -> localStorage.setGamesOffsetNFL(selectedOffset)
            3 -> localStorage.setGamesOffsetNCAAFB(selectedOffset)
            12 -> localStorage.setGamesOffsetCFL(selectedOffset)
            78 -> localStorage.setGamesOffsetXFL(selectedOffset)
            else -> localStorage.setGamesOffset(selectedOffset)
        }
    }

    /**
     * Statuses 1, 5 and 6 need a starting pitcher. Statuses 2, 4 and 7 need a batter, pitcher or
     * runners. Any other status always shows the details cell.
     */
    fun shouldDisplayBaseballDetailsCell(game: Game): Boolean = when (game.Status) {
        1, 5, 6 -> game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null
        2, 4, 7 -> game.CurrentBatterID != null || game.CurrentPitcherID != null || game.RunnersOnBase != null
        else -> true
    }

    /**
     * Favorites and sport 2 never load counts. Counts stamped less than four hours ago are read
     * from SportsDataStore; otherwise they are fetched, stamped and stored. A failure leaves the
     * previous eventCounts unchanged.
     */
    private fun loadEventCounts() {
        val lastUpdate = localStorage.getGamesCountLastUpdateForLeagues()[league.LeagueID]
        if (isFavoriteGamesSelected || league.SportID == 2) return

        if (lastUpdate != null && System.currentTimeMillis() - lastUpdate < kGameCountsCacheExpiration) {
            // Use the stored counts while they are still fresh
            viewModelScope.launch(Dispatchers.IO) {
                eventCounts = SportsDataStore.getEventCounts(application, league.LeagueID).first()
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventCounts = if (league.SportID == 6) {
                    val timeZone = TimeZone.getDefault()
                    // Tennis counts are requested with the time zone display name and the current
                    // UTC offset in minutes.
                    eventRepository.getTennisMatchCounts(league.LeagueID, timeZone.displayName, timeZone.getOffset(Date().time) / 60000)
                } else {
                    eventRepository.getGameCounts(league.LeagueID, league.DefaultSeason)
                }
                val lastUpdates = localStorage.getGamesCountLastUpdateForLeagues()!!
                lastUpdates[league.LeagueID] = System.currentTimeMillis()
                localStorage.setGamesCountLastUpdateForLeagues(lastUpdates)
                SportsDataStore.setEventCounts(application, league.LeagueID, eventCounts)
            } catch (ignore: Exception) {}
        }
    }

    /**
     * Runs only for league 2 outside favorites and live mode, for weeks 1 to 18. An error leaves
     * byeTeams null, which is the value getEvents set.
     */
    private suspend fun getByeTeamsIfNeeded() {
        val week = selectedWeek

        if (!isFavoriteGamesSelected &&
            !liveEventsSelected &&
            league.LeagueID == 2 &&
            week >= 1 && week < 19) {
            try {
                val response = teamRepository.getTeamsNotPlayingOnWeek(league.LeagueID, week)

                withContext(Dispatchers.Main) {
                    byeTeams = when {
                        response.isNotEmpty() -> response.joinToString(", ") { it.TeamName }
                        else -> application.getString(R.string.games_adapter_bye_teams_none)
                    }
                }
            } catch (ignore: Exception) {}
        }
    }

    /**
     * The stamp is set only after a successful parse, so a failed request is retried on the next
     * user-driven load.
     */
    private suspend fun getToutPickCounts() {
        // Return cached data if valid
        if ((Date().time - lastToutPickCountsUpdate) <= kToutPickCountsCacheExpiration) return

        try {
            val data = LinkedHashMap<Int, Int>()
            val response = toutRepository.getToutPickCounts(1)
            for (parameter in response) {
                data[parameter.Key.toInt()] = parameter.Value.toInt()
            }
            lastToutPickCountsUpdate = Date().time

            withContext(Dispatchers.Main) {
                toutPickCounts = data
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Featured picks are cached separately for leagues 1 and 2 for ten minutes. Only picks with
     * LineSubType 1 and StarValue 5 are kept.
     */
    private suspend fun getFeaturedToutPicks() {
        // Return cached data if valid
        val cacheValid = when (league.LeagueID) {
            1 ->  (Date().time - lastFeaturedMLBToutPicksUpdate) <= kFeaturedToutPicksCacheExpiration
            2 ->  (Date().time - lastFeaturedNFLToutPicksUpdate) <= kFeaturedToutPicksCacheExpiration
            else -> false
        }
        // && binds tighter than ||, so this returns on a fresh cache or for any league other than
        // 1 and 2.
        if (cacheValid || league.LeagueID != 1 && league.LeagueID != 2) return

        try {
            // Requests picks for tout kFeaturedToutID, scoped by the appID manifest meta value and
            // the league.
            val response =
                toutRepository.getPicksForTout(kFeaturedToutID, Functions.getMetaStringValue(application, "appID"), league.LeagueID)
            val result = response.filter { it.LineSubType == 1 && it.StarValue == 5 }

            withContext(Dispatchers.Main) {
                // Save cache
                when (league.LeagueID) {
                    1 -> {
                        featuredMLBToutPicks = result
                        lastFeaturedMLBToutPicksUpdate = Date().time
                    }
                    2 -> {
                        featuredNFLToutPicks = result
                        lastFeaturedNFLToutPicksUpdate = Date().time
                    }
                    else -> {}
                }
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Leagues 1 and 2 each keep a 30-minute stamp, set on Main after a successful fetch. For other
     * leagues the coroutine launches but neither branch runs.
     */
    fun getWagersSeasonTotals() {
        // Return cached data if valid
        if (league.LeagueID == 2 && (Date().time - lastNFLWagersTotalsUpdate) <= kWagersTotalsCacheExpiration) return
        if (league.LeagueID == 1 && (Date().time - lastMLBWagersTotalsUpdate) <= kWagersTotalsCacheExpiration) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (league.LeagueID) {
                    1 -> {
                        val response = eventRepository.getGameWagersTotals(league.LeagueID, league.DefaultSeason)
                        withContext(Dispatchers.Main) {
                            lastMLBWagersTotalsUpdate = Date().time
                        }
                    }

                    2 -> {
                        val response = eventRepository.getGameWagersTotals(league.LeagueID, league.DefaultSeason)
                        withContext(Dispatchers.Main) {
                            lastNFLWagersTotalsUpdate = Date().time
                        }
                    }
                }
            } catch (ignore: Exception) {}
        }
    }

    /**
     * The server is updated before the local list, so a failed request leaves the stored tracked
     * games unchanged.
     */
    fun addRemoveTrackedGame(game: Game) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val trackedGames = localStorage.getTeamTrackedGames()
                val removingGame = trackedGames?.contains(game.GameID) ?: false
                if (removingGame) {
                    eventRepository.deleteTrackedGame(localStorage.getUserUID(), game.GameID)
                } else {
                    eventRepository.addTrackedGame(localStorage.getUserUID(), game.GameID)
                }

                // Update the local store
                val currentTrackedGames = localStorage.getTeamTrackedGames() ?: mutableListOf()
                if (removingGame) currentTrackedGames.remove(game.GameID)
                else currentTrackedGames.add(game.GameID)
                localStorage.setTeamTrackedGames(currentTrackedGames)

                // Re-assigning the same data makes observers rebuild the groups with the new
                // tracked state.
                withContext(Dispatchers.Main) {
                    // Re-publish the shown events so the groups are rebuilt
                    events.data?.let { events = Resource.Success(it) }
                }
            } catch (ignore: Exception) {}
        }
    }

    /**
     * True only when the game has a non-empty notifications entry; a missing map or entry gives
     * false.
     */
    fun isGameAlertsEnabled(game: Game): Boolean = !(localStorage.getNotificationsGames()?.get(game.GameID)?.isEmpty() ?: true)

    /**
     * Number of stored notifications for the match, or 0 when there are none.
     */
    fun getTennisMatchAlertsCount(match: TennisMatch): Int = localStorage.getTennisMatchNotifications()?.get(match.MatchID)?.size ?: 0

    /**
     * Premium users skip ads. The segment is re-fetched only after eight hours; a null segment
     * ends without loading an ad, and errors are swallowed.
     */
    private fun getRegionAdSegment() {
        if (localStorage.isPremium) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (Date().time - lastRegionAdSegmentUpdate < kRegionAdSegmentCacheExpiration) {
                    getHeaderAd()
                } else {
                    val segmentID = eventRepository.getRegionAdSegment()
                    if (segmentID == null) return@launch

                    regionAdSegmentID = segmentID
                    lastRegionAdSegmentUpdate = Date().time
                    getHeaderAd()
                }
            } catch (ignore: Exception) {}
        }
    }

    /**
     * An ad shows only when its ID is greater than the last dismissed ID, so an ad with an equal
     * ID stays hidden.
     */
    private suspend fun getHeaderAd() {
        val ad = eventRepository.getGamesHeaderAd(regionAdSegmentID)
        val lastSavedAdId = localStorage.getGamesHeaderAdID()
        if (ad.adID <= lastSavedAdId) return

        withContext(Dispatchers.Main) {
            gamesHeaderAd = ad
        }
    }

    /**
     * Recording the ID hides this ad, and later ads with the same or lower IDs, across sessions.
     */
    fun saveGameHeaderAdId(id: Int) {
        localStorage.setGamesHeaderAdID(id)
        gamesHeaderAd = null
    }

    /**
     * Unsupported leagues get an error state right away instead of a request.
     */
    fun resetLeaders() {
        // Check if league supports stat leaders
        if (supportDayWeekLeaders) {
            statLeaders = Resource.Loading()
            getLeaders(false)
        } else {
            statLeaders = Resource.Error(application.getString(R.string.leaders_not_available_for_league))
        }
    }

    /**
     * For daily sports selectedOffset counts days from today; for sport 2 the selected week is
     * used. Any pending refresh and running load are dropped first.
     */
    private fun getLeaders(forceRefresh: Boolean) {
        refreshLeadersHandler.removeCallbacksAndMessages(null)
        leadersJob?.cancel()
        val leadersNotAvailableText = application.getString(R.string.leaders_not_available_until_game)
        val selectedDate = DateTime.now().plusDays(selectedOffset)

        // Leaders are not available for future days or weeks
        val noLeaders = when (league.SportID) {
            2 -> {
                val week = selectedWeek
                val defaultWeek = league.getDefaultWeek()
                (week < 0 && defaultWeek < 0 && abs(week) > abs(defaultWeek)) ||
                        (week > 0 && week > defaultWeek)
            }
            1, 3 -> selectedDate.isAfter(DateTime.now())
            else -> false
        }
        if (noLeaders) {
            statLeaders = Resource.Error(leadersNotAvailableText)
            return
        }

        leadersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                when (league.SportID) {
                    1 ->  {
                        val resource = eventRepository.getBaseballDailyLeaders(league.LeagueID, DateUtils.getServerDateFormatter().print(selectedDate), null, kLeadersCount)
                        withContext(Dispatchers.Main) {
                            statLeaders = Resource.Success(resource)
                        }
                    }
                    2 -> {
                        val resource = eventRepository.getFootballWeeklyLeaders(league.LeagueID, selectedWeek, null, kLeadersCount)
                        withContext(Dispatchers.Main) {
                            statLeaders = Resource.Success(resource)
                        }
                    }
                    3 -> {
                        val resource = eventRepository.getBasketballDailyLeaders(league.LeagueID, DateUtils.getServerDateFormatter().print(selectedDate), null, kLeadersCount)
                        withContext(Dispatchers.Main) {
                            statLeaders = Resource.Success(resource)
                        }
                    }
                    else -> return@launch
                }

                // Refreshes are re-posted only after success. A failed forced refresh keeps the
                // shown leaders and posts no further refresh.
                refreshLeadersHandler.postDelayed({ getLeaders(true) }, kLeadersInterval)
            } catch (e: Exception) {
                if (!forceRefresh) {
                    withContext(Dispatchers.Main) {
                        statLeaders = Resource.Error(application.getString(R.string.leaders_not_available_for_league))
                    }
                }
            }
        }
    }

    /**
     * Updates the state and persists the choice so the next ViewModel starts with it.
     */
    fun updateGamesLayoutStyle(style: GamesLayoutStyle) {
        gamesLayoutStyle = style
        localStorage.setGamesLayoutStyle(style)
    }

    /**
     * Persists the current offset so the page reopens where it was left.
     */
    override fun onCleared() {
        super.onCleared()
        saveCurrentOffset()
    }

    companion object {
        /**
         * Together with kPageOffsetForInfinite, pages 0 to 4999 map to day offsets -2500 to 2499.
         */
        const val PAGE_COUNT = 5000
        /**
         * The tout whose picks getFeaturedToutPicks requests.
         */
        const val kFeaturedToutID = 9
    }
}
