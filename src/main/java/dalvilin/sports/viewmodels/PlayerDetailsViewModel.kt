package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.PlayerRepository
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * The player details dialog: the player, the stats and news pages, and whether the player is on
 * the user's favorite players team of the league.
 */
class PlayerDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage = LocalStorage.from(application)
    private val playerRepository = PlayerRepository(
        RestClient.getRetrofit(application).create(WebService::class.java))

    /**
     * Both ids start at 0 and must be set before playerDetails is first read or either URL is
     * built.
     */
    var playerId: Int = 0
    var leagueId: Int = 0

    private val _isFavorite = MutableLiveData<Boolean>()

    /**
     * Loaded on first read, so both ids must be set before; soccer players come from their own
     * endpoint. A failed load posts null.
     */
    val playerDetails: LiveData<Player?> by lazy {
        // Runs once; changing the ids afterwards doesn't load another player.
        val player = MutableLiveData<Player?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (League.sportIDFromID(leagueId) == 5) {
                    player.postValue(playerRepository.getSoccerPlayer(playerId, leagueId))
                } else {
                    player.postValue(playerRepository.getPlayer(playerId, leagueId))
                }
            } catch (e: Exception) {
                player.postValue(null)
            }
        }
        player
    }

    /**
     * May be null when no favorite team is stored for this league.
     */
    val favoriteTeam: Team?
        get() = localStorage.getFavoriteTeamsMap()[leagueId]

    fun isFavorite(): LiveData<Boolean> = _isFavorite

    /**
     * Tells whether the player is on the given team; it also sets isFavorite. A failed load leaves
     * both unchanged.
     */
    fun getFavoriteTeamPlayers(teamId: Int): LiveData<Boolean> {
        val isTeamPlayer = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val players = playerRepository.getCustomTeamPlayerIDList(teamId)
                // Until this load succeeds isFavorite holds no value, and toggleFavorite then
                // takes the add path.
                _isFavorite.postValue(playerId in players)
                isTeamPlayer.postValue(playerId in players)
            } catch (e: Exception) { }
        }
        return isTeamPlayer
    }

    /**
     * Adds the player to the favorite team or removes them; without a team on the server yet, the
     * team is created first. isFavorite changes only on a successful answer.
     */
    fun toggleFavorite() {
        // The team is read from storage once, before the coroutine starts.
        val team = favoriteTeam
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (_isFavorite.value == true && team != null) {
                    val res = playerRepository.deleteCustomTeamPlayers(localStorage.userUID, team.TeamID, playerId.toString())
                    if (res.isSuccessful) _isFavorite.postValue(false)
                } else {
                    // A stored team whose TeamID is 0 is created on the server too, keeping its
                    // name.
                    var teamId = team?.TeamID ?: 0
                    if (teamId == 0) {
                        teamId = playerRepository.addCustomTeam(localStorage.userUID, leagueId, team?.TeamName, true)
                        val savedTeam = team ?: Team()
                        savedTeam.TeamID = teamId
                        savedTeam.League = leagueId
                        savedTeam.DefaultTeam = true
                        // The team is stored before the player is added, so a failed add still
                        // keeps the new team, and the next toggle reuses its id.
                        localStorage.saveFavoriteTeam(savedTeam, leagueId)
                    }
                    val res = playerRepository.addCustomTeamPlayer(localStorage.userUID, teamId, playerId)
                    if (res.isSuccessful) _isFavorite.postValue(true)
                }
            } catch (e: Exception) { }
        }
    }

    fun getPlayerStatsUrl(isDarkTheme: Boolean): String {
        val league = ApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId)
        // An unknown league leaves the season empty.
        val season = league?.StatsSeason ?: ""
        val base = getApplication<Application>().getString(R.string.webBaseURL)
        val theme = if (isDarkTheme) "dark" else "light"
        // %23 is the URL-encoded '#' of the background colour on Amazon devices.
        val amazonParams = if (Functions.isAmazonDevice()) "bgColor=%23303030&" else ""
        // displayAd is 1 for users who aren't premium; the URL ends with '&' whether or not the
        // Amazon parameter is added.
        return "$base/PlayerSeasonStats.aspx?leagueID=$leagueId&playerID=$playerId&platform=Android&displayAd=${if (!localStorage.isPremium) 1 else 0}&season=$season&extendedStats=1&theme=$theme&$amazonParams"
    }

    fun getPlayerNewsUrl(isDarkTheme: Boolean): String {
        val base = getApplication<Application>().getString(R.string.webBaseURL)
        val theme = if (isDarkTheme) "dark" else "light"
        // This page gets no season, ad or platform parameters.
        return "$base/PlayerNews.aspx?leagueID=$leagueId&playerID=$playerId&theme=$theme"
    }
}
