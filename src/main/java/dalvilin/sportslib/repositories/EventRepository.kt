/*
 * Gives callers one suspend entry point to the sports web service, and almost every method
 * forwards its arguments unchanged to the WebService method of the same or a similar name. A few
 * methods adapt their input first: Boolean options become integer flags, two tennis player IDs
 * become one comma-joined string, and the starting-pitcher batch and the game pick are wrapped in
 * OkHttp request bodies. Methods typed as Retrofit Response hand status checks to the caller,
 * while the rest return the decoded body itself. The second, optional service is consulted only
 * for the region ad segment.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.EventCount
import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.model.BaseballGameLineup
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BaseballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.BasketballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.CombatMatch
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.GamePlay
import dalvilin.sportsdata.model.GameWagersTotals
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportsdata.model.SoccerGamePlay
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.JSONObjectCreator

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds no state of its own beyond the two services, so one instance can serve concurrent
 * coroutines as far as the services allow; webIPLocationService defaults to null when the caller
 * has no location service to supply.
 */
class EventRepository(
    private val webService: WebService,
    private val webIPLocationService: WebService? = null
) {
    /**
     * Returns the decoded list directly rather than a Response, so the caller gets no status code
     * to inspect.
     */
    suspend fun getTrackedGames(leagueId: Int, date: String) : List<Game> {
        return webService.getTrackedGames(leagueId, date)
    }

    /**
     * A false inGameOddsSelected is sent as null rather than 0, unlike getGamesWithOdds and
     * getTennisMatchesOdds, which send 0; keep each mapping as it is if the endpoints tell the two
     * values apart.
     */
    suspend fun getTrackedGamesOdds(userId: String?, date: String, sportsBooks: String, lastUpdate: String, inGameOddsSelected: Boolean, includeOpeningLines: Int?, lineTypes: Int?) : Response<List<Game>> {
        return webService.getTrackedGamesOdds(userId, date, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else null, includeOpeningLines, lineTypes)
    }

    /**
     * All filters are nullable and passed through untouched, so the caller picks either an
     * explicit date or a dayOffset.
     */
    suspend fun getFavoriteTeamsGames(userId: String?, date: String?, dayOffset: Int?, includeDetails: Int?, liveOnly: Int?) : Response<List<Game>> {
        return webService.getFavoriteTeamsGames(userId, date, dayOffset, includeDetails, liveOnly)
    }

    /**
     * The endpoint string chosen by the caller selects which game listing is fetched; liveOnly and
     * dayOffset default to null so existing callers can leave them out.
     */
    suspend fun getGames(endpoint: String, leagueId: Int, date: String?, week: Int?, conferenceId: Int?, liveOnly: Int? = null, dayOffset: Int? = null) : Response<List<Game>> {
        return webService.getGames(endpoint, leagueId, date, week, conferenceId, liveOnly, dayOffset)
    }

    suspend fun getGamesWithOdds(leagueId: Int, date: String, week: Int?, conferenceId: Int?, sportsBooks: String, lastUpdate: String, inGameOddsSelected: Boolean, includeOpeningLines: Int?, lineTypes: Int?) : Response<List<Game>> {
        // Here the odds flag becomes 1 when true and 0 when false, so the parameter is always
        // present with a value.
        return webService.getGamesWithOdds(leagueId, date, week, conferenceId, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else 0, includeOpeningLines, lineTypes)
    }

    suspend fun getGameWagersTotals(leagueId: Int, defaultSeason: String) : GameWagersTotals {
        return webService.getGameWagersTotals(leagueId, defaultSeason)
    }

    /**
     * dayOffset defaults to null, but includeOdds and liveOnly have no default and must be given
     * explicitly, even as null.
     */
    suspend fun getTennisMatches(leagueId: Int, timeZoneOffset: Int, date: String?, dayOffset: Int? = null, includeOdds: Int?, liveOnly: Int?) : Response<List<TennisMatch>> {
        return webService.getTennisMatches(leagueId, timeZoneOffset, date, dayOffset, includeOdds, liveOnly)
    }

    suspend fun getTennisMatchesOdds(leagueId: Int, date: String, timeZoneOffset: Int, sportsBooks: String, lastUpdate: String, inGameOddsSelected: Boolean) : Response<List<TennisMatch>> {
        // Same 1/0 mapping as getGamesWithOdds, with timeZoneOffset placed after date in the
        // forwarded call.
        return webService.getTennisMatchesOdds(leagueId, date, timeZoneOffset, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else 0)
    }

    suspend fun getTennisMatchesWithPlayers(player1Id: Int, player2Id: Int?) : List<TennisMatch> {
        // A null or zero second player means a single-player query: with player1Id 5 and player2Id
        // null or 0 the string is "5", and with player2Id 9 it is "5,9".
        val playerIds = if (player2Id == null || player2Id == 0) player1Id.toString() else "$player1Id,$player2Id"
        return webService.getTennisMatchesWithPlayers(playerIds)
    }

    suspend fun getTennisMatchStats(matchId: Int) : TennisMatchStats {
        return webService.getTennisMatchStats(matchId)
    }

    suspend fun getCombatEventsMatchesOdds(leagueId: Int, completed: Boolean, sportsBooks: String, lastUpdate: String) : Response<List<CombatEvent>> {
        // completed is sent as 1 or 0, so the server always receives an explicit choice between
        // finished and unfinished events.
        return webService.getCombatEventsMatchesOdds(leagueId, if (completed) 1 else 0, sportsBooks, lastUpdate)
    }

    suspend fun getGame(gameId: Int, includeDetails: Int?, includeLineID: Int?) : Game {
        return webService.getGame(gameId, includeDetails, includeLineID)
    }

    suspend fun getTennisMatch(matchId: Int, includeOdds: Int?) : TennisMatch {
        return webService.getTennisMatch(matchId, includeOdds)
    }

    suspend fun getCombatMatch(matchId: Int, includeOdds: Int?) : CombatMatch {
        return webService.getCombatMatch(matchId, includeOdds)
    }

    /**
     * The Response carries no body, so success can only be judged from its status; the same holds
     * for deleteTrackedGame.
     */
    suspend fun addTrackedGame(userId: String?, gameId: Int) : Response<Unit> {
        return webService.addUserTrackedGame(userId, gameId)
    }

    suspend fun deleteTrackedGame(userId: String?, gameId: Int) : Response<Unit> {
        return webService.deleteUserTrackedGame(userId, gameId)
    }

    /**
     * Returns null without any network call when no location service was passed to the
     * constructor, so callers must handle a missing segment.
     */
    suspend fun getRegionAdSegment() : Int? {
        return webIPLocationService?.getRegionAdSegment()
    }

    suspend fun getGamesHeaderAd(segmentId: Int) : GameHeaderAd {
        return webService.getGamesHeaderAd(segmentId)
    }

    suspend fun getStartingPitchers(gameId: Int) : BaseballGameStartingPitchers {
        return webService.getStartingPitchers(gameId)
    }

    /**
     * This overload, taking a String, batches games: with gameIds "12,34" the plain-text body is
     * gameIDList=12,34, and the IDs are inserted verbatim with no escaping, so the caller must
     * supply them already in the expected format.
     */
    suspend fun getStartingPitchers(gameIds: String) : List<BaseballGameStartingPitchers> {
        val gameIdList = "gameIDList=$gameIds"
        val contentType = "text/plain"
        // "text/plain" parses as a valid media type, so toMediaTypeOrNull yields a non-null type
        // here.
        val body = gameIdList.toRequestBody(contentType.toMediaTypeOrNull())
        return webService.getStartingPitchers(body)
    }

    suspend fun getInsideEdgeReasonsCounts(gameId: Int) : List<Parameter> {
        return webService.getInsideEdgeReasonsCounts(gameId)
    }

    /**
     * leagueId and defaultSeason may be null and are forwarded as they are; the week variant below
     * treats them the same way.
     */
    suspend fun getInsideEdgeReasonsCountsForDate(leagueId: Int?, defaultSeason: String?, date: String) : List<TeamReasonsCounts> {
        return webService.getInsideEdgeReasonsCountsForDate(leagueId, defaultSeason, date)
    }

    suspend fun getInsideEdgeReasonsCountsForGame(gameId: Int) : List<TeamReasonsCounts> {
        return webService.getInsideEdgeReasonsCountsForGame(gameId)
    }

    suspend fun getInsideEdgeReasonsCountsForWeek(leagueId: Int?, defaultSeason: String?, week: Int) : List<TeamReasonsCounts> {
        return webService.getInsideEdgeReasonsCountsForWeek(leagueId, defaultSeason, week)
    }

    suspend fun getBaseballGameStats(gameId: Int) : BaseballGameStats {
        return webService.getBaseballGameStats(gameId)
    }

    suspend fun getFootballGameStats(gameId: Int) : FootballGameStats {
        return webService.getFootballGameStats(gameId)
    }

    suspend fun getHockeyGameStats(gameId: Int) : HockeyGameStats {
        return webService.getHockeyGameStats(gameId)
    }

    suspend fun getBasketballGameStats(gameId: Int) : BasketballGameStats {
        return webService.getBasketballGameStats(gameId)
    }

    /**
     * includePeriodScores defaults to null, so callers that only need the game header can omit it.
     */
    suspend fun getGameDetails(leagueId: Int, gameId: Int, includePeriodScores: Int? = null): Game {
        return webService.getGameDetails(leagueId, gameId, includePeriodScores)
    }

    suspend fun getBaseballSeasonStats(teamId: Int, statsSeason: String) : BaseballSeasonStatsCollection {
        return webService.getBaseballSeasonStats(teamId, statsSeason)
    }

    /**
     * teamIds is forwarded as one string, so any joining of several IDs happens in the caller; the
     * other season team stats methods follow the same pattern.
     */
    suspend fun getBaseballSeasonTeamStats(teamIds: String, leagueID: Int) : Response<List<BaseballSeasonTeamStats>> {
        return webService.getBaseballSeasonTeamStats(teamIds, leagueID)
    }

    suspend fun getFootballSeasonTeamStats(teamIds: String, leagueID: Int) : Response<List<FootballSeasonTeamStats>> {
        return webService.getFootballSeasonTeamStats(teamIds, leagueID)
    }

    suspend fun getBasketballSeasonStats(teamId: Int, statsSeason: String) : BasketballSeasonStatsCollection {
        return webService.getBasketballSeasonStats(teamId, statsSeason)
    }

    suspend fun getBasketballSeasonTeamStats(teamIds: String, leagueID: Int) : Response<List<BasketballSeasonTeamStats>> {
        return webService.getBasketballSeasonTeamStats(teamIds, leagueID)
    }

    suspend fun getFootballSeasonStats(teamId: Int, statsSeason: String) : FootballSeasonStatsCollection {
        return webService.getFootballSeasonStats(teamId, statsSeason)
    }

    suspend fun getHockeySeasonStats(teamId: Int, statsSeason: String) : HockeySeasonStatsCollection {
        return webService.getHockeySeasonStats(teamId, statsSeason)
    }

    suspend fun getHockeySeasonTeamStats(teamIds: String, leagueID: Int) : Response<List<HockeySeasonTeamStats>> {
        return webService.getHockeySeasonTeamStats(teamIds, leagueID)
    }

    /**
     * Hands back the raw OkHttp ResponseBody undecoded, so the caller must read it and close it to
     * release the connection.
     */
    suspend fun getLineupAvailable(gameId: Int) : ResponseBody {
        return webService.getLineupAvailable(gameId)
    }

    suspend fun getFWUserGamePick(userId: String?, gameId: Int) : FWGamePick {
        return webService.getFWUserGamePick(userId, gameId)
    }

    suspend fun setFWUserGamePick(gameID: Int, pickTeamId: Int, userId: String?, leagueId: Int, authToken: String) : Response<Unit> {
        // The picks map holds exactly one entry, gameID mapped to pickTeamId, and is turned into a
        // JSON string by JSONObjectCreator.
        val picks = JSONObjectCreator.createJson(hashMapOf(Pair(gameID, pickTeamId)))
        val octetStreamMediaType = "application/octet-stream".toMediaTypeOrNull()
        // The !! throws NullPointerException before any request is sent if createJson returned
        // null; the body is labelled application/octet-stream, and authToken goes to the service
        // unchanged.
        return webService.setFWUserGamePick(userId, leagueId, authToken, picks!!.toRequestBody(octetStreamMediaType))
    }

    suspend fun getGameNewsItems(gameId: Int, newsType: Int?) : List<NewsItem> {
        return webService.getGameNewsItems(gameId, newsType)
    }

    suspend fun getVideoItemsForGame(gameId: Int) : List<VideoItem> {
        return webService.getVideoItemsForGame(gameId)
    }

    /**
     * Forwards to the per-game football leaders call, yet returns the same
     * FootballWeeklyStatLeaders type that getFootballWeeklyLeaders returns.
     */
    suspend fun getFootballStatLeaders(gameId: Int) : FootballWeeklyStatLeaders {
        return webService.getFootballGameStatLeaders(gameId)
    }

    suspend fun getBasketballStatLeaders(gameId: Int) : BasketballDailyStatLeaders {
        return webService.getBasketballStatLeaders(gameId)
    }

    suspend fun getBasketballPlayersInGame(gameId: Int) : List<BasketballStats> {
        return webService.getBasketballPlayersInGame(gameId)
    }

    suspend fun getLatestGamePlays(gameId: Int) : List<GameDrivesPlays> {
        return webService.getLatestGamePlays(gameId)
    }

    suspend fun getHockeyScoringPenaltyShootoutPlays(gameId: Int) : HockeyScoringPenaltyShootoutPlays {
        return webService.getHockeyScoringPenaltyShootoutPlays(gameId)
    }

    /**
     * dateOffset and count are nullable and passed through, so the server decides how a missing
     * offset or count is handled; the basketball variant works the same way.
     */
    suspend fun getBaseballDailyLeaders(leagueId: Int, date: String, dateOffset: Int?, count: Int?) : BaseballDailyStatLeaders {
        return webService.getBaseballDailyLeaders(leagueId, date, dateOffset, count)
    }

    suspend fun getBasketballDailyLeaders(leagueId: Int, date: String, dateOffset: Int?, count: Int?) : BasketballDailyStatLeaders {
        return webService.getBasketballDailyLeaders(leagueId, date, dateOffset, count)
    }

    suspend fun getBasketballGamePointsLeaders(gameId: Int) : List<BasketballStats> {
        return webService.getBasketballGamePointsLeaders(gameId)
    }

    /**
     * week and weekOffset are both nullable, so a caller can ask for an explicit week or a week
     * relative to the current one.
     */
    suspend fun getFootballWeeklyLeaders(leagueId: Int, week: Int?, weekOffset: Int?, count: Int?) : FootballWeeklyStatLeaders {
        return webService.getFootballWeeklyLeaders(leagueId, week, weekOffset, count)
    }

    /**
     * lastGameId is a String passed through as is, presumably letting the server return only
     * drives after that point; the repository itself does no filtering.
     */
    suspend fun getGameDrives(gameId: Int, lastGameId: String) : List<GameDrive> {
        return webService.getGameDrives(gameId, lastGameId)
    }

    suspend fun getGameCounts(leagueId: Int, season: String) : List<EventCount> {
        return webService.getGameCounts(leagueId, season)
    }

    suspend fun getGamePeriodPlays(gameId: Int) : List<GameDrive> {
        return webService.getGamePeriodPlays(gameId)
    }

    suspend fun getGamezopGames() : List<GamezopGame> {
        return webService.getGamezopGames()
    }

    suspend fun getSoccerGamePlaysSubstitutions(gameId: Int) : MatchEvents {
        return webService.getSoccerGamePlaysSubstitutions(gameId)
    }

    /**
     * timeZone and timeZoneOffset are both forwarded, so the caller must keep the two consistent
     * with each other.
     */
    suspend fun getTennisMatchCounts(leagueId: Int, timeZone: String, timeZoneOffset: Int) : List<EventCount> {
        return webService.getTennisMatchCounts(leagueId, timeZone, timeZoneOffset)
    }

    /**
     * includeOdds is a non-null Int here, unlike the nullable flag on getTennisMatches.
     */
    suspend fun getTennisMatchesForTournament(tournamentId: Int, includeOdds: Int) : List<TennisMatch> {
        return webService.getTennisMatchesForTournament(tournamentId, includeOdds)
    }

    suspend fun getLatestGameScoringPlay(gameId: Int) : GamePlay {
        return webService.getLatestGameScoringPlay(gameId)
    }

    suspend fun getLatestSoccerGameScoringPlay(gameId: Int) : SoccerGamePlay {
        return webService.getLatestSoccerGameScoringPlay(gameId)
    }

    suspend fun getGameScoringPlays(gameId: Int) : List<GamePlay> {
        return webService.getGameScoringPlays(gameId)
    }

    suspend fun getSoccerGamePlays(gameId: Int) : List<SoccerGamePlay> {
        return webService.getSoccerGamePlays(gameId)
    }

    suspend fun getPlayoffGames(seriesId: Int) : List<Game> {
        return webService.getPlayoffGames(seriesId)
    }

    /**
     * season is passed as a string, matching the season parameters of the other stats calls.
     */
    suspend fun getBaseballGameLineups(gameId: Int, season: String) : BaseballGameLineup {
        return webService.getBaseballGameLineups(gameId, season)
    }
}
