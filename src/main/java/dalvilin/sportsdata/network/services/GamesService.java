/*
 * Declares the game-level HTTP API as a Retrofit interface. Each method maps to a relative path,
 * and Retrofit builds the request from the annotations once a client creates an implementation and
 * executes or enqueues the returned Call. Path values are placed into the URL. Boxed query
 * parameters are left off the URL when null, and form fields travel in a URL-encoded POST body.
 * Responses are read into the listed model types by the converter configured on the Retrofit
 * instance. getGamesCount instead hands back the raw body, and the tracked-game posts read no
 * body.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.BaseballGameStartingPitchers;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.model.TennisMatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GamesService {
	
	/**
	 * Can be passed as the endpoint segment of getGamesWithDay: with endpoint "games" and league 7
	 * the request path becomes games/7.
	 */
	String GAMES_ENDPOINT_DEFAULT = "games";

	/**
	 * includeDetails and includeLineID are boxed, so passing null sends neither; passing 1 adds
	 * includeDetails=1 to the query.
	 */
	@GET("game/{gameId}")
	Call<Game> getGame(@Path("gameId") int gameId,
               @Query("includeDetails") Integer includeDetails, @Query("includeLineID") Integer includeLineID);

	@GET("gameDetails/{leagueId}/{gameId}")
	Call<Game> getGameDetails(@Path("leagueId") int leagueId,
			@Path("gameId") int gameId, @Query("includePeriodScores") Integer includePeriodScores);
	
	@GET("gamesHeaderAd")
	Call<GameHeaderAd> getGameHeaderAd(@Query("segmentID") Integer segmentID);
	
	/**
	 * All requested leagues travel in one path segment, so the caller must combine them into a
	 * single string; liveOnly is a primitive and is therefore always sent.
	 */
	@GET("gamesForLeagues/{leagueIds}")
	Call<List<Game>> getGamesLiveOnly(@Path("leagueIds") String leagueIds,
			@Query("liveOnly") int liveOnly);
	
	/**
	 * The first path segment comes from the caller, so this one method can reach any path shaped
	 * as endpoint/leagueId. Retrofit throws while building the request if endpoint is null, and it
	 * omits dayOffset and conferenceID when they are null.
	 */
	@GET("{endpoint}/{leagueId}")
	Call<List<Game>> getGamesWithDay(@Path("endpoint") String endpoint, @Path("leagueId") int leagueId,
                                      @Query("dayOffset") Integer dayOffset,
                                      @Query("conferenceID") Integer conferenceId);

	
	/**
	 * Uses the same path as getGamesLiveOnly but filters by date and sportsbook instead; either
	 * query value is dropped when null.
	 */
	@GET("gamesForLeagues/{leagueIds}")
	Call<List<Game>> getGamesForLeaguesWithDate(@Path("leagueIds") String leagueIds,
			@Query("date") String date, @Query("sportsbookID") String sportsbookId);

	@GET("footballGameStatLeaders/{gameId}")
	Call<FootballWeeklyStatLeaders> getFootballGameStatLeaders(@Path("gameId") int gameId);
	
	@GET("footballGameTeamStats/{gameId}")
	Call<FootballGameTeamStats> getGameFootballTeamStats(@Path("gameId") int gameId);
	
	@GET("basketballGameTeamStats/{gameId}")
	Call<BasketballGameTeamStats> getGameBasketballTeamStats(@Path("gameId") int gameId);
	
	@GET("autoRacingEvent/{eventId}")
	Call<AutoRacingEvent> getAutoRacingEvent(@Path("eventId") int eventId);

    @GET("combatMatch/{matchId}")
    Call<CombatMatch> getCombatMatch(@Path("matchId") int matchId, @Query("includeOdds") Integer includeOdds);

    /**
     * The body is returned unconverted, so the caller must read it and close it itself.
     */
    @GET("gameCounts/{leagueId}/{season}")
    Call<ResponseBody> getGamesCount(@Path("leagueId") int leagueId, @Path("season") String season);
	
	/**
	 * Every requested sportsbook goes into a single path segment; lineType is an int and is always
	 * sent.
	 */
	@GET("gameOdds/{gameId}/{sportsbooksIds}")
	Call<List<GameOdds>> getGameOdds(@Path("gameId") int gameId,
			@Path("sportsbooksIds") String sportsbookIds,
			@Query("lineType") int lineType
	);

    @GET("startingPitchers/{gameId}")
    Call<BaseballGameStartingPitchers> getGameStartingPitchers(@Path("gameId") int gameId);

	@GET("combatEventMatches/{eventId}")
	Call<List<CombatMatch>> getCombatEventMatches(@Path("eventId") int eventId);

	/**
	 * The whole response body is converted into one Integer.
	 */
	@GET("regionAdSegment")
	Call<Integer> getRegionAdSegment();

	@FormUrlEncoded
	@POST("addUserTrackedGame")
	Call<Void> addTrackedGame(@Field("appUserUID") String appUserUID, 
			@Field("gameID") int gameID);
	
	/**
	 * Sends the same two fields as addTrackedGame; only the path differs.
	 */
	@FormUrlEncoded
	@POST("deleteUserTrackedGame")
	Call<Void> deleteTrackedGame(@Field("appUserUID") String appUserUID,
			@Field("gameID") int gameID);
	
	/**
	 * timeZoneOffset is an int and is always sent, whereas dayOffset is dropped when null.
	 */
	@GET("tennisMatches/{leagueId}")
	Call<List<TennisMatch>> getTennisMatchesWithDay(@Path("leagueId") int leagueId,
			@Query("timeZoneOffset") int timeZoneOffset, @Query("dayOffset") Integer dayOffset);

	/**
	 * Reads the response into the nested RawStats type rather than MatchStatsItem itself.
	 */
	@GET("soccerGameTeamStats/{gameId}")
	Call<MatchStatsItem.RawStats> getMatchStats(@Path("gameId") int gameId);

	/**
	 * The league is sent as a query value alongside the game id in the path.
	 */
	@GET("soccerGameLineups/{gameId}")
    Call<MatchLineupItem> getMatchLineups(@Path("gameId") int gameId,
                                          @Query("leagueID") int leagueId);
	
	@GET("soccerGamePlaysSubstitutions/{gameId}")
	Call<MatchEvents> getMatchEvents(@Path("gameId") int gameId);
}
