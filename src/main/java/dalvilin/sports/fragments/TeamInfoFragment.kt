/*
 * Shows one team's page: its name and logo, its season record with standing, a card for a live or
 * upcoming game, recent games, up to three notes and news links. All data comes from a
 * TeamPageViewModel shared at activity scope. Each source is observed with the view's lifecycle
 * owner, so callbacks stop once the view is destroyed. Null results are ignored, and empty
 * recent-game and news lists are ignored too. The binding is valid only between onCreateView and
 * onDestroyView, and every display method depends on it.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import java.text.SimpleDateFormat
import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentTeamInfoBinding
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.utils.UIUtils

class TeamInfoFragment : Fragment() {

    private var _binding: FragmentTeamInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only call it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment sees the same instance and data as the
     * activity and its other fragments.
     */
    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observers to viewLifecycleOwner removes them before onDestroyView nulls the
        // binding, so no callback reaches a null binding.
        viewModel.getTeamInfo().observe(viewLifecycleOwner) { team ->
            team?.also { displayTeamRecord(it) }
        }
        viewModel.getPrevNextGamesForTeam().observe(viewLifecycleOwner) { games ->
            games?.also { displayCurrentOrNextGame(it) }
        }
        viewModel.getRecentGames().observe(viewLifecycleOwner) { games ->
            games?.takeIf { it.isNotEmpty() }?.also { displayRecentGames(it) }
        }
        viewModel.getInsideEdgeNotes().observe(viewLifecycleOwner) { notes ->
            notes?.also { displayNotes(it) }
        }
        viewModel.getNewsItems(3).observe(viewLifecycleOwner) { newsItems ->
            newsItems?.takeIf { it.isNotEmpty() }?.also { displayNewsItems(it) }
        }
        // Reads teamName and teamId directly rather than waiting on an observer, so the header
        // fills in at once.
        displayTeamInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives.
        _binding = null
    }

    private fun displayTeamInfo() {
        binding.tvTeamName.text = viewModel.teamName
        val tempTeamID = viewModel.teamId
        displayIndividualTeamLogo(tempTeamID, binding.ivTeamLogo)
    }

    private fun displayTeamRecord(tempTeam: Team) {
        // When sportIDFromID returns 5, the record text is blank; every other sport gets the
        // record string built below.
        val sport = League.sportIDFromID(viewModel.leagueId)
        var recordString = if (sport != 5) {
            // Season record
            val wins = tempTeam.wins ?: 0
            val losses = tempTeam.losses ?: 0
            // Example: 10 wins, 5 losses and 2 ties give "10-5-2"; null or zero ties leave "10-5".
            // Null wins or losses count as 0.
            var tempRecord = "$wins-$losses"
            if ((tempTeam.ties ?: 0) > 0) {
                tempRecord += "-" + tempTeam.ties
            }

            // Add conference/team place in conference and/or division for team sports
            var place: Int? = null
            // Leagues 4 and 79 rank by conference place; all other leagues use displayPlace.
            if (viewModel.leagueId == 4 ||
                viewModel.leagueId == 79
            ) {
                place = tempTeam.conferencePlace
            } else {
                place = tempTeam.displayPlace
            }
            if (place != null) {
                // The suffix is chosen from a fixed list of places: 22 gives ", 22nd", 3 gives ",
                // 3rd", and any unlisted number such as 12 gives ", 12th".
                tempRecord += when (place) {
                    1, 21 -> ", " + place + "st"
                    2, 22 -> ", " + place + "nd"
                    3, 23, 33 -> ", " + place + "rd"
                    else -> ", " + place + "th"
                }
                // The " in ..." tail is added only when ConferenceName is non-null, even though
                // the text itself uses the abbreviation or the division name.
                if (tempTeam.ConferenceName != null) {
                    tempRecord += " in "
                    when (viewModel.leagueId) {
                        4, 79 -> {
                            tempRecord += tempTeam.conferenceAbbrev ?: ""
                        }

                        6, 80 -> {
                            tempRecord += tempTeam.divisionName ?: ""
                        }

                        else -> {
                            // Example: 10-5 in 2nd with abbreviation "X" and division "Y" gives
                            // "10-5, 2nd in X Y"; a missing part leaves an empty string around the
                            // space.
                            tempRecord += (tempTeam.conferenceAbbrev
                                ?: "") + " " + (tempTeam.divisionName ?: "")
                        }
                    }
                }
            }
            tempRecord
        } else {
            ""
        }
        binding.tvTeamRecord.text = recordString
    }

    /**
     * Status 2 or 4 on the first game makes it the live game. Otherwise the second game is used if
     * its status is 1. If nothing matches, or the list is empty, the card is never expanded or
     * filled.
     */
    private fun displayCurrentOrNextGame(games: List<Game>) {
        // Determine if we need current or next game to display
        var currentOrNext: Game? = null
        if (games.isNotEmpty()) {
            val firstGame = games.first()
            when (firstGame.Status) {
                2, 4 -> {
                    currentOrNext = firstGame
                }

                else -> {}
            }

            // check if second in list is next game (if needed)
            if (currentOrNext == null && games.size > 1) {
                val secondGame = games[1]
                if (secondGame.Status == 1) {
                    currentOrNext = secondGame
                }
            }
        }


        // Display current or next game
        if (currentOrNext != null) {
            var tempGame = currentOrNext
            UIUtils.expand(binding.layoutCurrentNextGame)

            // Status 1 means an upcoming game. Any other chosen game reached this point with
            // status 2 or 4 and is shown as live.
            if (tempGame.Status == 1) {
                binding.layoutNextGame.visibility = View.VISIBLE
                binding.layoutNextGame.setOnClickListener { launchGameDetails(tempGame) }
                binding.tvCurrentNextGameHeader.setText(R.string.team_page_next_game)
                // When this team is home, the label is the "versus" string and the away team is
                // shown. When it is away, the versus symbol is used and the home team is shown.
                if (tempGame.HomeTeamID == viewModel.teamId) {
                    binding.tvNextGameVS.setText(R.string.game_activity_versus)
                    binding.tvNextGameTeamName.text = tempGame.AwayTeamName
                    displayIndividualTeamLogo(tempGame.AwayTeamID, binding.ivNextGameTeamLogo)
                } else {
                    binding.tvNextGameVS.setText(R.string.versus_symbol)
                    binding.tvNextGameTeamName.text = tempGame.HomeTeamName
                    displayIndividualTeamLogo(tempGame.HomeTeamID, binding.ivNextGameTeamLogo)
                }

                // A game whose start time is still TBD shows only the weekday and date, without a
                // clock time.
                val nextGameDateFormat = if (tempGame.StartTimeTBD)
                    SimpleDateFormat("EEE, M/d", Locale.getDefault())
                else
                    SimpleDateFormat("EEE, M/d @ h:mm a", Locale.getDefault())
                binding.tvNextGameStartTime.text = nextGameDateFormat.format(tempGame.startTime)
            } else {
                binding.layoutCurrentGame.visibility = View.VISIBLE
                binding.tvCurrentNextGameHeader.setText(R.string.team_page_live_game)

                // Game Score
                val gameScoreString =
                    "${tempGame.AwayTeamName} ${tempGame.AwayScore}, ${tempGame.HomeTeamName} ${tempGame.HomeScore}"
                binding.tvCurrentGameScore.setText(gameScoreString)

                // Game Period
                if (tempGame.Period != null) {
                    var periodText = tempGame.Period
                    // For sport 1, periods starting with "Top" or "Bot" get the outs on a new
                    // line, for example "Top 5th\n2 out".
                    if (League.sportIDFromID(viewModel.leagueId) == 1) {
                        if (tempGame.Period.startsWith("Top") ||
                            tempGame.Period.startsWith("Bot")
                        ) {
                            periodText += "\n${tempGame.Outs} out"
                        }
                    } else if (!tempGame.Period.startsWith("Half") &&
                        !tempGame.Period.startsWith("End") &&
                        !tempGame.Period.startsWith("Start")
                    ) {
                        //add minutes:seconds as long as it's not halftime
                        // or end/start of a period
                        if ((viewModel.leagueId == 4 ||
                                    viewModel.leagueId == 5) &&
                            (tempGame.GameTimeFrac < 60)
                        ) {
                            // Leagues 4 and 5 show tenths of a second in the final minute. For
                            // example, 7.5 seconds formats as "\n:07.5", because the field is four
                            // characters wide and zero-padded.
                            val secondsFraction =
                                String.format(Locale.US, "\n:%04.1f", tempGame.GameTimeFrac)
                            periodText += secondsFraction
                        } else {
                            // Other clocks use whole minutes and seconds: 125.7 truncates to 125
                            // and formats as "\n2:05".
                            val minutes =
                                String.format(
                                    Locale.US, "\n%d:%02d",
                                    tempGame.GameTimeFrac.toInt() / 60,
                                    tempGame.GameTimeFrac.toInt() % 60
                                )
                            periodText += minutes
                        }
                    }
                    binding.tvCurrentGamePeriod.setText(periodText)
                }
            }
        }
    }

    private fun displayRecentGames(recentGames: List<Game>) {
        // Setup RecentGamesAdapter
        val adapter = RecentGamesAdapter(recentGames, viewModel.teamId)
        // Tapping a row opens that game through launchGameDetails.
        adapter.itemClickListener = BaseItemClickListener { game -> launchGameDetails(game) }
        binding.rvRecentGames.adapter = adapter
        binding.layoutRecentGames.visibility = View.VISIBLE
    }

    private fun displayNotes(notes: List<String>) {
        UIUtils.expand(binding.layoutTeamNotes)
        var displayString = ""
        val maxToDisplay = 3
        // At most three notes are shown, each with a bullet and separated by a blank line. For
        // example, five notes show only the first three. An empty list still expands the section
        // but sets empty text.
        for (index in 0 until maxToDisplay) {
            if (index < notes.size) {
                if (displayString.isNotEmpty()) {
                    displayString += "\n\n"
                }
                displayString += "\u2022 " + notes[index]
            }
        }
        binding.tvTeamNotes.setText(displayString)
    }

    private fun displayNewsItems(newsItems: List<NewsItem>) {
        UIUtils.expand(binding.layoutTeamNews)
        val adapter = NewsItemsAdapter()
        adapter.shouldShowLoadingView = false
        // Tapping a news item asks the view model for its URL and opens it in a custom tab.
        adapter.itemClickListener = BaseItemClickListener { newsItem ->
            SportsUIUtils.sendLinkToCustomTabs(
                requireActivity(),
                viewModel.getNewsItemUrl(newsItem)
            )
        }
        adapter.updateWithNewsItems(newsItems)
        binding.rvNewsItems.addItemDecoration(DividerItemDecoration(requireActivity()))
        // With nested scrolling disabled, the list moves with its outer scrolling container
        // instead of scrolling on its own.
        binding.rvNewsItems.setNestedScrollingEnabled(false)
        binding.rvNewsItems.adapter = adapter
    }

    private fun displayIndividualTeamLogo(teamID: Int, iv: ImageView) {
        // The logo URL depends on whether the activity currently uses the dark material theme, so
        // the logo matches light or dark styling.
        UIUtils.displayImage(
            iv,
            Functions.getTeamLogoUrlForTheme(
                requireActivity(), teamID,
                UIUtils.isMaterialDarkTheme(requireActivity())
            )
        )
    }

    private fun launchGameDetails(game: Game?) {
        val intent = Intent(requireActivity(), GameActivity::class.java)
        // The activity starts only when the game and its Status are non-null. The game ID is
        // passed as the "gameID" extra.
        game?.Status?.also { _ ->
            intent.putExtra("gameID", game.GameID)
            startActivity(intent)
        }
    }

}
