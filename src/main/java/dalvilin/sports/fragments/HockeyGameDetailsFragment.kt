/*
 * Builds the hockey game details screen from a Game and from data the base class's viewModel
 * supplies. The view binding is created in onCreateView and released in onDestroyView, and every
 * other method reaches the views through it, so they must only run while the view exists.
 * onViewCreated wires pull-to-refresh and prepares the three play lists once. displayGameDetails
 * then fills the title, the period clock, notes, odds, win chances, tracker link and three stars.
 * For League_2 6 it also observes the plays and fills the lists. The other overrides fill the
 * recap card, the videos and the ad view.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.ads.nativead.NativeAd
import com.lunoapps.settings.Settings

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.activities.LiveGameTrackerActivity
import dalvilin.sports.adapter.GamePlaysAdapter
import dalvilin.sports.databinding.FragmentHockeyGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class HockeyGameDetailsFragment : BaseGameDetailsFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; it is nulled afterwards so
     * the fragment keeps no destroyed views.
     */
    private var _binding: FragmentHockeyGameDetailsBinding? = null
    /**
     * Throws if read while _binding is null, so any call arriving after onDestroyView fails here.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentHockeyGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the refresh listener; displayGameDetails turns the spinner off
        // again when new details arrive.
        binding.swipeLayout.setOnRefreshListener(this)

        // Nested scrolling is turned off on all three lists, so none of them starts a nested
        // scroll of its own.
        binding.rvScoringPlays.isNestedScrollingEnabled = false
        binding.rvShootouts.isNestedScrollingEnabled = false
        binding.rvPenalties.isNestedScrollingEnabled = false

        // Dividers are added once per view creation; adding them again on each refresh would stack
        // extra dividers.
        binding.rvScoringPlays.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvShootouts.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvPenalties.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
        // Every details update ends a pending pull-to-refresh, whatever the result.
        binding.swipeLayout.isRefreshing = false

        // A null title hides the row; an empty string would leave it visible but blank.
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        binding.lineScoreView.displayLineScore(game)

        val status = game.Status
        // Only Status 2 combines the period with a clock built from GameTimeFrac; any other status
        // shows Period alone.
        if (status == 2) {
            // Periods starting with Half, End or Start are shown as they are, with no clock
            // appended.
            if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true || game.Period?.startsWith("Start") == true) {
                binding.tvPeriod.text = game.Period
            } else if (game.League_2 == 4 || game.League_2 == 5) {
                // Under a minute left: show seconds with tenths
                if (game.GameTimeFrac < 60f) {
                    // Locale.US keeps a dot as decimal separator; GameTimeFrac 5.23 gives ":05.2",
                    // because the width of 4 pads with a zero.
                    binding.tvPeriod.text = java.lang.String.format(Locale.US, "%s,  :%04.1f", game.Period, game.GameTimeFrac)
                } else {
                    // Seconds are truncated, then split: GameTimeFrac 754.9 becomes 754 and shows
                    // "12:34".
                    binding.tvPeriod.text = java.lang.String.format(Locale.US, "%s,  %d:%02d", game.Period, (game.GameTimeFrac.toInt() / 60), (game.GameTimeFrac.toInt() % 60))
                }
            } else {
                // Other leagues always use whole minutes and seconds, so 42.35 seconds shows as
                // "0:42" here.
                binding.tvPeriod.text = java.lang.String.format(Locale.US, "%s,  %d:%02d", game.Period, (game.GameTimeFrac.toInt() / 60), (game.GameTimeFrac.toInt() % 60))
            }
        } else {
            binding.tvPeriod.text = game.Period
        }

        if (game.notes != null) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.tvNotes.text = game.notes
        } else {
            binding.tvNotes.visibility = View.GONE
        }

        // Virtual leagues hide the odds and betting block entirely and register no click handlers.
        if (viewModel.league.isVirtualLeague) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)

            // The non-null assertion requires the info view to pass a line type with each click.
            binding.gameInfoView.onClickLineHistory = BaseItemClickListener { lineType -> showLineHistory(game, lineType!!) }
            binding.gameInfoView.onClickPlaceBet = BaseItemClickListener {
                // The URL is read when the button is clicked, not when it is shown; a null URL
                // makes the click do nothing.
                val placeBetUrl = viewModel.placeBetURL
                if (placeBetUrl != null) {
                    // If the named package is installed, its launch screen is opened instead, and
                    // the bet URL is not passed to it.
                    val deportesIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (deportesIntent != null) {
                        startActivity(deportesIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetUrl)
                    }
                }
            }
        }

        // Both chances must be above zero and the status 2 or 4; a value of 0.623 shows as "62.3%"
        // after the abbreviation.
        if (game.AwayWinPct > 0f && game.HomeWinPct > 0f && (status == 2 || status == 4)) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            // Unlike the clock, this uses the default locale, so the decimal separator can be a
            // comma.
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100f)
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100f)
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // The tracker card needs both a game flag and a logged-in user; otherwise it is hidden.
        if (game.HasGameTracker && Settings.isLoggedIn(requireActivity())) {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.VISIBLE

            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))

            // Each update replaces the listener, so a click always opens the tracker for the most
            // recently shown game.
            binding.layoutGameTracker.layoutGameTracker.setOnClickListener {
                val intent = Intent(activity, LiveGameTrackerActivity::class.java)
                intent.putExtra("awayTeamName", game.AwayTeamAbbrev)
                intent.putExtra("homeTeamName", game.HomeTeamAbbrev)
                intent.putExtra("gameID", game.GameID)
                startActivity(intent)
            }
        } else {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.GONE
        }

        // Stars are only handled for Status 3; for other statuses the stars layout keeps whatever
        // visibility it already had.
        if (status == 3) {
            // The section is hidden only when all three star IDs are null; any single star shows
            // it.
            if (game.Star1PlayerID == null && game.Star2PlayerID == null && game.Star3PlayerID == null) {
                binding.layoutGameStars.visibility = View.GONE
            } else {
                binding.layoutGameStars.visibility = View.VISIBLE
                if (game.Star1PlayerID != null) {
                    binding.layoutStar1.visibility = View.VISIBLE
                    binding.tvStar1Name.text = game.Star1PlayerName
                    UIUtils.displayImage(binding.ivStar1, Functions.getPlayerURL(context, game.Star1PlayerID, false), R.drawable.img_player_stub)

                    // Lines are joined with newlines and zero values are skipped: 2 goals, 1
                    // assist, plus-minus 0 and no saves give "2 goals\n1 assist". Plus-minus only
                    // appears when positive.
                    var starStats = ""
                    if (game.Star1Goals > 0) {
                        starStats += String.format("%d goal", game.Star1Goals)
                        if (game.Star1Goals > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star1Assists > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d assist", game.Star1Assists)
                        if (game.Star1Assists > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star1PlusMinus > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("+%d rating", game.Star1PlusMinus)
                    }
                    if (game.Star1Saves > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d saves", game.Star1Saves)
                    }
                    binding.tvStar1Stats.text = starStats

                    // Tapping the star opens that player through the base class's
                    // displaySelectedPlayer.
                    binding.layoutStar1.setOnClickListener { view: View? ->
                        displaySelectedPlayer(game.Star1PlayerID)
                    }
                } else {
                    binding.layoutStar1.visibility = View.GONE
                }
                // Second star follows exactly the same visibility, stats text and click rules as
                // the first.
                if (game.Star2PlayerID != null) {
                    binding.layoutStar2.visibility = View.VISIBLE
                    binding.tvStar2Name.text = game.Star2PlayerName
                    UIUtils.displayImage(binding.ivStar2, Functions.getPlayerURL(context, game.Star2PlayerID, false), R.drawable.img_player_stub)

                    var starStats = ""
                    if (game.Star2Goals > 0) {
                        starStats += String.format("%d goal", game.Star2Goals)
                        if (game.Star2Goals > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star2Assists > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d assist", game.Star2Assists)
                        if (game.Star2Assists > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star2PlusMinus > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("+%d rating", game.Star2PlusMinus)
                    }
                    if (game.Star2Saves > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d saves", game.Star2Saves)
                    }
                    binding.tvStar2Stats.text = starStats

                    binding.layoutStar2.setOnClickListener { view: View? ->
                        displaySelectedPlayer(game.Star2PlayerID)
                    }
                } else {
                    binding.layoutStar2.visibility = View.GONE
                }
                // Third star follows the same rules again; each slot is hidden on its own when its
                // ID is null.
                if (game.Star3PlayerID != null) {
                    binding.layoutStar3.visibility = View.VISIBLE
                    binding.tvStar3Name.text = game.Star3PlayerName
                    UIUtils.displayImage(binding.ivStar3, Functions.getPlayerURL(context, game.Star3PlayerID, false), R.drawable.img_player_stub)

                    var starStats = ""
                    if (game.Star3Goals > 0) {
                        starStats += String.format("%d goal", game.Star3Goals)
                        if (game.Star3Goals > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star3Assists > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d assist", game.Star3Assists)
                        if (game.Star3Assists > 1) {
                            starStats += "s"
                        }
                    }
                    if (game.Star3PlusMinus > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("+%d rating", game.Star3PlusMinus)
                    }
                    if (game.Star3Saves > 0) {
                        if (starStats.isNotEmpty()) starStats += "\n"
                        starStats += String.format("%d saves", game.Star3Saves)
                    }
                    binding.tvStar3Stats.text = starStats

                    binding.layoutStar3.setOnClickListener { view: View? ->
                        displaySelectedPlayer(game.Star3PlayerID)
                    }
                } else {
                    binding.layoutStar3.visibility = View.GONE
                }
            }
        }

        // Plays are only requested for League_2 6; other leagues leave the play sections
        // untouched.
        if (game.League_2 == 6) {
            getPlays(game)
        }
    }

    private fun getPlays(game: Game) {
        // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed and binding stays valid inside it.
        viewModel.getHockeyPlays(game).observe(viewLifecycleOwner) { plays: HockeyScoringPenaltyShootoutPlays ->
            binding.layoutScoringPlays.visibility = View.VISIBLE
            if (plays.ScoringPlays != null && plays.ScoringPlays.isNotEmpty()) {
                binding.tvNoScoringPlays.visibility = View.GONE
                binding.rvScoringPlays.visibility = View.VISIBLE
                binding.rvScoringPlays.adapter = GamePlaysAdapter(plays.ScoringPlays, game, GamePlaysAdapter.ViewMode.ScoringPlay)
            } else {
                binding.tvNoScoringPlays.visibility = View.VISIBLE
                // The adapter is cleared so rows from an earlier result are not kept behind the
                // hidden list.
                binding.rvScoringPlays.adapter = null
                binding.rvScoringPlays.visibility = View.GONE
            }

            // The shootout section is hidden completely when there are no shootout plays, rather
            // than showing a message.
            if (plays.ShootoutPlays != null && plays.ShootoutPlays.isNotEmpty()) {
                binding.layoutShootouts.visibility = View.VISIBLE
                binding.rvShootouts.adapter = GamePlaysAdapter(plays.ShootoutPlays, game, GamePlaysAdapter.ViewMode.Shootout)
            } else {
                binding.layoutShootouts.visibility = View.GONE
                binding.rvShootouts.adapter = null
            }

            // Penalties behave like scoring plays: the section stays visible and a null or empty
            // list shows the empty message.
            binding.layoutPenalties.visibility = View.VISIBLE
            if (plays.Penalties != null && plays.Penalties.isNotEmpty()) {
                binding.tvNoPenalties.visibility = View.GONE
                binding.rvPenalties.visibility = View.VISIBLE
                binding.rvPenalties.adapter = GamePlaysAdapter(plays.Penalties, game, GamePlaysAdapter.ViewMode.Penalties)
            } else {
                binding.tvNoPenalties.visibility = View.VISIBLE
                binding.rvPenalties.visibility = View.GONE
                binding.rvPenalties.adapter = null
            }
        }
    }

    /**
     * Shows the recap card; the card is only made visible here and never hidden again by this
     * fragment.
     */
    override fun displayRecapNewsItem(newsItem: NewsItem) {
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title

        // A null thumbnail URL hides the image, so the title row has no image slot.
        if (newsItem.getThumbnailUrl() != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.getThumbnailUrl())
        } else {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE
        }

        // The link is opened in a Custom Tab for the news item captured when the card was filled.
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener { view: View? ->
            UIUtils.sendLinkToCustomTabs(activity, newsItem.getLink())
        }
    }

    /**
     * Showing, filling and wiring the videos happen together, so the click handler always matches
     * the list just shown.
     */
    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        // The non-null assertion requires the videos view to pass an item with each click before
        // it reaches onVideoClicked.
        binding.gameVideosView.onVideoClicked = BaseItemClickListener { videoItem -> onVideoClicked(videoItem!!) }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ad display is handed to the ad view in the layout.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // Ad loading is delegated the same way, so this fragment keeps no ad state.
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
