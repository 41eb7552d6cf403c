/*
 * Fills a pre-game details screen from the Game that the activity-scoped GameActivityViewModel
 * publishes. It shows a header with team names and records, venue, odds, and the betting and
 * ticket buttons, plus league-specific panels: weather, starting pitchers, season stats, fan
 * rankings, user picks and reason counts. onViewCreated observes the view model's game and calls
 * displayGameDetails on each successful, non-null value. That method first hides its optional
 * widgets, binds the fields that come straight from the game, then starts per-league fetches; each
 * fetch observes a LiveData from the view model and fills its panel when data arrives. Observers
 * are tied to viewLifecycleOwner, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.HashMap
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sports.R
import dalvilin.sports.activities.PlayoffBracketActivity
import dalvilin.sports.adapter.PreGameTeamStatsAdapter
import dalvilin.sports.databinding.FragmentGameDetailsPreBinding
import dalvilin.sports.modules.event.game.lineup.BaseballLineupsActivity
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivity
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.utilities.DateUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.WeatherDetails
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.UIUtils

/**
 * Holds no game state of its own beyond the view binding; every piece of game data, every setting
 * and every fetch goes through the shared activity view model.
 */
class PreGameDetailsFragment : Fragment() {
    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView, so
     * the fragment does not keep a destroyed view hierarchy alive.
     */
    private var _binding: FragmentGameDetailsPreBinding? = null
    /**
     * Throws if read outside that window; the observers that touch it are registered with
     * viewLifecycleOwner, so they stop delivering once the view is destroyed.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so it outlives this fragment's view and carries state such as
     * teamDetailsMessageShown, authUserId and the league between view recreations.
     */
    private val activityViewModel: GameActivityViewModel by activityViewModels()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentGameDetailsPreBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Order of setup: configure the stats list, start observing the game, then request an ad,
     * which does not depend on the game.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nested scrolling is turned off so the list does not consume scroll gestures on its own;
        // its adapter is set later by getSeasonTeamStats.
        binding.rvSeasonTeamStats.isNestedScrollingEnabled = false
        binding.rvSeasonTeamStats.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Only a Success carrying data triggers a render; other emissions leave whatever is
        // already on screen. LiveData hands its latest value to a new observer, so a recreated
        // view is rendered at once from the cached game.
        activityViewModel.game.observe(viewLifecycleOwner) { gameResource ->
            if (gameResource is Resource.Success && gameResource.data != null) {
                displayGameDetails(gameResource.data)
            }
        }

