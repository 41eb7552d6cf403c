/*
 * Backs the players screen: it searches the chosen league's players by last name and loads the
 * user's teams, exposing each result as Compose state wrapped in Resource. A query goes to the
 * player repository only when it has at least two characters and does not extend the last fetched
 * query. Otherwise it is filtered from the cached list or cleared. Teams are fetched, split into
 * favorite and custom maps in LocalStorage, then read back for the current league. league must be
 * set before searching, loading teams or adding a team.
 */
package dalvilin.sports.modules.dashboard.players

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.PlayerRepository
import dalvilin.sportslib.repositories.TeamRepository
import retrofit2.Response

@HiltViewModel
public class PlayersPageViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val playerRepository: PlayerRepository,
    private val teamRepository: TeamRepository
) : ViewModel() {

  public lateinit var league: League

  public var selectedTabIndex: Int by mutableIntStateOf(0)

  private var lastSearchText: String = ""
  private var searchJob: Job? = null

  /**
   * Full result of the last fetched query. Narrowing filters this list rather than the shown one,
   * so removing a typed character back to the fetched prefix restores dropped players.
   */
  private var allPlayers: List<Player> = emptyList()

  public var searchText: String by mutableStateOf("")

  public var players: Resource<List<Player>>? by mutableStateOf(null)
    private set

  public var teams: Resource<Pair<Team, List<Team>>>? by mutableStateOf(Resource.Loading())
    private set

  public fun isLeagueInitialized(): Boolean {
    return this::league.isInitialized
  }

  public fun resetPlayers() {
    searchText = ""
    lastSearchText = ""
    players = null
  }

  public fun getPlayersSearch(searchText: String) {
    // Too-short queries also cancel any pending fetch so it cannot publish stale results.
    if (searchText.length < kMinTextSearchSize) {
      searchJob?.cancel()
      players = null
      return
    }
    // A query that extends the last fetched one is narrowed locally from the cached results.
    if (lastSearchText.isNotEmpty() && searchText.startsWith(lastSearchText)) {
      // While a fetch is loading or after it failed, there is nothing to narrow, so the state is
      // left unchanged.
      if (players is Resource.Success) {
        players = Resource.Success(allPlayers.filter {
          it.lastName.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
        })
      }
      return
    }
    // Only the newest search may publish results.
    searchJob?.cancel()
    players = Resource.Loading()
    searchJob = viewModelScope.launch(Dispatchers.Main) {
      players = try {
        val response = withContext(Dispatchers.IO) {
          playerRepository.getPlayersByName(league.LeagueID, searchText)
        }
        // The cache and prefix change only on success, so a failed query leaves the previous query
        // as the base for narrowing.
        lastSearchText = searchText
        allPlayers = response
        Resource.Success(response)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Resource.Error(e.message ?: "unknown error")
      }
    }
  }

  public fun getTeams() {
    teams = Resource.Loading()
    viewModelScope.launch(Dispatchers.Main) {
      teams = try {
        val response = withContext(Dispatchers.IO) {
          teamRepository.getCustomTeams(localStorage.userUID)
        }
        saveTeams(response)
        // If saveTeams stored no default team for this league, the !! throws and the catch below
        // publishes an Error.
        val favoriteTeam = localStorage.favoriteTeamsMap[league.LeagueID]!!
        val customTeams = localStorage.customTeamsMap[league.LeagueID] ?: emptyList()
        Resource.Success(Pair(favoriteTeam, customTeams))
      } catch (e: Exception) {
        Resource.Error(e.message ?: "Unknown error")
      }
    }
  }

  // Default teams go to the favorite map, all others are grouped by league as custom teams.
  private fun saveTeams(teams: List<Team>) {
    // The custom map is rebuilt from scratch on each call, while favorite entries are replaced
    // only for leagues that have a default team.
    val favoriteTeams = localStorage.favoriteTeamsMap
    var customTeams = localStorage.customTeamsMap
    if (customTeams == null) {
      customTeams = HashMap()
    }
    customTeams.clear()
    for (team in teams) {
      if (team.DefaultTeam) {
        team.TeamName = team.TeamName.replace("%20", " ")
        favoriteTeams!![team.League] = team
        continue
      }
      val newTeams = customTeams[team.League] ?: ArrayList<Team>()
      newTeams.add(team)
      customTeams[team.League] = newTeams
    }
    localStorage.favoriteTeamsMap = favoriteTeams
    localStorage.customTeamsMap = customTeams
  }

  /**
   * A non-null team is renamed. With null, a new custom team is added to the current league.
   */
  public suspend fun saveTeamName(name: String, team: Team?) {
    if (team != null) {
      playerRepository.updateCustomTeamName(localStorage.userUID, team.TeamID, name)
    } else {
      playerRepository.addCustomTeam(localStorage.userUID, league.LeagueID, name, null)
    }
  }

  /**
   * The raw Response is returned, so callers must check its status themselves.
   */
  public suspend fun deleteCustomTeam(team: Team): Response<Unit> {
    return playerRepository.deleteCustomTeam(localStorage.userUID, team.TeamID)
  }

  public companion object {
    private const val kMinTextSearchSize: Int = 2
  }
}
