/*
 * View model for one league's games page at a fixed offset. It builds a GamesRepository from three
 * Retrofit services and local storage, then re-exposes that repository's games, tennis matches and
 * bye-team LiveData. loadEvents asks the repository for events and also refreshes tout pick counts
 * and, for league 2 only, featured tout picks. Each refresh is throttled by its own timestamp.
 * Toggling a tracked game calls the repository first, then updates the locally stored tracked
 * list, and reports the outcome through a new LiveData for each call.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.repositories.EventsResponse
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.ToutRepository
import org.joda.time.DateTime

class GamesPageViewModel(application: Application, private val offset: Int, private val league: League) : AndroidViewModel(application) {
    private val localStorage = LocalStorage.from(application)
    private val gamesRepository: GamesRepository
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val toutRepository: ToutRepository = ToutRepository(webService)
    val games: LiveData<EventsResponse<Game>>
    val tennisMatches: LiveData<EventsResponse<TennisMatch>>
    val byeTeams: LiveData<String>
    var lastScrollPosition: Int = -1
    /**
     * Written on an IO coroutine by loadToutPickCounts and read by getToutPickCountFor.
     */
    private val toutsPicksCounts = mutableMapOf<Int, Int>() // Map<GameID, ToutCount>
    /**
     * Epoch millis of the last successful fetch. Starting at 0 makes the first call fetch, and
     * setting it only on success lets a failed fetch retry on the next call.
     */
    private var lastToutPickCountsUpdate = 0L
    private var lastFeaturedToutPicksUpdate = 0L

    private val _featuredToutPicks = MutableLiveData<List<ToutPick>>()
    val featuredToutPicks: LiveData<List<ToutPick>> = _featuredToutPicks

    init {
        gamesRepository = GamesRepository(application,
                RestClient.getRetrofit(application).create(GamesService::class.java),
                APIIPLocationClient.getRetrofit(application).create(GamesService::class.java),
                RestClient.getRetrofit(application).create(TeamsService::class.java),
                localStorage)
        
        // These are the repository's own LiveData objects, so they can only be assigned once
        // gamesRepository exists.
        this.games = gamesRepository.games
        this.tennisMatches = gamesRepository.tennisMatches
        this.byeTeams = gamesRepository.byeTeams
    }

    fun loadEvents(date: DateTime, showLiveGames: Boolean) {
        gamesRepository.loadEvents(date, offset, league, showLiveGames)

        loadToutPickCounts()

        if(league.LeagueID == 2) {
            loadFeaturedToutPicks()
        }
    }

    /**
     * The != false check treats a null favorites list the same as an empty one.
     */
    fun shouldDisplayAddFavoriteTeams(): Boolean = localStorage.isFavoriteGamesSelected() && localStorage.getTeamFavorites()?.isEmpty() != false

    fun getToutPickCountFor(game: Game): Int {
        // Games with no entry in the map show a count of 0.
        return toutsPicksCounts[game.GameID] ?: 0
    }

    private fun loadToutPickCounts() {
        // Example: last update at 1,000,000 ms and now 1,200,000 gives 200,000, below 300,000, so
        // it skips. At 1,300,000 it fetches again.
        if (System.currentTimeMillis() - lastToutPickCountsUpdate < kToutPicksCacheExpiration) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pickCounts = toutRepository.getToutPickCounts(1)

                // Clearing first replaces the whole map, so games missing from the new response
                // fall back to 0.
                toutsPicksCounts.clear()
                pickCounts.forEach { toutsPicksCounts[ it.Key.toInt() ] = it.Value.toInt() }

                lastToutPickCountsUpdate = System.currentTimeMillis()
            } catch (e: Exception) {
            }
        }
    }

    private fun loadFeaturedToutPicks() {
        if (System.currentTimeMillis() - lastFeaturedToutPicksUpdate < kFeaturedToutPicksCacheExpiration) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token is read from the application's meta value under the key appID.
                val featuredToutPicksAppToken = Functions.getMetaStringValue(getApplication(), "appID")
                val picks = toutRepository.getPicksForTout(kFeaturedToutID, featuredToutPicksAppToken, league.LeagueID)
                // Only picks with LineSubType 1 and StarValue 5 are kept.
                val filtered = picks.filter { pick -> pick.LineSubType == 1 && pick.StarValue == 5 }

                // postValue is needed because this runs off the main thread.
                _featuredToutPicks.postValue(filtered)
                lastFeaturedToutPicksUpdate = System.currentTimeMillis()
            } catch (e: Exception) {
            }
        }
    }

    fun getFeaturedPickForGame(gameId: Int): ToutPick? {
        // Returns null before the first post or when no pick matches. If several picks match, the
        // first one wins.
        return _featuredToutPicks.value?.firstOrNull { pick -> pick.GameID == gameId }
    }

    fun addRemoveTrackedGame(game: Game): LiveData<Boolean?> {
        val trackedGames = MutableLiveData<Boolean?>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Whether the game is tracked is decided from local storage before any request is
                // sent.
                val gameTracked = localStorage.getTeamTrackedGames()?.contains(game.GameID) == true
                // A null call from the repository leaves response null, which counts as a failure
                // below.
                val response = if (gameTracked) gamesRepository.removeTrackedGame(game.GameID)?.execute() else gamesRepository.addTrackedGame(game.GameID)?.execute()

                // The local list changes only after the server reports success, so a failed
                // request leaves storage untouched.
                if(response?.isSuccessful == true) {
                    val tracked = localStorage.getTeamTrackedGames() ?: mutableListOf()

                    if (gameTracked) {
                        tracked.remove(game.GameID)
                    }
                    else {
                        tracked.add(game.GameID)
                    }

                    localStorage.setTeamTrackedGames(tracked)
                    trackedGames.postValue(true)
                }
                else {
                    trackedGames.postValue(false)
                }
            } catch (e: Exception) {
                // Null means an exception happened, which is different from false for an
                // unsuccessful response.
                trackedGames.postValue(null)
            }
        }

        // Returned at once. Its value is posted later by the coroutine.
        return trackedGames
    }

    companion object {
        const val kFeaturedToutID = 9
        /**
         * Milliseconds, compared against differences of System.currentTimeMillis.
         */
        private const val kToutPicksCacheExpiration = 300000 // 5 minutes
        private const val kFeaturedToutPicksCacheExpiration = 600000 // 10 minutes
    }
}
