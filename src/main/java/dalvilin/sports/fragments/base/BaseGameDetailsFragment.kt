/*
 * Loads and shows one game's details from the activity-scoped view model and leaves the drawing to
 * subclasses through the abstract display methods. Each successful game emission triggers a
 * details fetch, and each details result in turn triggers the recap and video fetches, depending
 * on game status and league. Pull-to-refresh repeats the details fetch for the current game. Ads
 * are requested once per view creation, separately from the game data, and the protected helpers
 * open player, video and line-history screens.
 */
package dalvilin.sports.fragments.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils

abstract class BaseGameDetailsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the host activity, so every fragment in that activity reads the same game and
     * league.
     */
    protected val viewModel: GameActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading, error and null-data emissions are ignored, and only a successful game starts
        // the details fetch.
        viewModel.game.observe(viewLifecycleOwner) { gameResource: Resource<Game>? ->
            if (gameResource is Resource.Success) {
                gameResource.data?.let { game -> getGameDetails(game) }
            }
        }

        requestAdToDisplay()
    }

    protected open fun getGameDetails(game: Game) {
        // Results are tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.getGameDetails(game.GameID, 1).observe(viewLifecycleOwner) { updatedGame: Game ->
            displayGameDetails(updatedGame)
            getRecapNewsItem(updatedGame)
            // Leagues 1 and 6 only get videos once the game is final
            when (viewModel.league.LeagueID) {
                1, 6 -> {
                    if (updatedGame.Status == 3) {
                        getVideoItems(updatedGame)
                    }
                }
                // These leagues fetch videos whatever the game status, and any league not listed
                // gets no videos.
                2, 4 -> getVideoItems(updatedGame)
                else -> {}
            }
        }
    }

    /** Reload game data  */
    override fun onRefresh() {
        // Nothing is reloaded unless the current value is a successful game.
        if (viewModel.game.value is Resource.Success) {
            (viewModel.game.value as Resource.Success<Game?>?)?.data?.let { getGameDetails(it) }
        }
    }

    private fun getRecapNewsItem(game: Game) {
        // A recap is fetched only when the status is 3 and the league ID is between 1 and 6.
        if (game.Status == 3) {
            when (viewModel.league.LeagueID) {
                1, 2, 3, 4, 5, 6 ->
                    viewModel.getRecapNewsItem(game).observe(viewLifecycleOwner) { newsItem: NewsItem -> displayRecapNewsItem(newsItem) }
            }
        }
    }

    private fun getVideoItems(game: Game) {
        viewModel.getVideoItems(game).observe(viewLifecycleOwner) { videoItems: List<VideoItem> ->
            displayVideoItems(videoItems) }
    }

    private fun requestAdToDisplay() {
        // Premium users never get an ad request of either kind.
        if (viewModel.isPremium) return

        if (viewModel.shouldRequestGoogleNativeAd) {
            viewModel.getGoogleNativeAd().observe(viewLifecycleOwner) { googleNativeAd ->
                googleNativeAd?.let { displayGoogleNativeAd(it) }
            }
        } else {
            requestGoogleAd()
        }
    }

    protected abstract fun displayGameDetails(game: Game)
    protected abstract fun displayRecapNewsItem(newsItem: NewsItem)
    protected abstract fun displayGoogleNativeAd(googleAd: NativeAd)
    protected abstract fun displayVideoItems(videoItems: List<VideoItem>)
    protected abstract fun requestGoogleAd()

    protected fun displaySelectedPlayer(playerId: Int?) {
        // A null ID opens nothing.
        if (playerId != null) {
            PlayerDetailsActivity.launch(requireActivity(), playerId, viewModel.league.LeagueID)
        }
    }

    protected fun onVideoClicked(video: VideoItem) {
        // Logged before playback, so a crash during playback is recorded with the video and
        // YouTube IDs.
        Firebase.crashlytics.log("video clicked - ID: " + video.VideoItemID + ", YoutubeID: " + video.YouTubeID)
        UIUtils.playVideoItem(requireActivity(), video)
    }

    protected fun showLineHistory(game: Game, lineType: Int) {
        LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, lineType, game)
    }
}
