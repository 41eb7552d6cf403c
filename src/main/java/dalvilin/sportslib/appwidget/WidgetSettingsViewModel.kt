/*
 * Backs the settings screen of one app widget. It picks the widget's league, loads that league's
 * conferences, and writes the chosen league, conference and update interval to LocalStorage under
 * this widget's ID. The constructor reads the stored leagues. It then either selects the widget's
 * saved league or, if leagues or the app-wide league are missing, fetches them on an IO coroutine
 * through LeagueRepository. Every league change, whether from init, loadLeagues or onSelectLeague,
 * goes through loadConferencesForLeague, which publishes into uiState and sets activeConference.
 * The screen changes updateInterval and activeConference, then calls saveSettings.
 */
package dalvilin.sportslib.appwidget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.utils.ApplicationUtils

class WidgetSettingsViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val localStorage: LocalStorage

    /**
     * The default state here is replaced in init before anything can collect it.
     */
    private val _uiState = MutableStateFlow(
        SettingsUiState()
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    private val webService: WebService
    private val leagueRepository: LeagueRepository
    /**
     * Must be assigned before getLeaguesForDropdown or the all-sports branch of loadLeagues reads
     * it.
     */
    lateinit var leagueHelper: LeagueHelper

    val appWidgetId: Int

    var updateInterval = 0
    /**
     * The fixed choices offered for updateInterval.
     */
    val intervalItems: Array<Int>

    /**
     * Set by loadConferencesForLeague and by the screen, and read by saveSettings; null when the
     * league has no conferences or none were found.
     */
    var activeConference: Conference? = null
    /**
     * Kept so that a new league selection can cancel the previous conference load.
     */
    private var conferencesJob: Job? = null

    init {
        localStorage = LocalStorage.from(application)
        // A missing stored list becomes an empty selector list, so the state never holds null
        // leagues.
        val leagues = localStorage.leagues ?: emptyList()
        _uiState.value = SettingsUiState(
            showLeagueSelector = ApplicationUtils.isAllSportsApp(),
            leagues = leagues
        )

        this.webService = RestClient.getRetrofit(application)
            .create(WebService::class.java)
        this.leagueRepository = LeagueRepository(webService)
        // A missing "appWidgetId" argument falls back to 0, and every per-widget storage key then
        // uses 0.
        appWidgetId = savedStateHandle["appWidgetId"] ?: 0
        updateInterval = localStorage.getUpdateIntervalForWidget(appWidgetId)
        intervalItems = arrayOf(1, 2, 3, 5, 10)
        val leaguesLS = localStorage.leagues
        // The backend is used only when the stored leagues are null or empty, or no app-wide
        // league is set. Otherwise all data comes from storage.
        if (leaguesLS.isNullOrEmpty() || SportsLibraryApplication.getLeague() == null) {
            //The leagues or league weren't set. Load the leagues and league data from the backend.
            loadLeagues()
        } else {
            val leagueID = localStorage.getActiveLeagueForWidget(appWidgetId)
            // Example: the widget saved league 12, but the stored leagues no longer contain 12.
            // This gives null, and the app-wide league is used instead.
            var thisLeague = ApplicationUtils.getLeagueById(localStorage.leagues, leagueID)
            if (thisLeague == null) {
                thisLeague = SportsLibraryApplication.getLeague()
            }
            // Not null here, because the check above guarantees that the app-wide league exists.
            onSelectLeague(thisLeague!!)
        }
    }

    private fun loadLeagues() {
        // The network calls run on Dispatchers.IO. uiState is changed through update, which
        // applies each change atomically from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val league: League?
                if (ApplicationUtils.isAllSportsApp()) {
                    // The app ID, version and build are passed so the backend can choose the
                    // league list for this app.
                    val appID = Functions.getMetaStringValue(getApplication(), "appID")
                    val version = ApplicationUtils.getAppVersion(getApplication())
                    val build = ApplicationUtils.getAppBuild(getApplication())
                    val leagues = leagueRepository.getLeagues(appID, version, build)
                    // The stored leagues, the selected leagues and the app-wide league are all
                    // written before uiState is published.
                    localStorage.leagues = leagues
                    localStorage.selectedLeagues = leagueHelper.getSelectedLeagues(leagues)
                    league = leagueHelper.getActiveLeague(leagues)
                    SportsLibraryApplication.setLeague(league)
                    _uiState.update { currentState ->
                        currentState.copy(
                            league = league,
                            leagues = leagues
                        )
                    }
                } else {
                    // A single-sport app fetches only the one league named by its "leagueID" meta
                    // value, and leaves the leagues list unchanged.
                    val leagueID = Functions.getMetaIntValue(getApplication(), "leagueID")
                    league = leagueRepository.getLeague(leagueID)
                    SportsLibraryApplication.setLeague(league)
                    _uiState.update { currentState ->
                        currentState.copy(
                            league = league,
                        )
                    }
                }
                // Runs on the IO thread, unlike the call from onSelectLeague.
                loadConferencesForLeague(league!!)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the selector list. A made-up "Following" entry with ID -1 comes first, then each
     * input league that leagueHelper supports and that is among the stored selected leagues, in
     * input order. Example: leagues [3, 7, 9] with 7 unsupported and selections {3, 7} give
     * [Following, 3].
     */
    fun getLeaguesForDropdown(leagues: List<League>): List<League> {
        val leaguesList: MutableList<League> = ArrayList<League>()
        val followingLeague = League()
        followingLeague.LeagueID = -1
        followingLeague.DisplayName = "Following"
        leaguesList.add(followingLeague)
        val selectedLeagues =
            localStorage.selectedLeagues

        for (league in leagues) {
            if (leagueHelper.isLeagueSupported(league.LeagueID)) {
                if (selectedLeagues.contains(league.LeagueID)) {
                    leaguesList.add(league)
                }
            }
        }
        return leaguesList
    }

    /**
     * The league is published at once, before its conferences arrive, so the selector shows the
     * choice right away.
     */
    fun onSelectLeague(league: League) {
        _uiState.update { currentState ->
            currentState.copy(
                league = league
            )
        }
        loadConferencesForLeague(league)
    }

    private fun loadConferencesForLeague(league: League) {
        // Cancels a load still running for the league chosen before, so its result is not applied
        // after this selection.
        conferencesJob?.cancel()
        activeConference = null
        if (AppWidgetUtils.hasConferences(league.LeagueID)) {
            // hasConferences is set to true with an empty list first, so the conference section
            // appears while the list loads.
            _uiState.update { currentState ->
                currentState.copy(
                    hasConferences = true,
                    conferences = emptyList()
                )
            }

            conferencesJob = viewModelScope.launch(Dispatchers.IO) {
                var conferences: List<Conference>? =
                    localStorage.getConferencesForLeague(league.LeagueID)
                // The backend is used only when nothing is cached for this league. A fetched list
                // is stored, together with its defaults, for later calls.
                if (conferences == null) {
                    try {
                        conferences = leagueRepository.getConferences(league.LeagueID)
                        conferences = ApplicationUtils.getUpdatedConferencesWithDefault(
                            league.LeagueID,
                            conferences
                        )
                        localStorage.setConferencesForLeague(league.LeagueID, conferences)
                    } catch (e: Exception) {
                    }
                }
                // Drop the conferences with IDs -1 and -2
                if (conferences != null) {
                    // The list is copied before items are removed from it.
                    conferences = ArrayList(conferences)
                    var i = 0
                    while (i < conferences.size) {
                        val conference = conferences.get(i)
                        if (conference.ConferenceID < 0 && conference.ConferenceID > -3) {
                            conferences.removeAt(i)
                            // Steps back because removeAt shifts the next item into index i.
                            // Example: [-2, -1, 5] removes -2, then -1 at the same index, and
                            // leaves [5].
                            i--
                        }
                        i++
                    }
                }

                val conferenceID =
                    localStorage.getConferenceIdForLeagueWidget(appWidgetId, league.LeagueID)
                withContext(Dispatchers.Main) {
                    // Takes the conference with the saved ID, or else the first one. Example:
                    // saved ID 7 with list [3, 4] selects 3. A null list leaves it null.
                    activeConference = conferences?.firstOrNull {
                        it.ConferenceID == conferenceID
                    } ?: conferences?.firstOrNull()

                    _uiState.update { currentState ->
                        currentState.copy(
                            hasConferences = true,
                            conferences =
                                if (conferences == null) emptyList() else conferences

                        )
                    }
                }
            }
        } else {
            // A league without conferences clears the list, so an earlier league's conferences are
            // not shown.
            _uiState.update { currentState ->
                currentState.copy(
                    hasConferences = false,
                    conferences = emptyList()
                )
            }
        }
    }

    /**
     * Does nothing when no league is selected.
     */
    fun saveSettings() {
        val league: League? = uiState.value.league
        if (league != null) {
            val leagueID = league.LeagueID
            localStorage.setActiveLeagueForWidget(appWidgetId, leagueID)
            localStorage.setUpdateIntervalForWidget(appWidgetId, updateInterval)
            // The ID is saved under both the widget and the league, and may be null when no
            // conference is active.
            localStorage.setConferenceIdForLeagueWidget(
                appWidgetId,
                leagueID,
                activeConference?.ConferenceID
            )
            //Clear the existing widget data explicitly before changing settings or adding a new widget:
            localStorage.setActiveEventsForWidget(appWidgetId, null)
            // Records the current time with the cleared data, after the new settings are already
            // written.
            localStorage.setTimestampForWidgetData(
                appWidgetId,
                System.currentTimeMillis()
            )
        }
    }
}