        // Requested once per view creation, independent of the game data.
        requestAdToDisplay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the nullable field above; any later binding access throws until the next
        // onCreateView.
        _binding = null
    }

    /**
     * Runs again on every successful game emission, so the same views can be repainted many times.
     * Each branch therefore sets both the shown and the hidden state of the widgets it touches.
     */
    private fun displayGameDetails(game: Game) {

        // Optional widgets start hidden on every pass, and only the matching branches below turn
        // them back on. A feature that is missing from a newer game emission therefore disappears
        // from the screen too.
        binding.tvPlayoffStatus.visibility = View.GONE
        binding.layoutSoccerOdds.visibility = View.GONE
        binding.btnToutPicks.visibility = View.GONE
        binding.btnPlaceBet.visibility = View.GONE
        binding.btnPlayoffs.visibility = View.GONE

        // The league comes from the view model rather than from the game; it decides the team
        // order, the odds panel and which extra fetches run.
        val league = activityViewModel.league

        // Any Status other than 1 just shows the Period text. Only Status 1 gets the formatted
        // start date/time and the chance of showing the expert-pick and ticket buttons.
        if (game.Status != 1) {
            binding.tvStatus.text = game.Period
        } else {
            // DateUtils builds the text from the whole game plus the activity context.
            binding.tvStatus.text = DateUtils.formatFullGameDateTime(game, requireActivity())

            // Skipped when the device check in Functions returns true or the pick count is 0. The
            // format gets the count and a plural suffix: a count of 1 adds an empty suffix, a
            // count of 3 adds "s".
            if (!Functions.isAmazonDevice() && game.ToutPicksCount > 0) {
                binding.btnToutPicks.visibility = View.VISIBLE
                binding.btnToutPicks.text = String.format(
                    getString(R.string.game_details_fragment_expert_pick),
                    game.ToutPicksCount,
                    if (game.ToutPicksCount > 1) "s" else ""
                )

                binding.btnToutPicks.setOnClickListener {
                    val intent = Intent(activity, PicksActivity::class.java)
                    // PicksActivity receives the game serialized as JSON under the EXTRA_EVENT
                    // key.
                    intent.putExtra("EXTRA_EVENT", game.toJson())
                    startActivity(intent)
                }
            }

            // Needs the view-model switch and at least two percentage entries, though only the
            // first entry is read below. Integer.parseInt throws NumberFormatException if that
            // entry is not plain integer text.
            if (activityViewModel.showBuyTicketsButton && activityViewModel.ticketNetworksPct.size >= 2) {
                binding.buttonsLayout.visibility = View.VISIBLE
                // buttonsLayout is shared with the lineup button, so either feature can reveal it.
                binding.btnBuyTickets.visibility = View.VISIBLE

                //choose GameTime or TicketNetwork randomly
                val ticketNetworkPct =
                    Integer.parseInt(activityViewModel.ticketNetworksPct[0])
                // Math.random() is in [0,1), so the scaled value rounds to 0..100 and the draw
                // lies in 1..101. With a first entry of 60, a draw of 1..60 takes the gameTimeURL
                // branch and 61..101 the ticketNetworkURL branch. The choice is made once per
                // render.
                val random = (Math.random() * 100).roundToInt() + 1
                if (random <= ticketNetworkPct) {
                    binding.btnBuyTickets.setIconResource(R.drawable.gametime_icon)
                    binding.btnBuyTickets.setOnClickListener {
                        val gameTimeURL = activityViewModel.gameTimeURL
                        // The URL is read at tap time, so a value set on the view model after
                        // rendering is still used; if it is null, the tap does nothing.
                        if (gameTimeURL != null) {
                            UIUtils.sendLinkToCustomTabs(requireContext(), gameTimeURL)
                        }
                    }
                } else {
                    binding.btnBuyTickets.setIconResource(R.drawable.ticket_network_icon)
                    binding.btnBuyTickets.setOnClickListener {
                        val ticketNetworkURL = activityViewModel.ticketNetworkURL
                        if (ticketNetworkURL != null) {
                            // The away and home team names go in as the two search terms, joined
                            // by '+', inside a query appended to ticketNetworkURL.
                            val url = String.format(
                                "%s?u=http://m.ticketnetwork.com/find-tickets?searchValue=%s+%s",
                                ticketNetworkURL,
                                game.AwayTeamName,
                                game.HomeTeamName
                            )
                            UIUtils.sendLinkToCustomTabs(requireContext(), url)
                        }
                    }
                }
            }
        }

        // Shown only when present and cleared otherwise, so a title never survives from an earlier
        // render.
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.tvTitle.text = null
        }


        // With SportID 5 the home team fills the team 1 views and the connector shows the versus
        // string. Every other sport puts the away team in team 1 and uses the "at" string.
        if (league.SportID == 5) {
            SportsUIUtils.displayImage(
                binding.ivTeam1Logo,
                Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID)
            )
            SportsUIUtils.displayImage(
                binding.ivTeam2Logo,
                Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID)
            )

            binding.tvTeam1Name.text = game.HomeTeamName
            binding.tvTeam2Name.text = game.AwayTeamName

            binding.tvVersus.setText(R.string.game_activity_versus)

            // The order here is wins-ties-losses, with a missing tie count shown as 0. For
            // example, wins 10, ties null and losses 3 give "10-0-3".
            binding.tvTeam1Record.text = String.format(
                Locale.US,
                "%d-%d-%d",
                game.HomeTeamWins,
                if (game.HomeTeamTies != null) game.HomeTeamTies else 0,
                game.HomeTeamLosses
            )
            binding.tvTeam2Record.text = String.format(
                Locale.US,
                "%d-%d-%d",
                game.AwayTeamWins,
                if (game.AwayTeamTies != null) game.AwayTeamTies else 0,
                game.AwayTeamLosses
            )
        } else {
            SportsUIUtils.displayImage(
                binding.ivTeam1Logo,
                Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID)
            )
            SportsUIUtils.displayImage(
                binding.ivTeam2Logo,
                Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID)
            )

            // A rank of 0 gets no prefix. Rank 5 is prepended in parentheses with no space, e.g.
            // "(5)" followed directly by the team name.
            if (game.AwayTeamRank != 0) {
                binding.tvTeam1Name.text =
                    String.format(Locale.US, "(%d)%s", game.AwayTeamRank, game.AwayTeamName)
            } else {
                binding.tvTeam1Name.text = game.AwayTeamName
            }
            if (game.HomeTeamRank != 0) {
                binding.tvTeam2Name.text =
                    String.format(Locale.US, "(%d)%s", game.HomeTeamRank, game.HomeTeamName)
            } else {
                binding.tvTeam2Name.text = game.HomeTeamName
            }

            binding.tvVersus.setText(R.string.games_app_widget_at)

            // For SeasonType 3 in these four league IDs, a series line built from the win counts
            // replaces the records. Away 3 and home 1 read "<away> leads series 3-1"; 2 and 2 read
            // "series tied 2-2", away count first.
            if (game.SeasonType == 3 &&
                (league.LeagueID == 4 || league.LeagueID == 6 || league.LeagueID == 79 || league.LeagueID == 80)
            ) {
                binding.tvPlayoffStatus.visibility = View.VISIBLE
                if (game.AwayTeamWins > game.HomeTeamWins) {
                    binding.tvPlayoffStatus.text = String.format(
                        Locale.US,
                        "%s leads series %d-%d",
                        game.AwayTeamName,
                        game.AwayTeamWins,
                        game.HomeTeamWins
                    )
                } else if (game.HomeTeamWins > game.AwayTeamWins) {
                    binding.tvPlayoffStatus.text = String.format(
                        Locale.US,
                        "%s leads series %d-%d",
                        game.HomeTeamName,
                        game.HomeTeamWins,
                        game.AwayTeamWins
                    )
                } else {
                    binding.tvPlayoffStatus.text = String.format(
                        Locale.US,
                        "series tied %d-%d",
                        game.AwayTeamWins,
                        game.HomeTeamWins
                    )
                }

                // The records are cleared because the win counts already appear in the series
                // line.
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
            } else {
                // A record appears only when wins, losses and ties sum to more than zero. The
                // order here is wins-losses-ties, unlike the SportID 5 branch. Wins 10, losses 3
                // and ties 2 give "10-3-2". With ties null or 0 the result is "10 - 3", with
                // spaces. A 0-0-0 record clears the text.
                if ((game.AwayTeamWins + game.AwayTeamLosses + if (game.AwayTeamTies != null) game.AwayTeamTies else 0) > 0) {

                    if (game.AwayTeamTies != null && game.AwayTeamTies > 0) {
                        binding.tvTeam1Record.text = String.format(
                            Locale.US,
                            "%d-%d-%d",
                            game.AwayTeamWins,
                            game.AwayTeamLosses,
                            if (game.AwayTeamTies != null) game.AwayTeamTies else 0
                        )
                    } else {
                        binding.tvTeam1Record.text = String.format(
                            Locale.US,
                            "%d - %d",
                            game.AwayTeamWins,
                            game.AwayTeamLosses
                        )
                    }
                } else {
                    binding.tvTeam1Record.text = null
                }

                // Same rules for the home team, written into the team 2 views.
                if ((game.HomeTeamWins + game.HomeTeamLosses + if (game.HomeTeamTies != null) game.HomeTeamTies else 0) > 0) {
                    if (game.HomeTeamTies != null && game.HomeTeamTies > 0) {
                        binding.tvTeam2Record.text = String.format(
                            Locale.US,
                            "%d-%d-%d",
                            game.HomeTeamWins,
                            game.HomeTeamLosses,
                            if (game.HomeTeamTies != null) game.HomeTeamTies else 0
                        )
                    } else {
                        binding.tvTeam2Record.text = String.format(
                            Locale.US,
                            "%d - %d",
                            game.HomeTeamWins,
                            game.HomeTeamLosses
                        )
                    }
                } else {
                    binding.tvTeam2Record.text = null
                }
            }
        }

        // The boolean tells loadTeamActivity which side to open. Team 1 views pass
        // isSoccerLeague() and team 2 views pass its negation, so a true result sends team 1 taps
        // to the home team and team 2 taps to the away team.
        binding.ivTeam1Logo.setOnClickListener { v ->
            loadTeamActivity(
                game,
                league.isSoccerLeague()
            )
        }
        binding.tvTeam1Name.setOnClickListener { v ->
            loadTeamActivity(
                game,
                league.isSoccerLeague()
            )
        }
        binding.tvTeam1Record.setOnClickListener { v ->
            loadTeamActivity(
                game,
                league.isSoccerLeague()
            )
        }
        // Team 2 views always pass the opposite flag from team 1, so the two slots never open the
        // same team.
        binding.ivTeam2Logo.setOnClickListener { v ->
            loadTeamActivity(
                game,
                !league.isSoccerLeague()
            )
        }
        binding.tvTeam2Name.setOnClickListener { v ->
            loadTeamActivity(
                game,
                !league.isSoccerLeague()
            )
        }
        binding.tvTeam2Record.setOnClickListener { v ->
            loadTeamActivity(
                game,
                !league.isSoccerLeague()
            )
        }


        //venue & tv stations
        if (game.TVStations == null && game.Venue == null) {
            binding.layoutVenueTV.visibility = View.GONE
        } else {
            // Shown when at least one of TV stations or venue exists. Each missing field then
            // shows a dash, including Location, which cannot reveal the panel by itself.
            binding.layoutVenueTV.visibility = View.VISIBLE

            if (game.TVStations != null) binding.tvTV.text = game.TVStations
            else binding.tvTV.text = "-"

            if (game.Venue != null) binding.tvVenue.text = game.Venue
            else binding.tvVenue.text = "-"

            if (game.Location != null) binding.tvLocation.text = game.Location
            else binding.tvLocation.text = "-"
        }


        // For SportID 5 the regular line panel is hidden and odds come from a separate view-model
        // fetch. The callback asserts the odds are non-null, so a null emission throws.
        if (league.SportID == 5) {
            binding.layoutOdds.visibility = View.GONE

            activityViewModel.getGameOdds(game).observe(viewLifecycleOwner) {
                displaySoccerOdds(game, it!!)
            }
        } else {
            // && binds tighter than ||, so the panel hides when Status is not 1, or when Favorite
            // and OverUnder are both null.
            if (game.Status != 1 || game.Favorite == null && game.OverUnder == null) {
                binding.layoutOdds.visibility = View.GONE
            } else {
                binding.layoutOdds.visibility = View.VISIBLE
                // A favorite fills the line text, in decimal form when the view model says so, and
                // enables the line-movement button. Without a favorite the button is INVISIBLE
                // rather than GONE, so it keeps its space in the layout.
                if (game.Favorite != null) {
                    binding.tvLine.text =
                        game.getLineText(false, activityViewModel.useDecimalOdds)
                    binding.btnLineMoves.visibility = View.VISIBLE
                    binding.btnLineMoves.setOnClickListener { v -> loadLineHistory(game) }
                } else {
                    binding.tvLine.text = "-"
                    binding.btnLineMoves.visibility = View.INVISIBLE
                }
                if (game.OverUnder != null) {
                    binding.layoutOverUnder.visibility = View.VISIBLE
                    binding.tvOverUnder.text = game.getOverUnderText(false)
                } else {
                    binding.layoutOverUnder.visibility = View.GONE
                }


                // The place-bet button lives inside the shown-odds branch, so it never appears
                // when the odds panel is hidden or for SportID 5.
                if (activityViewModel.showPlaceBetButton) {
                    binding.btnPlaceBet.visibility = View.VISIBLE

                    binding.btnPlaceBet.setOnClickListener {
                        val placeBetURL = activityViewModel.placeBetURL
                        // A null URL returns before the installed-app check, so in that case even
                        // an installed app is not opened.
                        if (placeBetURL == null) return@setOnClickListener

                        //try to open the com.deportes app first
                        val launchIntent =
                            requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                        // If the package manager returns a launch intent for that package, the
                        // installed app opens; otherwise placeBetURL goes to a custom tab.
                        if (launchIntent != null) {
                            startActivity(launchIntent)
                        } else {
                            UIUtils.sendLinkToCustomTabs(activity, placeBetURL)
                        }
                    }
                }
            }

            // The bracket button needs one of these league IDs and IsPlayoffGame; it is only
            // reachable in the non-SportID-5 branch.
            if ((league.LeagueID == 1 ||
                        league.LeagueID == 2 ||
                        league.LeagueID == 4 ||
                        league.LeagueID == 6 ||
                        league.LeagueID == 79 ||
                        league.LeagueID == 80)
                && game.IsPlayoffGame
            ) {
                binding.btnPlayoffs.visibility = View.VISIBLE

                binding.btnPlayoffs.setOnClickListener { v ->
                    val intent = Intent(requireActivity(), PlayoffBracketActivity::class.java)
                    // PlayoffBracketActivity receives the league's playoff season and league ID as
                    // extras.
                    intent.putExtra("playoffSeason", league.PlayoffSeason)
                    intent.putExtra("leagueID", league.LeagueID)
                    startActivity(intent)
                }
            }
        }

        // Each league ID picks its own set of fetches, and IDs not listed get none. Each fetch
        // fills its panel only once its LiveData emits.
        when (league.LeagueID) {
            1 -> {
                getGameDetails(game)
                getStartingPitchers(game)
                getSeasonTeamStats(game)
                getInsideEdgeReasonsCounts(game)
                // Lineup availability is checked only for Status 1.
                if(game.Status == 1) getLineupAvailable(game)
            }

            2 -> {
                getGameDetails(game)
                getSeasonTeamStats(game)
                getFWTeams(game)
                getInsideEdgeReasonsCounts(game)
                // User picks need a favorite because their labels are built from the line.
                if (game.Favorite != null) {
                    binding.layoutFanWarsTeams.visibility = View.VISIBLE
                    binding.layoutUserPicks.visibility = View.VISIBLE

                    //set up user picks
                    val lineValue = StringBuilder()
                    if (game.Line == 0.5f) {
                        lineValue.append("-")
                    } else {
                        lineValue.append(game.Line.toInt())
                    }
                    if (abs(game.Line) - abs(game.Line.toInt()) == 0.5f) {
                        lineValue.append("½")
                    }

                    // Favorite decides which side shows the label as is and which side gets every
                    // '-' turned into '+'. With "A" and "-3½", away shows "-3½" and home shows
                    // "+3½". "N" shows PK on both sides; any other value leaves the labels
                    // untouched.
                    when (game.Favorite) {
                        "A" -> {
                            binding.tvUserPickAwayTeamName.text =
                                String.format("%s %s", game.AwayTeamName, lineValue.toString())
                            binding.tvUserPickHomeTeamName.text = String.format(
                                "%s %s",
                                game.HomeTeamName,
                                lineValue.toString().replace("-", "+")
                            )
                        }

                        "H" -> {
                            binding.tvUserPickAwayTeamName.text = String.format(
                                "%s %s",
                                game.AwayTeamName,
                                lineValue.toString().replace("-", "+")
                            )
                            binding.tvUserPickHomeTeamName.text =
                                String.format("%s %s", game.HomeTeamName, lineValue.toString())
                        }

                        "N" -> {
                            binding.tvUserPickAwayTeamName.text =
                                String.format("%s PK", game.AwayTeamName)
                            binding.tvUserPickHomeTeamName.text =
                                String.format("%s PK", game.HomeTeamName)
                        }
                    }

                    // A signed-in tap saves a pick unless that row is already activated, i.e.
                    // already the current pick. A signed-out tap clears both highlights and opens
                    // the dashboard instead.
                    binding.layoutUserPickAwayTeam.setOnClickListener {
                        if (activityViewModel.authUserId != null) {
                            if (!binding.layoutUserPickAwayTeam.isActivated) {
                                saveFWGamePick(
                                    game.AwayTeamID,
                                    activityViewModel.authUserId!!,
                                    game
                                )
                            }
                        } else {
                            // activatePicksButtons clears both rows first; -1 then highlights
                            // nothing unless it equals one of the team IDs.
                            activatePicksButtons(-1, game)
                            displayFWDashboard()
                        }
                    }
                    binding.layoutUserPickHomeTeam.setOnClickListener {
                        if (activityViewModel.authUserId != null) {
                            if (!binding.layoutUserPickHomeTeam.isActivated) {
                                saveFWGamePick(
                                    game.HomeTeamID,
                                    activityViewModel.authUserId!!,
                                    game
                                )
                            }
                        } else {
                            activatePicksButtons(-1, game)
                            displayFWDashboard()
                        }
                    }

                    // The saved pick is loaded only for a signed-in user, so it can be highlighted
                    // when it arrives.
                    if (activityViewModel.authUserId != null) {
                        getFWGamePick(activityViewModel.authUserId!!, game)
                    }
                }
            }

            3 -> {
                getGameDetails(game)
                getSeasonTeamStats(game)
            }

            // Leagues 4 to 6 get only the season stats table.
            4, 5, 6 -> getSeasonTeamStats(
                game
            )
        }

        // Shown once per activity view model: the flag is set right after the toast, so later
        // re-renders and recreated views skip it.
        if (!activityViewModel.teamDetailsMessageShown) {
            var message = String.format(
                getString(R.string.game_details_fragment_tap_team_details),
                '\u2B06',
                '\u2B06'
            )
            // The offset is in dp and is scaled by display density below. At density 2.0, 300
            // becomes 600 px; the two-line message for league 1 uses 340, i.e. 680 px.
            var yOffset = 300

            //add an additional line if a player details message is to be shown
            if (activityViewModel.league.LeagueID == 1) {
                message += getString(R.string.game_details_fragment_tap_player_details)
                yOffset = 340
            }

            val toast: Toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG)
            toast.setGravity(
                Gravity.TOP,
                0,
                (yOffset * requireActivity().getResources().displayMetrics.density).toInt()
            )
            toast.show()

            activityViewModel.teamDetailsMessageShown = true
        }
    }

    /**
     * Called on each odds emission. It shows both logos and formats the home, away and draw lines
     * through the view model. The soccer line-history button is wired only here, so it does
     * nothing until odds arrive.
     */
    private fun displaySoccerOdds(game: Game, odds: GameOdds) {
        binding.layoutSoccerOdds.visibility = View.VISIBLE

        SportsUIUtils.displayImage(
            binding.ivHomeTeamOdds,
            Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID)
        )
        SportsUIUtils.displayImage(
            binding.ivAwayTeamOdds,
            Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID)
        )

        binding.tvHomeTeamOdds.text = activityViewModel.getLineText(odds.HomeLine)
        binding.tvAwayTeamOdds.text = activityViewModel.getLineText(odds.AwayLine)
        binding.tvDrawOdds.text = activityViewModel.getLineText(odds.DrawLine)

        //line history
        binding.btnSoccerLineHistory.setOnClickListener { loadLineHistory(game) }
    }

    /**
     * Shared by the regular line-movement button and the soccer line-history button; it uses the
     * view-model league ID and this game.
     */
    private fun loadLineHistory(game: Game) {
        LineHistoryActivity.start(
            requireActivity(),
            activityViewModel.league.LeagueID,
            0,
            game
        )
    }

    /**
     * The full name falls back to the short name when null, while the nickname is always the short
     * name, so without a full name both extras carry the same text. The league extra comes from
     * the game's League_2, not from the view-model league.
     */
    private fun loadTeamActivity(game: Game, isHomeTeam: Boolean) {
        val teamID: Int
        val teamName: String
        val teamNickname: String

        if (isHomeTeam) {
            teamID = game.HomeTeamID
            teamName = if (game.HomeTeamFullName != null) game.HomeTeamFullName else game.HomeTeamName
            teamNickname = game.HomeTeamName
        } else {
            teamID = game.AwayTeamID
            teamName = if (game.AwayTeamFullName != null) game.AwayTeamFullName else game.AwayTeamName
            teamNickname = game.AwayTeamName
        }

        val intent = Intent(activity, TeamActivity::class.java)
        intent.putExtra("leagueID", game.League_2)
        intent.putExtra("teamID", teamID)
        intent.putExtra("teamName", teamName)
        intent.putExtra("teamNickname", teamNickname)
        startActivity(intent)
    }

    /**
     * Game details are used here only for weather; a null weather leaves the weather panel
     * collapsed.
     */
    private fun getGameDetails(game: Game) {
        activityViewModel.getGameDetails(game.GameID).observe(viewLifecycleOwner) { gameDetails ->
            if (gameDetails.weather != null) displayWeatherDetails(gameDetails.weather)
        }
    }

    private fun displayWeatherDetails(weatherDetails: WeatherDetails) {
        // Condition strings not listed keep whatever icon the layout already holds.
        when (weatherDetails.condition) {
            "rain" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud_rain)
            "cloudy" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud)
            "windy" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_wind)
            "sunny" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_sun)
        }

        // With a temperature, the text is the forecast plus degrees, e.g. "Sunny 72℉". A second
        // line such as "wind: 10 mph NW" is added only when both speed and direction are known.
        // Without a temperature, only the forecast shows.
        if (weatherDetails.temperature != null) {
            var weatherText = String.format(
                Locale.getDefault(),
                "%s %d℉",
                weatherDetails.forecast,
                weatherDetails.temperature
            )
            if (weatherDetails.windSpeed != null && weatherDetails.windDirection != null) {
                weatherText += String.format(
                    Locale.getDefault(),
                    "\nwind: %d mph %s",
                    weatherDetails.windSpeed,
                    weatherDetails.windDirection
                )
            }

            binding.tvWeatherDetails.text = weatherText
        } else binding.tvWeatherDetails.text = weatherDetails.forecast

        // The panel expands only after its contents are set.
        SportsUIUtils.expand(binding.layoutWeatherDetails)
    }

    /**
     * Each emission is asserted non-null before being displayed.
     */
    private fun getStartingPitchers(game: Game) {
        activityViewModel.getStartingPitchers(game)
            .observe(viewLifecycleOwner) { startingPitchers ->
                displayStartingPitchers(game, startingPitchers!!)
            }
    }

    private fun displayStartingPitchers(
        game: Game,
        startingPitchers: BaseballGameStartingPitchers
    ) {
        // With neither pitcher known, the panel stays collapsed. With one pitcher known, only that
        // side is filled and the panel still expands.
        if (startingPitchers.AwayPitcherID == null && startingPitchers.HomePitcherID == null) return

        binding.tvAwayPitcherTeam.text = game.AwayTeamAbbrev
        binding.tvHomePitcherTeam.text = game.HomeTeamAbbrev

        if (startingPitchers.AwayPitcherID != null) {

            UIUtils.displayImage(
                binding.ivAwayPitcherImage, Functions.getPlayerURL(
                    requireContext(),
                    startingPitchers.AwayPitcherID, false
                ), R.drawable.img_player_stub
            )

            // Name line: first and last name, then an optional jersey number and hand. For
            // example, jersey 45 with hand "R" gives "A B, #45, RHP".
            val stats = StringBuilder()
            stats.append(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    startingPitchers.awayPitcherFirstName,
                    startingPitchers.awayPitcherLastName
                )
            )
            if (startingPitchers.awayPitcherJerseyNumber != null) {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        ", #%d",
                        startingPitchers.awayPitcherJerseyNumber
                    )
                )
            }
            if (startingPitchers.awayPitcherHand != null) {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        ", %sHP",
                        startingPitchers.awayPitcherHand
                    )
                )
            }
            binding.tvAwayPitcherName.text = stats.toString()


            // The builder is reused for the stat line. A 0-0 record clears the stat text and drops
            // the ERA with it. Wins 12, losses 5 and ERA 3.214 give "12-5, 3.21 ERA".
            stats.setLength(0)
            if (startingPitchers.AwayPitcherWins == 0 && startingPitchers.AwayPitcherLosses == 0) {
                binding.tvAwayPitcherStat.text = null
            } else {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        "%d-%d",
                        startingPitchers.AwayPitcherWins,
                        startingPitchers.AwayPitcherLosses
                    )
                )
                if (startingPitchers.awayPitcherERA != null) {
                    stats.append(
                        String.format(
                            Locale.getDefault(),
                            ", %.2f ERA",
                            startingPitchers.awayPitcherERA
                        )
                    )
                }
                binding.tvAwayPitcherStat.text = stats.toString()
            }

            // Both the photo and the name line open player details for this pitcher ID.
            binding.ivAwayPitcherImage.setOnClickListener {
                showPlayerDialog(
                    startingPitchers.AwayPitcherID
                )
            }
            binding.tvAwayPitcherName.setOnClickListener {
                showPlayerDialog(
                    startingPitchers.AwayPitcherID
                )
            }
        }

        // The home side mirrors the away side above, field for field.
        if (startingPitchers.HomePitcherID != null) {

            UIUtils.displayImage(
                binding.ivHomePitcherImage, Functions.getPlayerURL(
                    requireContext(),
                    startingPitchers.HomePitcherID, false
                ), R.drawable.img_player_stub
            )

            val stats = StringBuilder()
            stats.append(
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    startingPitchers.homePitcherFirstName,
                    startingPitchers.homePitcherLastName
                )
            )
            if (startingPitchers.homePitcherJerseyNumber != null) {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        ", #%d",
                        startingPitchers.homePitcherJerseyNumber
                    )
                )
            }
            if (startingPitchers.homePitcherHand != null) {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        ", %sHP",
                        startingPitchers.homePitcherHand
                    )
                )
            }
            binding.tvHomePitcherName.text = stats.toString()


            stats.setLength(0)
            if (startingPitchers.HomePitcherWins == 0 && startingPitchers.HomePitcherLosses == 0) {
                binding.tvHomePitcherStat.text = null
            } else {
                stats.append(
                    String.format(
                        Locale.getDefault(),
                        "%d-%d",
                        startingPitchers.HomePitcherWins,
                        startingPitchers.HomePitcherLosses
                    )
                )
                if (startingPitchers.homePitcherERA != null) {
                    stats.append(
                        String.format(
                            Locale.getDefault(),
                            ", %.2f ERA",
                            startingPitchers.homePitcherERA
                        )
                    )
                }
                binding.tvHomePitcherStat.text = stats.toString()
            }

            binding.ivHomePitcherImage.setOnClickListener {
                showPlayerDialog(
                    startingPitchers.HomePitcherID
                )
            }
            binding.tvHomePitcherName.setOnClickListener {
                showPlayerDialog(
                    startingPitchers.HomePitcherID
                )
            }
        }

        // Reached whenever at least one pitcher ID is set.
        UIUtils.expand(binding.layoutStartingPitchers)
    }

    private fun getFWTeams(game: Game) {
        // Index 0 is treated as the away team and index 1 as home, so the list must hold at least
        // two entries. The game's colors replace the fetched ones, using the light variants under
        // the dark theme.
        activityViewModel.getFWTeams(game).observe(viewLifecycleOwner) { fwTeams ->
            //Check for both light/dark mode color
            if (UIUtils.isMaterialDarkTheme(requireActivity())) {
                fwTeams[0].primaryColor = game.AwayTeamColorLight
                fwTeams[1].primaryColor = game.HomeTeamColorLight
            } else {
                fwTeams[0].primaryColor = game.AwayTeamColor
                fwTeams[1].primaryColor = game.HomeTeamColor
            }

            displayFWTeamInfo(fwTeams)
        }
    }

    /**
     * Relies on the same away/home order that getFWTeams used when setting colors.
     */
    private fun displayFWTeamInfo(fwTeams: List<FWTeam>) {
        val awayTeam = fwTeams[0]
        val homeTeam = fwTeams[1]

        binding.layoutFanWarsTeams.visibility = View.VISIBLE

        binding.layoutFanIQView.setOnClickListener { displayFWDashboard() }

        // A tied rank gets a "t" suffix, so a tied rank of 4 shows "4t".
        if (awayTeam.seasonRankTied) {
            binding.tvAwayTeamRank.text =
                String.format(Locale.getDefault(), "%dt", awayTeam.seasonRank)
        } else {
            binding.tvAwayTeamRank.text = awayTeam.seasonRank.toString()
        }

        if (homeTeam.seasonRankTied) {
            binding.tvHomeTeamRank.text =
                String.format(Locale.getDefault(), "%dt", homeTeam.seasonRank)
        } else {
            binding.tvHomeTeamRank.text = homeTeam.seasonRank.toString()
        }

        var params =
            (binding.progressAwayTeamRank.layoutParams as LinearLayout.LayoutParams)
        // The bar weight grows as rank shrinks: (32 - rank) / 32 * 100. Rank 1 gives 96.875, rank
        // 8 gives 75 and rank 32 gives 0. The subtraction is in Int and the division in Float.
        params.weight = (TOTAL_TEAMS - awayTeam.seasonRank) / TOTAL_TEAMS.toFloat() * 100
        binding.progressAwayTeamRank.layoutParams = params
        // Adding -0x1000000 to a color value below 0x1000000 and truncating to Int sets the top
        // byte, so 0x336699 becomes 0xFF336699. A null color uses the fixed fallback constant.
        var color = if (awayTeam.primaryColor != null) -0x1000000 + awayTeam.primaryColor.toLong() else -0x777778L
        binding.progressAwayTeamRank.setBackgroundColor(color.toInt())

        params =
            (binding.progressHomeTeamRank.layoutParams as LinearLayout.LayoutParams)
        // Same weight and color computation for the home bar.
        params.weight = (TOTAL_TEAMS - homeTeam.seasonRank) / TOTAL_TEAMS.toFloat() * 100
        binding.progressHomeTeamRank.layoutParams = params
        color = if (homeTeam.primaryColor != null) -0x1000000 + homeTeam.primaryColor.toLong() else -0x777778L
        binding.progressHomeTeamRank.setBackgroundColor(color.toInt())

        SportsUIUtils.expand(binding.layoutFanIQView)
    }

    /**
     * Shared by the fan rankings panel and by pick taps from a signed-out user.
     */
    private fun displayFWDashboard() {
        startActivity(Intent(activity, FWDashboardActivity::class.java))
    }

    private fun getInsideEdgeReasonsCounts(game: Game) {
        activityViewModel.getInsideEdgeReasonsCounts(game)
            .observe(viewLifecycleOwner) { reasonsCounts ->
                displayInsideEdgeReasonsCounts(game, reasonsCounts)
            }
    }

    /**
     * Each entry pairs a team ID key with a count value, both parsed with toInt(), which throws on
     * non-numeric text. Entries matching neither team are ignored, and a team without an entry
     * keeps its current text.
     */
    private fun displayInsideEdgeReasonsCounts(game: Game, reasonsCounts: List<Parameter>) {
        var teamID: Int
        var reasonsCount: Int
        for (reason in reasonsCounts) {
            teamID = reason.Key.toInt()
            reasonsCount = reason.Value.toInt()

            if (teamID == game.AwayTeamID) {
                binding.tvInsideEdgeReasonsTeam1Name.text = game.AwayTeamName
                binding.tvInsideEdgeReasonsTeam1Count.text = reasonsCount.toString()
            } else if (teamID == game.HomeTeamID) {
                binding.tvInsideEdgeReasonsTeam2Name.text = game.HomeTeamName
                binding.tvInsideEdgeReasonsTeam2Count.text = reasonsCount.toString()
            }
        }

        //set the inside edge logo based on sport
        if (League.sportIDFromID(game.League_2) == 1) {
            // Sport IDs 1 and 2 each get their own logo in a variant matched to the theme; other
            // sports keep the layout's image.
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_dark)
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_light)
            }
        } else if (League.sportIDFromID(game.League_2) == 2) {
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_dark)
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_light)
            }
        }

        // The panel expands even when no entry matched either team.
        UIUtils.expand(binding.layoutInsideEdgeReasonsTeams)
        binding.layoutInsideEdgeReasonsTeams.setOnClickListener {
            // The tap is logged with the league and game IDs before the reasons screen opens.
            val articleParams: MutableMap<String?, String?> = HashMap()
            articleParams["leagueID"] =
                game.League_2.toString()
            articleParams["gameID"] = game.GameID.toString()
            FlurryAgent.logEvent(
                "Reasons_Game_Selected",
                articleParams
            )

            InsideEdgeReasonsActivity.launch(
                requireActivity(),
                game.GameID,
                game.AwayTeamID,
                game
            )
        }
    }

    /**
     * The pair carries the stats lists and the league for the adapter. The first list must hold at
     * least two entries, and a new adapter replaces the old one on every emission.
     */
    private fun getSeasonTeamStats(game: Game) {
        activityViewModel.getSeasonTeamStats(game)
            .observe(viewLifecycleOwner) { seasonTeamStatsAndStatNames ->
                val seasonTeamStats = seasonTeamStatsAndStatNames.first
                val league = seasonTeamStatsAndStatNames.second
                binding.rvSeasonTeamStats.visibility = View.VISIBLE
                binding.rvSeasonTeamStats.adapter = PreGameTeamStatsAdapter(
                    game,
                    seasonTeamStats[0],
                    seasonTeamStats[1],
                    league
                )
            }
    }

    private fun getLineupAvailable(game: Game) {
        activityViewModel.getLineupAvailable(game).observe(viewLifecycleOwner) { lineupAvailable ->
            if(lineupAvailable == true) {
                binding.buttonsLayout.visibility = View.VISIBLE
                binding.btnLineup.visibility = View.VISIBLE

                // The lineup screen receives the game and the view-model league.
                binding.btnLineup.setOnClickListener {
                    BaseballLineupsActivity.launch(requireActivity(), game, activityViewModel.league)
                }
            }
        }
    }

    //routine to launch player details activity
    private fun showPlayerDialog(playerID: Int) {
        // Opens player details using the view model's league ID.
        PlayerDetailsActivity.launch(
            requireActivity(),
            playerID,
            activityViewModel.league.LeagueID
        )
    }

    //Fan Wars routines
    //get user's saved pick
    private fun getFWGamePick(userID: String, game: Game) {
        // Each emission re-highlights the row that matches the saved PickTeamID.
        activityViewModel.getFWUserPick(userID, game)
            .observe(viewLifecycleOwner) { userPick -> activatePicksButtons(userPick.PickTeamID, game) }
    }

    private fun saveFWGamePick(pickTeamID: Int, userID: String, game: Game) {
        // The buttons dim and disable while the save runs, which also keeps a second tap from
        // starting another save.
        enablePickButtons(false)
        activityViewModel.setFWUserPick(pickTeamID, userID, game)
            .observe(viewLifecycleOwner) { userPickResource ->
                enablePickButtons(true)
                if (userPickResource is Resource.Success) {
                    activatePicksButtons(pickTeamID, game)
                } else if (userPickResource is Resource.Error) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.error)
                        .setMessage(userPickResource.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
    }

    /**
     * Alpha 0.5 marks the disabled state, and isEnabled false also stops the rows' click
     * listeners.
     */
    private fun enablePickButtons(enable: Boolean) {
        if (enable) {
            binding.layoutUserPickAwayTeam.alpha = 1f
            binding.layoutUserPickHomeTeam.alpha = 1f
        } else {
            binding.layoutUserPickAwayTeam.alpha = 0.5f
            binding.layoutUserPickHomeTeam.alpha = 0.5f
        }
        binding.layoutUserPickAwayTeam.isEnabled = enable
        binding.layoutUserPickHomeTeam.isEnabled = enable
    }

    /**
     * The activated state drives the styling of the row and label, and the check icon is the
     * visible marker. At most one side ends up active.
     */
    private fun activatePicksButtons(pickTeamID: Int, game: Game) {
        binding.layoutUserPickAwayTeam.isActivated = false
        binding.ivUserPickAwayTeamCheck.visibility = View.GONE
        binding.tvUserPickAwayTeamName.isActivated = false
        binding.layoutUserPickHomeTeam.isActivated = false
        binding.ivUserPickHomeTeamCheck.visibility = View.GONE
        binding.tvUserPickHomeTeamName.isActivated = false

        if (pickTeamID == game.AwayTeamID) {
            binding.layoutUserPickAwayTeam.isActivated = true
            binding.ivUserPickAwayTeamCheck.visibility = View.VISIBLE
            binding.tvUserPickAwayTeamName.isActivated = true
        } else if (pickTeamID == game.HomeTeamID) {
            binding.layoutUserPickHomeTeam.isActivated = true
            binding.ivUserPickHomeTeamCheck.visibility = View.VISIBLE
            binding.tvUserPickHomeTeamName.isActivated = true
        }
    }

    //ads
    private fun requestAdToDisplay() {
        // Premium users get no ad at all.
        if (activityViewModel.isPremium) return

        // Either observe a native ad from the view model and show it when it is non-null, or let
        // the ad view request its own ad.
        if (activityViewModel.shouldRequestGoogleNativeAd) {
            activityViewModel.getGoogleNativeAd().observe(viewLifecycleOwner) { nativeAd ->
                if (nativeAd != null) {
                    displayGoogleNativeAd(nativeAd)
                }
            }
        } else {
            requestGoogleAd()
        }
    }

    private fun requestGoogleAd() {
        // The ad view performs the request itself.
        binding.gameDetailsAdView.requestGoogleAd()
    }

    private fun displayGoogleNativeAd(nativeAd: NativeAd) {
        binding.gameDetailsAdView.displayGoogleNativeAd(nativeAd)
    }

    companion object {
        /**
         * Divisor for the rank bar weights in displayFWTeamInfo; rank 32 yields a weight of 0.
         */
        private const val TOTAL_TEAMS = 32
    }
}
