/*
 * Backs a single game's detail screen. The current game is held as a LiveData of Resource, filled
 * either from JSON passed in or from a network fetch, and the game's league ID picks which league
 * the other calls use. Settings and flags are read from LocalStorage on every access. Each loader
 * makes its own fresh LiveData, starts an IO coroutine in viewModelScope, posts the result and
 * mostly swallows errors, so a failed call posts nothing. buildShareMessage turns a game's status,
 * score and period into shareable text.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.util.Locale
import java.util.Random

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.DateUtils
import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.OddsRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * The repositories and localStorage are declared at the end of the class. Kotlin runs property
 * initializers in declaration order, so an initializer placed above them must not touch them.
 * Getters and methods only run after construction, so they are not affected.
 */
@Suppress("unused")
class GameActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as the app-wide league and is replaced in setGame(game) when the game's League_2
     * matches a stored league. getGameDetails, getGameOdds, getSeasonTeamStats, getFWTeams and
     * setFWUserPick all read it when their coroutine runs.
     */
    var league: League = SportsApplication.getLeague()
    /**
     * The getter always reads storage, so the backing field is written but never read. The setter
     * calls setTeamDetailsMessageShown() with no argument, so the value assigned is not passed to
     * storage.
     */
    var teamDetailsMessageShown : Boolean = false
        get() = localStorage.getTeamDetailsMessageShown()
        set(value) {
            field = value
            localStorage.setTeamDetailsMessageShown()
        }
    /**
     * Reads come from storage, and writes go to both the backing field and storage. A value set
     * here is what the next read returns, even from a new instance.
     */
    var defaultTab: Int = 0
        get() = localStorage.getDefaultGameTab()
        set(value) {
            field = value
            localStorage.setDefaultGameTab(value)
        }

    /**
     * Works the same way as defaultTab, backed by the stored game tab count.
     */
    var tabCount: Int = 0
        get() = localStorage.getGameTabCount()
        set(value) {
            field = value
            localStorage.setGameTabCount(value)
        }

    // odds format 2 is decimal
    val useDecimalOdds: Boolean
        get() = localStorage.getOddsFormat() == 2
    /**
     * Shown only when the stored flag is on and the user is not premium.
     */
    val showPlaceBetButton: Boolean
        get() = localStorage.isShowBetButton() && !isPremium
    /**
     * Always hidden on Amazon devices, whatever the stored setting.
     */
    val showBuyTicketsButton: Boolean
        get() = !Functions.isAmazonDevice() && localStorage.isShowTicketsButton()

    /**
     * Splits the stored comma-separated text on each read, so "40,60" gives ["40", "60"]. A null
     * value gives an empty list. Kotlin's split returns [""] for an empty stored string.
     */
    val ticketNetworksPct: List<String>
        get() {
            val ticketNetworksPct = localStorage.getTicketNetworksPct()
            if (ticketNetworksPct != null)
                return ticketNetworksPct.split(',')
            return ArrayList()
        }

    val ticketNetworkURL: String?
        get() = localStorage.getTicketNetworkURL()
    val gameTimeURL: String?
        get() = localStorage.getGametimeURL()
    val placeBetURL: String?
        get() = localStorage.getPlaceBetURL()
    val authUserId: String?
        get() = localStorage.getAuthUserId()

    val isPremium: Boolean
        get() = localStorage.isPremium()
    /**
     * Rolls a new number from 1 to 100 on every read and compares it with the stored percentage.
     * With a percentage of 30, draws 1 to 30 return true, about 30% of reads. A percentage of 0
     * never returns true, and 100 always does.
     */
    val shouldRequestGoogleNativeAd: Boolean
        get() = Random().nextInt(100) + 1 <= localStorage.getNativeAdPct()
    val updateInterval: Int
        get() = localStorage.getUpdateInterval()
    val keepScreenOn: Boolean
        get() = localStorage.getKeepScreenOn()

    /**
     * Written only by loadGame and setGame(game). Both use postValue except for the Loading state,
     * which is set directly.
     */
    private val _game = MutableLiveData<Resource<Game>>()
    val game: LiveData<Resource<Game>> = _game

    /**
     * Does nothing once game holds any value, including Loading or Error, so repeated calls keep
     * the first result. Parsed JSON is used only if it yields a game with a non-null GameID.
     * Otherwise the game is fetched by gameId.
     */
    fun setGame(gameId: Int, json: String?) {
        if (game.value != null)
            return
        val game = Game.fromJson(json)
        if (game != null && game.GameID != null)
            setGame(game)
        else
            loadGame(gameId)
    }

    /**
     * Looks up the game's League_2 among the stored leagues. A match replaces this.league. With no
     * match, the game is stamped with the current league's ID, so the two always agree afterwards.
     * postValue is used because loadGame calls this from an IO thread.
     */
    private fun setGame(game: Game) {
        val league = ApplicationUtils.getLeagueById(localStorage.getLeagues(), game.League_2)
        if (league != null)
            this.league = league
        else
            game.League_2 = this.league.LeagueID
        Firebase.crashlytics.log("setting game - ID: ${game.GameID}, title: ${game.AwayTeamName} @ ${game.HomeTeamName}, league: ${this.league.LeagueID}")
        _game.postValue(Resource.Success(game))
    }

    /**
     * Sets Loading synchronously with value, so this must be called on the main thread. The fetch
     * and setGame then run on Dispatchers.IO. Any exception becomes an Error carrying the
     * exception message, or "Unknown Error" when it has none.
     */
    fun loadGame(gameId: Int) {
        _game.value = Resource.Loading()
        Firebase.crashlytics.log("loading game - $gameId")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val game = eventRepository.getGame(gameId, 1, null)
                setGame(game)
            } catch (e: Exception) {
                _game.postValue(Resource.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Checks only the locally stored tracked list. It returns false when no list is stored, and
     * needs no network call.
     */
    fun isGameTracked(game: Game?): Boolean {
        val gameIds = localStorage.getTeamTrackedGames()
        return gameIds != null && gameIds.contains(game?.GameID)
    }

    /**
     * Chooses text by Status. 6 means cancelled, 5 postponed, 3 a final result, 2, 4 and 7 an
     * in-progress score, and 1 a scheduled matchup with date. Any other status falls through to
     * null.
     */
    fun buildShareMessage(game: Game): String? {
        when (game.Status) {
            6 -> return String.format(
                Locale.getDefault(),
                "%s @ %s has been cancelled",
                game.AwayTeamName, game.HomeTeamName
            )
            5 -> return String.format(
                Locale.getDefault(),
                "%s @ %s has been postponed",
                game.AwayTeamName, game.HomeTeamName
            )
            3 -> {
                // Equal final scores stop here with a tie sentence. For example, 2-2 gives "A and
                // B played to a 2-2 tie".
                if (game.AwayScore == game.HomeScore)
                    return String.format(
                        Locale.getDefault(), "%s and %s played to a %d-%d tie",
                        game.AwayTeamName, game.HomeTeamName, game.AwayScore, game.HomeScore
                    )
                // This is a finished game. Build an appropriate string for the finished game
                val summary = StringBuilder()
                // The winner is always named first with its own score first. So away 3, home 5
                // gives "Home defeated Away 5-3".
                if (game.AwayScore > game.HomeScore) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s defeated %s %d-%d", game.AwayTeamName,
                            game.HomeTeamName, game.AwayScore, game.HomeScore
                        )
                    )
                } else {
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s defeated %s %d-%d", game.HomeTeamName,
                            game.AwayTeamName, game.HomeScore, game.AwayScore
                        )
                    )
                }
                // substring(6) skips "Final" plus one separator character. So "Final OT" appends "
                // in OT" and "Final 2OT" appends " in 2OT". For league ID 1, a period longer than
                // six characters such as "Final 11" appends " in 11 innings".
                if (game.Period.startsWith("Final")) {
                    if (game.Period.endsWith("OT")) {
                        summary.append(
                            String.format(
                                Locale.getDefault(), " in %s",
                                game.Period.substring(6)
                            )
                        )
                    } else if (game.Period.endsWith("SO")) {
                        summary.append(" in a shootout")
                    } else if (game.League_2 == 1 && game.Period.length > 6) {
                        summary.append(
                            String.format(
                                Locale.getDefault(), " in %s " +
                                        "innings", game.Period.substring(6)
                            )
                        )
                    }
                }
                return summary.toString()
            }
            // Only status 2 gets the detailed period phrase further down. Statuses 4 and 7 append
            // ". The game is " followed by the raw Period.
            2, 4, 7 -> {
                val summary = StringBuilder()
                if (game.AwayScore > game.HomeScore) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s %s %s %d-%d",
                            game.AwayTeamName,
                            when {
                                // NCAA and soccer leagues use the singular verb "leads". All other
                                // leagues use "lead".
                                League.isNCAALeague(game.League_2) || League.isSoccerLeague(game.League_2) -> "leads"
                                else -> "lead"
                            },
                            game.HomeTeamName, game.AwayScore, game.HomeScore
                        )
                    )
                } else if (game.HomeScore > game.AwayScore) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s %s %s %d-%d",
                            game.HomeTeamName,
                            when {
                                League.isNCAALeague(game.League_2) || League.isSoccerLeague(game.League_2) -> "leads"
                                else -> "lead"
                            },
                            game.AwayTeamName, game.HomeScore, game.AwayScore
                        )
                    )
                } else if (League.isSoccerLeague(game.League_2)) {
                    // A tied soccer game names the home team first. The next branch names the away
                    // team first for every other league.
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s and %s are tied %d-%d",
                            game.HomeTeamName, game.AwayTeamName, game.HomeScore, game.AwayScore
                        )
                    )
                } else {
                    summary.append(
                        String.format(
                            Locale.getDefault(), "%s and %s are tied %d-%d",
                            game.AwayTeamName, game.HomeTeamName, game.AwayScore, game.HomeScore
                        )
                    )
                }
                if (game.Status != 2) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), ". The game is %s", game.Period
                        )
                    )
                } else if (game.Period.startsWith("Half")) {
                    summary.append(" at halftime")
                } else if (League.isSoccerLeague(game.League_2)) {
                    // GameTime is divided by 60 and rounded up to a whole minute. For example,
                    // 1250 gives 20.83, which becomes " at 21'".
                    summary.append(
                        String.format(
                            Locale.getDefault(), " at %.0f'", ceil(
                                (game.GameTime / 60.0f).toDouble()
                            )
                        )
                    )
                } else if (game.Period.startsWith("Top")) {
                    // The inning prefixes are three letters plus a space, so substring(4) keeps
                    // the rest. "Top 5th" becomes " in the top of the 5th".
                    summary.append(
                        String.format(
                            Locale.getDefault(), " in the top of the %s",
                            game.Period.substring(4)
                        )
                    )
                } else if (game.Period.startsWith("Bot")) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), " in the bottom of the %s",
                            game.Period.substring(4)
                        )
                    )
                } else if (game.Period.startsWith("Mid")) {
                    summary.append(
                        String.format(
                            Locale.getDefault(), " in the middle of the %s",
                            game.Period.substring(4)
                        )
                    )
                } else if (game.Period.startsWith("End")) {
                    // Overtime and shootout periods are appended whole. Other "End" periods drop
                    // their first four characters, so "End 3rd" gives " at the end of the 3rd".
                    if (game.Period.endsWith("OT") || game.Period.endsWith("SO")) {
                        summary.append(
                            String.format(
                                Locale.getDefault(),
                                " at the end of %s", game.Period
                            )
                        )
                    } else {
                        summary.append(
                            String.format(
                                Locale.getDefault(),
                                " at the end of the %s", game.Period.substring(4)
                            )
                        )
                    }
                } else if (game.Period == "SO") {
                    summary.append(" in a shootout")
                } else if (game.Period.endsWith("OT")) {
                    // GameTime is split into minutes and zero-padded seconds. For example, 425
                    // gives " with 7:05 remaining in OT".
                    summary.append(
                        String.format(
                            Locale.getDefault(),
                            " with %d:%02d remaining in %s", game.GameTime / 60,
                            game.GameTime % 60,
                            game.Period
                        )
                    )
                } else {
                    summary.append(
                        String.format(
                            Locale.getDefault(),
                            " with %d:%02d remaining in the %s", game.GameTime / 60,
                            game.GameTime % 60,
                            game.Period
                        )
                    )
                }
                return summary.toString()
            }
            // Soccer lists the home team first with "vs". Other leagues use "Away @ Home". In both
            // cases the full date and time from DateUtils follow on a second line.
            1 -> if (League.isSoccerLeague(game.League_2)) {
                return String.format(
                    Locale.getDefault(), "%s " + "vs %s\n%s",
                    game.HomeTeamName, game.AwayTeamName,
                    DateUtils.formatFullGameDateTime(game, getApplication())
                )
            } else {
                return String.format(
                    Locale.getDefault(),
                    "%s @ %s\n%s", game.AwayTeamName, game.HomeTeamName,
                    DateUtils.formatFullGameDateTime(game, getApplication())
                )
            }
        }
        return null
    }

    /**
     * Whether to add or delete is decided from the local tracked list, not the server. Only a
     * successful server response updates the local list and posts true. A failed response or an
     * exception posts nothing, so observers are never called in those cases.
     */
    fun toggleGameFavorite(game: Game): LiveData<Boolean> {
        val ldFavorite = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wasTracked = isGameTracked(game)
                val result = when (wasTracked) {
                    true -> eventRepository.deleteTrackedGame(
                        localStorage.getUserUID(),
                        game.GameID
                    )
                    else -> eventRepository.addTrackedGame(
                        localStorage.getUserUID(),
                        game.GameID
                    )
                }
                if (result.isSuccessful) {
                    // A missing stored list starts as an empty one. The updated list is then
                    // written back whole.
                    var gameIds = localStorage.getTeamTrackedGames()
                    if (gameIds == null)
                        gameIds = ArrayList()
                    if (wasTracked) {
                        gameIds.remove(game.GameID)
                    } else {
                        gameIds.add(game.GameID)
                    }
                    localStorage.setTeamTrackedGames(gameIds)
                    ldFavorite.postValue(true)
                }
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldFavorite
    }

    /**
     * The league ID is read when the coroutine runs, so it follows any league change made by
     * setGame beforehand. Failures post nothing.
     */
    fun getGameDetails(gameId: Int, includePeriodScores: Int? = null): LiveData<Game> {
        val ldGame = MutableLiveData<Game>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val game = eventRepository.getGameDetails(league.LeagueID, gameId, includePeriodScores)
                ldGame.postValue(game)
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldGame
    }

    /**
     * Fetches odds for the game under the current league. Exceptions are swallowed and the
     * LiveData stays empty.
     */
    fun getGameOdds(game: Game): LiveData<GameOdds> {
        val ldGameOdds = MutableLiveData<GameOdds>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = oddsRepository.getGameOdds(game.GameID, league.LeagueID)
                ldGameOdds.postValue(result)
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldGameOdds
    }

    /**
     * A null line gives "-". With decimal odds the US line is converted and shown with two
     * decimals. Otherwise positive lines get a plus sign, so 150 gives "+150", -110 gives "-110"
     * and 0 gives "0". Locale.US keeps the decimal separator a dot.
     */
    fun getLineText(line: Int?): String {
        return if (line != null) {
            if (useDecimalOdds) {
                val decimalLine = Functions.decimalLineFromUS(line)
                String.format(Locale.US, "%.2f", decimalLine)
            } else if (line > 0) String.format(Locale.US, "+%d", line)
            else String.format(Locale.US, "%d", line)
        } else "-"
    }

    /**
     * Hands the new LiveData and this ViewModel to loadStartingPitchers, which runs on
     * Dispatchers.IO. The same pattern is used by the other load* delegates below.
     */
    fun getStartingPitchers(game: Game): LiveData<BaseballGameStartingPitchers> {
        val ldPitchers = MutableLiveData<BaseballGameStartingPitchers>()
        viewModelScope.launch(Dispatchers.IO) {
            loadStartingPitchers(ldPitchers, this@GameActivityViewModel, game)
        }
        return ldPitchers
    }

    fun getInsideEdgeReasonsCounts(game: Game): LiveData<List<Parameter>> {
        val ldIECounts = MutableLiveData<List<Parameter>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = eventRepository.getInsideEdgeReasonsCounts(game.GameID)
                // Any other list size is dropped silently, so observers see nothing.
                if (result.size == 2) // there should be two items in the list. one for the away team, one for the home team
                    ldIECounts.postValue(result)
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldIECounts
    }

    fun getSeasonTeamStats(game: Game): LiveData<Pair<List<Any>, Int>> {
        val ldSeasonStats = MutableLiveData<Pair<List<Any>, Int>>()
        // Both team IDs are sent in one request as "away,home".
        val teamIds = "${game.AwayTeamID},${game.HomeTeamID}"
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey
                val response = when (league.SportID) {
                    1 -> eventRepository.getBaseballSeasonTeamStats(
                        teamIds,
                        league.LeagueID
                    )
                    2 -> eventRepository.getFootballSeasonTeamStats(
                        teamIds,
                        league.LeagueID
                    )
                    3 -> eventRepository.getBasketballSeasonTeamStats(
                        teamIds,
                        league.LeagueID
                    )
                    4 -> eventRepository.getHockeySeasonTeamStats(
                        teamIds,
                        league.LeagueID
                    )
                    else -> null
                }

                // An unlisted SportID yields a null response, so nothing is posted.
                if (response != null && response.isSuccessful) {
                    var totalTeams = 0

                    val totalTeamsHeader = response.headers()["Total-Teams"]
                    if (totalTeamsHeader != null) {
                        // A non-numeric header throws NumberFormatException. It is caught below
                        // and nothing is posted. A missing header leaves totalTeams at 0, which
                        // blocks posting.
                        totalTeams = totalTeamsHeader.toInt()
                    }

                    val responseBody = response.body()
                    if (responseBody != null && responseBody.size == 2 && totalTeams > 0) { // there should be two items in the list. one for the away team, one for the home team
                        ldSeasonStats.postValue(Pair(responseBody, totalTeams))
                    }
                }
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldSeasonStats
    }

    fun getLineupAvailable(game: Game): LiveData<Boolean> {
        val ldLineupAvailable = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = eventRepository.getLineupAvailable(game.GameID)
                // The raw response body text is parsed with toBoolean. Only "true", in any letter
                // case, gives true, and every other body gives false.
                ldLineupAvailable.postValue(result.string().toBoolean())
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldLineupAvailable
    }

    fun getFWTeams(game: Game): LiveData<List<FWTeam>> {
        val ldFWTeams = MutableLiveData<List<FWTeam>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val teamIds = "${game.AwayTeamID},${game.HomeTeamID}"
                // Sends both team IDs under the current league. Only a two-item result is posted.
                val result = teamRepository.getFWTeamsSeasonTotals(league.LeagueID, teamIds)
                if (result.size == 2) // there should be two items in the list. one for the away team, one for the home team
                    ldFWTeams.postValue(result)
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldFWTeams
    }

    /**
     * Posts whatever the repository returns for this user and game. Exceptions post nothing.
     */
    fun getFWUserPick(userId: String, game: Game): LiveData<FWGamePick> {
        val ldFWPick = MutableLiveData<FWGamePick>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = eventRepository.getFWUserGamePick(userId, game.GameID)
                ldFWPick.postValue(result)
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldFWPick
    }

    /**
     * Unlike most loaders here, every outcome posts a Resource, so observers always get an answer.
     */
    fun setFWUserPick(
        pickTeamId: Int,
        userId: String,
        game: Game
    ): LiveData<Resource<Boolean>> {
        val ldSetFWPick = MutableLiveData<Resource<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = eventRepository.setFWUserGamePick(
                    game.GameID,
                    pickTeamId,
                    userId,
                    league.LeagueID,
                    localStorage.getAuthToken()
                )
                // A successful response other than 204 posts Success(true); any exception is
                // reported with the same generic message as a rejected save.
                if (response.code() == 204)
                    ldSetFWPick.postValue(Resource.Error("This game has started and picks cannot be changed"))
                else if (response.isSuccessful)
                    ldSetFWPick.postValue(Resource.Success(true))
                else
                    ldSetFWPick.postValue(Resource.Error("Pick was unable to be saved"))
            } catch (e: Exception) {
                ldSetFWPick.postValue(Resource.Error("Pick was unable to be saved"))
            }
        }

        return ldSetFWPick
    }

    fun getRecapNewsItem(game: Game): LiveData<NewsItem> {
        val ldRecapNewsItem = MutableLiveData<NewsItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first recap item is posted. An empty result posts nothing.
                val result = eventRepository.getGameNewsItems(game.GameID, 2) // 2 = recap
                if (result.isNotEmpty())
                    ldRecapNewsItem.postValue(result.first())
            } catch (e: Exception) {
                // nothing to do here
            }
        }

        return ldRecapNewsItem
    }

    fun getVideoItems(game: Game): LiveData<List<VideoItem>> {
        val ldVideoItems = MutableLiveData<List<VideoItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            loadVideoItems(ldVideoItems, this@GameActivityViewModel, game)
        }
        return ldVideoItems
    }

    /**
     * Builds and starts the ad request on the calling thread, with no coroutine. The ad unit ID
     * comes from a string resource. Each loaded ad is posted to the returned LiveData, and
     * createAdListener receives the same LiveData.
     */
    fun getGoogleNativeAd(): LiveData<NativeAd> {
        val ldNativeAd = MutableLiveData<NativeAd>()
        val builder =
            AdLoader.Builder(
                getApplication<Application>(),
                getApplication<Application>().getString(
                    R.string.game_details_google_native_ad_id
                )
            )

        builder.forNativeAd { ad -> ldNativeAd.postValue(ad) }
        builder.withAdListener(createAdListener(ldNativeAd))

        val adOptions = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
        return ldNativeAd
    }

    /**
     * Delegates to loadFootballStatLeaders on an IO coroutine and returns the LiveData at once,
     * before any data arrives.
     */
    fun getFootballStatLeaders(game: Game): LiveData<FootballWeeklyStatLeaders> {
        val ldStatLeaders = MutableLiveData<FootballWeeklyStatLeaders>()
        viewModelScope.launch(Dispatchers.IO) {
            loadFootballStatLeaders(ldStatLeaders, this@GameActivityViewModel, game)
        }
        return ldStatLeaders
    }


    /**
     * Delegates to loadBasketballStatLeaders in the same way as the football leaders.
     */
    fun getBasketballStatLeaders(game: Game): LiveData<BasketballDailyStatLeaders> {
        val ldStatLeaders = MutableLiveData<BasketballDailyStatLeaders>()
        viewModelScope.launch(Dispatchers.IO) {
            loadBasketballStatLeaders(ldStatLeaders, this@GameActivityViewModel, game)
        }
        return ldStatLeaders
    }

    /**
     * Delegates to loadBasketballPlayersInGame on an IO coroutine.
     */
    fun getBasketballPlayersInGame(game: Game): LiveData<List<BasketballStats>> {
        val ldPlayers = MutableLiveData<List<BasketballStats>>()
        viewModelScope.launch(Dispatchers.IO) {
            loadBasketballPlayersInGame(ldPlayers, this@GameActivityViewModel, game)
        }
        return ldPlayers
    }

    /**
     * Delegates to loadLatestGamePlays on an IO coroutine.
     */
    fun getLatestGamePlays(game: Game): LiveData<List<GameDrivesPlays>> {
        val ldPlays = MutableLiveData<List<GameDrivesPlays>>()
        viewModelScope.launch(Dispatchers.IO) {
            loadLatestGamePlays(ldPlays, this@GameActivityViewModel, game)
        }
        return ldPlays
    }

    /**
     * Delegates to loadHockeyPlays on an IO coroutine.
     */
    fun getHockeyPlays(game: Game): LiveData<HockeyScoringPenaltyShootoutPlays> {
        val ldPlays = MutableLiveData<HockeyScoringPenaltyShootoutPlays>()
        viewModelScope.launch(Dispatchers.IO) {
            loadHockeyPlays(ldPlays, this@GameActivityViewModel, game)
        }
        return ldPlays
    }

    /**
     * Delegates to loadSoccerPlaySubs on an IO coroutine.
     */
    fun getSoccerPlaySubs(game: Game): LiveData<MatchEvents> {
        val ldSubs = MutableLiveData<MatchEvents>()
        viewModelScope.launch(Dispatchers.IO) {
            loadSoccerPlaySubs(ldSubs, this@GameActivityViewModel, game)
        }
        return ldSubs
    }

    /**
     * A single Retrofit WebService is shared by all three repositories.
     */
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    /**
     * Internal rather than private, so other code in the same module can reach it through this
     * ViewModel.
     */
    internal val eventRepository = EventRepository(webService)
    private val oddsRepository = OddsRepository(webService)
    private val teamRepository = TeamRepository(webService)
    /**
     * Every settings getter and setter above goes through this instance, so it must be initialized
     * before any of them is first called.
     */
    private val localStorage = LocalStorage.from(application)
}
