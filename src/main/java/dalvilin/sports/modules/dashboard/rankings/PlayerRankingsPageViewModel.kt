/*
 * Holds the Compose state for a player rankings page. getPlayersByRank fetches tennis and golf
 * rankings in pages of kPlayersCount and appends them to allPlayers, moving a rank cursor forward
 * each time. Combat sports are fetched in one call for the selected rankingType. searchPlayers
 * works from keyword: it restores the loaded list, shows an empty result, filters cached results,
 * or runs a remote tennis name search. league must be set before either function is called,
 * because both read it. Each function cancels its own earlier job, so only its newest request
 * publishes.
 */
package dalvilin.sports.modules.dashboard.rankings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dalvilin.sportsdata.data.CombatRankingType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.PlayerRepository

@HiltViewModel
class PlayerRankingsPageViewModel @Inject constructor(
    private val playerRepository: PlayerRepository
) : ViewModel() {
    // UI state
    var players by mutableStateOf<Resource<List<Player>>>(Resource.Loading())
    var rankingType by mutableStateOf(CombatRankingType.COMBAT_RANK_MALE_POUNDFORPOUND)
    var keyword by mutableStateOf("")
    var shouldDisplayFooter by mutableStateOf(true)

    /**
     * Rank of the last player loaded, passed to the repository as the paging cursor. It is reset
     * to 0 when a load is not a refresh.
     */
    private var maxRank: Int = 0
    private var searchJob: Job? = null
    private var rankJob: Job? = null
    private val allPlayers = ArrayList<Player>()
    /**
     * Results of the last remote tennis name search, kept so a longer keyword can be filtered
     * locally.
     */
    private var searchedPlayers = ArrayList<Player>()
    private var lastSearchText: String? = null
    lateinit var league: League

    val isLeagueInitialized: Boolean get() = ::league.isInitialized

    /**
     * With isRefresh false, the cursor, the loaded list and the keyword are cleared and Loading is
     * shown. With isRefresh true, the next page is appended to what is already loaded.
     */
    fun getPlayersByRank(isRefresh: Boolean) {
        if (!isRefresh) {
            maxRank = 0
            allPlayers.clear()
            keyword = ""
            lastSearchText = null

            players = Resource.Loading()
        }

        // Cancelling the previous load stops two pages from appending to allPlayers in an
        // unpredictable order.
        rankJob?.cancel()
        rankJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                // 6 = tennis, 7 = golf, 8 = combat sports
                when(league.SportID) {
                    6 -> {
                        val list = withContext(Dispatchers.IO) {
                            playerRepository.getTennisPlayersByRank(league.LeagueID, kPlayersCount, maxRank)
                        }
                        allPlayers.addAll(list)
                        players = Resource.Success(allPlayers)
                        // For example, a first tennis page whose last player has singlesRank 50
                        // sets maxRank to 50, and the next refresh passes 50.
                        maxRank = list.lastOrNull()?.singlesRank ?: 0
                        // The footer is hidden once a page comes back empty.
                        shouldDisplayFooter = list.isNotEmpty()
                    }

                    7 -> {
                        val list = withContext(Dispatchers.IO) {
                            playerRepository.getGolfPlayersByRank(league.LeagueID, kPlayersCount, maxRank)
                        }
                        allPlayers.addAll(list)
                        players = Resource.Success(allPlayers)
                        maxRank = list.lastOrNull()?.cupRank ?: 0
                        shouldDisplayFooter = list.isNotEmpty()
                    }

                    8 -> {
                        val list = withContext(Dispatchers.IO) {
                            // Combat rankings are not paged. They replace the shown list, and
                            // allPlayers is left unchanged.
                            playerRepository.getCombatPlayersByRank(league.LeagueID, rankingType.value)
                        }
                        players = Resource.Success(list)
                    }
                }
            }
            catch (e: Exception)
            {
                // Cancellation is rethrown so that a replaced load does not show an error.
                if (e is CancellationException) throw e
                players = Resource.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun searchPlayers() {
        // Skipped while a page loads, so it is not overwritten; a running remote search is replaced.
        if (players is Resource.Loading && searchJob?.isActive != true) return

        searchJob?.cancel()

        // An empty keyword shows the loaded players again without a network call.
        if (keyword.isEmpty()) {
            players = Resource.Success(allPlayers)
            return
        }

        // With a minimum of 2, a one-character keyword such as "a" shows an empty list.
        if (keyword.length < kMinTextSearchSize) {
            players = Resource.Success(listOf())
            return
        }

        if (lastSearchText != null && keyword.startsWith(lastSearchText!!)) {
            // search from previously searched players
            val newPlayers = searchedPlayers.filter { player ->
                "${player.firstName} ${player.lastName}".lowercase().contains(keyword.lowercase())
            }
            players = Resource.Success(newPlayers)

            return
        }

        players = Resource.Loading()

        // A failed search shows an error, and only tennis leagues search remotely;
        // other sports stay Loading.
        searchJob = viewModelScope.launch {
            try {
                when(league.SportID) {
                    6 -> {
                        val list = withContext(Dispatchers.IO) {
                            playerRepository.getTennisPlayersByName(
                                league.LeagueID,
                                keyword
                            )
                        }
                        // The cache is replaced so that later narrowing filters only the latest
                        // remote results.
                        searchedPlayers.clear()
                        searchedPlayers.addAll(list)
                        players = Resource.Success(list)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // a cancelled search publishes nothing
                if (e is CancellationException) throw e
                players = Resource.Error(e.message ?: "Unknown error")
            }
        }
    }

    companion object {
        private const val kMinTextSearchSize = 2
        /**
         * Page size requested for each tennis or golf ranking load.
         */
        private const val kPlayersCount = 50
    }
}
