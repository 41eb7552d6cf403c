/*
 * Declares team endpoints for Retrofit: team details and lists, schedules, news, rosters, and form
 * POSTs that add or remove a user's favorite team. Three news methods share the teamNews path. Two
 * of them take string ids plus a cursor, and the third takes int ids plus a count. In all three
 * the ids fill path segments.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.SoccerPlayer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TeamsService {
	
	/**
	 * includeRecord is boxed, so passing null leaves it off the query.
	 */
	@GET("team/{teamId}")
	Call<Team> getTeamData(@Path("teamId") int teamId, @Query("includeRecord") Integer includeRecord);
	
	@GET("teams/{leagueId}")
	Call<List<Team>> getTeams(@Path("leagueId") int leagueId);
	
	/**
	 * A null season is omitted, so the request is then sent without any season filter.
	 */
	@GET("teamGames/{teamId}")
	Call<List<Game>> getTeamSchedule(@Path("teamId") int teamId,
                                               @Query("season") String season);
	
	/**
	 * The ids here are Strings and the cursor is a primitive long that is always sent.
	 */
	@GET("teamNews/{leagueId}/{teamId}")
	Call<List<NewsItem>> getTeamNewsBeforeItem(
			@Path("leagueId") String leagueId,
			@Path("teamId") String teamId,
			@Query("beforeItemID") long beforeItemID);
	
	@GET("teamNews/{leagueId}/{teamId}")
	Call<List<NewsItem>> getTeamNewsAfterItem(
			@Path("leagueId") String leagueId,
			@Path("teamId") String teamId,
			@Query("afterItemID") long afterItemID);
	
	/**
	 * The ids are ints here; count is always sent and no cursor is attached.
	 */
	@GET("teamNews/{leagueId}/{teamId}")
	Call<List<NewsItem>> getTeamNews(@Path("leagueId") int leagueId, @Path("teamId") int teamId,
			@Query("count") int count);

	/**
	 * excludedPositionGroups is left off the query when null.
	 */
	@GET("teamRoster/{leagueId}/{teamId}")
	Call<List<Player>> getTeamRoster(@Path("leagueId") int leagueId, @Path("teamId") int teamId, @Query("excludedPositionGroups") Integer excludedPositionGroups);
	
	@GET("soccerTeamRoster/{leagueId}/{teamId}")
	Call<List<SoccerPlayer>> getSoccerTeamRoster(@Path("leagueId") int leagueId, @Path("teamId") int teamId);

	/**
	 * The user is identified by appUserUID; teamID is an int and is always written to the body.
	 */
	@FormUrlEncoded
	@POST("addFavoriteTeam")
	Call<Void> addFavoriteTeam(@Field("appUserUID") String appUserUID, 
			@Field("teamID") int teamID);

	/**
	 * Sends the same two fields as addFavoriteTeam; only the path differs.
	 */
	@FormUrlEncoded
	@POST("deleteFavoriteTeam")
	Call<Void> deleteFavoriteTeam(@Field("appUserUID") String appUserUID, 
			@Field("teamID") int teamID);
}
