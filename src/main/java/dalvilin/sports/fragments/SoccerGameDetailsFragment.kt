/*
 * Renders a soccer match's detail screen: team logos, score, live clock or period, start time,
 * aggregate, venue, TV stations, a list of match events and the match odds. The game comes from a
 * view model scoped to the host activity. Each successful game emission runs displayGameDetails,
 * which fills the header fields and then starts two more observations, one for events and one for
 * odds. The binding exists only between onCreateView and onDestroyView, so every observer is tied
 * to viewLifecycleOwner, and binding is never touched after the view is gone. Tapping a logo opens
 * the team screen, and the line-moves button opens the line history.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dalvilin.sports.adapter.MatchEventsAdapter
import dalvilin.sports.databinding.FragmentSoccerGameDetailsBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import kotlin.math.ceil

class SoccerGameDetailsFragment : Fragment() {
    private val viewModel by activityViewModels<GameActivityViewModel>()
    private var _binding: FragmentSoccerGameDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSoccerGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.recyclerView.isNestedScrollingEnabled = false

        // Loading and error resources are ignored, which leaves whatever was last displayed. A
        // Success is assumed to carry non-null data.
        viewModel.game.observe(this.viewLifecycleOwner, { gameResource ->
            if (gameResource is Resource.Success) {
                displayGameDetails(gameResource.data!!)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun displayGameDetails(game: Game) {
        binding.ivHomeTeamHeader.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID))
        binding.ivHomeTeamHeader.setOnClickListener {
            launchTeamDetails(game, true)
        }

        binding.ivAwayTeamHeader.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID))
        binding.ivAwayTeamHeader.setOnClickListener {
            launchTeamDetails(game, false)
        }

        // Starts hidden on every refresh. Only getOdds' observer shows it again, once at least one
        // line exists.
        binding.layoutMatchOdds.visibility = View.GONE

        if (game.HomeSubScore != null) {
            // The sub score goes on the outer side of each team's score. For example, home 1 with
            // sub 4 and away 1 with sub 3 reads "(4)1" and "1(3)".
            binding.tvHomeScore.text = String.format("(%d)%d", game.HomeSubScore, game.HomeScore)
        } else {
            binding.tvHomeScore.text = game.HomeScore.toString()
        }

        if (game.AwaySubScore != null) {
            binding.tvAwayScore.text = String.format("%d(%d)", game.AwayScore, game.AwaySubScore)
        } else {
            binding.tvAwayScore.text = game.AwayScore.toString()
        }

        // The minute clock is built only when Status equals 2. For any other status, Period is
        // shown unchanged.
        if (game.Status == 2) {
            // Game and extra time are in seconds, shown as rounded-up minutes
            binding.tvStatus.text = if (game.Period == "Halftime") {
                "Half"
            } else if (game.Period?.startsWith("End") == true) {
                // Periods such as one beginning with "End" are shown verbatim instead of a clock.
                // The Halftime check runs first, so it wins.
                game.Period
            } else if (game.ExtraTime != 0) {
                // Each value is rounded up to whole minutes. For example, GameTime 2710 s gives
                // 45.17, which shows as 46, and ExtraTime 95 s gives 2, so the text is "46' +2'".
                String.format("%.0f' +%.0f'", ceil(game.GameTime / 60f), ceil(game.ExtraTime / 60f))
            } else {
                String.format("%.0f'", ceil(game.GameTime / 60f))
            }
        } else {
            binding.tvStatus.text = game.Period
        }

        // Shows only the time of day, formatted for the device's locale and time zone.
        binding.tvStartTime.text = DateUtils.formatDateTime(context, game.startTime.time, DateUtils.FORMAT_SHOW_TIME)

        // Shown only when both sides have an aggregate. If either is missing, the line is hidden.
        if (game.HomeAggregateScore != null && game.AwayAggregateScore != null) {
            binding.tvAggregateScore.visibility = View.VISIBLE
            binding.tvAggregateScore.text = String.format("aggregate: %d-%d", game.HomeAggregateScore, game.AwayAggregateScore)
        } else {
            binding.tvAggregateScore.visibility = View.GONE
        }

        if (game.Venue != null) {
            binding.tvVenue.text = game.Venue
        } else {
            binding.tvVenue.text = "-"
        }

        if (game.TVStations != null) {
            binding.tvTVStations.text = game.TVStations
        } else {
            binding.tvTVStations.text = "-"
        }

        getPlaySubs(game)
        getOdds(game)
    }

    private fun getPlaySubs(game: Game) {
        binding.progressBar.show()
        // The spinner stays visible until the events first arrive. Each later emission replaces
        // the adapter with a fresh one.
        viewModel.getSoccerPlaySubs(game).observe(this.viewLifecycleOwner, { events ->
            binding.progressBar.hide()
            binding.recyclerView.adapter = MatchEventsAdapter(requireActivity(), events)
        })
    }

    private fun getOdds(game: Game) {
        viewModel.getGameOdds(game).observe(this.viewLifecycleOwner, { odds ->
            if (odds.HomeLine == null && odds.AwayLine == null && odds.DrawLine == null) {
                binding.layoutMatchOdds.visibility = View.GONE
            } else {
                binding.layoutMatchOdds.visibility = View.VISIBLE
                displayOdds(game, odds)
            }
        })
    }

    private fun displayOdds(game: Game, odds: GameOdds) {
        // The footer repeats the header logos next to the odds rows.
        binding.ivHomeTeamFooter.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID))
        binding.ivAwayTeamFooter.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID))

        if (odds.HomeLine != null) {
            binding.tvHomeTeamOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.HomeLine!!)
        } else {
            binding.tvHomeTeamOdd.text = "-"
        }

        if (odds.AwayLine != null) {
            binding.tvAwayTeamOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.AwayLine!!)
        } else {
            binding.tvAwayTeamOdd.text = "-"
        }

        if (odds.DrawLine != null) {
            binding.tvDrawOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.DrawLine!!)
        } else {
            binding.tvDrawOdd.text = "-"
        }

        // This listener is attached only once odds exist, since displayOdds runs only in that
        // case.
        binding.btnLineMoves.setOnClickListener {
            showLineHistory(game)
        }
    }

    private fun launchTeamDetails(game: Game, isHomeTeam: Boolean) {
        // TeamActivity gets the league from the shared view model, plus the ID and name of
        // whichever side was tapped.
        val intent = Intent(requireActivity(), TeamActivity::class.java)
        intent.putExtra("leagueID", viewModel.league.LeagueID)
        intent.putExtra("teamID", if (isHomeTeam) game.HomeTeamID else game.AwayTeamID)
        intent.putExtra("teamName", if (isHomeTeam) game.HomeTeamName else game.AwayTeamName)
        intent.putExtra("teamNickname", if (isHomeTeam) game.HomeTeamName else game.AwayTeamName)
        startActivity(intent)
    }

    private fun showLineHistory(game: Game) {
        // The line history opens for this game within the view model's current league.
        LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, 0, game)
    }
}
