/*
 * Wraps league-level calls to the injected WebService as suspend functions, so coroutine callers
 * can get conferences, playoffs, news, events and stat leaders. Nearly every method passes its
 * arguments to the matching WebService call and returns the result untouched, so any exception the
 * call throws reaches the caller. loadConferences differs: it passes the fetched conferences
 * through ApplicationUtils and reports success or failure as a Resource instead of throwing. The
 * four event and tournament queries turn their Boolean flag into the 0 or 1 the service takes. The
 * class keeps no state besides the WebService, so calls need no particular order.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.AutoRacingEvent
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.CombatMatch
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.GolfTournamentPlayer
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.model.TennisTournament
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.utils.ApplicationUtils

class LeagueRepository(private val webService: WebService) {

    /**
     * Fetches conferences and lets ApplicationUtils.getUpdatedConferencesWithDefault adjust them
     * for this league, then wraps the outcome. Unlike getConferences, a failure in either step
     * comes back as Resource.Error holding the exception's toString() rather than being thrown.
     */
    suspend fun loadConferences(leagueId: Int) : Resource<List<Conference>> {
        try{
            val conferences = webService.getConferences(leagueId)
            val updatedConferencesWithDefault = ApplicationUtils.getUpdatedConferencesWithDefault(leagueId, conferences)
            return Resource.Success(updatedConferencesWithDefault)
        } catch (e: Exception){
            return Resource.Error(e.toString())
        }
    }

    suspend fun getPlayoffSeries(leagueId: Int, playoffSeason: String): List<PlayoffSerie>{
        return webService.getPlayoffSeriesForLeague(leagueId, playoffSeason)
    }

    suspend fun getPlayoffSettings(leagueId: Int, playoffSeason: String) : PlayoffSettings{
        return webService.getPlayoffSettings(leagueId, playoffSeason)
    }

    suspend fun getLeagues(appID: String?, appVersion: String, appBuild: Int): List<League> {
        return webService.getLeagues(appID, appVersion, appBuild)
    }

    suspend fun getLeague(leagueId: Int) : League{
        return webService.getLeague(leagueId)
    }

    suspend fun getLeagueNews(leagueIds: String?, beforeItemId: Long?, afterItemId: Long?, count: Int): List<NewsItem>{
        return webService.getLeaguesNews(leagueIds, beforeItemId, afterItemId, count)
    }

    /**
     * Returns the service's list as is, without the adjustment that loadConferences applies, and
     * lets failures propagate.
     */
    suspend fun getConferences(leagueId: Int): List<Conference> {
        return webService.getConferences(leagueId)
    }

    suspend fun getDefaultGolfTournament(leagueId: Int): GolfTournament {
        return webService.getDefaultGolfTournament(leagueId)
    }

    suspend fun getGolfTournamentPlayers(tournamentId: Int, count : Int, minPlace : Int): List<GolfTournamentPlayer> {
        return webService.getGolfTournamentPlayers(tournamentId,count,minPlace)
    }

    suspend fun getAutoRacingEvents(leagueId: Int, isUpcoming: Boolean): List<AutoRacingEvent>{
        // The service takes the flag as an integer: isUpcoming true sends 1 and false sends 0. The
        // combat, golf and tennis queries below repeat the same mapping.
        val upcomingInt = if(isUpcoming) 1 else 0
        return webService.getAutoRacingEvents(leagueId, upcomingInt)
    }

    suspend fun getCombatEvents(leagueId: Int, isUpcoming: Boolean): List<CombatEvent> {
        val upcomingInt = if(isUpcoming) 1 else 0
        return webService.getCombatEvents(leagueId, upcomingInt)
    }

    suspend fun getGolfTournaments(leagueId: Int, isUpcoming: Boolean): List<GolfTournament>{
        val upcomingInt = if(isUpcoming) 1 else 0
        return webService.getGolfTournaments(leagueId, upcomingInt)
    }

    suspend fun getTennisTournaments(leagueId: Int, isUpcoming: Boolean): List<TennisTournament> {
        val upcomingInt = if (isUpcoming) 1 else 0
        return webService.getTennisTournaments(leagueId, upcomingInt)
    }

    suspend fun getUpcomingCombatMatchesOdds(leagueId: Int) : List<CombatMatch> {
        return webService.getUpcomingCombatMatchesOdds(leagueId)
    }

    suspend fun getLeagueStatLeaders(leagueId: Int, statsSeason: String, leaderStatType: Int): List<Player> {
        return webService.getLeagueStatLeaders(leagueId, statsSeason, leaderStatType)
    }

    /**
     * Unlike getLeagueStatLeaders, this soccer variant takes no season string.
     */
    suspend fun getSoccerLeagueStatLeaders(leagueId: Int, leaderStatType: Int): List<Player> {
        return webService.getSoccerLeagueStatLeaders(leagueId, leaderStatType)
    }

    suspend fun getLeagueTeamStatLeaders(leagueId: Int, leaderStatType: Int): List<Team> {
        return webService.getLeagueTeamStatLeaders(leagueId, leaderStatType)
    }
}
