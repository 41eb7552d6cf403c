/*
 * Fills a basketball game's detail screen each time the base fragment hands it a Game through
 * displayGameDetails, and also receives recap news, videos and native ads through the other
 * overrides. A view binding is created in onCreateView and dropped in onDestroyView, and every
 * display method goes through the non-null binding accessor, so those callbacks must only arrive
 * while the view exists. displayGameDetails sets the title, line score, period and clock, notes,
 * odds, win probability and tracker card directly. It then starts view-model lookups: stat leaders
 * when Status is 3, otherwise players on the court, and latest plays in every case. Each lookup is
 * observed with viewLifecycleOwner and only fills its section when the result is non-empty.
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
import dalvilin.sports.activities.LiveGameTrackerActivity
import dalvilin.sports.adapter.BasketballPlayersInGameAdapter
import dalvilin.sports.adapter.GamePlaysAdapter
import dalvilin.sports.databinding.FragmentBasketballGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class BasketballGameDetailsFragment: BaseGameDetailsFragment() {

    /**
     * Nullable backing field so the fragment instance can outlive its view without holding the
     * destroyed hierarchy.
     */
    private var _binding: FragmentBasketballGameDetailsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a click or observer that fires late.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBasketballGameDetailsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh handler comes from this fragment's own type; displayGameDetails stops the
        // spinner each time new game data arrives.
        binding.swipeLayout.setOnRefreshListener(this)

        // Each new view gets a fresh binding, so this divider is added once per view rather than
        // piling up across recreations.
        binding.rvLatestPlays.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // The plays list does not dispatch nested scrolling to a parent.
        binding.rvLatestPlays.isNestedScrollingEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected; any later binding
        // access throws.
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
        // New data ends any pull-to-refresh that was in progress.
        binding.swipeLayout.isRefreshing = false
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        }
        else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.lineScoreView.displayLineScore(game)
        // Only Status 2 appends a clock to Period; in the minutes branch the float is truncated,
        // so GameTimeFrac 125.9 gives 125 seconds, shown as "2:05". A null Period is printed as
        // "null".
        if (game.Status == 2) {
            // periods starting with "Half", "End" or "Start" are displayed as they are
            if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true || game.Period?.startsWith("Start") == true)
                // Periods with these prefixes get no clock appended.
                binding.tvPeriod.text = game.Period
            // in leagues 4 and 5, under a minute left shows seconds with tenths
            else if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60f) {
                // Width 4 with zero padding keeps one decimal, so Period "4th" and GameTimeFrac
                // 7.4 give "4th,  :07.4"; Locale.US keeps the decimal point a dot whatever the
                // device locale.
                binding.tvPeriod.text = String.format(Locale.US, "%s,  :%04.1f", game.Period, game.GameTimeFrac)
            } else {
                // display how many minutes and seconds remain
                binding.tvPeriod.text = String.format(
                    Locale.US, "%s,  %d:%02d",
                    game.Period, (game.GameTimeFrac).toInt() / 60, (game.GameTimeFrac).toInt() % 60)
            }
        }
        else {
            // Any status other than 2 shows the period text alone, with no time.
            binding.tvPeriod.text = game.Period
        }
        // The notes row is hidden, not blanked, when there are no notes.
        if (game.notes != null) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.tvNotes.text = game.notes
        }
        else {
            binding.tvNotes.visibility = View.GONE
        }
        // never show betting info for virtual leagues
        if (viewModel.league.isVirtualLeague())
            // Virtual leagues hide the whole odds block, so neither of the listeners below is set
            // for them.
            binding.gameInfoView.visibility = View.GONE
        else {
            binding.gameInfoView.visibility = View.VISIBLE
            // The odds format and whether the bet button appears both come from view-model
            // settings.
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            // The listener captures this particular game and is replaced each time new data is
            // displayed.
            binding.gameInfoView.onClickLineHistory = BaseItemClickListener { oddsFunction ->
                showLineHistory(game, oddsFunction)
            }
            binding.gameInfoView.onClickPlaceBet = BaseItemClickListener {
                // With no placeBetURL set, the click does nothing.
                viewModel.placeBetURL?.let { url ->
                    // if the deportes app is installed, start that app
                    val deportesAppIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (deportesAppIntent != null) {
                        startActivity(deportesAppIntent)
                    }
                    else {
                        // otherwise just follow the url in a custom tabs window
                        UIUtils.sendLinkToCustomTabs(activity, url)
                    }
                }
            }
        }

        // display game win percent views
        if (game.AwayWinPct > 0f && game.HomeWinPct > 0f && (
                    game.Status == 2 || game.Status == 4)){
            // Both percentages must be strictly above zero and Status must be 2 or 4. A value of
            // 0.634 becomes "63.4%", and the default locale decides the decimal separator, unlike
            // the clock above.
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            // the win percents will be from 0 to 1.0, change them to 0 to 100
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(Locale.getDefault(),
                "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100f)
            // Home uses the same fraction-to-percent conversion and the same format as away.
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(Locale.getDefault(),
                "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100f)
        }
        else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // display live game tracker
        if (game.HasGameTracker == true && Settings.isLoggedIn(requireActivity())) {
            // The logos are loaded only when the card is shown.
            binding.layoutGameTracker.layoutGameTracker.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))
            binding.layoutGameTracker.layoutGameTracker.setOnClickListener {
                val intent = Intent(activity, LiveGameTrackerActivity::class.java)
                intent.putExtra("awayTeamName", game.AwayTeamAbbrev)
                intent.putExtra("homeTeamName", game.HomeTeamAbbrev)
                // GameID is read with !! when the card is tapped, so a null ID crashes at that
                // moment rather than at display time.
                intent.putExtra("gameID", game.GameID!!.toInt())
                startActivity(intent)
            }
        }
        else {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.GONE
        }

        // display basketball-specific views
        if (game.Status == 3) {
            // For Status 3 only the leaders section is requested; the in-game logos and player
            // lists are left alone.
            getStatLeaders(game)
        }
        else {
            UIUtils.displayImage(binding.ivInGameAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.ivInGameHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))
            // Every status except 3 requests the players currently in the game.
            getPlayersInGame(game)
        }

        // Latest plays are requested whatever the status.
        getLatestPlays(game)

    }

    private fun getStatLeaders(game: Game) {
        // Each call to displayGameDetails registers another observer on whatever the view model
        // returns; tying it to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getBasketballStatLeaders(game).observe(viewLifecycleOwner) { stats ->
            if (stats.totalPlayers() > 0)
                // A result with zero players leaves the leaders section as it was.
                displayStatLeaders(stats)
        }
    }

    private fun getPlayersInGame(game: Game) {
        viewModel.getBasketballPlayersInGame(game).observe(viewLifecycleOwner) { stats ->
            if (stats.isNotEmpty())
                // An empty list leaves the players section as it was.
                displayInGamePlayers(stats)
        }
    }

    private fun getLatestPlays(game: Game) {
        viewModel.getLatestGamePlays(game).observe(viewLifecycleOwner) { plays ->
            if (plays.isNotEmpty()) {
                // The plays section is only ever made visible here, so it stays as it was when no
                // plays arrive.
                binding.layoutLatestPlays.visibility = View.VISIBLE
                // Each non-empty emission builds a new adapter, replacing the previous list
                // outright.
                binding.rvLatestPlays.adapter = GamePlaysAdapter(plays, game)
            }
        }
    }

    private fun displayStatLeaders(leaders: BasketballDailyStatLeaders) {
        // Each of the six slots below is filled on its own; a missing leader gets "(none)" and "-"
        // instead of a name and stats.
        binding.layoutStatLeaders.visibility = View.VISIBLE

        // points leaders
        // away
        if (leaders.pointsAway != null) {
            // Without a locale argument this formats with the device default; a null name part
            // prints as "null".
            binding.tvPointsAwayPlayer.text = String.format(
                "%s %s", leaders.pointsAway.FirstName, leaders.pointsAway.LastName)
            binding.tvPointsAwayStats.text = String.format(Locale.getDefault(),
                "%d pts, %d-%d FG, %d-%d FT",
                leaders.pointsAway.Points,
                leaders.pointsAway.FieldGoalsMade,
                leaders.pointsAway.FieldGoalAttempts,
                leaders.pointsAway.FreeThrowsMade,
                leaders.pointsAway.FreeThrowAttempts)
            // Tapping either the name or the stat line opens the same player through
            // displaySelectedPlayer.
            binding.tvPointsAwayPlayer.setOnClickListener { displaySelectedPlayer(leaders.pointsAway.PlayerID) }
            binding.tvPointsAwayStats.setOnClickListener { displaySelectedPlayer(leaders.pointsAway.PlayerID) }
        }
        else {
            // These placeholders do not remove a click listener that an earlier call may have set
            // on the same views.
            binding.tvPointsAwayPlayer.text = "(none)"
            binding.tvPointsAwayStats.text = "-"
        }

        // home
        if (leaders.pointsHome != null) {
            // Home points follow the same format as away: points, then made-attempted for field
            // goals and free throws.
            binding.tvPointsHomePlayer.text = String.format(
                "%s %s", leaders.pointsHome.FirstName, leaders.pointsHome.LastName)
            binding.tvPointsHomeStats.text = String.format(Locale.getDefault(),
                "%d pts, %d-%d FG, %d-%d FT",
                leaders.pointsHome.Points,
                leaders.pointsHome.FieldGoalsMade,
                leaders.pointsHome.FieldGoalAttempts,
                leaders.pointsHome.FreeThrowsMade,
                leaders.pointsHome.FreeThrowAttempts)
            binding.tvPointsHomePlayer.setOnClickListener { displaySelectedPlayer(leaders.pointsHome.PlayerID) }
            binding.tvPointsHomeStats.setOnClickListener { displaySelectedPlayer(leaders.pointsHome.PlayerID) }
        }
        else {
            binding.tvPointsHomePlayer.text = "(none)"
            binding.tvPointsHomeStats.text = "-"
        }

        // rebounds
        // away
        if (leaders.reboundsAway != null) {
            // Rebound leaders show rebounds together with blocks.
            binding.tvReboundsAwayPlayer.text = String.format(
                "%s %s", leaders.reboundsAway.FirstName, leaders.reboundsAway.LastName)
            binding.tvReboundsAwayStats.text = String.format(Locale.getDefault(),
                "%d reb, %d blk",
                leaders.reboundsAway.Rebounds,
                leaders.reboundsAway.Blocks)
            binding.tvReboundsAwayPlayer.setOnClickListener { displaySelectedPlayer(leaders.reboundsAway.PlayerID) }
            binding.tvReboundsAwayStats.setOnClickListener { displaySelectedPlayer(leaders.reboundsAway.PlayerID) }
        }
        else {
            binding.tvReboundsAwayPlayer.text = "(none)"
            binding.tvReboundsAwayStats.text = "-"
        }

        // home
        if (leaders.reboundsHome != null) {
            binding.tvReboundsHomePlayer.text = String.format(
                "%s %s", leaders.reboundsHome.FirstName, leaders.reboundsHome.LastName)
            binding.tvReboundsHomeStats.text = String.format(Locale.getDefault(),
                "%d reb, %d blk",
                leaders.reboundsHome.Rebounds,
                leaders.reboundsHome.Blocks)
            binding.tvReboundsHomePlayer.setOnClickListener { displaySelectedPlayer(leaders.reboundsHome.PlayerID) }
            binding.tvReboundsHomeStats.setOnClickListener { displaySelectedPlayer(leaders.reboundsHome.PlayerID) }
        }
        else {
            binding.tvReboundsHomePlayer.text = "(none)"
            binding.tvReboundsHomeStats.text = "-"
        }

        // assists
        // away
        if (leaders.assistsAway != null) {
            // Assist leaders show assists together with turnovers.
            binding.tvAssistsAwayPlayer.text = String.format(
                "%s %s", leaders.assistsAway.FirstName, leaders.assistsAway.LastName)
            binding.tvAssistsAwayStats.text = String.format(Locale.getDefault(),
                "%d ast, %d TO",
                leaders.assistsAway.Assists,
                leaders.assistsAway.Turnovers)
            binding.tvAssistsAwayPlayer.setOnClickListener { displaySelectedPlayer(leaders.assistsAway.PlayerID) }
            binding.tvAssistsAwayStats.setOnClickListener { displaySelectedPlayer(leaders.assistsAway.PlayerID) }
        }
        else {
            binding.tvAssistsAwayPlayer.text = "(none)"
            binding.tvAssistsAwayStats.text = "-"
        }

        // home
        if (leaders.assistsHome != null) {
            binding.tvAssistsHomePlayer.text = String.format(
                "%s %s", leaders.assistsHome.FirstName, leaders.assistsHome.LastName)
            binding.tvAssistsHomeStats.text = String.format(Locale.getDefault(),
                "%d ast, %d TO",
                leaders.assistsHome.Assists,
                leaders.assistsHome.Turnovers)
            binding.tvAssistsHomePlayer.setOnClickListener { displaySelectedPlayer(leaders.assistsHome.PlayerID) }
            binding.tvAssistsHomeStats.setOnClickListener { displaySelectedPlayer(leaders.assistsHome.PlayerID) }
        }
        else {
            binding.tvAssistsHomePlayer.text = "(none)"
            binding.tvAssistsHomeStats.text = "-"
        }
    }

    private fun displayInGamePlayers(players: List<BasketballStats>) {
        // Both lists are filled from the same input by filtering on the team flags.
        binding.layoutPlayersInGame.visibility = View.VISIBLE

        // fill in away players
        val awayPlayersInGameAdapter: BasketballPlayersInGameAdapter = BasketballPlayersInGameAdapter(players.filter { it -> it.isAwayPlayer })
        // Tapping a row opens that player through displaySelectedPlayer.
        awayPlayersInGameAdapter.setItemClickListener { player ->
            displaySelectedPlayer(player.PlayerID)
        }
        binding.rvAwayPlayersInGame.adapter = awayPlayersInGameAdapter

        // fill in home players
        val homePlayersInGameAdapter: BasketballPlayersInGameAdapter = BasketballPlayersInGameAdapter(players.filter { it -> it.isHomePlayer })
        homePlayersInGameAdapter.setItemClickListener { player ->
            displaySelectedPlayer(player.PlayerID)
        }
        binding.rvHomePlayersInGame.adapter = homePlayersInGameAdapter
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // The recap card is only ever made visible here, never hidden.
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title
        // Without a thumbnail URL the image is hidden instead of keeping an earlier picture.
        if (newsItem.thumbnailUrl != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.thumbnailUrl)
        }
        else {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE
        }

        // follow link when card view is clicked
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener {
            // The link is read when the card is clicked, from the news item captured here.
            UIUtils.sendLinkToCustomTabs(activity, newsItem.link)
        }
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        // The video view draws the list itself, and clicks come back through onVideoClicked.
        binding.gameVideosView.displayVideos(videoItems)
        binding.gameVideosView.onVideoClicked = BaseItemClickListener { video ->
            onVideoClicked(video)
        }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ad rendering is handed entirely to the ad view in the layout.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // The request is handed to the same ad view that displays the result.
        binding.gameDetailsAdView.requestGoogleAd()
    }

}
