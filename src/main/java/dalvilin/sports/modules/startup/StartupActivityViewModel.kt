/*
 * Runs the app's startup sequence when this view model is created. The init block first resets and
 * migrates stored preferences, which does not wait on the network, and then starts a chain of
 * network loads. The chain is: startup values into readParameters, then loadLeagues, which either
 * saves the full league list or fetches one league and, for NCAA leagues, its conferences. The
 * only outputs the UI observes are the two flags loadingError and loadingCompleted. localStorage
 * and the current league held by SportsApplication are the shared state that every step writes to,
 * and a failing step schedules a retry after two seconds.
 */
package dalvilin.sports.modules.startup

import android.app.Application
import android.app.backup.BackupManager
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.UserRepository
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime

@HiltViewModel
class StartupActivityViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val userRepository: UserRepository,
    private val leagueRepository: LeagueRepository) : ViewModel() {

    /**
     * Compose state set to true by any failing load step, so an observing screen recomposes; it is
     * written from the Main dispatcher or from the main-looper Handler.
     */
    var loadingError:Boolean by mutableStateOf(false)
        private set

    /**
     * Set to true only on the final successful branch: the all-sports league save, a non-NCAA
     * league, already-cached conferences, or freshly fetched conferences.
     */
    var loadingCompleted:Boolean by mutableStateOf(false)
        private set

    init {
        // Stamped on every creation of the view model, not only on first install.
        localStorage.setStartDate(DateTime.now())

        // Offsets are reset on every launch; the general offset starts at 0 while the per-league
        // ones start at -1.
        localStorage.setGamesOffset(0)
        localStorage.setGamesOffsetNFL(-1)
        localStorage.setGamesOffsetNCAAFB(-1)
        localStorage.setGamesOffsetCFL(-1)
        localStorage.setGamesOffsetXFL(-1)

        // Migration that writes custom team ids into the favorite-teams map and then clears them,
        // so it runs only once. For example, custom {2→17} with a favorite for league 2 sets that
        // team's TeamID to 17, and leagues missing from the custom map are left unchanged.
        if (localStorage.getCustomTeamIdsForLeague() != null) {
            val customTeamIndexesForLeague: Map<Int, Int> =
                localStorage.getCustomTeamIdsForLeague()!!
            val newFavTeams = localStorage.getFavoriteTeamsMap()
            for (leagueId in newFavTeams.keys) {
                if (customTeamIndexesForLeague.containsKey(leagueId)) {
                    var team = newFavTeams[leagueId]
                    if (team != null) {
                        team.TeamID = customTeamIndexesForLeague[leagueId] ?: 0
                    }
                    newFavTeams[leagueId] = team
                }
            }

            localStorage.setFavoriteTeamsMap(newFavTeams)
            localStorage.setCustomTeamIdsForLeagues(null)
        }

        // Overwrites any previously stored interval with 15 on every launch.
        localStorage.setUpdateInterval(15)

        // Defaults are applied only before setFirstRun marks the flag, so later user changes
        // survive restarts.
        if (localStorage.isFirstRun()) {
            localStorage.setAlertSound("default")
            localStorage.setAlertVibrate(false)
            localStorage.setShowPlays(true)
            localStorage.setFirstRun()
        }

        // Order matters: setupUserUID must run before setupUserID and loadStartupValues, because
        // both read the UID and loadStartupValues force-unwraps it.
        setupUserNotifications()
        setupUserUID()
        setupUserID()
        setupDefaultLeadersStatTypes()

        loadStartupValues()
    }

    /**
     * Copies each of three cached JSON files into localStorage, joining lines with no separator,
     * and deletes the file only after the copy. An IOException leaves the file in place, so it is
     * read again next launch. Afterwards any still-missing map is set to an empty one.
     */
    private fun setupUserNotifications() {
        var bufferedReader: BufferedReader?
        var readString: String?
        try {
            var gameNotificationsFile = File(application.cacheDir, "gameNotifications.json")
            if (gameNotificationsFile.exists()) {
                bufferedReader = BufferedReader(FileReader(gameNotificationsFile))
                var stringBuilder = StringBuilder()
                // readLine yields null at end of file; also assigns the line to readString before
                // the null check.
                while (bufferedReader.readLine().also { readString = it } != null) {
                    stringBuilder.append(readString)
                }

                bufferedReader.close()

                localStorage.setNotificationsGames(stringBuilder.toString())

                gameNotificationsFile.delete()
            }
        } catch (ex: IOException) {

        }

        try {
            var teamNotificationsFile = File(application.cacheDir, "teamNotifications.json")
            if (teamNotificationsFile.exists()) {
                bufferedReader = BufferedReader(FileReader(teamNotificationsFile))
                var stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also { readString = it } != null) {
                    stringBuilder.append(readString)
                }

                bufferedReader.close()

                localStorage.setNotificationsTeams(stringBuilder.toString())

                teamNotificationsFile.delete()
            }
        } catch (ex: IOException) {

        }

        try {
            var leagueNotificationsFile = File(application.cacheDir, "leagueNotifications.json")
            if (leagueNotificationsFile.exists()) {
                bufferedReader = BufferedReader(FileReader(leagueNotificationsFile))
                var stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also { readString = it } != null) {
                    stringBuilder.append(readString)
                }

                bufferedReader.close()

                localStorage.setNotificationsLeagues(stringBuilder.toString())

                leagueNotificationsFile.delete()
            }
        } catch (ex: IOException) {

        }

        // Ensures later getters see an empty map rather than null when no file was migrated.
        if (localStorage.getNotificationsGames() == null) {
            localStorage.setNotificationsGames(HashMap<Int, LinkedList<Int>>())
        }

        if (localStorage.getNotificationsLeagues() == null) {
            localStorage.setNotificationsLeagues(HashMap<Int, LinkedList<Int>>())
        }

        if (localStorage.getNotificationsTeams() == null) {
            localStorage.setNotificationsTeams(HashMap<Int, LinkedList<Int>>())
        }
    }

    private fun setupUserUID() {
        // A UID is generated only once and uppercased with Locale.US so casing does not depend on
        // the device locale; dataChanged asks Android to schedule a backup of the new value.
        if (localStorage.getUserUID() == null) {
            localStorage.setUserUID(UUID.randomUUID().toString()
                .uppercase(Locale.US))
            val mBackupManager = BackupManager(application)
            mBackupManager.dataChanged()
        }

        // Adds the UID to crash-report logs on every launch.
        Firebase.crashlytics.log("user UID: "+localStorage.getUserUID())
    }

    private fun setupUserID() {
        // A stored 0 means no server ID yet. The lookup runs on IO, and any failure simply
        // returns, leaving 0 so the next launch tries again; conversion errors are also swallowed.
        if (localStorage.getUserID() == 0) {
            viewModelScope.launch(Dispatchers.IO) {
                val userUniqueID = localStorage.getUserUID()
                var userID = try {
                    userRepository.getUserID(userUniqueID)
                }
                catch (throwable: Exception) {
                    return@launch
                }

                try {
                    localStorage.setUserID(userID.toInt())
                }
                catch (throwable: Exception) {

                }
            }
        }
    }

    /**
     * If any one of the four player-leader types is missing, all four are rewritten. For example,
     * a custom choice for league 4 is reset when league 6 is null.
     */
    private fun setupDefaultLeadersStatTypes() {
        if ((localStorage.getDefaultLeadersStatType(1) == null)
            || (localStorage.getDefaultLeadersStatType(2) == null)
            || (localStorage.getDefaultLeadersStatType(4) == null)
            || (localStorage.getDefaultLeadersStatType(6) == null)
        ) {
            localStorage.setDefaultLeadersStatType(1, BaseballStatType.BASEBALL_STAT_BATTINGAVG.id)
            localStorage.setDefaultLeadersStatType(2, FootballStatType.FOOTBALL_STAT_PASSINGYARDS.id)
            localStorage.setDefaultLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.id)
        }

        // Same all-or-nothing rule for six team-leader types; leagues 2 and 3 share points scored,
        // as do 4 and 5.
        if (((localStorage.getDefaultTeamsLeadersStatType(1) == null)
           || (localStorage.getDefaultTeamsLeadersStatType(2) == null)
           || (localStorage.getDefaultTeamsLeadersStatType(3) == null)
           || (localStorage.getDefaultTeamsLeadersStatType(4) == null)
           || (localStorage.getDefaultTeamsLeadersStatType(5) == null)
           || (localStorage.getDefaultTeamsLeadersStatType(6) == null)
           )
        ) {
            localStorage.setDefaultTeamsLeadersStatType(1, BaseballStatType.BASEBALL_STAT_RUNSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(2, FootballStatType.FOOTBALL_STAT_POINTSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(3, FootballStatType.FOOTBALL_STAT_POINTSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultTeamsLeadersStatType(5, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultTeamsLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.id)
        }
    }

    /**
     * Runs on Main so the state flags change on the UI thread, while the request runs on IO. The
     * version string is formatted as, e.g., "2.1 (45)", which requires appBuild to be an integer
     * for %d.
     */
    private fun loadStartupValues() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var appVersion = SportsApplicationUtils.getAppVersion(application)
                var appBuild = SportsApplicationUtils.getAppBuild(application)

                var parameters = withContext(Dispatchers.IO) {
                    userRepository.getStartupValues(Functions.getMetaStringValue(application, "appID"), java.lang.String.format(Locale.getDefault(), "%s (%d)", appVersion, appBuild), localStorage.getUserUID()!!)
                }

                readParameters(parameters)
                loadLeagues()
            }
            catch (throwable: Exception) {
                loadingError = true

                // Retries the whole request 2000 ms later through the main looper; loadingError
                // remains true meanwhile.
                Handler(Looper.getMainLooper()).postDelayed({ loadStartupValues() }, 2000)
            }

        }
    }

    /**
     * All-sports builds load every league; other builds load the single league named by the
     * "leagueID" metadata.
     */
    private fun loadLeagues() {
        viewModelScope.launch(Dispatchers.Main) {
            try
            {
                if (SportsApplicationUtils.isAllSportsApp()) {
                    var leagues = withContext(Dispatchers.IO) {
                        leagueRepository.getLeagues(Functions.getMetaStringValue(application, "appID")!!, SportsApplicationUtils.getAppVersion(application), SportsApplicationUtils.getAppBuild(application))
                    }

                    saveLeagues(leagues)
                    loadingCompleted = true
                }
                else {
                    var league = withContext(Dispatchers.IO) {
                        leagueRepository.getLeague(Functions.getMetaIntValue(application, "leagueID"))
                    }

                    // A null league throws here, is caught below and leads to a retry.
                    SportsApplication.setLeague(league!!)
                    loadConferences(league)
                }
            }
            catch (throwable: Exception) {
                loadingError = true

                Handler(Looper.getMainLooper()).postDelayed({ loadLeagues() }, 2000)
            }
        }
    }

    /**
     * Unknown keys are ignored and "1" is the only true value. A non-numeric percentage makes
     * toInt throw, which reaches loadStartupValues' catch and retries the full request;
     * ticketNetworksPct is stored as the raw string.
     */
    private fun readParameters(parameters: List<Parameter>) {
        parameters.forEach { parameter ->
            when(parameter.Key) {
                "nativeAdPct" -> localStorage.setNativeAdPct(parameter.Value.toInt())
                "showPreGameAd" -> localStorage.setShowPreGameAd("1" == parameter.Value)
                "placeBetURL" -> localStorage.setPlaceBetURL(parameter.Value)
                "showPlaceBetButton" -> localStorage.setShowBetButton("1" == parameter.Value)
                "gameBetPromoPct" -> localStorage.setGameBetPromoPct(parameter.Value.toInt())
                "gametimeURL" -> localStorage.setGametimeURL(parameter.Value)
                "ticketNetworkURL" -> localStorage.setTicketNetworkURL(parameter.Value)
                "showTicketsButton" -> localStorage.setShowTicketsButton("1" == parameter.Value)
                "ticketNetworksPct" -> localStorage.setTicketNetworksPct(parameter.Value)
                "useTeamLogos" -> localStorage.setUseTeamLogos("1" == parameter.Value)
            }
        }
    }

    /**
     * Fixes the selected-league list against the fresh list, picks the current league, then stores
     * the list.
     */
    private fun saveLeagues(newLastLeagues: List<League>) {
        if (localStorage.getSelectedLeagues() == null) {
            val defSelLeagues = ArrayList<Int>()
            for (l in newLastLeagues) {
                if (l.DefaultSelected) {
                    defSelLeagues.add(l.LeagueID)
                }
            }
            localStorage.setSelectedLeagues(defSelLeagues)
        } else {
            // Drops stored selections no longer offered: selected [1,2,9] with new leagues [1,2,4]
            // becomes [1,2].
            var filteredLeagues = localStorage.getSelectedLeagues().filter{ item ->
                newLastLeagues.any{ newLeague ->
                    newLeague.LeagueID == item
                }
            }

            localStorage.setSelectedLeagues(filteredLeagues)
        }

        var defaultLeagueID: Int
        // With no league chosen yet, the default comes from the month, e.g. month 3 gives 4 and
        // month 7 gives 1.
        if (SportsApplication.getLeague() == null) //check if we selected a league to start with
        {
            val currentMonth: Int = DateTime(System.currentTimeMillis()).monthOfYear
            defaultLeagueID = when (currentMonth) {
                10, 11, 12, 1 -> { //set football as default
                    2
                }
                2, 3 -> { //set basketball as default
                    4
                }
                else -> { //set baseball as default
                    1
                }
            }
        } else {
            defaultLeagueID = SportsApplication.getLeague().LeagueID
        }

        var defaultLeague = SportsApplicationUtils.getLeagueById(newLastLeagues, defaultLeagueID)
        if (defaultLeague != null) {
            SportsApplication.setLeague(defaultLeague)
        } else {
            // Falls back to the first league; an empty list throws, which loadLeagues catches and
            // retries.
            SportsApplication.setLeague(newLastLeagues[0])
        }

        // Saved after the current league is set, so both are updated by the time loadingCompleted
        // turns true.
        localStorage.setLeagues(newLastLeagues)

        Firebase.crashlytics.log("leagues: "+newLastLeagues.map { league ->  league.LeagueID })
    }

    /**
     * Completes immediately unless the league is NCAA and has no stored conferences; otherwise
     * fetches them, adds the default entry, and stores them.
     */
    private fun loadConferences(league: League) {
        if (!league.isNCAALeague()) { //not an NCAA league, no conferences needed
            loadingCompleted = true
            return
        }

        //conferences for this league are already stored
        if (localStorage.getConferencesForLeague(league.LeagueID) != null) {
            loadingCompleted = true
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            try {
                var conferences = withContext(Dispatchers.IO) {
                    leagueRepository.getConferences(league.LeagueID)
                }

                val conferencesWithDefault = ApplicationUtils.getUpdatedConferencesWithDefault(league.LeagueID, conferences)

                localStorage.setConferencesForLeague(league.LeagueID, conferencesWithDefault)

                loadingCompleted = true
            }
            catch (throwable: Exception) {
                loadingError = true

                // Retries from loadStartupValues, so parameters and leagues are fetched again
                // before conferences.
                Handler(Looper.getMainLooper()).postDelayed({ loadStartupValues() }, 2000)
            }
        }
    }

    /**
     * True only when a cache time exists and is under six hours old, e.g. a time stored one hour
     * ago gives true, while 0 always gives false.
     */
    fun isCacheValidForNotifications(): Boolean {
        val cacheTime = localStorage.getRegIdCacheTime()
        return (cacheTime > 0 && System.currentTimeMillis() - cacheTime < REG_ID_CACHE_EXPIRATION * 1000L)
    }

    companion object {
        /**
         * Expressed in seconds (21600); multiplied by 1000 for comparison with milliseconds.
         */
        private const val REG_ID_CACHE_EXPIRATION = 60 * 60 * 6
    }
}
