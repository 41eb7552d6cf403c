package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWGamePickWeeklyTotals;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the Fan Wars game: the signed-in user, teams and fans leaderboards, weekly
 * totals and graded picks. Users are keyed by their auth user UID.
 */
public interface FanWarsService {

	/**
	 * Retrofit percent-encodes path values, so a UID containing "/" stays one path segment.
	 */
	@GET("fwUser/{authUserUID}/{leagueId}")
	Call<FWUser> getAuthUser(@Path("authUserUID") String authUserUID, @Path("leagueId") int leagueId);

	@GET("fwTeamForUser/{authUserUID}/{leagueId}")
	Call<FWTeam> getTeamForUser(@Path("authUserUID") String authUserUID, @Path("leagueId") int leagueId);

	/**
	 * The picks the user made, out of all and out of the upcoming games of the current week.
	 */
	@GET("fwUserGamePickTotals/{authUserUID}/{leagueId}")
	Call<FWGamePickWeeklyTotals> getUserGamePickTotals(@Path("authUserUID") String authUserUID,
			@Path("leagueId") int leagueId);

	@GET("fwUserWeeklyTotals/{authUserUID}/{leagueId}")
	Call<List<FWWeeklyTotals>> getWeeklyTotals(@Path("authUserUID") String authUserUID,
			@Path("leagueId") int leagueId);

	@GET("fwUserCompletedPicks/{authUserUID}/{leagueId}/{weekId}")
	Call<List<FWGamePick>> getUserCompletedPicks(@Path("authUserUID") String authUserUID,
			@Path("leagueId") int leagueId, @Path("weekId") int weekId);

	/**
	 * The games of the current week with the user's picks, for the weekly picks screen.
	 */
	@GET("fwUserGamePicks/{authUserUID}/{leagueId}")
	Call<List<FWGamePick>> getUserGamePicks(@Path("authUserUID") String authUserUID,
			@Path("leagueId") int leagueId);

	/**
	 * The body is a JSON map of game id to picked team id (0 clears a pick), as in
	 * WebService.setFWUserGamePick; a 204 answer means a game has started and its pick is refused.
	 */
	@POST("fwUserGamePick/{authUserUID}/{leagueId}")
	Call<Void> setUserGamePicks(@Path("authUserUID") String authUserUID, @Path("leagueId") int leagueId,
			@Query("authToken") String authToken, @Body RequestBody picks);

	/**
	 * The weekly leaderboards answer with a "Week-Offset" header; "-1" means the list is the one of
	 * last week.
	 */
	@GET("fwTeamsSeasonLeaders/{leagueId}")
	Call<List<FWTeam>> getTeamsSeasonLeaders(@Path("leagueId") int leagueId);

	/**
	 * Read Week-Offset from the Response headers, because the body alone cannot tell this week's
	 * list from last week's.
	 */
	@GET("fwTeamsWeeklyLeaders/{leagueId}")
	Call<List<FWTeam>> getTeamsWeeklyLeaders(@Path("leagueId") int leagueId);

	@GET("fwUsersSeasonLeaders/{leagueId}")
	Call<List<FWUser>> getUsersSeasonLeaders(@Path("leagueId") int leagueId);

	/**
	 * Answers with the same Week-Offset header as the teams' weekly list.
	 */
	@GET("fwUsersWeeklyLeaders/{leagueId}")
	Call<List<FWUser>> getUsersWeeklyLeaders(@Path("leagueId") int leagueId);

	/**
	 * teamIDList is one comma-joined query value; null leaves it out and returns every team.
	 */
	@GET("fwTeamsSeasonTotals/{leagueId}")
	Call<List<FWTeam>> getTeamsSeasonTotals(@Path("leagueId") int leagueId,
			@Query("teamIDList") String teamIDList);

	/**
	 * count is always sent, because an int cannot be left out of the query the way a null String
	 * can.
	 */
	@GET("fwUsersForTeam/{leagueId}/{teamId}")
	Call<List<FWUser>> getUsersForTeam(@Path("leagueId") int leagueId, @Path("teamId") int teamId,
			@Query("count") int count);

	/**
	 * A null field is left out of the body, so only the values given are changed.
	 */
	@FormUrlEncoded
	@POST("updateAuthUser")
	Call<Void> updateAuthUser(@Field("authUserUID") String authUserUID,
			@Field("authToken") String authToken,
			@Field("userName") String userName,
			@Field("emailAddress") String emailAddress);

	@FormUrlEncoded
	@POST("updateAuthUserPassword")
	Call<Void> updateAuthUserPassword(@Field("authUserUID") String authUserUID,
			@Field("authToken") String authToken,
			@Field("password") String password);

	/**
	 * The body is the raw image; the reply is the address of the stored image.
	 */
	@POST("updateAuthUserPhoto/{authUserUID}")
	Call<String> updateUserPhoto(@Path("authUserUID") String authUserUID, @Body RequestBody image);
}
