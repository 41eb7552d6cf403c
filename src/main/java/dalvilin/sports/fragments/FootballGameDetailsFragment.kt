/*
 * Fills in the detail screen for one football game by overriding the display hooks of
 * BaseGameDetailsFragment, which supplies the viewModel, the refresh listener role and helpers
 * such as showLineHistory, displaySelectedPlayer and onVideoClicked. The view binding exists only
 * between onCreateView and onDestroyView, and every hook reaches the views through it.
 * getGameDetails adds a stat-leaders observer on top of the base work. displayGameDetails builds
 * each section from the Game fields: title, period and clock, notes, odds info, win percentages
 * and the live down-and-distance line. The remaining overrides show the recap story, the videos
 * and the native ad.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentFootballGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class FootballGameDetailsFragment : BaseGameDetailsFragment() {

    /**
     * Backing field for the binding; it is non-null only while the fragment's view exists.
     */
    private var _binding: FragmentFootballGameDetailsBinding? = null
    /**
     * Non-null accessor; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment framework attaches the returned root
        // itself; passing true would add it to the container twice.
        _binding = FragmentFootballGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The fragment itself is the refresh listener, so a pull-to-refresh is handled by this
            // class or its base; displayGameDetails stops the spinner afterwards.
            swipeLayout.setOnRefreshListener(this@FootballGameDetailsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not kept alive; any later binding
        // access throws.
        _binding = null
    }

    override fun getGameDetails(game: Game) {

        super.getGameDetails(game)

        // The observer is tied to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed and cannot touch a null binding.
        viewModel.getFootballStatLeaders(game).observe(viewLifecycleOwner) { statLeaders ->

            if (statLeaders.totalPlayers() > 0) {
                // With zero players the stat-leaders layout is left as it was, so it appears only
                // after a result with at least one player.
                displayStatLeaders(statLeaders)
            }
        }
    }

    override fun displayGameDetails(game: Game) {

        // Each display of game data ends any pull-to-refresh in progress.
        binding.swipeLayout.isRefreshing = false

        // Title
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        // Line score
        binding.lineScoreView.displayLineScore(game)

        // Period; the clock is only shown for status 2
        if (game.Status == 2) {

            // While status is 2, periods beginning with "Half", "End" or "Start" are shown as-is,
            // with no clock.
            if (game.Period?.startsWith("Half") == true) {
                binding.tvPeriod.text = game.Period
            } else if (game.Period?.startsWith("End") == true) {
                binding.tvPeriod.text = game.Period
            } else if (game.Period?.startsWith("Start") == true) {
                binding.tvPeriod.text = game.Period
            } else if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60f) {

                // For League_2 4 or 5 under one minute, the clock shows seconds with tenths;
                // Period "4th" and GameTimeFrac 7.2 give "4th,  :07.2", the zero flag padding to
                // width 4. Locale.US keeps the decimal separator a dot.
                binding.tvPeriod.text = String.format(
                    Locale.US, "%s,  :%04.1f",
                    game.Period, game.GameTimeFrac
                )
            } else {
                // Otherwise the clock is whole minutes and seconds from the truncated value;
                // GameTimeFrac 754.6 becomes 754, 754 / 60 = 12 and 754 % 60 = 34, so "4th,
                // 12:34".
                binding.tvPeriod.text = String.format(
                    Locale.US, "%s,  %d:%02d",
                    game.Period, (game.GameTimeFrac.toInt() / 60), (game.GameTimeFrac.toInt() % 60)
                )
            }

        } else {
            // Any other status shows the raw period text with no clock.
            binding.tvPeriod.text = game.Period
        }

        // Game Notes
        if (game.notes != null) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.tvNotes.text = game.notes
        } else {
            binding.tvNotes.visibility = View.GONE
        }

        // Game info
        if (viewModel.league.isVirtualLeague) {
            // Virtual leagues hide the odds block entirely, and its click handlers are not set.
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            // The odds format and whether the place-bet button appears both come from viewModel
            // settings.
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)

            // Line history
            binding.gameInfoView.onClickLineHistory = BaseItemClickListener { lineHistoryID ->
                showLineHistory(game, lineHistoryID)
            }

            // Place bet button
            binding.gameInfoView.onClickPlaceBet = BaseItemClickListener {

                // The URL is read when the button is tapped, not when the game is displayed; with
                // a null URL the tap does nothing.
                val placeBetURL = viewModel.placeBetURL

                if (placeBetURL != null) {
                    // If the package named here has a launchable activity, that app is opened;
                    // otherwise the URL opens in a Custom Tab.
                    val placeBetIntent =
                        requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")

                    if (placeBetIntent != null) {
                        startActivity(placeBetIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetURL)
                    }
                }
            }
        }

        // Win percentage box
        if (game.AwayWinPct > 0 && game.HomeWinPct > 0 &&
            (game.Status == 2 || game.Status == 4)
        ) {

            // Shown only when both percentages are positive and the status is 2 or 4. The values
            // are fractions: 0.634 is formatted as the team abbreviation, two spaces and "63.4%".
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(
                Locale.getDefault(), "%s  %.1f%%",
                game.AwayTeamAbbrev, game.AwayWinPct * 100
            )
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(
                Locale.getDefault(), "%s  %.1f%%",
                game.HomeTeamAbbrev, game.HomeWinPct * 100
            )

        } else {
            // We do not display win percentages
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // IN-Game info
        if (game.League_2 == 78 || game.Status == 3) {
            // League_2 78 and status 3 hide the whole in-game block: timeouts, field, down line
            // and last play.
            binding.layoutInGame.visibility = View.GONE
        } else {

            binding.layoutInGame.visibility = View.VISIBLE
            // Timeouts remaining for each side are prefixed with "TOL: ", for example "TOL: 2".
            binding.tvTimeoutsAway.text = String.format(
                Locale.getDefault(), "TOL: %d",
                game.AwayTimeoutsRemaining
            )
            binding.tvTimeoutsHome.text = String.format(
                Locale.getDefault(), "TOL: %d",
                game.HomeTimeoutsRemaining
            )

            binding.footballFieldView.run {
                // The field's stroke color comes from the current theme's secondaryTextColor
                // attribute and is set before the game is drawn.
                setStrokeColor(UIUtils.getAttributeColor(this@FootballGameDetailsFragment.context, R.attr.secondaryTextColor))
                setGame(game)
            }

            if (game.Possession == null || game.Down <= 0 || game.YardsToGo <= 0) {
                // INVISIBLE rather than GONE keeps the line's space, so the layout does not jump
                // as possession data comes and goes.
                binding.tvDownBallSpot.visibility = View.INVISIBLE
            } else {

                binding.tvDownBallSpot.visibility = View.VISIBLE
                val sbDown = StringBuilder()

                when {
                    // Possession "A" or "H" picks the full team name; any other value appends
                    // nothing, so the text starts with the space below.
                    game.Possession == "A" -> sbDown.append(game.AwayTeamName)
                    game.Possession == "H" -> sbDown.append(game.HomeTeamName)
                }

                sbDown.append(" ")

                when (game.Down) {
                    // Only downs 1 to 4 get an ordinal; any other positive down leaves the gap
                    // between the two separators empty.
                    1 -> sbDown.append("1st")
                    2 -> sbDown.append("2nd")
                    3 -> sbDown.append("3rd")
                    4 -> sbDown.append("4th")
                }

                sbDown.append(" & ")

                // Goal-to-go means the yards needed equal the ball's yard line on the defending
                // side. Possession "A", BallSpotField "H", YardsToGo 7 and BallSpotYard 7 give the
                // away name, "1st & GOAL on ", the home abbreviation and "7".
                val bInGoal = (game.YardsToGo == game.BallSpotYard
                        && ((game.Possession == "A" && game.BallSpotField == "H") || (game.Possession == "H" && game.BallSpotField == "A")))

                if (bInGoal) {
                    sbDown.append("GOAL")
                } else {
                    sbDown.append(game.YardsToGo)
                }

                // A non-positive yard line leaves off the " on ..." part.
                if (game.BallSpotYard > 0) {
                    sbDown.append(" on ")

                    // Midfield has no side, so yard 50 gives "... on 50" with no abbreviation.
                    if (game.BallSpotYard != 50) {

                        when {
                            // A null side appends nothing but the space that follows.
                            game.BallSpotField == null -> {}
                            game.BallSpotField == "A" -> sbDown.append(game.AwayTeamAbbrev)
                            game.BallSpotField == "H" -> sbDown.append(game.HomeTeamAbbrev)
                        }
                        sbDown.append(" ")
                    }

                    sbDown.append(game.BallSpotYard)
                }

                binding.tvDownBallSpot.text = sbDown.toString()
            }

            if (game.LastPlay == null) {
                // With no last play the text is removed from the layout entirely.
                binding.tvLastPlay.visibility = View.GONE
            } else {
                binding.tvLastPlay.visibility = View.VISIBLE
                binding.tvLastPlay.text = game.LastPlay
            }
        }
    }

    /**
     * Makes the leaders block visible and fills six slots: passing, rushing and receiving for each
     * team. A present leader gets its full name and a stat line, with a touchdown suffix only when
     * touchdowns are above zero. Tapping the name or the stat line opens that player through
     * displaySelectedPlayer. An absent leader shows "(none)" and "-".
     */
    private fun displayStatLeaders(statLeaders: FootballWeeklyStatLeaders) {

        binding.layoutStatLeaders.visibility = View.VISIBLE

        // Passing away
        val passingAwayLeader = statLeaders.passingAway
        if (passingAwayLeader != null) {

            binding.tvPassingAwayPlayer.text =
                passingAwayLeader.FirstName + " " + passingAwayLeader.LastName
            // Completions, attempts and yards; 22, 31 and 287 give "22-31, 287 yds", and 2
            // touchdowns then add ", 2 TD".
            var passStats = String.format(
                Locale.getDefault(), "%d-%d, %d yds",
                passingAwayLeader.Completions, passingAwayLeader.Attempts, passingAwayLeader.Yards
            )

            if (passingAwayLeader.Touchdowns > 0) {
                passStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    passingAwayLeader.Touchdowns
                )
            }
            binding.tvPassingAwayStats.text = passStats

            // The name and the stat line open the same player, so either view works as a tap
            // target.
            binding.tvPassingAwayPlayer.setOnClickListener {
                displaySelectedPlayer(
                    passingAwayLeader.PlayerID
                )
            }
            binding.tvPassingAwayStats.setOnClickListener {
                displaySelectedPlayer(
                    passingAwayLeader.PlayerID
                )
            }
        } else {
            // The placeholders replace the text only; click listeners set by an earlier call stay
            // attached.
            binding.tvPassingAwayPlayer.text = "(none)"
            binding.tvPassingAwayStats.text = "-"
        }

        // Passing home
        val passingHomeLeader = statLeaders.passingHome
        if (passingHomeLeader != null) {

            binding.tvPassingHomePlayer.text =
                passingHomeLeader.FirstName + " " + passingHomeLeader.LastName
            // Same format as the away passer; the default locale may localize the digits.
            var passStats = String.format(
                Locale.getDefault(), "%d-%d, %d yds",
                passingHomeLeader.Completions,
                passingHomeLeader.Attempts,
                passingHomeLeader.Yards
            )

            if (passingHomeLeader.Touchdowns > 0) {
                passStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    passingHomeLeader.Touchdowns
                )
            }
            binding.tvPassingHomeStats.text = passStats

            binding.tvPassingHomePlayer.setOnClickListener {
                displaySelectedPlayer(
                    passingHomeLeader.PlayerID
                )
            }
            binding.tvPassingHomeStats.setOnClickListener {
                displaySelectedPlayer(
                    passingHomeLeader.PlayerID
                )
            }
        } else {
            binding.tvPassingHomePlayer.text = "(none)"
            binding.tvPassingHomeStats.text = "-"
        }

        // Rushing away
        val rushingAwayLeader = statLeaders.rushingAway
        if (rushingAwayLeader != null) {

            binding.tvRushingAwayPlayer.text =
                rushingAwayLeader.FirstName + " " + rushingAwayLeader.LastName

            // Rushing shows attempts and yards, for example "18 att, 94 yds", then ", 1 TD" when
            // there is a touchdown.
            var rushStats = String.format(
                Locale.getDefault(), "%d att, %d yds",
                rushingAwayLeader.Attempts, rushingAwayLeader.Yards
            )

            if (rushingAwayLeader.Touchdowns > 0) {
                rushStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    rushingAwayLeader.Touchdowns
                )
            }
            binding.tvRushingAwayStats.text = rushStats

            binding.tvRushingAwayPlayer.setOnClickListener {
                displaySelectedPlayer(
                    rushingAwayLeader.PlayerID
                )
            }
            binding.tvRushingAwayStats.setOnClickListener {
                displaySelectedPlayer(
                    rushingAwayLeader.PlayerID
                )
            }
        } else {
            binding.tvRushingAwayPlayer.text = "(none)"
            binding.tvRushingAwayStats.text = "-"
        }

        // Rushing home
        val rushingHomeLeader = statLeaders.rushingHome
        if (rushingHomeLeader != null) {

            binding.tvRushingHomePlayer.text =
                rushingHomeLeader.FirstName + " " + rushingHomeLeader.LastName
            // Same rushing format as the away side, built from the home leader's fields.
            var rushStats = String.format(
                Locale.getDefault(), "%d att, %d yds",
                rushingHomeLeader.Attempts, rushingHomeLeader.Yards
            )

            if (rushingHomeLeader.Touchdowns > 0) {
                rushStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    rushingHomeLeader.Touchdowns
                )
            }
            binding.tvRushingHomeStats.text = rushStats

            binding.tvRushingHomePlayer.setOnClickListener {
                displaySelectedPlayer(
                    rushingHomeLeader.PlayerID
                )
            }
            binding.tvRushingHomeStats.setOnClickListener {
                displaySelectedPlayer(
                    rushingHomeLeader.PlayerID
                )
            }
        } else {
            binding.tvRushingHomePlayer.text = "(none)"
            binding.tvRushingHomeStats.text = "-"
        }

        // Receiving away
        val receivingAwayLeader = statLeaders.receivingAway
        if (receivingAwayLeader != null) {

            binding.tvReceivingAwayPlayer.text =
                receivingAwayLeader.FirstName + " " + receivingAwayLeader.LastName
            // Receiving shows receptions and yards, for example "7 rec, 112 yds", plus a touchdown
            // suffix when above zero.
            var recStats = String.format(
                Locale.getDefault(), "%d rec, %d yds",
                receivingAwayLeader.Receptions, receivingAwayLeader.Yards
            )

            if (receivingAwayLeader.Touchdowns > 0) {
                recStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    receivingAwayLeader.Touchdowns
                )
            }
            binding.tvReceivingAwayStats.text = recStats

            binding.tvReceivingAwayPlayer.setOnClickListener {
                displaySelectedPlayer(
                    receivingAwayLeader.PlayerID
                )
            }
            binding.tvReceivingAwayStats.setOnClickListener {
                displaySelectedPlayer(
                    receivingAwayLeader.PlayerID
                )
            }
        } else {
            binding.tvReceivingAwayPlayer.text = "(none)"
            binding.tvReceivingAwayStats.text = "-"
        }

        // Receiving home
        val receivingHomeLeader = statLeaders.receivingHome
        if (receivingHomeLeader != null) {

            binding.tvReceivingHomePlayer.text =
                receivingHomeLeader.FirstName + " " + receivingHomeLeader.LastName
            // Same receiving format as the away side, built from the home leader's fields.
            var recStats = String.format(
                Locale.getDefault(), "%d rec, %d yds",
                receivingHomeLeader.Receptions, receivingHomeLeader.Yards
            )

            if (receivingHomeLeader.Touchdowns > 0) {
                recStats += String.format(
                    Locale.getDefault(), ", %d TD",
                    receivingHomeLeader.Touchdowns
                )
            }
            binding.tvReceivingHomeStats.text = recStats

            binding.tvReceivingHomePlayer.setOnClickListener {
                displaySelectedPlayer(
                    receivingHomeLeader.PlayerID
                )
            }
            binding.tvReceivingHomeStats.setOnClickListener {
                displaySelectedPlayer(
                    receivingHomeLeader.PlayerID
                )
            }
        } else {
            binding.tvReceivingHomePlayer.text = "(none)"
            binding.tvReceivingHomeStats.text = "-"
        }
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // Reveals the recap card; the whole card is the tap target and opens the story link in a
        // Custom Tab.
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE

        binding.layoutNewsItemView.run {

            tvTitle.text = newsItem.title

            if (newsItem.thumbnailUrl != null) {
                // Without a thumbnail URL the image view is removed so the title takes the full
                // width.
                ivThumbnail.visibility = View.VISIBLE
                UIUtils.displayImage(ivThumbnail, newsItem.thumbnailUrl)
            } else {
                ivThumbnail.visibility = View.GONE
            }

            layoutNewsItemView.setOnClickListener {
                UIUtils.sendLinkToCustomTabs(activity, newsItem.link)
            }
        }
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {

        // Shows the videos section, and each tap is passed to the inherited onVideoClicked.
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        binding.gameVideosView.onVideoClicked = BaseItemClickListener { videoItem -> onVideoClicked(videoItem) }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ad rendering is delegated to the ad view in this layout.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // Asks the ad view to request a new ad; the view handles loading.
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
