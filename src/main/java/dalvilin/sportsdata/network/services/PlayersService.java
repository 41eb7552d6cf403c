/*
 * Declares the form-encoded POST calls that delete or rename one of a user's custom teams; each
 * call names the user by appUserUID and the team by customTeamID, and its Void result carries no
 * response body.
 */
package dalvilin.sportsdata.network.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for the user's custom teams of players.
 */
public interface PlayersService {

	@FormUrlEncoded
	@POST("deleteCustomTeam")
	Call<Void> deleteCustomTeam(@Field("appUserUID") String appUserUID,
			@Field("customTeamID") int customTeamID);

	@FormUrlEncoded
	@POST("updateCustomTeamName")
	Call<Void> updateCustomTeamName(@Field("appUserUID") String appUserUID,
			@Field("customTeamID") int customTeamID,
			@Field("teamName") String teamName);
}
