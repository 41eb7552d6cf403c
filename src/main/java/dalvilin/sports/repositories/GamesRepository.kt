/*
 * Loads a league's games or tennis matches for a day with enqueued Retrofit calls and posts each
 * result to LiveData, so the screen observes the results instead of getting return values. Tennis
 * leagues go to tennisMatches, and the rest go to games, from either the live-only or the day
 * endpoint. A day load of league 2 that gets games then starts a second call for the league's
 * teams and posts the ones without a game to byeTeams. The tracked-game calls are returned unsent,
 * and each game-details request gets its own LiveData.
 */
package dalvilin.sports.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import java.util.TimeZone
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the events of one day (a day offset from today) of a league with Retrofit callbacks and
 * publishes them as LiveData.
 */
class GamesRepository(
    application: Application,
    private val gamesService: GamesService,
    gamesIPLocationService: GamesService,
    private val teamsService: TeamsService,
    private val localStorage: LocalStorage
) {
    /**
     * Written with postValue from the callbacks; several posts before the main thread runs keep
     * only the last.
     */
    private val _games = MutableLiveData<EventsResponse<Game>>()
    private val _tennisMatches = MutableLiveData<EventsResponse<TennisMatch>>()
    private val _byeTeams = MutableLiveData<String>()
    val games: LiveData<EventsResponse<Game>> = _games
    val tennisMatches: LiveData<EventsResponse<TennisMatch>> = _tennisMatches
    /**
     * The league 2 teams without a game on the loaded day, comma separated.
     */
    val byeTeams: LiveData<String> = _byeTeams

    /**
     * offset picks the day counted from today, and showLiveGames switches to the live-only
     * endpoint, which takes no day.
     */
    fun loadEvents(date: DateTime, offset: Int, league: League, showLiveGames: Boolean) {
        if (league.isTennis) {
            // The device's current UTC offset in minutes, daylight saving included, e.g. UTC-5
            // gives -18000000 ms and then -300.
            val timeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
            gamesService.getTennisMatchesWithDay(league.LeagueID, timeZoneOffset, offset)
                .enqueue(eventsCallback(_tennisMatches))
            // Tennis stops here: games and byeTeams keep their earlier values.
            return
        }

        val call = if (showLiveGames) {
            gamesService.getGamesLiveOnly(league.LeagueID.toString(), 1)
        } else {
            gamesService.getGamesWithDay(GamesService.GAMES_ENDPOINT_DEFAULT, league.LeagueID, offset, null)
        }

        call.enqueue(object : Callback<List<Game>> {
            override fun onResponse(call: Call<List<Game>>, response: Response<List<Game>>) {
                // An error response still posts, with null events and whatever Display-Message
                // header came back.
                _games.postValue(EventsResponse(response.body(), response.headers()["Display-Message"]))

                val games = response.body()
                // Bye teams are worked out only for a day load of league 2 whose body was read.
                if (games != null && !showLiveGames && league.LeagueID == 2) {
                    loadByeTeams(league.LeagueID, games)
                }
            }

            // A network failure posts null events and no message, the same shape the observer gets
            // for a failed load.
            override fun onFailure(call: Call<List<Game>>, t: Throwable) {
                _games.postValue(EventsResponse(null, null))
            }
        })
    }

    /**
     * The same post-on-response, post-null-on-failure callback, made for any event type; the
     * tennis load uses it.
     */
    private fun <T> eventsCallback(data: MutableLiveData<EventsResponse<T>>) = object : Callback<List<T>> {
        override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
            data.postValue(EventsResponse(response.body(), response.headers()["Display-Message"]))
        }

        override fun onFailure(call: Call<List<T>>, t: Throwable) {
            data.postValue(EventsResponse(null, null))
        }
    }

    /**
     * Teams whose id appears as neither the home nor the away team of any game. E.g. teams 1 to 4
     * and one game of 1 against 2 give the names of 3 and 4, joined by ", ".
     */
    private fun loadByeTeams(leagueId: Int, games: List<Game>) {
        teamsService.getTeams(leagueId).enqueue(object : Callback<List<Team>> {
            override fun onResponse(call: Call<List<Team>>, response: Response<List<Team>>) {
                // A missing body posts nothing, so byeTeams keeps the previous day's text.
                val teams = response.body() ?: return
                val playing = games.flatMap { listOf(it.AwayTeamID, it.HomeTeamID) }.toSet()
                _byeTeams.postValue(teams.filter { it.TeamID !in playing }.joinToString(", ") { it.TeamName })
            }

            // A failure also posts nothing, so the earlier bye list stays.
            override fun onFailure(call: Call<List<Team>>, t: Throwable) {
            }
        })
    }

    /**
     * Null when the device has no user yet.
     */
    fun addTrackedGame(gameId: Int): Call<Void>? {
        // The Call comes back unsent, so the caller has to enqueue or execute it.
        val userUID = localStorage.getUserUID() ?: return null
        return gamesService.addTrackedGame(userUID, gameId)
    }

    fun removeTrackedGame(gameId: Int): Call<Void>? {
        val userUID = localStorage.getUserUID() ?: return null
        return gamesService.deleteTrackedGame(userUID, gameId)
    }

    /**
     * The game with its period scores; the LiveData gets the game as it was when the load fails.
     */
    fun getGameDetails(game: Game): LiveData<Game> {
        val data = MutableLiveData<Game>()
        // A new LiveData for each call, filled once by this request.
        gamesService.getGameDetails(game.League_2, game.GameID, 1).enqueue(object : Callback<Game> {
            override fun onResponse(call: Call<Game>, response: Response<Game>) {
                // A response without a body falls back to the game that was passed in.
                data.postValue(response.body() ?: game)
            }

            override fun onFailure(call: Call<Game>, t: Throwable) {
                data.postValue(game)
            }
        })
        return data
    }
}
