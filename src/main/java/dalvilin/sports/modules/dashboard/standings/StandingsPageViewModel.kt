/*
 * Holds the state of a standings screen: the chosen league, its conference tabs, the selected tab,
 * and the standings and playoff results, which are exposed as Compose state. Calling
 * onChangeLeague is the entry point. It builds the tab list on the IO dispatcher, restores the
 * saved tab from SportsDataStore, and then calls loadStandings. loadStandings picks a
 * StandingsRepository call from the league and the selected tab. loadPlayoffs is a separate,
 * independent fetch through LeagueRepository. Every loader reads league, so onChangeLeague must
 * run before any of them.
 */
package dalvilin.sports.modules.dashboard.standings

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import dalvilin.sports.repositories.StandingsRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.storage.SportsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StandingsPageViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val standingsRepository: StandingsRepository,
    private val leagueRepository: LeagueRepository
): ViewModel() {

    /**
     * Reading this before onChangeLeague has set it throws UninitializedPropertyAccessException,
     * so callers can check isLeagueInitialized first.
     */
    lateinit var league: League
    /**
     * Plain fields, not Compose state, so changing them does not recompose the UI by itself.
     */
    var selectedConference: Conference? = null
    private var standingsJob: Job? = null

    val isLeagueInitialized: Boolean
        get() = this::league.isInitialized

    val isPremium: Boolean
        get() = localStorage.isPremium

    /**
     * Starts true, so the screen reads as busy until the first league has been set up.
     */
    var isChangingLeague by mutableStateOf(true)

    var activeConferences: ArrayList<Conference> = arrayListOf()

    var isRefreshing by mutableStateOf(false)
    var standings: Resource<List<ConferencesStandingsItem>?> by mutableStateOf(Resource.Loading())
    var playoffs: Resource<List<PlayoffSerie>?> by mutableStateOf(Resource.Loading())

    /**
     * Runs on the IO dispatcher and replaces activeConferences. Non-NCAA leagues keep only
     * positive IDs, while NCAA leagues also keep ID 0, which loadStandings maps to rankings. For
     * example, league 6 with conference IDs [0, 3, 5] ends up as [3, 5, -2, -1].
     */
    private suspend fun initializeActiveConference(conferences: List<Conference>) {
        if (!league.isNCAALeague) {
            activeConferences = ArrayList(conferences.filter { it.ConferenceID > 0 })
            // Some leagues get extra synthetic tabs appended after the real conferences
            when (league.LeagueID) {
                1, 2 -> {
                    activeConferences.add(Conference(kWildCardTabID, "wild card", null))
                }
                4, 79 -> {
                    activeConferences.add(Conference(kConferenceTabID, "conference", null))
                }
                6, 80 -> {
                    activeConferences.add(Conference(kWildCardTabID, "wild card", null))
                    activeConferences.add(Conference(kConferenceTabID, "conference", null))
                }
            }
            // Takes only the first value the store's flow emits; if the flow emits nothing,
            // selectedConference is set to null.
            selectedConference = SportsDataStore.getActiveConferenceForLeague(
                application,
                league.LeagueID,
                activeConferences
            ).firstOrNull()
        } else {
            activeConferences = ArrayList(conferences.filter { it.ConferenceID >= 0 })
            selectedConference = SportsDataStore.getActiveConferenceForLeague(
                application,
                league.LeagueID,
                activeConferences
            ).firstOrNull()
        }
    }

    fun onChangeLeague(league: League, conferences: List<Conference>) {
        isChangingLeague = true
        // Assigned before the coroutine starts, so any loader called right after this sees the new
        // league.
        this.league = league

        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                initializeActiveConference(conferences)
            }
            isChangingLeague = false

            // Called only after selectedConference is restored, so the first request uses the
            // saved tab.
            loadStandings(false)
        }
    }

    /**
     * A first load replaces the content with Loading; a refresh keeps the current content and
     * raises isRefreshing instead.
     */
    fun loadStandings(isRefresh: Boolean) {
        if (!isRefresh) {
            standings = Resource.Loading()
        } else {
            isRefreshing = true
        }

        // Cancelling the previous request stops a slower, older response from overwriting the
        // result for a newer league or tab.
        standingsJob?.cancel()
        standingsJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                // Some leagues use a single whole-league endpoint whatever tab is selected; the
                // other leagues pick an endpoint from the selected tab's ID.
                val response = if (league.isSoccerLeague || league.LeagueID == 9) {
                    withContext(Dispatchers.IO) {
                        standingsRepository.getLeagueStandings(league.LeagueID)
                    }
                } else {
                    when (league.LeagueID) {
                        77, 97, 98 -> {
                            withContext(Dispatchers.IO) {
                                standingsRepository.getLeagueRankings(league.LeagueID)
                            }
                        }
                        else -> {
                            selectedConference?.let { conference ->
                                withContext(Dispatchers.IO) {
                                    when (conference.ConferenceID) {
                                        0 -> standingsRepository.getLeagueRankings(league.LeagueID)
                                        kConferenceTabID -> standingsRepository.getLeagueConferenceStandings(
                                            league.LeagueID
                                        )

                                        kWildCardTabID -> standingsRepository.getLeagueWildCardStandings(
                                            league.LeagueID
                                        )
                                        else -> standingsRepository.getLeagueStandingsForConference(
                                            league.LeagueID,
                                            conference.ConferenceID
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // No selected conference yet: keep the current state
                if (response != null) {
                    standings = Resource.Success(response)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled load does not show an Error. It also skips resetting
                // isRefreshing, which is left to the job that replaced it.
                throw e
            } catch (e: Exception) {
                // A null exception message becomes an empty error text.
                standings = Resource.Error(e.message.orEmpty())
            }

            isRefreshing = false
        }
    }

    /**
     * Updates the selection at once and saves it in the background; it does not reload standings,
     * so the caller must call loadStandings.
     */
    fun saveSelectedConference(conference: Conference) {
        selectedConference = conference
        viewModelScope.launch(Dispatchers.IO) {
            SportsDataStore.setActiveConferenceForLeague(
                application,
                league.LeagueID,
                conference.ConferenceID
            )
        }
    }

    /**
     * Not tracked in a Job, so overlapping calls are not cancelled, and whichever finishes last
     * sets playoffs.
     */
    fun loadPlayoffs() {
        playoffs = Resource.Loading()

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    leagueRepository.getPlayoffSeries(
                        league.LeagueID,
                        league.PlayoffSeason
                    )
                }
                playoffs = Resource.Success(response)
            } catch (e: Exception) {
                // The message is fixed, so the exception's own text is dropped.
                playoffs = Resource.Error("error loading playoff info")
            }
        }
    }

    companion object {
        // Negative IDs mark synthetic tabs that are not real conferences
        private const val kConferenceTabID = -1
        /**
         * The two tab IDs must stay distinct from each other and from every real ID of zero or
         * more, or the when in loadStandings would send the request to the wrong endpoint.
         */
        private const val kWildCardTabID = -2
    }
}
