package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.model.PickHistory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the graded picks of a tout.
 */
public interface PicksService {

	/**
	 * leagueID and beforeDate are boxed or nullable so null leaves them out: no league gives the
	 * picks of every league, and no date the newest picks. beforeDate is month/day/year, e.g.
	 * 3/7/2024, and pages to the picks before that day.
	 */
	@GET("toutPicksHistory/{toutId}")
	Call<List<PickHistory>> getPicksHistory(@Path("toutId") int toutId,
			@Query("leagueID") Integer leagueId,
			@Query("beforeDate") String beforeDate);
}
