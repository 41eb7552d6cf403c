/*
 * Shows the live state of a baseball game in progress, filled in by displayGameDetails whenever
 * the base class delivers a Game. The view binding exists only between onCreateView and
 * onDestroyView, so every display method depends on being called inside that window. Each call
 * rewrites the title, line score, count, odds panel, win percentages, runners, pitch list and
 * batter and pitcher cards from the same Game, hiding sections whose data is absent. Tapping a
 * runner opens a small popup placed beside that runner, and tapping a player opens their details
 * through displaySelectedPlayer. Recaps and videos are ignored, while ads are passed straight to
 * the ad view.
 */
package dalvilin.sports.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.adapter.BaseballGamePitchesAdapter
import dalvilin.sports.databinding.FragmentBaseballInGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.BaseballBattingStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class BaseballInGameDetailsFragment : BaseGameDetailsFragment() {

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the
     * destroyed view hierarchy is not kept alive.
     */
    private var _binding: FragmentBaseballInGameDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must not arrive
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentBaseballInGameDetailsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh calls back into this fragment, and the spinner is turned off again at
        // the start of displayGameDetails.
        binding.swipeLayout.setOnRefreshListener(this)
        binding.rvPitches.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvPitches.isNestedScrollingEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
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

        // Virtual leagues get no odds panel, so its listeners are wired only for real leagues.
        if (viewModel.league.isVirtualLeague) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)

            // The listener's item is asserted non-null, so a null item would throw here.
            binding.gameInfoView.onClickLineHistory = BaseItemClickListener { showLineHistory(game, it!!) }

            binding.gameInfoView.onClickPlaceBet = BaseItemClickListener {
                // Without a bet URL the tap does nothing, even when the betting app could be
                // launched.
                val betURL = viewModel.placeBetURL
                if (betURL != null) {
                    // Prefer the installed betting app, fall back to the web page
                    val intent = requireActivity().getPackageManager().getLaunchIntentForPackage("com.deportes")
                    if (intent != null) {
                        startActivity(intent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, betURL)
                    }
                }
            }
        }

        // Both percentages must be positive, otherwise the whole row is hidden. The values are
        // fractions: an away abbreviation ABC with 0.527 is shown as "ABC  52.7%".
        if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE

            var strValue = String.format(Locale.getDefault(), "%s  %.1f%%",
                game.AwayTeamAbbrev, game.AwayWinPct * 100)
            binding.layoutGameWinPct.tvAwayWinPct.text = strValue

            strValue = String.format(Locale.getDefault(), "%s  %.1f%%",
                game.HomeTeamAbbrev, game.HomeWinPct * 100)
            binding.layoutGameWinPct.tvHomeWinPct.text = strValue
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        binding.runnersView.setRunnersOnBase(game.RunnersOnBase)
        binding.runnersView.setGameDetails(game)
        // A tap on a runner opens the popup next to the tapped view; see showBaseRunnerDetails.
        binding.runnersView.runnerSelectedListener = { view, item -> showBaseRunnerDetails(view, item) }

        binding.tvBalls.text = game.Balls.toString()
        binding.tvStrikes.text = game.Strikes.toString()
        binding.tvOuts.text = game.Outs.toString()

        // The diagram gets the pitches in their given order, while the list below gets a reversed
        // copy.
        binding.pitchesView.setPitches(game.pitches)
        if (game.pitches != null) {
            binding.rvPitches.visibility = View.VISIBLE
            // Most recent pitch first
            val pitchesList = ArrayList(game.pitches)
            pitchesList.reverse()
            binding.rvPitches.adapter = BaseballGamePitchesAdapter(pitchesList)
        } else {
            binding.rvPitches.visibility = View.GONE
            // Clearing the adapter drops rows left over from an earlier game update.
            binding.rvPitches.adapter = null
        }

        // The whole batter and pitcher block hides only when both IDs are missing; with just one
        // of them, the other card is shown dimmed.
        if (game.CurrentBatterID == null && game.CurrentPitcherID == null)
            binding.layoutBatterPitcherView.visibility = View.GONE
        else {
            binding.layoutBatterPitcherView.visibility = View.VISIBLE

            if (game.CurrentBatterID != null) {
                binding.layoutBatterView.alpha = 1.0f
                SportsUIUtils.displayImage(binding.ivBatterImage,
                    Functions.getPlayerURL(requireContext(), game.CurrentBatterID, false),
                    R.drawable.img_player_stub)

                binding.tvBatterName.text = game.CurrentBatterName

                // Reset on every update because the same views are reused across refreshes, so a
                // hand value other than R or L leaves both icons hidden.
                binding.ivRightBat.visibility = View.INVISIBLE
                binding.ivLeftBat.visibility = View.INVISIBLE
                if (game.currentBatterHand != null) {
                    binding.tvBatterHand.text = String.format(Locale.getDefault(),
                        "(batting %s)", game.currentBatterHand)

                    // Both bat icons are hidden above, and only the one matching the hand is shown.
                    if (game.currentBatterHand == "R")
                        binding.ivRightBat.visibility = View.VISIBLE
                    else if (game.currentBatterHand == "L")
                        binding.ivLeftBat.visibility = View.VISIBLE
                } else
                    binding.tvBatterHand.text = null

                // With 3 at-bats and 2 hits this reads "2 for 3"; with no at-bats the line is left
                // empty.
                if (game.CurrentBatterAtBats > 0)
                    binding.tvBatterStat.text = String.format(Locale.getDefault(), "%d for %d",
                        game.CurrentBatterHits, game.CurrentBatterAtBats)
                else
                    binding.tvBatterStat.text = null

                // Opens the current batter's details through the inherited displaySelectedPlayer.
                binding.layoutBatterView.setOnClickListener {
                    displaySelectedPlayer(game.CurrentBatterID) }
            } else {
                // Half opacity marks the card as having no batter while keeping its layout space.
                binding.layoutBatterView.alpha = 0.5f
                binding.ivBatterImage.setImageResource(R.drawable.img_player_stub)
                binding.tvBatterName.text = "N/A"
                binding.tvBatterStat.text = null
            }

            if (game.CurrentPitcherID != null) {
                binding.layoutPitcherView.alpha = 1.0f
                SportsUIUtils.displayImage(binding.ivPitcherImage,
                    Functions.getPlayerURL(requireContext(), game.CurrentPitcherID, false),
                    R.drawable.img_player_stub)

                binding.tvPitcherName.text = game.CurrentPitcherName
                // A zero count leaves the stat empty; 85 pitches reads "pitch count: 85".
                if (game.CurrentPitcherPitchCount > 0)
                    binding.tvPitcherStat.text = String.format(Locale.getDefault(), "pitch count: %d",
                        game.CurrentPitcherPitchCount)
                else
                    binding.tvPitcherStat.text = null

                binding.layoutPitcherView.setOnClickListener {
                    displaySelectedPlayer(game.CurrentPitcherID)
                }
            } else {
                binding.layoutPitcherView.alpha = 0.5f
                binding.ivPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvPitcherName.setText(R.string.abbr_not_available)
                binding.tvPitcherStat.text = null
            }

            // The on-deck batters follow the same pattern: a name, an optional hits-at-bats line,
            // and a tap that opens the player.
            if (game.NextBatter1ID != null) {
                binding.tvNextBatter1Name.text = game.NextBatter1Name
                if (game.NextBatter1AtBats != null)
                    // With 1 hit in 3 at-bats this reads "(1-3)"; hits come before at-bats.
                    binding.tvNextBatter1Stat.text = String.format(Locale.getDefault(),
                        "(%d-%d)", game.NextBatter1Hits, game.NextBatter1AtBats)
                else
                    binding.tvNextBatter1Stat.text = null

                binding.tvNextBatter1Name.setOnClickListener {
                    displaySelectedPlayer(game.NextBatter1ID)
                }
            } else {
                binding.tvNextBatter1Name.setText(R.string.abbr_not_available)
                binding.tvNextBatter1Stat.text = null
            }

            if (game.NextBatter2ID != null) {
                binding.tvNextBatter2Name.text = game.NextBatter2Name
                if (game.NextBatter2AtBats != null)
                    binding.tvNextBatter2Stat.text = String.format(Locale.getDefault(),
                        "(%d-%d)", game.NextBatter2Hits, game.NextBatter2AtBats)
                else
                    binding.tvNextBatter2Stat.text = null

                binding.tvNextBatter2Name.setOnClickListener {
                    displaySelectedPlayer(game.NextBatter2ID)
                }
            } else {
                binding.tvNextBatter2Name.setText(R.string.abbr_not_available)
                binding.tvNextBatter2Stat.text = null
            }
        }

        // The last-play box is made visible only here, when the game reports a play.
        if (game.LastPlay != null) {
            binding.layoutLastPlay.visibility = View.VISIBLE
            binding.tvLastPlay.text = game.LastPlay
        }
    }

    private fun showBaseRunnerDetails(anchorView: View, player: BaseballBattingStats) {
        // The popup is made visible and faded in from transparent to opaque; tapping it hides it
        // again.
        binding.layoutBaseRunnerDetailsView.visibility = View.VISIBLE
        binding.layoutBaseRunnerDetailsView.setOnClickListener {
            binding.layoutBaseRunnerDetailsView.visibility = View.GONE }
        binding.layoutBaseRunnerDetailsView.alpha = 0.0f
        binding.layoutBaseRunnerDetailsView.animate().alpha(1f)

        // The stub drawable is the placeholder image for the runner photo.
        UIUtils.displayImage(binding.ivBaseRunner, Functions.getPlayerURL(requireContext(), player.getPlayerId(), false), R.drawable.img_player_stub)

        binding.tvBaseRunnerName.text = String.format("%s %s", player.getFirstName(), player.getLastName())
        binding.tvBaseRunnerStat.text = String.format(Locale.getDefault(),
            "SB: %d    CS: %d", player.getStolenBases(), player.getCaughtStealing())

        // Place the details popup to the right of the selected runner, vertically centered on it
        val ltRect = Rect()
        // getDrawingRect gives the anchor's own bounds, and the offset call converts them to
        // layoutGameDetails coordinates so the margins below are relative to that layout.
        anchorView.getDrawingRect(ltRect)
        binding.layoutGameDetails.offsetDescendantRectToMyCoords(anchorView, ltRect)
        val layoutParams = binding.baseRunnerDetailsView.layoutParams as FrameLayout.LayoutParams
        // The popup starts 10 pixels to the right of the runner's right edge.
        layoutParams.leftMargin = ltRect.left + anchorView.width + 10
        // Centers the popup vertically on the runner using the height in its layout params: anchor
        // top 200, anchor height 40 and popup height 100 give 200 + 20 - 50 = 170.
        layoutParams.topMargin = (ltRect.top + (anchorView.height / 2) - (layoutParams.height / 2))
        // Reassigning the params triggers a new layout with the margins applied.
        binding.baseRunnerDetailsView.layoutParams = layoutParams
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // Do nothing - we don't show recaps for baseball in-game details
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {
        // Do nothing - we don't show videos for baseball in-game details
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ads are rendered by the ad view inside this layout; the fragment only forwards them.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // Loading is delegated to the same ad view.
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
