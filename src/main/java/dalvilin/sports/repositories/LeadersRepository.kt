/*
 * Wraps LeagueService so callers get unexecuted Retrofit calls for league leaders: player leaders
 * by stats season, soccer player leaders without a season, and team stat leaders. The caller
 * executes each call and handles its response.
 */
package dalvilin.sports.repositories

import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.services.LeagueService
import retrofit2.Call

class LeadersRepository(private val leagueService: LeagueService) {
    fun fetchLeaders(leagueId: Int, statsSeason: String, statType: Int) : Call<List<Player>> {
        return leagueService.getLeagueLeaders(leagueId, statsSeason, statType)
    }
    fun fetchSoccerLeaders(leagueId: Int, statType: Int) : Call<List<Player>> {
        return leagueService.getSoccerLeagueLeaders(leagueId, statType)
    }
    fun fetchTeamStatLeaders(leagueId: Int, statType: Int) : Call<List<Team>> {
        return leagueService.getLeagueTeamStatLeaders(leagueId, statType)
    }
}
