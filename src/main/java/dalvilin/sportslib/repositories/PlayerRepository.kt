/*
 * Forwards player lookups and custom team edits to the injected WebService and returns each result
 * unchanged, so failures thrown by a call reach the caller. Lookups return player models by id,
 * name or rank for general, soccer, tennis, golf and combat leagues. The custom team methods add,
 * rename and delete teams and their players for a user id, and return the Retrofit Response for
 * the caller to check. Arguments that carry several ids arrive as prebuilt strings, which this
 * class never builds or parses.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class PlayerRepository(private val webService: WebService) {

    suspend fun getPlayer(playerId: Int, leagueId: Int): Player{
        return webService.getPlayer(playerId,leagueId)
    }

    suspend fun getSoccerPlayer(playerId: Int, leagueId: Int): Player {
        return webService.getSoccerPlayer(playerId, leagueId)
    }

    /**
     * Returns whatever Int the service produces for the new team; a null defaultTeam is forwarded
     * as null.
     */
    suspend fun addCustomTeam(appUserUID: String?, leagueId: Int, teamName: String?, defaultTeam : Boolean?) : Int{
        return webService.addCustomTeam(appUserUID,leagueId,teamName,defaultTeam)
    }

    suspend fun addCustomTeamPlayer(appUserUID: String?, customTeamId: Int, playerId : Int): Response<Unit>{
        return webService.addCustomTeamPlayer(appUserUID,customTeamId,playerId)
    }

    /**
     * playerIDList is sent exactly as given, so the caller must format it; NotificationRepository
     * joins Int lists with commas, but nothing here does.
     */
    suspend fun deleteCustomTeamPlayers(appUserUID: String?, customTeamId: Int, playerIDList : String?) : Response<Unit>{
        return webService.deleteCustomTeamPlayers(appUserUID,customTeamId,playerIDList)
    }

    suspend fun updateCustomTeamName(userId: String?, customTeamId: Int, teamName : String?) : Response<Unit>{
        return webService.updateCustomTeamName(userId, customTeamId, teamName)
    }

    suspend fun getCustomTeamPlayerIDList(teamId: Int) : List<Int>{
        return webService.getCustomTeamPlayerIDList(teamId)
    }

    suspend fun getPlayersByName(leagueId: Int, lastName: String?): List<Player>{
        return webService.getPlayersByName(leagueId, lastName)
    }

    suspend fun getTennisPlayer(playerId: Int) : TennisPlayer{
        return webService.getTennisPlayer(playerId)
    }

    suspend fun getTennisPlayersById(playerIDStr: String?): List<TennisPlayer> {
        return webService.getTennisPlayersById(playerIDStr)
    }

    suspend fun getTennisPlayersByName(leagueId: Int, keyword : String?): List<TennisPlayer> {
        return webService.getTennisPlayersByName(leagueId, keyword)
    }

    suspend fun getTennisPlayersByRank(leagueId: Int, count: Int, belowRank: Int) : List<TennisPlayer>{
        return webService.getTennisPlayersByRank(leagueId, count, belowRank)
    }

    suspend fun getGolfPlayersByRank(leagueId: Int, count: Int, belowRank: Int): List<GolfPlayer> {
        return webService.getGolfPlayersByRank(leagueId, count, belowRank)
    }

    /**
     * Combat rankings are selected by rankingType, not by the count and rank bounds that the
     * tennis and golf queries use.
     */
    suspend fun getCombatPlayersByRank(leagueId: Int, rankingType : Int): List<CombatPlayer> {
        return webService.getCombatPlayersByRank(leagueId, rankingType)
    }

    suspend fun deleteCustomTeam(userId: String?, customTeamId: Int) : Response<Unit> {
        return webService.deleteCustomTeam(userId, customTeamId)
    }

}
