/*
 * Declares league-level read endpoints for Retrofit, covering league lists and details, news,
 * schedules, standings, playoff series and stat leaders, each returned as a Call for the caller to
 * run. Three methods share the leagueNews path and differ only in the query parameters they
 * attach. Two more share the soccerLeagueStatLeaders path but map it to different result types.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.StandingsItem;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.model.SoccerLeaderStat;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LeagueService {
	
	@GET("combatEvent/{eventId}")
	Call<CombatEvent> getCombatEvent(@Path("eventId") int eventId);
	
	@GET("league/{leagueId}")
	Call<League> getLeague(@Path("leagueId") int leagueId);
	
	/**
	 * appID and appVersion are omitted when null, while the build number is an int and is always
	 * sent.
	 */
	@GET("leagues")
	Call<List<League>> getLeagues(@Query("appID") String appId, @Query("appVersion") String appVersion, @Query("appBuild") int buildNum);
	
	/**
	 * beforeItemID is a primitive long, so a cursor is always sent; use getLeaguesNews when no
	 * cursor is wanted.
	 */
	@GET("leagueNews/{leagueIds}")
	Call<List<NewsItem>> getLeaguesNewsBeforeItem(
			@Path("leagueIds") String leagueIds,
			@Query("beforeItemID") long beforeItemID);
	
	/**
	 * Works like getLeaguesNewsBeforeItem but pages in the other direction, again always sending
	 * its cursor.
	 */
	@GET("leagueNews/{leagueIds}")
	Call<List<NewsItem>> getLeaguesNewsAfterItem(
			@Path("leagueIds") String leagueIds,
			@Query("afterItemID") long afterItemID);
	
	/**
	 * One method for both cursors: null leaves beforeItemID or afterItemID out, and with neither
	 * the newest count items are returned.
	 */
	@GET("leagueNews/{leagueIds}")
	Call<List<NewsItem>> getLeaguesNews(
			@Path("leagueIds") String leagueIds,
			@Query("beforeItemID") Long beforeItemID,
			@Query("afterItemID") Long afterItemID,
			@Query("count") int count);

	@GET("leagueGames/{leagueId}")
	Call<List<Game>> getLeagueMatches(@Path("leagueId") int leagueId);
	
	@GET("leagueStandings/{leagueId}")
	Call<List<StandingsItem>> getLeagueStandings(@Path("leagueId") int leagueId);
	
	/**
	 * The season is a path segment, so a null value makes Retrofit throw instead of sending the
	 * request.
	 */
	@GET("playoffSeries/{leagueId}/{playoffSeason}")
	Call<List<PlayoffSerie>> getPlayoffSeriesForLeague(@Path("leagueId") int leagueId, @Path("playoffSeason") String season);
	
	@GET("leagueStatLeaders/{leagueId}/{statsSeason}/{leaderStatType}")
	Call<List<Player>> getLeagueLeaders(@Path("leagueId") int leagueId,
			@Path("statsSeason") String statsSeason, @Path("leaderStatType") int leaderStatType);

	@GET("leagueTeamStatLeaders/{leagueId}/{leaderStatType}")
	Call<List<Team>> getLeagueTeamStatLeaders(@Path("leagueId") int leagueId,
			@Path("leaderStatType") int leaderStatType);

	@GET("soccerLeagueStatLeaders/{leagueId}/{leaderStatType}")
	Call<List<Player>> getSoccerLeagueLeaders(@Path("leagueId") int leagueId,
			@Path("leaderStatType") int leaderStatType);

	/**
	 * Has the same path template as getSoccerLeagueLeaders; the caller chooses between them by the
	 * result type it needs.
	 */
	@GET("soccerLeagueStatLeaders/{leagueId}/{statType}")
	Call<List<SoccerLeaderStat>> getSoccerLeagueLeadersGoals(
			@Path("leagueId") int leagueId, @Path("statType") int statType);
	
}
