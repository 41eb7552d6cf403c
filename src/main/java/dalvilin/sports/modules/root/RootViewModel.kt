/*
 * Holds the root screen's state: the active league, the selected main tab, the tab list derived
 * from the league, the favorite toggles and a per-league conference cache. State starts from
 * LocalStorage at construction. The init block marks the new-features description unviewed after a
 * version change, loads conferences and may refresh the push token. updateActiveLeague is the main
 * entry point: it changes the league, stores the favorite flag for the current tab, falls back to
 * the league's default tab when needed and then calls updateConferencesMap. That method loads
 * conferences on the IO dispatcher only when the tab and league call for them and they are not yet
 * cached.
 */
package dalvilin.sports.modules.root

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.UserRepository
import dalvilin.sportslib.utils.ApplicationUtils
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RootViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val leagueRepository: LeagueRepository,
    private val userRepository: UserRepository,
    ) : ViewModel() {

    /**
     * Starts from the last stored league; only updateActiveLeague reassigns it, and only with a
     * non-null league.
     */
    var activeLeague by mutableStateOf(localStorage.getLastLeague())
        private set

    /**
     * The setter is public, so callers may switch tabs directly; the first value follows the
     * stored league, e.g. a league with SportID 7 opens on the golf leaderboard tab.
     */
    var mainTabType by mutableStateOf(getDefaultTab(activeLeague))

    /**
     * Recomputed whenever activeLeague changes, because derivedStateOf tracks the snapshot state
     * it reads; isTabValid reads this value.
     */
    val tabItems: State<List<TabItem>> = derivedStateOf {
        generateTabItems(activeLeague)
    }

    var isFavoriteGamesSelected by mutableStateOf(localStorage.isFavoriteGamesSelected())
        private set

    var isFavoriteTeamsSelected by mutableStateOf(localStorage.isFavoriteTeamsSelected())
        private set

    /**
     * Keyed by LeagueID; the code here only ever adds entries, so each league's conferences are
     * loaded once and then served from this map.
     */
    private var conferencesMap: Map<Int, List<Conference>> by mutableStateOf(mapOf())

    init {
        // On the first run after any change of app version, the stored version is updated and the
        // new-features description is marked unviewed.
        if (localStorage.getLastVersionRun() != ApplicationUtils.getAppVersion(application)) {
            localStorage.setKeyLastVersionRun(ApplicationUtils.getAppVersion(application))
            localStorage.setKeyViewedNewFeaturesDesc(false)
        }

        updateConferencesMap()

        refreshPushToken()
    }

    fun getLeagues(): List<League> {
        return localStorage.getLeagues()
    }

    /**
     * Maps each stored selected league ID to a League from getLeagues, keeping the stored order
     * and dropping IDs with no match; returns an empty list when nothing is stored.
     */
    fun getActiveLeagues(): List<League> {
        var listLeagues = ArrayList<League>()

        localStorage.getSelectedLeagues()?.forEach { leagueID ->
            ApplicationUtils.getLeagueById(getLeagues(), leagueID)?.let { league ->
                listLeagues.add(league)
            }
        }

        return listLeagues
    }

    fun updateActiveLeague(newLeague: League?) {
        // if league is null, then favorites was chosen at league select screen,
        // so we need to handle that
        newLeague?.let { league ->
            SportsApplication.setLeague(league)

            activeLeague = league
        }

        // update selected favoriteGames/favoriteTeams button
        if (mainTabType == MainTabType.MAIN_TAB_GAMES) {
            // The flag is true exactly when newLeague is null, and only the flag of the current
            // tab (games or teams) is changed and saved; this must happen before
            // updateConferencesMap, because hasConferences reads these flags.
            isFavoriteGamesSelected = newLeague == null
            localStorage.setFavoriteGamesSelected(isFavoriteGamesSelected)
        } else if (mainTabType == MainTabType.MAIN_TAB_TEAMS) {
            isFavoriteTeamsSelected = newLeague == null
            localStorage.setFavoriteTeamsSelected(isFavoriteTeamsSelected)
        }

        // When favorites were chosen, activeLeague keeps its old value, so the check runs against
        // the previous league.
        if (!isLeagueValidInTab(activeLeague, mainTabType)) {
            // change the tab to the default tab
            mainTabType = getDefaultTab(activeLeague)
        }

        updateConferencesMap()
    }

    /**
     * The first match wins: SportID 7 gives the golf leaderboard, LeagueID 59 or SportID 9 the
     * schedule, LeagueID 60 boxing odds, and anything else games; e.g. LeagueID 59 with SportID 7
     * still gets the golf leaderboard.
     */
    private fun getDefaultTab(newLeague: League): MainTabType {
        return if (newLeague.SportID == 7) {
            MainTabType.MAIN_TAB_GOLF_LEADERBOARD
        } else if (newLeague.LeagueID == 59 || newLeague.SportID == 9) {
            MainTabType.MAIN_TAB_SCHEDULE
        } else if (newLeague.LeagueID == 60) {
            MainTabType.MAIN_TAB_BOXING_ODDS
        } else {
            MainTabType.MAIN_TAB_GAMES
        }
    }

    /**
     * Returns true only if some entry in the current tabItems has the given type.
     */
    fun isTabValid(mainTab: MainTabType): Boolean {
        if (tabItems.value.isEmpty()) {
            return false
        }

        tabItems.value.forEach { tabItem ->
            if (tabItem.type == mainTab) {
                return true
            }
        }

        return false
    }

    // region Conferences

    fun updateConferencesMap() {
        // Captured in a local so the coroutine stores the result under the league that was active
        // when the load started, even if activeLeague changes in the meantime.
        val activeLeague = activeLeague

        if (hasConferences() && conferencesMap[activeLeague.LeagueID] == null) {
            viewModelScope.launch {
                val response = withContext(Dispatchers.IO) {
                    leagueRepository.loadConferences(activeLeague.LeagueID)
                }

                // A failed response leaves the map unchanged, so a later call loads it again.
                if (response is Resource.Success) {
                    var tempMap = conferencesMap.toMutableMap()
                    tempMap[activeLeague.LeagueID] = response.data!!
                    // Assigning a new map, rather than changing the old one, is what makes the
                    // change visible to state readers.
                    conferencesMap = tempMap
                }
            }
        }
    }

    /**
     * The answer depends on the current tab: games uses LeagueIDs 3, 5 and 10, teams uses
     * isNCAALeague, standings uses the league's own hasConferences, and a favorites selection or
     * any other tab gives false.
     */
    private fun hasConferences(): Boolean {
        return when (mainTabType) {
            MainTabType.MAIN_TAB_GAMES -> {
                if (isFavoriteGamesSelected) {
                    false
                } else {
                    activeLeague.LeagueID == 3 || activeLeague.LeagueID == 5 || activeLeague.LeagueID == 10
                }
            }
            MainTabType.MAIN_TAB_TEAMS -> {
                if (isFavoriteTeamsSelected) {
                    false
                } else {
                    activeLeague.isNCAALeague()
                }
            }
            MainTabType.MAIN_TAB_STANDINGS -> {
                activeLeague.hasConferences()
            }
            else -> false
        }
    }

    /**
     * Returns an empty list when conferences do not apply, but null when they apply and are not
     * loaded yet or the load failed.
     */
    fun getActiveLeagueConferences(): List<Conference>? {
        return if (hasConferences()) {
            conferencesMap[activeLeague.LeagueID]
        } else {
            listOf()
        }
    }

    // endregion

    // region Keep Screen On

    fun getKeepScreenOn(): Boolean {
        return localStorage.getKeepScreenOn()
    }

    // endregion

    // region Push Token
    private fun refreshPushToken() {
        val lastPushTokenRefreshTime = localStorage.getLastPushTokenRefreshTime()
        // Seconds since the epoch, the same unit as the stored refresh time and
        // kPushTokenRefreshInterval.
        val currentTime = System.currentTimeMillis() / 1000

        // E.g. with the 432000-second interval, a token sent six days (518400 seconds) ago is sent
        // again, while one sent four days ago is not.
        if (currentTime - lastPushTokenRefreshTime > kPushTokenRefreshInterval) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    if (token != null) {
                        // The network call runs on the IO dispatcher; an exception is logged and
                        // leaves the stored time unchanged.
                        viewModelScope.launch(Dispatchers.IO) {
                            try {
                                val response = userRepository.updateFCMToken(
                                    localStorage.getUserUID(),
                                    Functions.getMetaStringValue(application, "appID"),
                                    token
                                )

                                if (response.isSuccessful) {
                                    // Only a successful update records the time, so a failure is
                                    // retried the next time this view model is created.
                                    localStorage.setLastPushTokenRefreshTime(currentTime)
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "Push token refresh failed")
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    companion object {
        /**
         * 60 * 60 * 24 * 5 = 432000 seconds, or five days.
         */
        private const val kPushTokenRefreshInterval = 60 * 60 * 24 * 5
    }
}
