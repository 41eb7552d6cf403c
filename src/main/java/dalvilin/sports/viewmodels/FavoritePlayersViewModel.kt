package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.PlayerRepository

/**
 * Adding players to a favorite players team and removing them. The ids of the team's players are
 * kept in playerIds; each change is sent to the server first, then saved in the stored team.
 */
class FavoritePlayersViewModel(application: Application) : AndroidViewModel(application) {
    private val localStorage = LocalStorage.from(application)
    private val playerRepository = PlayerRepository(
        RestClient.getRetrofit(application).create(WebService::class.java))

    lateinit var team: Team

    private val _playerIds = MutableLiveData<MutableList<Int>>(ArrayList())
    val playerIds: LiveData<MutableList<Int>> = _playerIds

    private val _players = MutableLiveData<Resource<List<Player>>>()
    val players: LiveData<Resource<List<Player>>> = _players

    /**
     * A team not yet made on the server (TeamID 0) has no players.
     */
    fun loadPlayerIds() {
        if (team.TeamID == 0) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failed load leaves the ids already held.
                _playerIds.postValue(playerRepository.getCustomTeamPlayerIDList(team.TeamID).toMutableList())
            } catch (e: Exception) { }
        }
    }

    fun searchPlayers(lastName: String) {
        // setValue must run on the main thread, so this method is to be called from there.
        _players.value = Resource.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _players.postValue(Resource.Success(playerRepository.getPlayersByName(team.League, lastName)))
            } catch (e: Exception) {
                _players.postValue(Resource.Error(e.message ?: ""))
            }
        }
    }

    fun loadTeamPlayers() {
        _players.value = Resource.Loading()
        // A team without a server id shows an empty list at once, with no request.
        if (team.TeamID == 0) {
            _players.value = Resource.Success(emptyList())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ids = playerRepository.getCustomTeamPlayerIDList(team.TeamID)
                // One request per player, in id order; any failure reports an error for the whole
                // list.
                _players.postValue(Resource.Success(ids.map { playerRepository.getPlayer(it, team.League) }))
            } catch (e: Exception) {
                _players.postValue(Resource.Error(e.message ?: ""))
            }
        }
    }

    /**
     * Adds the player, making the team on the server first when it has no id yet.
     */
    fun addPlayer(player: Player) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (team.TeamID == 0) {
                    // The new id is kept in team even if adding the player then fails, so a retry
                    // reuses it instead of making a second team.
                    team.TeamID = playerRepository.addCustomTeam(localStorage.userUID, team.League, team.TeamName, team.DefaultTeam)
                }
                val response = playerRepository.addCustomTeamPlayer(localStorage.userUID, team.TeamID, player.playerId)
                // A refused answer changes nothing locally and isn't reported.
                if (response.isSuccessful) {
                    // The list held by playerIds is changed in place and posted again, so
                    // observers get the same list object.
                    val ids = _playerIds.value ?: ArrayList()
                    ids.add(player.playerId)
                    saveTeam(ids.size)
                    _playerIds.postValue(ids)
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Removes the players; the answer tells whether the server took the change.
     */
    fun removePlayers(playerIdsToRemove: List<Int>): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = playerRepository.deleteCustomTeamPlayers(localStorage.userUID, team.TeamID,
                    playerIdsToRemove.joinToString(","))
                if (response.isSuccessful) {
                    val ids = _playerIds.value ?: ArrayList()
                    ids.removeAll(playerIdsToRemove)
                    // With 5 players loaded and 2 removed, the stored count is 3; it never goes
                    // below 0.
                    val remaining = (_players.value?.data?.size ?: ids.size) - playerIdsToRemove.size
                    saveTeam(maxOf(remaining, 0))
                    _playerIds.postValue(ids)
                }
                // False both for a refused answer and for an exception.
                result.postValue(response.isSuccessful)
            } catch (e: Exception) {
                result.postValue(false)
            }
        }
        return result
    }

    /**
     * Keeps the stored copy of the team (its id and player count) in step, since the team screen
     * reads it from storage.
     */
    private fun saveTeam(totalPlayers: Int) {
        team.TotalPlayers = totalPlayers
        if (team.DefaultTeam) {
            localStorage.saveFavoriteTeam(team, team.League)
        } else {
            // When the team's league has no stored list, nothing is saved; the team is matched by
            // TeamID.
            val customTeams = localStorage.getCustomTeamsMap() ?: HashMap()
            customTeams[team.League]?.let { teams ->
                customTeams[team.League] = teams.map { if (it.TeamID == team.TeamID) team else it }
                localStorage.setCustomTeamsMap(customTeams)
            }
        }
    }
}
