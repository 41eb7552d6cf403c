/*
 * Loads one page of a team's player list, pairing each player with the game his team plays on the
 * page's date, or in the page's week for a football league. loadPlayerGames first publishes a
 * loading state that keeps the previous data. It then fetches the team's player ids, each player
 * and the league's games on an IO coroutine. Finally it posts the pairs, or an error, to
 * playerGames.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.PlayerRepository
import org.joda.time.DateTime

/**
 * A player of a favorite players team with his team's game of the page's day or week, if it has
 * one.
 */
data class FTPlayerGame(val player: Player, val game: Game?)

/**
 * One page of a favorite players team: the team's players, each with the game his team plays on
 * the page's day (or in its week for football).
 */
class FTPlayersPageViewModel(application: Application) : AndroidViewModel(application) {
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val playerRepository = PlayerRepository(webService)
    private val eventRepository = EventRepository(webService)

    private val _playerGames = MutableLiveData<Resource<List<FTPlayerGame>>>()
    val playerGames: LiveData<Resource<List<FTPlayerGame>>> = _playerGames

    fun loadPlayerGames(teamId: Int, league: League, date: DateTime, week: Int) {
        // LiveData's setValue is used here, so the call must come from the main thread; the
        // earlier list is passed along so the page can keep it while reloading.
        _playerGames.value = Resource.Loading(_playerGames.value?.data)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Makes one request for the id list, then one request per id in sequence; any
                // failure aborts the whole load and lands in the catch below.
                val players = playerRepository.getCustomTeamPlayerIDList(teamId).map {
                    playerRepository.getPlayer(it, league.LeagueID)
                }
                // Football pages are selected by week number and other leagues by the date in the
                // server's format; a missing response body gives an empty game list, so each
                // player is then paired with a null game.
                val games = if (league.isFootballLeague) {
                    eventRepository.getGames("games", league.LeagueID, null, week, null)
                } else {
                    eventRepository.getGames("games", league.LeagueID, DateUtils.getServerDateFormatter().print(date), null, null)
                }.body() ?: emptyList()

                _playerGames.postValue(Resource.Success(players.map { player ->
                    val teamId = player.team?.TeamID
                    // Only the first game in the server's list that involves the player's team, at
                    // home or away, is kept.
                    FTPlayerGame(player, games.firstOrNull { it.HomeTeamID == teamId || it.AwayTeamID == teamId })
                }))
            } catch (e: Exception) {
                // An exception without a message posts an error with an empty string.
                _playerGames.postValue(Resource.Error(e.message ?: ""))
            }
        }
    }
}
