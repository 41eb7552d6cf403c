/*
 * Holds the state of a player details screen: it loads one player for a league, gives a display
 * name, builds web URLs for stats and news, and tracks whether the player is in the user's
 * favorite-players custom team. setupLeagueAndPlayer must run first, since it sets the ids that
 * every other method reads and starts two coroutines, one checking favorite membership and one
 * fetching the player. Compose state is written on the main dispatcher, while repository calls run
 * on IO. toggleFavorite works on the favoriteTeam loaded during setup and creates and saves that
 * team on the first add.
 */
package dalvilin.sports.modules.player.details

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.PlayerRepository
import dalvilin.sportslib.utils.ApplicationUtils
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PlayerDetailsActivityViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val playerRepository: PlayerRepository
) : ViewModel() {
    var playerId: Int = 0
        private set
    var leagueId: Int = 0
        private set

    /**
     * Starts as Loading so the screen shows a loading state until the fetch in setup finishes.
     */
    var player by mutableStateOf<Resource<Player>>(Resource.Loading())
        private set

    private var favoriteTeam: Team? = null
    var shouldShowFavoriteButton by mutableStateOf(false)
        private set
    var isFavorite by mutableStateOf(false)
        private set

    val playerName: String
        get() {
            // Loading and Error give an empty name, so the non-null assertions below only run on a
            // successful result.
            if (player !is Resource.Success) return ""
            val p = player.data!!
            // Sport ID 5 is soccer
            return if (League.sportIDFromID(leagueId) == 5) {
                p.playerName!!
            } else {
                // For example, first name "A" and last name "B" give "A B"; with no first name
                // only the last name is used.
                if (p.firstName != null) "${p.firstName} ${p.lastName}" else p.lastName!!
            }
        }

    fun setupLeagueAndPlayer(playerId: Int, leagueId: Int) {
        this.playerId = playerId
        this.leagueId = leagueId

        // Null when storage has no team for this league, which toggleFavorite handles on the first
        // add.
        this.favoriteTeam = localStorage.favoriteTeamsMap[leagueId]

        if (League.supportsPlayerTracking(leagueId)) {
            val teamId = favoriteTeam?.TeamID
            // A TeamID of 0 means the team was never created on the server, so there is no list to
            // check: the button shows at once and isFavorite stays false.
            if (teamId != null && teamId != 0) {
                viewModelScope.launch(Dispatchers.Main) {
                    try {
                        val players = withContext(Dispatchers.IO) {
                            playerRepository.getCustomTeamPlayerIDList(teamId)
                        }

                        isFavorite = playerId in players
                        // The button appears only after the list loads; if the request fails it
                        // stays hidden.
                        shouldShowFavoriteButton = true
                    } catch (e: Exception) { /* Ignored */ }
                }
            } else {
                shouldShowFavoriteButton = true
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            player = Resource.Loading()
            try {
                val result = withContext(Dispatchers.IO) {
                    if (League.sportIDFromID(leagueId) == 5) {
                        playerRepository.getSoccerPlayer(playerId, leagueId)
                    } else {
                        playerRepository.getPlayer(playerId, leagueId)
                    }
                }
                player = Resource.Success(result)
            } catch (e: Exception) {
                // A null exception message becomes an empty error message.
                player = Resource.Error(e.message ?: "")
            }
        }
    }

    fun getPlayerStatsUrl(isDarkTheme: Boolean): String {
        val leagueObj = ApplicationUtils.getLeagueById(localStorage.leagues, leagueId)
        // The season is empty when the league is not found in the stored leagues.
        val season = leagueObj?.StatsSeason ?: ""

        val base = application.getString(R.string.webBaseURL)
        val extendedTheme = if (isDarkTheme) "dark" else "light"
        // Non-Amazon URLs still end with '&', left by the theme parameter.
        val amazonParams = if (Functions.isAmazonDevice()) "bgColor=%23303030&" else ""

        // displayAd is 1 for non-premium users and 0 for premium users.
        return "$base/PlayerSeasonStats.aspx?leagueID=$leagueId&playerID=$playerId&platform=Android&displayAd=${if(!localStorage.isPremium) 1 else 0}&season=$season&extendedStats=1&theme=$extendedTheme&$amazonParams"
    }

    fun getPlayerNewsUrl(isDarkTheme: Boolean): String {
        val base = application.getString(R.string.webBaseURL)
        val extendedTheme = if (isDarkTheme) "dark" else "light"

        return "$base/PlayerNews.aspx?leagueID=$leagueId&playerID=$playerId&theme=$extendedTheme"
    }

    fun toggleFavorite() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // isFavorite changes only when the response is successful, so a failed request
                // leaves it as it was.
                if (isFavorite) {
                    // Remove Player
                    val res = withContext(Dispatchers.IO) {
                        // favoriteTeam is set here, because isFavorite can only be true after
                        // setup found a team or after an add ran.
                        playerRepository.deleteCustomTeamPlayers(
                            localStorage.userUID,
                            favoriteTeam!!.TeamID,
                            playerId.toString()
                        )
                    }
                    if (res.isSuccessful) {
                        isFavorite = false
                    }
                } else {
                    // Add Player
                    // With no team stored for this league, the default team that storage seeds
                    // for the others is made for it.
                    if (favoriteTeam == null) favoriteTeam = Team().apply { League = leagueId; TeamName = "favorite players"; DefaultTeam = true }
                    // addCustomTeam returns the server id, which is saved to storage so the next
                    // setup finds the team and checks its list.
                    if (favoriteTeam != null && favoriteTeam!!.TeamID == 0) {
                        val newId = withContext(Dispatchers.IO) {
                            playerRepository.addCustomTeam(
                                localStorage.userUID,
                                leagueId,
                                favoriteTeam?.TeamName,
                                true
                            )
                        }
                        favoriteTeam?.TeamID = newId
                        localStorage.saveFavoriteTeam(favoriteTeam, leagueId)
                    }

                    val res = withContext(Dispatchers.IO) {
                        playerRepository.addCustomTeamPlayer(
                            localStorage.userUID,
                            favoriteTeam!!.TeamID,
                            playerId
                        )
                    }
                    if (res.isSuccessful) isFavorite = true
                }
            } catch (e: Exception) { }
        }
    }
}
