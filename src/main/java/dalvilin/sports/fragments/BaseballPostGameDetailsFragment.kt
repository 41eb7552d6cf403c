/*
 * Shows the final state of a baseball game on a swipe-to-refresh screen, filling views from a Game
 * object and from recap, video and ad content. Each display and ad method overrides a
 * BaseGameDetailsFragment hook and only binds values to the inflated layout, while refresh
 * gestures go back to the fragment through setOnRefreshListener(this). All view access goes
 * through a binding that exists from onCreateView until onDestroyView, and any access outside that
 * window throws at the !! in binding. Pitcher panels are filled only for the league whose LeagueID
 * is 1.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentBaseballPostGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class BaseballPostGameDetailsFragment : BaseGameDetailsFragment() {

    /**
     * Backing field for the view binding; onDestroyView sets it to null so the fragment does not
     * keep a destroyed view hierarchy.
     */
    private var _binding: FragmentBaseballPostGameDetailsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBaseballPostGameDetailsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this compiles only because the fragment, through its base class, implements the
        // swipe layout's refresh listener.
        binding.swipeLayout.setOnRefreshListener(this)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Any display call that arrives after this point throws on binding's !!.
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
        // Stops the refresh spinner first, since new details end any pull-to-refresh in progress.
        binding.swipeLayout.isRefreshing = false

        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.lineScoreView.displayLineScore(game)
        binding.tvPeriod.text = game.Period
        if (game.notes != null) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.tvNotes.text = game.notes
        } else {
            binding.tvNotes.visibility = View.GONE
        }
        // Virtual leagues hide the odds and betting panel; otherwise it is shown and its click
        // handlers are rebound to the current game on every call.
        if (viewModel.league.isVirtualLeague()) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            // The listener assumes a non-null line history value, and a null would throw here.
            binding.gameInfoView.onClickLineHistory = BaseItemClickListener { lineHistory: Int? -> showLineHistory(game, lineHistory!!) }
            binding.gameInfoView.onClickPlaceBet = BaseItemClickListener {
                val placeBetURL = viewModel.placeBetURL
                if (placeBetURL != null) {
                    // An installed app found by its launch intent is opened first, and placeBetURL
                    // opens in a custom tab only when no such app exists; if placeBetURL is null,
                    // the tap does nothing even when the app is installed.
                    val localLaunchIntentFromPackage = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (localLaunchIntentFromPackage != null) {
                        startActivity(localLaunchIntentFromPackage)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetURL)
                    }
                }
            }
        }
        // For any other LeagueID, layoutPitchersContainer keeps whatever visibility the layout
        // gives it.
        if (viewModel.league.LeagueID == 1) {
            binding.layoutPitchersContainer.visibility = View.VISIBLE
            if (game.WinningPitcherID != null) {
                binding.layoutWinningPitcher.alpha = 1f
                UIUtils.displayImage(binding.ivWinningPitcherImage, Functions.getPlayerURL(requireContext(), game.WinningPitcherID!!, false), R.drawable.img_player_stub)
                // A record is shown only when wins or losses is non-zero: 5 and 3 gives "Name
                // (5-3)", while 0 and 0 shows just the name.
                binding.tvWinningPitcher.text = if (game.WinningPitcherWins > 0 || game.WinningPitcherLosses > 0)
                    String.format(Locale.getDefault(), "%s (%d-%d)", game.WinningPitcherName, game.WinningPitcherWins, game.WinningPitcherLosses)
                else  //Pitcher has no record yet
                    game.WinningPitcherName
                binding.layoutWinningPitcher.setOnClickListener { view: View? -> displaySelectedPlayer(game.WinningPitcherID) }
            } else {
                // With no winning pitcher, the panel stays visible but is dimmed to half opacity
                // with a stub image and "N/A"; a click listener set by an earlier call is not
                // removed.
                binding.layoutWinningPitcher.alpha = 0.5f
                binding.ivWinningPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvWinningPitcher.text = "N/A"
            }
            if (game.LosingPitcherID != null) {
                binding.layoutLosingPitcher.alpha = 1f
                SportsUIUtils.displayImage(binding.ivLosingPitcherImage, Functions.getPlayerURL(requireContext(), game.LosingPitcherID!!, false), R.drawable.img_player_stub)
                binding.tvLosingPitcher.text = if (game.LosingPitcherWins > 0 || game.LosingPitcherLosses > 0) String.format(Locale.getDefault(), "%s (%d-%d)", game.LosingPitcherName, game.LosingPitcherWins, game.LosingPitcherLosses) else  //Pitcher has no record yet
                    game.LosingPitcherName
                binding.layoutLosingPitcher.setOnClickListener { view: View? -> displaySelectedPlayer(game.LosingPitcherID) }
            } else {
                binding.layoutLosingPitcher.alpha = 0.5f
                binding.ivLosingPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvLosingPitcher.text = "N/A"
            }
            // A missing save pitcher hides the panel instead of dimming it, and saves appear in
            // parentheses only when above zero, as in "Name (12)".
            if (game.SavePitcherID != null) {
                binding.layoutSavePitcher.visibility = View.VISIBLE
                SportsUIUtils.displayImage(binding.ivSavePitcherImage, Functions.getPlayerURL(requireContext(), game.SavePitcherID!!, false), R.drawable.img_player_stub)
                if (game.SavePitcherSaves > 0) {
                    binding.tvSavePitcher.text = String.format(Locale.getDefault(), "%s (%d)", game.SavePitcherName, game.SavePitcherSaves)
                } else {
                    binding.tvSavePitcher.text = game.SavePitcherName
                }
                binding.layoutSavePitcher.setOnClickListener { view: View? -> displaySelectedPlayer(game.SavePitcherID) }
            } else {
                binding.layoutSavePitcher.visibility = View.GONE
            }
        }
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // The nested layoutNewsItemView is the root of the included layout and becomes visible
        // once a recap arrives; tapping anywhere on it opens newsItem.link in a custom tab.
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title
        if (newsItem.thumbnailUrl != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.thumbnailUrl)
        } else {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE
        }
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener { view: View? -> UIUtils.sendLinkToCustomTabs(activity, newsItem.link) }
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        // Clicks go to onVideoClicked, and a null item would throw.
        binding.gameVideosView.onVideoClicked = BaseItemClickListener { videoItem: VideoItem?->onVideoClicked(videoItem!!) }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ad loading and display are handed entirely to gameDetailsAdView.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
