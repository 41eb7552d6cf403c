package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Tout;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the touts (expert pick makers) and their pick alerts.
 */
public interface ToutService {

	/**
	 * The two list methods hit the same path; getAllTouts asks for the touts of every league, and
	 * testMode 1 also returns the touts kept for testing.
	 */
	@GET("touts")
	Call<List<Tout>> getAllTouts(@Query("testMode") int testMode);

	/**
	 * This is the same path as getAllTouts. Here leagueID limits the answer to the touts of one
	 * league.
	 */
	@GET("touts")
	Call<List<Tout>> getTouts(@Query("leagueID") int leagueId);

	/**
	 * It takes no league list, so the alert is named by the user and the tout alone. Compare
	 * updateToutPickNotification, which sends the leagues.
	 */
	@FormUrlEncoded
	@POST("deleteToutPickNotification")
	Call<Void> deleteToutPickNotification(@Field("appUserUID") String appUserUID,
			@Field("toutID") int toutID);

	/**
	 * leagueIDList is one form field holding the league ids joined by commas.
	 */
	@FormUrlEncoded
	@POST("updateToutPickNotification")
	Call<Void> updateToutPickNotification(@Field("appUserUID") String appUserUID,
			@Field("toutID") int toutID,
			@Field("leagueIDList") String leagueIDList);
}
