/*
 * Backs a golf leaderboard screen by choosing a tournament and publishing its players page by page
 * through Compose state. The tournament is either passed in or fetched as the league's default on
 * the IO dispatcher. Players build up in a private list, and the next page's starting place comes
 * from that list's size, so pages have to be loaded in order. A refresh fetches again as many
 * players as are already shown, starting at place 0, and replaces the list. Tournaments with
 * scoring type 2 or 3 get an empty list and a message resource instead of players.
 */
package dalvilin.sports.modules.leaderboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dalvilin.sports.R
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.GolfTournamentPlayer
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.LeagueRepository
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GolfLeaderboardPageViewModel @Inject constructor(
    private val leagueRepository: LeagueRepository
) : ViewModel() {
    /**
     * Must be set before loadTournamentPlayers runs without a tournament, because the default
     * tournament is looked up by its LeagueID; isLeagueInitialized lets callers check this first.
     */
    lateinit var league: League
    /**
     * Place at which the next non-refresh page starts; it stays 0 until some players have been
     * loaded.
     */
    private var minPlace: Int = 0
    private var allPlayers = ArrayList<GolfTournamentPlayer>()
    var data by mutableStateOf<Resource<LeaderboardData>>(Resource.Loading())
    var isRefreshing by mutableStateOf(false)
    var shouldDisplayFooter by mutableStateOf(true)
    /**
     * Message resource for an empty player list; it is switched for scoring types 2 and 3.
     */
    var noPlayersText = R.string.leaderboard_no_results

    fun isLeagueInitialized(): Boolean {
        return this::league.isInitialized
    }

    fun loadTournamentPlayers(isRefresh: Boolean, isNextGroup: Boolean, initialTournament: GolfTournament?) {
        isRefreshing = isRefresh
        // Only a first load shows the loading state; refreshes and next pages keep the current
        // data on screen.
        if (!isRefresh && !isNextGroup) {
            data = Resource.Loading()
        }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val tournament = initialTournament ?: withContext(Dispatchers.IO) {
                    leagueRepository.getDefaultGolfTournament(league.LeagueID)
                }

                when (tournament.ScoringType) {
                    2 -> {
                        data = Resource.Success(LeaderboardData(listOf(), tournament))
                        noPlayersText = R.string.leaderboard_match_play_not_available
                    }

                    3 -> {
                        data = Resource.Success(LeaderboardData(listOf(), tournament))
                        noPlayersText = R.string.leaderboard_cup_scoring_not_available
                    }

                    1, 4 -> {
                        val players = withContext(Dispatchers.IO) {
                            if (isRefresh) {
                                // Reload as many players as are already shown, from the top
                                leagueRepository.getGolfTournamentPlayers(
                                    tournament.TournamentID,
                                    allPlayers.size,
                                    0
                                )
                            } else {
                                leagueRepository.getGolfTournamentPlayers(
                                    tournament.TournamentID,
                                    20,
                                    minPlace
                                )
                            }
                        }
                        if (isRefresh) {
                            allPlayers.clear()
                            allPlayers.addAll(players)
                        } else {
                            allPlayers.addAll(players)
                        }
                        // A page that comes back empty sets the footer flag to false.
                        shouldDisplayFooter = players.isNotEmpty()
                        // A copy is published, so the state holds a list that later page loads do
                        // not change.
                        data = Resource.Success(LeaderboardData(allPlayers.toList(), tournament))
                        if (allPlayers.isNotEmpty()) {
                            // For example, after two pages of 20 players the size is 40, so the
                            // next page starts at place 41.
                            minPlace = allPlayers.size + 1
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception here, including from the repository lookups, replaces the data
                // with an error that carries the exception's message.
                data = Resource.Error(e.message ?: "Unknown Error")
            }
            // Cleared after either outcome, success or error, so the refresh indicator does not
            // stay on.
            isRefreshing = false
        }
    }

    data class LeaderboardData(
        val players: List<GolfTournamentPlayer>,
        val tournament: GolfTournament
    )
}
