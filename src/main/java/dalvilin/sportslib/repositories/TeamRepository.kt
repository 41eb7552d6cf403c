/*
 * Forwards team queries, favorite changes and custom team lookups to the injected WebService, and
 * returns each result unchanged so thrown failures reach the caller. Several methods use shorter
 * names than the service calls they wrap; for example, getRecentGames calls getTeamRecentGames and
 * getNewsItems calls getTeamNews. Nullable filters such as includeRecord, season, year, month,
 * count and excludedPositionGroups are passed through as null when absent, and id lists arrive as
 * prebuilt strings. The class holds no state besides the WebService.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.model.TeamLite
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class TeamRepository(private val webService: WebService) {

    suspend fun getTeams(leagueId: Int): List<Team> {
        return webService.getTeams(leagueId)
    }

    suspend fun getTeam(teamId: Int, includeRecord: Int?): Team{
        return webService.getTeam(teamId, includeRecord)
    }

    suspend fun getTeamGames(teamId: Int, season: String?, year: Int?, month: Int?): List<Game>{
        return webService.getTeamGames(teamId, season, year, month)
    }

    suspend fun getTeamPositionPlayers(teamId: Int): List<PositionPlayers> {
        return webService.getTeamPositionPlayers(teamId)
    }

    /**
     * The two favorite-change methods are the only ones in this class that return the Retrofit
     * Response, so the caller checks the HTTP status.
     */
    suspend fun addFavoriteTeam(appUserUID: String?, teamId: Int): Response<Unit>{
        return webService.addFavoriteTeam(appUserUID, teamId)
    }

    suspend fun deleteFavoriteTeam(appUserUID: String?, teamId: Int): Response<Unit>{
        return webService.deleteFavoriteTeam(appUserUID, teamId)
    }

    suspend fun getFWTeamsSeasonTotals(leagueId: Int, teamIdList: String?): List<FWTeam> {
        return webService.getFWTeamsSeasonTotals(leagueId, teamIdList)
    }

    suspend fun getPlayerInjuries(teamId: Int): List<Player>{
        return webService.getPlayerInjuries(teamId)
    }

    suspend fun getPrevNextGamesForTeam(teamId: Int): List<Game>{
        return webService.getPrevNextGamesForTeam(teamId)
    }

    suspend fun getRecentGames(teamId: Int, count: Int?): List<Game> {
        return webService.getTeamRecentGames(teamId, count)
    }

    /**
     * Returns plain strings rather than models, straight from getTeamInsideEdgeNotes.
     */
    suspend fun getInsideEdgeNotes(teamId: Int): List<String> {
        return webService.getTeamInsideEdgeNotes(teamId)
    }

    suspend fun getNewsItems(leagueId: Int, teamId: Int, count: Int): List<NewsItem> {
        return webService.getTeamNews(leagueId, teamId, count)
    }

    suspend fun getSoccerTeamRoster(leagueId: Int, teamId: Int): List<Player>{
        return webService.getSoccerTeamRoster(leagueId, teamId)
    }

    suspend fun getTeamNewsSources(leagueId: Int, teamId: Int): List<NewsSource>{
        return webService.getTeamNewsSources(leagueId, teamId)
    }

    /**
     * week is forwarded as given, with no range check here.
     */
    suspend fun getTeamsNotPlayingOnWeek(leagueId: Int, week: Int): List<Team>{
        return webService.getTeamsNotPlayingOnWeek(leagueId, week)
    }

    suspend fun getTeamRoster(leagueId: Int, teamId: Int, excludedPositionGroups: Int?): List<Player> {
        return webService.getTeamRoster(leagueId, teamId, excludedPositionGroups)
    }

    suspend fun getTeamsByID(teamIDStr: String?): List<TeamLite> {
        return webService.getTeamsByID(teamIDStr)
    }

    /**
     * Two overloads share this name: with only a user id the service returns full Team models, and
     * adding teamIDStr returns TeamLite models instead.
     */
    suspend fun getCustomTeams(appUserUID: String?): List<Team> {
        return webService.getCustomTeams(appUserUID)
    }

    suspend fun getCustomTeams(userUID: String?, teamIDStr: String?): List<TeamLite> {
        return webService.getCustomTeams(userUID, teamIDStr)
    }
}
