package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.model.VideoItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit interface for the video items of a game or of a team.
 */
public interface VideosService {

	/**
	 * The id goes into the path, not the query.
	 */
	@GET("videoItemsForGame/{gameId}")
	Call<List<VideoItem>> getVideosForGame(@Path("gameId") int gameId);

	/**
	 * This is a separate path from the game videos, and it is keyed by team id.
	 */
	@GET("videoItemsForTeam/{teamId}")
	Call<List<VideoItem>> getVideosForTeam(@Path("teamId") int teamId);
}
