/*
 * Declares the client's HTTP API as a Retrofit interface in which each suspend method describes
 * one request: its verb and relative path, which arguments fill the {placeholders} in the path,
 * which go into the query string, and which go into a form-encoded or raw body. Retrofit builds a
 * working client from the interface at runtime and decodes each response body into the declared
 * data or model type. Methods that return a plain type throw HttpException on a non-2xx status,
 * while those that return Response<T> hand the status and body back to the caller to check. The
 * companion constants supply the first path segment of the shared games request.
 */
package dalvilin.sportsdata.network

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.data.EventCount
import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SentNotification
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPackagePromo
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickCount
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.model.AutoRacingEvent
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
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.GamePlay
import dalvilin.sportsdata.model.GameWagersTotals
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.GolfTournamentPlayer
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.model.SoccerGamePlay
import dalvilin.sportsdata.model.Sportsbook
import dalvilin.sportsdata.model.TeamLite
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.model.TennisTournament
import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportsdata.model.VideoItem

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WebService {

    /**
     * Both values fit the endpoint argument of getGames, where they become the first path segment;
     * being const members of the companion, they can be read as WebService.kGamesEndpointDefault
     * without an instance.
     */
    companion object {
        /**
         * Passed to getGames, the call getGames(kGamesEndpointDefault, 5, null, 2, null, null,
         * null) requests games/5?week=2, because the null query values are dropped.
         */
        const val kGamesEndpointDefault = "games"
        /**
         * Gives the same request shape as the default but with gamesDetails as the first segment,
         * so league 5 and week 2 give gamesDetails/5?week=2.
         */
        const val kGamesEndpointDetails = "gamesDetails"
    }

    @POST("activateFreePick/{appId}/{userUId}/{toutID}")
    suspend fun activateFreePick(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String,
        @Path("toutID") toutID: Int
    ): ToutPick

    /**
     * The Kotlin parameter userUId is sent under the form name deviceID, so the server only ever
     * sees deviceID. Returning Response lets the caller read a failure status and errorBody
     * instead of catching an exception.
     */
    @FormUrlEncoded
    @POST("activatePickPackagePurchase")
    suspend fun activatePickPackagePurchase(
        @Field("appID") appId: String,
        @Field("deviceID") userUId: String,
        @Field("userKey") userKey: String,
        @Field("activationCode") activationCode: String
    ): Response<ToutPickPackagePurchase>

    /**
     * When defaultTeam is null, Retrofit leaves the field out of the body entirely. true or false
     * is sent as the text "true" or "false". The body is converted to Int, and a non-2xx status
     * throws HttpException because the return type is not wrapped in Response.
     */
    @FormUrlEncoded
    @POST("addCustomTeam")
    suspend fun addCustomTeam(
        @Field("appUserUID") appUserUID: String?,
        @Field("leagueID") leagueId: Int,
        @Field("teamName") teamName: String?,
        @Field("defaultTeam") defaultTeam: Boolean?
    ): Int

    /**
     * A null userId drops appUserUID from the body. The Response<Unit> result carries only the
     * status, and no body is decoded.
     */
    @FormUrlEncoded
    @POST("addCustomTeamNotification")
    suspend fun addCustomTeamNotification(
        @Field("appUserUID") userId: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    ): Response<Unit>

    /**
     * Adds exactly one player id per request. Compare deleteCustomTeamPlayers, which sends a whole
     * playerIDList string in a single request.
     */
    @FormUrlEncoded
    @POST("addCustomTeamPlayer")
    suspend fun addCustomTeamPlayer(
        @Field("appUserUID") appUserUID: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("playerID") playerId: Int
    ): Response<Unit>

    /**
     * Takes the same appUserUID-plus-teamID form as deleteFavoriteTeam, so the two requests differ
     * only in their path.
     */
    @FormUrlEncoded
    @POST("addFavoriteTeam")
    suspend fun addFavoriteTeam(
        @Field("appUserUID") appUserUID: String?,
        @Field("teamID") teamId: Int
    ): Response<Unit>

    /**
     * lineSubTypes, lineTypes and sportsbooks are opaque strings: whatever list format the caller
     * builds is passed through unchanged, and a null drops that field. oddsFormat is a non-null
     * Int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("addGameNotification")
    suspend fun addGameNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("gameID") gameId: Int,
        @Field("notificationTypeID") notificationTypeId: Int,
        @Field("lineSubTypes") lineSubTypes: String?,
        @Field("lineTypes") lineTypes: String?,
        @Field("sportsbooks") sportsbooks: String?,
        @Field("oddsFormat") oddsFormat: Int
    ): Response<Unit>

    /**
     * No return type is declared, so the result is Unit. The body is discarded, and a non-2xx
     * status throws HttpException rather than being returned as it is for the Response<Unit>
     * siblings.
     */
    @FormUrlEncoded
    @POST("addLeagueNotification")
    suspend fun addLeagueNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("leagueID") leagueId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    )

    /**
     * Carries the team subscription plus four optional string settings.
     * updateTeamNotificationSettings takes the same fields in a different parameter order, so
     * arguments should be matched by name, not by position, when moving between the two.
     */
    @FormUrlEncoded
    @POST("addTeamNotification")
    suspend fun addTeamNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("teamID") teamId: Int,
        @Field("notificationTypeID") notificationTypeId: Int,
        @Field("newsSources") newsSources: String?,
        @Field("lineSubTypes") lineSubTypes: String?,
        @Field("lineTypes") lineTypes: String?,
        @Field("reminderTimes") reminderTimes: String?
    ): Response<Unit>

    /**
     * Identifies the user by appUserUID rather than by the appID/deviceID pair used by the league,
     * team and game notification calls. A null oddsFormat leaves that field out.
     */
    @FormUrlEncoded
    @POST("addTennisPlayerNotification")
    suspend fun addTennisPlayerNotification(
        @Field("appUserUID") userId: String?,
        @Field("playerID") playerId: Int,
        @Field("notificationTypeID") notificationTypeId: Int,
        @Field("oddsFormat") oddsFormat: Int?
    ): Response<Unit>

    /**
     * Takes the same two fields as deleteUserTrackedGame.
     */
    @FormUrlEncoded
    @POST("addUserTrackedGame")
    suspend fun addUserTrackedGame(
        @Field("appUserUID") userId: String?,
        @Field("gameID") gameId: Int
    ): Response<Unit>

    /**
     * Mixes three kinds of argument. appId, userUId and the package id fill the path; purchaseData
     * and signature go in the form body; startDate and testMode are appended to the URL query even
     * though the request is a POST. With ids "a", "u" and 7, the URL is
     * completePickPackagePurchaseAndroid/a/u/7 followed by the two query values. A non-2xx status
     * throws HttpException.
     */
    @FormUrlEncoded
    @POST("completePickPackagePurchaseAndroid/{appId}/{userUId}/{toutPickPackageID}")
    suspend fun completePickPackagePurchase(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String,
        @Path("toutPickPackageID") toutPickPackageId: Int,
        @Field("purchaseData") purchaseData: String,
        @Field("signature") signature: String,
        @Query("startDate") startDateStr: String,
        @Query("testMode") testMode: String
    ): ToutPickPackagePurchase

    /**
     * Uses the same path-plus-form layout as completePickPackagePurchase, but with no package id,
     * start date or test flag. The result is a Response rather than a thrown error.
     */
    @FormUrlEncoded
    @POST("completeProductPurchaseAndroid/{appId}/{userUId}")
    suspend fun completeProductPurchase(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String,
        @Field("purchaseData") purchaseData: String,
        @Field("signature") signature: String
    ): Response<Unit>

    /**
     * Keyed by a pick id instead of a package id, with no startDate. testMode is still a query
     * value on the URL, not a form field.
     */
    @FormUrlEncoded
    @POST("completeTipPurchaseAndroid/{appId}/{userUId}/{toutPickId}")
    suspend fun completeTipPurchase(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String,
        @Path("toutPickId") toutPickId: Int,
        @Field("purchaseData") purchaseData: String,
        @Field("signature") signature: String,
        @Query("testMode") testMode: String
    ): ToutPick

    /**
     * Every field except fwLeagueID is a non-null String, so each one always appears in the body;
     * only a null fwLeagueId is dropped. The Response<String> gives the caller the status and the
     * decoded string together.
     */
    @FormUrlEncoded
    @POST("createAuthUser")
    suspend fun createAuthUser(
        @Field("appUserUID") appUserUID: String,
        @Field("fwLeagueID") fwLeagueId: Int?,
        @Field("userName") userName: String,
        @Field("emailAddress") emailAddress: String,
        @Field("password") password: String,
        @Field("facebookID") facebookID: String,
        @Field("facebookEmailAddress") facebookEmailAddress: String,
        @Field("twitterID") twitterID: String,
        @Field("imageURL") imageURL: String,
        @Field("googleID") googleID: String,
        @Field("googleEmailAddress") googleEmailAddress: String,
        @Field("appleID") appleID: String,
        @Field("appleEmailAddress") appleEmailAddress: String
    ): Response<String>

    /**
     * Identifies the device only by appID and deviceID; if both are null, the form body is sent
     * empty.
     */
    @FormUrlEncoded
    @POST("deleteAllNotifications")
    suspend fun deleteAllNotifications(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?
    ): Response<Unit>

    /**
     * Uses the same appUserUID-plus-customTeamID form as updateCustomTeamName, without teamName.
     */
    @FormUrlEncoded
    @POST("deleteCustomTeam")
    suspend fun deleteCustomTeam(
        @Field("appUserUID") userId: String?,
        @Field("customTeamID") customTeamId: Int
    ): Response<Unit>

    /**
     * Takes the same three fields as addCustomTeamNotification.
     */
    @FormUrlEncoded
    @POST("deleteCustomTeamNotification")
    suspend fun deleteCustomTeamNotification(
        @Field("appUserUID") userId: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    ): Response<Unit>

    /**
     * Unlike addCustomTeamPlayer, all ids travel together in one string field, playerIDList, whose
     * format is built by the caller. A null list drops the field.
     */
    @FormUrlEncoded
    @POST("deleteCustomTeamPlayers")
    suspend fun deleteCustomTeamPlayers(
        @Field("appUserUID") appUserUID: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("playerIDList") playerIDList: String?
    ): Response<Unit>

    /**
     * Takes the same two fields as addFavoriteTeam.
     */
    @FormUrlEncoded
    @POST("deleteFavoriteTeam")
    suspend fun deleteFavoriteTeam(
        @Field("appUserUID") appUserUID: String?,
        @Field("teamID") teamId: Int
    ): Response<Unit>

    /**
     * Like addLeagueNotification, it declares no return type, so a non-2xx status surfaces only as
     * HttpException.
     */
    @FormUrlEncoded
    @POST("deleteLeagueNotification")
    suspend fun deleteLeagueNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("leagueID") leagueId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    )

    /**
     * A POST with both ids in the path and no declared body, so an empty body is sent. Both ids
     * are typed as nullable but must be non-null at call time. The result is Unit, and errors are
     * thrown.
     */
    @POST("deleteSentNotifications/{appId}/{userId}")
    suspend fun deleteSentNotifications(
        @Path("appId") appId: String?,
        @Path("userId") userId: String?
    )

    /**
     * Takes only the team and notification type, with none of the settings strings that
     * addTeamNotification sends.
     */
    @FormUrlEncoded
    @POST("deleteTeamNotification")
    suspend fun deleteTeamNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("teamID") teamId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    ): Response<Unit>

    /**
     * Takes the same fields as addTennisPlayerNotification, without oddsFormat.
     */
    @FormUrlEncoded
    @POST("deleteTennisPlayerNotification")
    suspend fun deleteTennisPlayerNotification(
        @Field("appUserUID") userId: String?,
        @Field("playerID") playerId: Int,
        @Field("notificationTypeID") notificationTypeId: Int
    ): Response<Unit>

    /**
     * Uses the same user and tout fields as updateToutPickNotification, without leagueIDList.
     */
    @FormUrlEncoded
    @POST("deleteToutPickNotification")
    suspend fun deleteToutPickNotification(
        @Field("appUserUID") userId: String?,
        @Field("toutID") toutId: Int
    ): Response<Unit>

    /**
     * Takes the same two fields as addUserTrackedGame.
     */
    @FormUrlEncoded
    @POST("deleteUserTrackedGame")
    suspend fun deleteUserTrackedGame(
        @Field("appUserUID") userId: String?,
        @Field("gameID") gameId: Int
    ): Response<Unit>

    /**
     * isUpcoming is an Int flag sent as its decimal text, not a Boolean.
     */
    @GET("autoRacingEvents/{leagueId}")
    suspend fun getAutoRacingEvents(
        @Path("leagueId") leagueId: Int,
        @Query("isUpcoming") isUpcoming: Int
    ): List<AutoRacingEvent>

    /**
     * date is required and always sent, while dateOffset and count are dropped when null. For
     * example, getBaseballDailyLeaders(1, date, null, 10) requests baseballDailyLeaders/1 with
     * date and count=10 in the query.
     */
    @GET("baseballDailyLeaders/{leagueId}")
    suspend fun getBaseballDailyLeaders(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String,
        @Query("dateOffset") dateOffset: Int?,
        @Query("count") count: Int?
    ): BaseballDailyStatLeaders

    /**
     * season is a required query string here, unlike getBaseballGameStats, which takes only the
     * game id.
     */
    @GET("baseballGameLineups/{gameId}")
    suspend fun getBaseballGameLineups(
        @Path("gameId") gameId: Int,
        @Query("season") season: String
    ): BaseballGameLineup

    /**
     * The gameId path segment is the only input.
     */
    @GET("baseballGameStats/{gameId}")
    suspend fun getBaseballGameStats(
        @Path("gameId") gameId: Int
    ): BaseballGameStats

    /**
     * The season is a path segment, not a query value, so a slash inside it is escaped to %2F
     * rather than starting a new segment.
     */
    @GET("baseballSeasonStats/{teamId}/{statsSeason}")
    suspend fun getBaseballSeasonStats(
        @Path("teamId") teamId: Int,
        @Path("statsSeason") statsSeason: String
    ): BaseballSeasonStatsCollection

    /**
     * teamIds is a single path segment holding several ids in whatever form the caller joins them;
     * leagueID goes in the query. The basketball, football and hockey team-stats calls use the
     * same shape. Response lets the caller check the status before using the list.
     */
    @GET("baseballSeasonTeamStats/{teamIDStr}")
    suspend fun getBaseballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String,
        @Query("leagueID") leagueID: Int
    ): Response<List<BaseballSeasonTeamStats>>

    /**
     * Uses the same query shape as getBaseballDailyLeaders: date is always sent, and dateOffset
     * and count are sent only when non-null.
     */
    @GET("basketballDailyLeaders/{leagueId}")
    suspend fun getBasketballDailyLeaders(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String,
        @Query("dateOffset") dateOffset: Int?,
        @Query("count") count: Int?
    ): BasketballDailyStatLeaders

    /**
     * Decodes into the same List<BasketballStats> type as getBasketballPlayersInGame, so one
     * consumer can handle both results.
     */
    @GET("basketballGamePointsLeaders/{gameId}")
    suspend fun getBasketballGamePointsLeaders(
        @Path("gameId") gameId: Int
    ): List<BasketballStats>

    /**
     * Like the football and hockey game-stats calls, a non-2xx status throws HttpException instead
     * of returning a Response.
     */
    @GET("basketballGameStats/{gameId}")
    suspend fun getBasketballGameStats(
        @Path("gameId") gameId: Int
    ): BasketballGameStats

    @GET("basketballPlayersInGame/{gameId}")
    suspend fun getBasketballPlayersInGame(
        @Path("gameId") gameId: Int
    ): List<BasketballStats>

    /**
     * Uses the same layout as getBaseballSeasonStats, with the team id and the season both as path
     * segments.
     */
    @GET("basketballSeasonStats/{teamId}/{statsSeason}")
    suspend fun getBasketballSeasonStats(
        @Path("teamId") teamId: Int,
        @Path("statsSeason") statsSeason: String
    ): BasketballSeasonStatsCollection

    /**
     * Same request shape as getBaseballSeasonTeamStats, with a basketball result type.
     */
    @GET("basketballSeasonTeamStats/{teamIDStr}")
    suspend fun getBasketballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String,
        @Query("leagueID") leagueID: Int
    ): Response<List<BasketballSeasonTeamStats>>

    /**
     * The path is per game, yet the result type is the one getBasketballDailyLeaders returns, so
     * both calls decode into BasketballDailyStatLeaders.
     */
    @GET("basketballGameStatLeaders/{gameId}")
    suspend fun getBasketballStatLeaders(
        @Path("gameId") gameId: Int
    ): BasketballDailyStatLeaders

    /**
     * Uses the same required Int isUpcoming flag as getAutoRacingEvents.
     */
    @GET("combatEvents/{leagueId}")
    suspend fun getCombatEvents(
        @Path("leagueId") leagueId: Int,
        @Query("isUpcoming") isUpcoming: Int
    ): List<CombatEvent>

    /**
     * completed is a required Int, and sportsbooks and lastUpdate are required strings, so all
     * three always appear in the query. The list arrives wrapped in Response.
     */
    @GET("combatEventsMatchesOdds/{leagueId}")
    suspend fun getCombatEventsMatchesOdds(
        @Path("leagueId") leagueId: Int,
        @Query("completed") completed: Int,
        @Query("sportsbookIDList") sportsbooks: String,
        @Query("lastUpdate") lastUpdate: String
    ): Response<List<CombatEvent>>

    /**
     * A null includeOdds leaves the flag out of the query.
     */
    @GET("combatMatch/{matchId}")
    suspend fun getCombatMatch(
        @Path("matchId") matchId: Int,
        @Query("includeOdds") includeOdds: Int?
    ): CombatMatch

    /**
     * sportbookId is a path segment while lineType is a query value; getGameOdds and
     * getTennisMatchOdds use the same layout.
     */
    @GET("combatMatchOdds/{matchId}/{sportbookId}")
    suspend fun getCombatMatchOdds(
        @Path("matchId") matchId: Int,
        @Path("sportbookId") sportbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("combatPlayersByRank/{leagueId}/{ranking_type}")
    suspend fun getCombatPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Path("ranking_type") rankingType: Int
    ): List<CombatPlayer>

    @GET("conferences/{leagueId}")
    suspend fun getConferences(@Path("leagueId") leagueId: Int): List<Conference>

    /**
     * The body is decoded straight into a String with no wrapper object, and a non-2xx status
     * throws HttpException.
     */
    @GET("currentGameDate")
    suspend fun getCurrentGameDate(): String

    /**
     * The player ids come back as a plain list of Int.
     */
    @GET("customTeamPlayerIDList/{teamId}")
    suspend fun getCustomTeamPlayerIDList(
        @Path("teamId") teamId: Int
    ): List<Int>

    /**
     * Shares its path with the overload below but adds the optional teams query and decodes into
     * TeamLite. When teamIDStr is null the query is dropped, so both overloads send the same URL
     * and differ only in the type the body is decoded into.
     */
    @GET("customTeams/{appUserUID}")
    suspend fun getCustomTeams(
        @Path("appUserUID") userUID: String?,
        @Query("teams") teamIDStr: String?
    ): List<TeamLite>

    /**
     * Sends the same request as the overload above without the teams filter, and decodes the body
     * into Team.
     */
    @GET("customTeams/{appUserUID}")
    suspend fun getCustomTeams(
        @Path("appUserUID") userUID: String?
    ): List<Team>

    @GET("defaultGolfTournament/{leagueId}")
    suspend fun getDefaultGolfTournament(
        @Path("leagueId") leagueId: Int
    ): GolfTournament

    /**
     * A null teamIdList sends the request without teamIDList in the query.
     */
    @GET("fwTeamsSeasonTotals/{leagueId}")
    suspend fun getFWTeamsSeasonTotals(
        @Path("leagueId") leagueId: Int,
        @Query("teamIDList") teamIdList: String?
    ): List<FWTeam>

    /**
     * userId fills a path segment, so it must be non-null at call time despite its String? type.
     * setFWUserGamePick POSTs under the same fwUserGamePick prefix.
     */
    @GET("fwUserGamePick/{authUserId}/{gameId}")
    suspend fun getFWUserGamePick(
        @Path("authUserId") userId: String?,
        @Path("gameId") gameId: Int
    ): FWGamePick

    /**
     * The user id is a non-null String here, unlike most appUserUID arguments in this interface.
     */
    @GET("favoriteTeams/{appUserUID}")
    suspend fun getFavoriteTeams(
        @Path("appUserUID") userId: String
    ): List<Team>?

    @GET("favoriteTeamsGames/{appUserUID}")
    suspend fun getFavoriteTeamsGames(
        @Path("appUserUID") userId: String?,
        @Query("date") date: String?,
        @Query("dayOffset") dayOffset: Int?,
        @Query("includeDetails") includeDetails: Int?,
        @Query("liveOnly") liveOnly: Int?
    ): Response<List<Game>>

    @GET("footballGameStatLeaders/{gameId}")
    suspend fun getFootballGameStatLeaders(
        @Path("gameId") gameId: Int
    ): FootballWeeklyStatLeaders

    @GET("footballGameStats/{gameId}")
    suspend fun getFootballGameStats(
        @Path("gameId") gameId: Int
    ): FootballGameStats

    @GET("footballSeasonStats/{teamId}/{statsSeason}")
    suspend fun getFootballSeasonStats(
        @Path("teamId") teamId: Int,
        @Path("statsSeason") statsSeason: String
    ): FootballSeasonStatsCollection

    @GET("footballSeasonTeamStats/{teamIDStr}")
    suspend fun getFootballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String,
        @Query("leagueID") leagueID: Int
    ): Response<List<FootballSeasonTeamStats>>

    /**
     * week, weekOffset and count are all optional. With only count set,
     * getFootballWeeklyLeaders(2, null, null, 5) requests footballWeeklyLeaders/2?count=5.
     */
    @GET("footballWeeklyLeaders/{leagueId}")
    suspend fun getFootballWeeklyLeaders(
        @Path("leagueId") leagueId: Int,
        @Query("week") week: Int?,
        @Query("weekOffset") weekOffset: Int?,
        @Query("count") count: Int?
    ): FootballWeeklyStatLeaders

    /**
     * includeDetails and includeLineID are Int flags, each dropped when null.
     */
    @GET("game/{gameId}")
    suspend fun getGame(
        @Path("gameId") gameId: Int,
        @Query("includeDetails") includeDetails: Int?,
        @Query("includeLineID") includeLineID: Int?
    ): Game

    @GET("gameCounts/{leagueId}/{season}")
    suspend fun getGameCounts(
        @Path("leagueId") leagueId: Int,
        @Path("season") season: String
    ): List<EventCount>

    /**
     * The league id and the game id both fill the path, unlike getGame, which uses only the game
     * id. A null includePeriodScores drops that flag.
     */
    @GET("gameDetails/{leagueId}/{gameId}")
    suspend fun getGameDetails(
        @Path("leagueId") leagueId: Int,
        @Path("gameId") gameId: Int,
        @Query("includePeriodScores") includePeriodScores: Int?
    ): Game

    /**
     * The Kotlin parameter lastGameId is sent under the query name lastplayid. It is a required
     * String, so it is always present in the URL.
     */
    @GET("gameDrives/{gameId}")
    suspend fun getGameDrives(
        @Path("gameId") gameId: Int,
        @Query("lastplayid") lastGameId: String
    ): List<GameDrive>

    /**
     * A null newsType drops that query value.
     */
    @GET("gameNews/{gameId}")
    suspend fun getGameNewsItems(
        @Path("gameId") gameId: Int,
        @Query("newsType") newsType: Int?
    ): List<NewsItem>

    /**
     * This overload puts the sportsbook in the path and decodes a list. The other overload
     * requests gameOdds/{gameId} with leagueID as a query value and decodes a single GameOdds.
     */
    @GET("gameOdds/{gameId}/{sportbookId}")
    suspend fun getGameOdds(
        @Path("gameId") gameId: Int,
        @Path("sportbookId") sportbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("gameOdds/{gameId}")
    suspend fun getGameOdds(
        @Path("gameId") gameId: Int,
        @Query("leagueID") leagueId: Int
    ): GameOdds

    /**
     * Decodes into GameDrive like getGameDrives, but takes no last-play marker.
     */
    @GET("gamePeriodPlays/{gameId}")
    suspend fun getGamePeriodPlays(
        @Path("gameId") gameId: Int
    ): List<GameDrive>

    @GET("gameScoringPlays/{gameId}")
    suspend fun getGameScoringPlays(
        @Path("gameId") gameId: Int
    ): List<GamePlay>

    @GET("gameWagersTotals/{leagueId}/{defaultSeason}")
    suspend fun getGameWagersTotals(
        @Path("leagueId") leagueId: Int,
        @Path("defaultSeason") defaultSeason: String
    ): GameWagersTotals

    /**
     * endpoint fills the first path segment, which lets one method serve both
     * kGamesEndpointDefault and kGamesEndpointDetails. Every query argument is optional and is
     * dropped when null. Response lets the caller handle a non-2xx status without an exception.
     */
    @GET("{endpoint}/{leagueId}")
    suspend fun getGames(
        @Path("endpoint") endpoint: String,
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String?,
        @Query("week") week: Int?,
        @Query("conferenceID") conferenceId: Int?,
        @Query("liveOnly") liveOnly: Int?,
        @Query("dayOffset") dayOffset: Int?
    ): Response<List<Game>>

    @GET("gamesHeaderAd")
    suspend fun getGamesHeaderAd(
        @Query("segmentID") segmentId: Int
    ): GameHeaderAd

    /**
     * The Int flag is required, so it is always sent.
     */
    @GET("gamesToutPickCounts")
    suspend fun getGamesToutPickCounts(
        @Query("includeExternal") includeExternal: Int
    ): List<Parameter>

    /**
     * date, sportsbooks and lastUpdate are always sent; the five Int? filters (week, conferenceID,
     * inGameOdds, includeOpeningLines, lineTypes) are dropped when null. getTrackedGamesOdds uses
     * a similar query but keys on a user id in the path instead of a league id.
     */
    @GET("gamesOddsForDateWeek/{leagueId}")
    suspend fun getGamesWithOdds(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String,
        @Query("week") week: Int?,
        @Query("conferenceID") conferenceId: Int?,
        @Query("sportsbookIDList") sportsbooks: String,
        @Query("lastUpdate") lastUpdate: String,
        @Query("inGameOdds") inGameOdds: Int?,
        @Query("includeOpeningLines") includeOpeningLines: Int?,
        @Query("lineTypes") lineTypes: Int?
    ): Response<List<Game>>

    @GET("gamezopGames")
    suspend fun getGamezopGames(): List<GamezopGame>

    /**
     * count and belowRank are both required Int query values, the same shape as
     * getTennisPlayersByRank.
     */
    @GET("golfPlayersByRank/{leagueId}")
    suspend fun getGolfPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Query("count") count: Int,
        @Query("belowRank") belowRank: Int
    ): List<GolfPlayer>

    /**
     * The Kotlin parameter minPlace is sent under the query name minDisplayPosition.
     */
    @GET("golfTournamentPlayers/{tournamentId}")
    suspend fun getGolfTournamentPlayers(
        @Path("tournamentId") tournamentId: Int,
        @Query("count") count: Int,
        @Query("minDisplayPosition") minPlace: Int
    ): List<GolfTournamentPlayer>

    /**
     * Uses the same required Int isUpcoming flag as the combat, auto racing and tennis tournament
     * lists.
     */
    @GET("golfTournaments/{leagueId}")
    suspend fun getGolfTournaments(
        @Path("leagueId") leagueId: Int,
        @Query("isUpcoming") isUpcoming: Int
    ): List<GolfTournament>

    /**
     * appId is a query value here, while the purchase and activation calls put it in the path.
     */
    @GET("hasActivePickPackages/{toutId}")
    suspend fun getHasActivePickPackages(
        @Path("toutId") toutId: Int,
        @Query("appID") appId: String
    ): Boolean?

    @GET("hockeyGameStats/{gameId}")
    suspend fun getHockeyGameStats(
        @Path("gameId") gameId: Int
    ): HockeyGameStats

    @GET("hockeyScoringPenaltyShootoutPlays/{gameId}")
    suspend fun getHockeyScoringPenaltyShootoutPlays(
        @Path("gameId") gameId: Int
    ): HockeyScoringPenaltyShootoutPlays

    @GET("hockeySeasonStats/{teamId}/{statsSeason}")
    suspend fun getHockeySeasonStats(
        @Path("teamId") teamId: Int,
        @Path("statsSeason") statsSeason: String
    ): HockeySeasonStatsCollection

    @GET("hockeySeasonTeamStats/{teamIDStr}")
    suspend fun getHockeySeasonTeamStats(
        @Path("teamIDStr") teamIds: String,
        @Query("leagueID") leagueID: Int
    ): Response<List<HockeySeasonTeamStats>>

    /**
     * Decodes a Parameter list, while getInsideEdgeReasonsCountsForGame takes the same game id and
     * decodes TeamReasonsCounts.
     */
    @GET("insideEdgeReasonsCounts/{gameID}")
    suspend fun getInsideEdgeReasonsCounts(
        @Path("gameID") gameID: Int
    ): List<Parameter>

    /**
     * All three values are path segments. leagueId and defaultSeason are typed as nullable but
     * must be non-null when called, since a null path value makes Retrofit throw before anything
     * is sent.
     */
    @GET("insideEdgeReasonsCountsForDate/{league}/{defaultSeason}/{date}")
    suspend fun getInsideEdgeReasonsCountsForDate(
        @Path("league") leagueId: Int?,
        @Path("defaultSeason") defaultSeason: String?,
        @Path("date") date: String
    ): List<TeamReasonsCounts>

    /**
     * Takes the same single game id as getInsideEdgeReasonsCounts but decodes into
     * TeamReasonsCounts.
     */
    @GET("insideEdgeReasonsCountsForGame/{gameID}")
    suspend fun getInsideEdgeReasonsCountsForGame(
        @Path("gameID") gameID: Int
    ): List<TeamReasonsCounts>

    /**
     * Shares the nullable-path rule of the date variant, with an Int week as the last segment
     * instead of a date string.
     */
    @GET("insideEdgeReasonsCountsForWeek/{league}/{defaultSeason}/{week}")
    suspend fun getInsideEdgeReasonsCountsForWeek(
        @Path("league") leagueId: Int?,
        @Path("defaultSeason") defaultSeason: String?,
        @Path("week") week: Int
    ): List<TeamReasonsCounts>

    /**
     * Decodes into GameDrivesPlays rather than the GameDrive type used by the other drive and
     * period calls.
     */
    @GET("latestGamePlays/{gameId}")
    suspend fun getLatestGamePlays(
        @Path("gameId") gameId: Int
    ): List<GameDrivesPlays>

    /**
     * Returns a single GamePlay, the same type getGameScoringPlays returns a list of;
     * getLatestSoccerGameScoringPlay uses SoccerGamePlay instead.
     */
    @GET("latestGameScoringPlay/{gameId}")
    suspend fun getLatestGameScoringPlay(
        @Path("gameId") gameId: Int
    ): GamePlay

    @GET("latestSoccerGameScoringPlay/{gameId}")
    suspend fun getLatestSoccerGameScoringPlay(
        @Path("gameId") gameId: Int
    ): SoccerGamePlay

    @GET("league/{leagueId}")
    suspend fun getLeague(
        @Path("leagueId") leagueId: Int
    ): League

    @GET("leagueConferenceStandings/{leagueId}")
    suspend fun getLeagueConferenceStandings(
        @Path("leagueId") leagueId: Int
    ): List<ConferencesStandingsItem>?

    @GET("leagueRankings/{leagueId}")
    suspend fun getLeagueRankings(
        @Path("leagueId") leagueId: Int
    ): List<StandingsItem>?

    @GET("leagueStandings/{leagueId}")
    suspend fun getLeagueStandings(
        @Path("leagueId") leagueId: Int
    ): List<StandingsItem>?

    @GET("leagueStandings/{leagueId}/{conferenceId}")
    suspend fun getLeagueStandingsForConference(
        @Path("leagueId") leagueId: Int,
        @Path("conferenceId") conferenceId: Int?
    ): List<StandingsItem>?

    @GET("leagueStatLeaders/{leagueId}/{statsSeason}/{leaderStatType}")
    suspend fun getLeagueStatLeaders(
        @Path("leagueId") leagueId: Int,
        @Path("statsSeason") statsSeason: String,
        @Path("leaderStatType") leaderStatType: Int
    ): List<Player>

    /**
     * The path carries the league and the stat type but no season, unlike getLeagueStatLeaders.
     */
    @GET("leagueTeamStatLeaders/{leagueId}/{leaderStatType}")
    suspend fun getLeagueTeamStatLeaders(
        @Path("leagueId") leagueId: Int,
        @Path("leaderStatType") leaderStatType: Int
    ): List<Team>

    /**
     * Decodes into the same ConferencesStandingsItem list as getLeagueConferenceStandings.
     */
    @GET("leagueWildCardStandings/{leagueId}")
    suspend fun getLeagueWildCardStandings(
        @Path("leagueId") leagueId: Int
    ): List<ConferencesStandingsItem>?

    @GET("leagues")
    suspend fun getLeagues(
        @Query("appID") appId: String?,
        @Query("appVersion") appVersion: String,
        @Query("appBuild") appBuild: Int
    ): List<League>

    /**
     * leagueIds is a single path segment holding any number of ids in the caller's format.
     * beforeItemID and afterItemID are Long cursors, each dropped when null, while count is always
     * sent. For example, getLeaguesNews("1", null, 500L, 20) requests
     * leagueNews/1?afterItemID=500&count=20.
     */
    @GET("leagueNews/{leagueIds}")
    suspend fun getLeaguesNews(
        @Path("leagueIds") leagueIds: String?,
        @Query("beforeItemID") beforeItemId: Long?,
        @Query("afterItemID") afterItemId: Long?,
        @Query("count") count: Int
    ): List<NewsItem>

    @GET("lineupAvailable/{gameId}")
    suspend fun getLineupAvailable(
        @Path("gameId") gameId: Int
    ): ResponseBody

    /**
     * appId is required in the query, while leagueId is dropped when null. The query key is
     * leagueId, spelled differently from the leagueID key sent by getToutPicksPackages.
     */
    @GET("picksForTout/{toutId}")
    suspend fun getPicksForTout(
        @Path("toutId") toutId: Int,
        @Query("appID") appId: String,
        @Query("leagueId") leagueId: Int?
    ): List<ToutPick>

    /**
     * Both ids are path segments; getPurchasedPicks uses the same layout under a different prefix.
     */
    @GET("picksInActivePackages/{appId}/{userUId}")
    suspend fun getPicksInActivePackages(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String
    ): List<ToutPick>?

    @GET("player/{playerId}")
    suspend fun getPlayer(
        @Path("playerId") playerId: Int,
        @Query("leagueID") leagueID: Int
    ): Player

    /**
     * Sits under the team/{teamId}/ prefix shared by insideEdgeNotes, positionPlayers and
     * recentGames.
     */
    @GET("team/{teamId}/playerInjuries")
    suspend fun getPlayerInjuries(
        @Path("teamId") teamId: Int
    ): List<Player>

    /**
     * lastName fills a path segment, so spaces and slashes are percent-escaped, and a null value
     * throws IllegalArgumentException at call time.
     */
    @GET("playersByName/{leagueId}/{lastName}")
    suspend fun getPlayersByName(
        @Path("leagueId") leagueId: Int,
        @Path("lastName") lastName: String?
    ): List<Player>

    @GET("playoffGames/{seriesId}")
    suspend fun getPlayoffGames(
        @Path("seriesId") seriesId: Int
    ): List<Game>

    @GET("playoffSeries/{leagueId}/{playoffSeason}")
    suspend fun getPlayoffSeriesForLeague(
        @Path("leagueId") leagueId: Int,
        @Path("playoffSeason") playoffSeason: String
    ): List<PlayoffSerie>

    @GET("leaguePlayoffSettings/{leagueId}/{playoffSeason}")
    suspend fun getPlayoffSettings(
        @Path("leagueId") leagueId: Int,
        @Path("playoffSeason") playoffSeason: String
    ): PlayoffSettings

    @GET("prevNextGamesForTeam/{teamId}")
    suspend fun getPrevNextGamesForTeam(
        @Path("teamId") teamId: Int
    ): List<Game>

    /**
     * Uses the same appId/userUId path layout as getPicksInActivePackages.
     */
    @GET("purchasedPicks/{appId}/{userUId}")
    suspend fun getPurchasedPicks(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String
    ): List<ToutPick>?

    @GET("randomJeopardyTriviaQuestion")
    suspend fun getRandomJeopardyTriviaQuestion(): TriviaQuestion?

    @GET("regionAdSegment")
    suspend fun getRegionAdSegment(): Int

    /**
     * Both ids are path segments and must be non-null; the two Int flags are dropped from the
     * query when null. deleteSentNotifications and setNotificationsNotNew share the same
     * appId/userId path layout.
     */
    @GET("sentNotifications/{appId}/{userId}")
    suspend fun getSentNotifications(
        @Path("appId") appId: String?,
        @Path("userId") userId: String?,
        @Query("includeNewsAlerts") includeNewsAlerts: Int?,
        @Query("includePlayerAlerts") includePlayersAlerts: Int?
    ): List<SentNotification>

    @GET("soccerGamePlays/{gameId}")
    suspend fun getSoccerGamePlays(
        @Path("gameId") gameId: Int
    ): List<SoccerGamePlay>

    @GET("soccerGamePlaysSubstitutions/{gameId}")
    suspend fun getSoccerGamePlaysSubstitutions(
        @Path("gameId") gameId: Int
    ): MatchEvents

    @GET("soccerLeagueStatLeaders/{leagueId}/{leaderStatType}")
    suspend fun getSoccerLeagueStatLeaders(
        @Path("leagueId") leagueId: Int,
        @Path("leaderStatType") leaderStatType: Int
    ): List<Player>

    /**
     * Same path and query layout as getPlayer, under the soccerPlayer prefix.
     */
    @GET("soccerPlayer/{playerId}")
    suspend fun getSoccerPlayer(
        @Path("playerId") playerId: Int,
        @Query("leagueID") leagueID: Int
    ): Player

    @GET("soccerTeamRoster/{leagueId}/{teamId}")
    suspend fun getSoccerTeamRoster(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int
    ): List<Player>

    /**
     * includePremium is a required Int flag, so it is always sent.
     */
    @GET("sportsbooks")
    suspend fun getSportsbooks(
        @Query("includePremium") includePremium: Int
    ): List<Sportsbook>?

    @GET("startedUpcomingGameCountsToday/{leagueIDList}")
    suspend fun getStartedUpcomingGameCountsToday(
        @Path("leagueIDList") leagueIdList: String
    ): Response<List<Parameter>?>?

    @GET("startingPitchers/{gameId}")
    suspend fun getStartingPitchers(
        @Path("gameId") gameId: Int
    ): BaseballGameStartingPitchers

    /**
     * Overloads the GET of the same name. This one POSTs a RequestBody built by the caller, which
     * Retrofit sends unchanged with whatever content type that body declares, and it decodes the
     * response into a list of BaseballGameStartingPitchers.
     */
    @POST("startingPitchers")
    suspend fun getStartingPitchers(
        @Body gamesList: RequestBody
    ): List<BaseballGameStartingPitchers>

    /**
     * All five fields are non-null Strings, so each is always present in the form body; the
     * response decodes into a Parameter list.
     */
    @FormUrlEncoded
    @POST("startupValues")
    suspend fun getStartupValues(
        @Field("platform") platform: String,
        @Field("deviceVersion") deviceVersion: String,
        @Field("appID") appId: String,
        @Field("appVersion") appVersion: String,
        @Field("deviceID") deviceId: String
    ): List<Parameter>

    /**
     * A null includeRecord drops that flag from the query.
     */
    @GET("team/{teamId}")
    suspend fun getTeam(
        @Path("teamId") teamId: Int,
        @Query("includeRecord") includeRecord: Int?
    ): Team

    /**
     * season, year and month are each optional query values, and only the non-null ones appear in
     * the URL.
     */
    @GET("teamGames/{teamId}")
    suspend fun getTeamGames(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?,
        @Query("year") year: Int?,
        @Query("month") month: Int?
    ): List<Game>

    /**
     * The body decodes into a plain list of strings.
     */
    @GET("team/{teamId}/insideEdgeNotes")
    suspend fun getTeamInsideEdgeNotes(
        @Path("teamId") teamId: Int
    ): List<String>

    /**
     * count is a required query value here, unlike the nullable count of getTeamRecentGames.
     */
    @GET("teamNews/{leagueId}/{teamId}")
    suspend fun getTeamNews(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int,
        @Query("count") count: Int
    ): List<NewsItem>

    @GET("teamNewsSources/{leagueId}/{teamId}")
    suspend fun getTeamNewsSources(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int
    ): List<NewsSource>

    @GET("team/{teamId}/positionPlayers")
    suspend fun getTeamPositionPlayers(
        @Path("teamId") teamId: Int
    ): List<PositionPlayers>

    /**
     * A null count drops that query value.
     */
    @GET("team/{teamId}/recentGames")
    suspend fun getTeamRecentGames(
        @Path("teamId") teamId: Int,
        @Query("count") count: Int?
    ): List<Game>

    /**
     * A null excludedPositionGroups drops the filter; getSoccerTeamRoster takes the same two path
     * ids without it.
     */
    @GET("teamRoster/{leagueId}/{teamId}")
    suspend fun getTeamRoster(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int,
        @Query("excludedPositionGroups") excludedPositionGroups: Int?
    ): List<Player>

    @GET("teams/{leagueId}")
    suspend fun getTeams(@Path("leagueId") leagueId: Int): List<Team>

    /**
     * teamIDStr fills the path, so it must be non-null at call time despite its String? type.
     */
    @GET("teamsByID/{teamIDStr}")
    suspend fun getTeamsByID(@Path("teamIDStr") teamIDStr: String?): List<TeamLite>

    @GET("teamsNotPlayingOnWeek/{leagueId}/{week}")
    suspend fun getTeamsNotPlayingOnWeek(
        @Path("leagueId") leagueId: Int,
        @Path("week") week: Int
    ): List<Team>

    /**
     * Shares the teams/ prefix with getTeams. A null conferenceId throws IllegalArgumentException
     * instead of falling back to teams/{leagueId}.
     */
    @GET("teams/{leagueId}/{conferenceId}")
    suspend fun getTeamsWithConference(
        @Path("leagueId") leagueId: Int,
        @Path("conferenceId") conferenceId: Int?
    ): List<Team>?

    @GET("tennisMatch/{matchId}")
    suspend fun getTennisMatch(
        @Path("matchId") matchId: Int,
        @Query("includeOdds") includeOdds: Int?
    ): TennisMatch

    /**
     * timeZone and timeZoneOffset are both required, so both are always in the query.
     */
    @GET("tennisMatchCounts/{leagueId}")
    suspend fun getTennisMatchCounts(
        @Path("leagueId") leagueId: Int,
        @Query("timeZone") timeZone: String,
        @Query("timeZoneOffset") timeZoneOffset: Int
    ): List<EventCount>

    /**
     * Uses the same layout as getCombatMatchOdds and getGameOdds: sportsbook in the path, lineType
     * in the query.
     */
    @GET("tennisMatchOdds/{matchId}/{sportbookId}")
    suspend fun getTennisMatchOdds(
        @Path("matchId") matchId: Int,
        @Path("sportbookId") sportbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("tennisMatchStats/{matchId}")
    suspend fun getTennisMatchStats(
        @Path("matchId") matchId: Int
    ): TennisMatchStats

    /**
     * timeZoneOffset is required, while date, dayOffset, includeOdds and liveOnly are each dropped
     * when null. The result is wrapped in Response.
     */
    @GET("tennisMatches/{leagueId}")
    suspend fun getTennisMatches(
        @Path("leagueId") leagueId: Int,
        @Query("timeZoneOffset") timeZoneOffset: Int,
        @Query("date") date: String?,
        @Query("dayOffset") dayOffset: Int?,
        @Query("includeOdds") includeOdds: Int?,
        @Query("liveOnly") liveOnly: Int?
    ): Response<List<TennisMatch>>

    /**
     * includeOdds is a required Int here, while getTennisMatch accepts a nullable one.
     */
    @GET("tennisMatchesForTournament/{tournamentId}")
    suspend fun getTennisMatchesForTournament(
        @Path("tournamentId") tournamentId: Int,
        @Query("includeOdds") includeOdds: Int
    ): List<TennisMatch>

    /**
     * Follows the getGamesWithOdds pattern but also requires timeZoneOffset, and has inGameOdds as
     * its only optional filter.
     */
    @GET("tennisMatchesOdds/{leagueId}")
    suspend fun getTennisMatchesOdds(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String,
        @Query("timeZoneOffset") timeZoneOffset: Int,
        @Query("sportsbookIDList") sportsbooks: String,
        @Query("lastUpdate") lastUpdate: String,
        @Query("inGameOdds") inGameOdds: Int?
    ): Response<List<TennisMatch>>

    /**
     * players is one path segment, so any separator the caller uses stays inside that segment.
     */
    @GET("tennisMatchesWithPlayers/{players}")
    suspend fun getTennisMatchesWithPlayers(
        @Path("players") players: String
    ): List<TennisMatch>

    @GET("tennisPlayer/{playerId}")
    suspend fun getTennisPlayer(
        @Path("playerId") playerId: Int
    ): TennisPlayer

    /**
     * playerIDStr fills the path and must be non-null at call time.
     */
    @GET("tennisPlayersByID/{playerIDStr}")
    suspend fun getTennisPlayersById(
        @Path("playerIDStr") playerIDStr: String?
    ): List<TennisPlayer>

    /**
     * keyword is a path segment: it is percent-escaped, and a null value throws before sending.
     */
    @GET("tennisPlayersByName/{leagueId}/{keyword}")
    suspend fun getTennisPlayersByName(
        @Path("leagueId") leagueId: Int,
        @Path("keyword") keyword: String?
    ): List<TennisPlayer>

    /**
     * count and belowRank are both required, matching getGolfPlayersByRank.
     */
    @GET("tennisPlayersByRank/{leagueId}")
    suspend fun getTennisPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Query("count") count: Int,
        @Query("belowRank") belowRank: Int
    ): List<TennisPlayer>

    @GET("tennisTournaments/{leagueId}")
    suspend fun getTennisTournaments(
        @Path("leagueId") leagueId: Int,
        @Query("isUpcoming") isUpcoming: Int
    ): List<TennisTournament>

    @GET("tout/{toutId}")
    suspend fun getTout(
        @Path("toutId") toutId: Int
    ): Tout

    /**
     * The list arrives wrapped in Response, so a non-2xx status does not throw.
     */
    @GET("toutPickCountsTodayTomorrow/{toutId}")
    suspend fun getToutPickCountsTodayTomorrow(
        @Path("toutId") toutId: Int
    ): Response<List<ToutPickCount>>

    /**
     * The body is decoded directly into an Int with no wrapper object.
     */
    @GET("toutPickCredits/{userUId}")
    suspend fun getToutPickCredits(
        @Path("userUId") userUId: String
    ): Int?

    @GET("toutPickPackagesPromoText/{toutId}")
    suspend fun getToutPickPackagesPromoText(
        @Path("toutId") toutId: Int
    ): List<ToutPackagePromo>

    /**
     * includeExternal is optional here, while getGamesToutPickCounts requires it.
     */
    @GET("toutPicksForGame/{gameId}")
    suspend fun getToutPicksForGame(
        @Path("gameId") gameId: Int,
        @Query("appID") appId: String,
        @Query("includeExternal") includeExternal: Int?
    ): List<ToutPick>

    /**
     * appId is always sent, and leagueID only when non-null.
     */
    @GET("toutPickPackages/{toutID}")
    suspend fun getToutPicksPackages(
        @Path("toutID") toutId: Int,
        @Query("appID") appId: String,
        @Query("leagueID") leagueID: Int?
    ): List<ToutPickPackage>?

    @GET("touts")
    suspend fun getTouts(
        @Query("leagueID") leagueId: Int? = null
    ): List<Tout>

    /**
     * date is required and always sent.
     */
    @GET("trackedGames/{leagueId}")
    suspend fun getTrackedGames(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String
    ): List<Game>

    /**
     * userId fills the path and must be non-null. The query matches getGamesWithOdds without week
     * and conferenceID: the three strings are always sent, and the three Int? filters are dropped
     * when null.
     */
    @GET("trackedGamesOddsForDate/{userId}")
    suspend fun getTrackedGamesOdds(
        @Path("userId") userId: String?,
        @Query("date") date: String,
        @Query("sportsbookIDList") sportsbooks: String,
        @Query("lastUpdate") lastUpdate: String,
        @Query("inGameOdds") inGameOdds: Int?,
        @Query("includeOpeningLines") includeOpeningLines: Int?,
        @Query("lineTypes") lineTypes: Int?
    ): Response<List<Game>>

    @GET("upcomingCombatMatchesOdds/{leagueId}")
    suspend fun getUpcomingCombatMatchesOdds(
        @Path("leagueId") leagueId: Int
    ): List<CombatMatch>

    /**
     * createNew is a required Int flag, so it is always sent.
     */
    @GET("userID/{uid}")
    suspend fun getUserID(
        @Path("uid") userUID: String,
        @Query("createNew") createNew: Int
    ): Int?

    @GET("videoItemsForGame/{gameId}")
    suspend fun getVideoItemsForGame(
        @Path("gameId") gameId: Int
    ): List<VideoItem>

    /**
     * Has the same path shape and empty body as activateFreePick; only the first segment differs.
     */
    @POST("purchasePickUsingCredits/{appId}/{userUId}/{toutID}")
    suspend fun purchasePickUsingCredits(
        @Path("appId") appId: String,
        @Path("userUId") userUId: String,
        @Path("toutID") toutID: Int
    ): ToutPick

    /**
     * The path holds the user and league ids, authToken goes in the query string, and the pick
     * itself is a RequestBody built by the caller. getFWUserGamePick reads under the same prefix,
     * but with a game id as the second segment instead of a league id.
     */
    @POST("fwUserGamePick/{authUserId}/{leagueId}")
    suspend fun setFWUserGamePick(
        @Path("authUserId") userId: String?,
        @Path("leagueId") leagueId: Int,
        @Query("authToken") authToken: String,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Unlike setFWUserGamePick, the auth token and both ids travel as form fields in the body, and
     * none of them appear in the URL.
     */
    @FormUrlEncoded
    @POST("setFWUserTeam")
    suspend fun setFWUserTeam(
        @Field("authUserUID") authUserId: String,
        @Field("authToken") authToken: String,
        @Field("leagueId") leagueId: Int,
        @Field("teamID") teamId: Int
    ): Response<FWTeam>?

    @FormUrlEncoded
    @POST("setGameNotifications")
    suspend fun setGameNotifications(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("gameID") gameId: Int,
        @Field("notificationTypeID") notifications: String?
    ): Response<Unit>

    /**
     * A POST with only path ids and no declared body, so an empty body is sent.
     */
    @POST("setNotificationsNotNew/{appId}/{userId}")
    suspend fun setNotificationsNotNew(
        @Path("appId") appId: String?,
        @Path("userId") userId: String?
    ): Response<Unit>

    /**
     * A null teamName drops that field from the body.
     */
    @FormUrlEncoded
    @POST("updateCustomTeamName")
    suspend fun updateCustomTeamName(
        @Field("appUserUID") userId: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("teamName") teamName: String?
    ): Response<Unit>

    /**
     * The Kotlin parameter userUID is sent under the form name deviceID. clientVersion is dropped
     * when null; the other four fields are always sent.
     */
    @FormUrlEncoded
    @POST("updatePushRegID")
    suspend fun updatePushRegID(
        @Field("deviceID") userUID: String,
        @Field("appID") appId: String,
        @Field("pushRegID") pushRegId: String,
        @Field("clientVersion") clientVersion: Int?,
        @Field("amazonRegID") amazonRegId: String
    ): Response<Unit>

    /**
     * Takes the same field set as addTeamNotification in a different parameter order: lineTypes
     * comes before lineSubTypes here, so positional calls must follow this order.
     */
    @FormUrlEncoded
    @POST("updateTeamNotificationSettings")
    suspend fun updateTeamNotificationSettings(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("notificationTypeID") notificationTypeID: Int,
        @Field("teamID") teamId: Int,
        @Field("newsSources") newsSources: String?,
        @Field("lineTypes") lineTypes: String?,
        @Field("lineSubTypes") lineSubTypes: String?,
        @Field("reminderTimes") reminderTimes: String?
    ): Response<Unit>

    /**
     * leagueIDList is one string field in the caller's format, and a null drops it.
     */
    @FormUrlEncoded
    @POST("updateToutPickNotification")
    suspend fun updateToutPickNotification(
        @Field("appUserUID") userId: String?,
        @Field("toutID") toutId: Int,
        @Field("leagueIDList") leagueIDList: String?
    ): Response<Unit>

    /**
     * The Kotlin name is validateUser while the request path is validateAuthUser. It takes
     * createAuthUser's credential and provider-id fields without the name, image and provider
     * email fields. All fields are non-null, so each is always sent, and the Response<String>
     * gives the caller both the status and the decoded string.
     */
    @FormUrlEncoded
    @POST("validateAuthUser")
    suspend fun validateUser(
        @Field("appUserUID") appUserUID: String,
        @Field("emailAddress") emailAddress: String,
        @Field("password") password: String,
        @Field("facebookID") facebookID: String,
        @Field("twitterID") twitterID: String,
        @Field("googleID") googleID: String,
        @Field("appleID") appleID: String
    ): Response<String>
}
