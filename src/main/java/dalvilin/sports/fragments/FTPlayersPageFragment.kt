/*
 * Lists player rows, each pairing a player with that team's game for this page's position, which
 * newInstance stores in the arguments. loadPlayerGames reads team, league and start date from the
 * activity-scoped view model and asks the page's own view model to load. That view model's
 * playerGames LiveData then drives the spinner, the refresh indicator, the empty text and the
 * adapter. Loads start on pull-to-refresh or when the shared offset equals this page's offset.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentFtplayersPageBinding
import dalvilin.sports.databinding.ListItemFtplayerGameBinding
import dalvilin.sports.viewmodels.FTPlayerGame
import dalvilin.sports.viewmodels.FTPlayersPageViewModel
import dalvilin.sports.viewmodels.FTPlayersViewModel
import dalvilin.sportsdata.network.Resource

/**
 * One page of the favorite players screen: the team's players with their team's game of the
 * page's day, or week in football. The page reloads whenever the screen asks for its offset again.
 */
class FTPlayersPageFragment : Fragment() {

    companion object {
        /**
         * Argument key for the page position; written by newInstance and read back by offset.
         */
        private const val kExtraOffset = "kExtraOffset"

        /**
         * The position travels in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(offset: Int): FTPlayersPageFragment {
            val fragment = FTPlayersPageFragment()
            val bundle = Bundle()
            bundle.putInt(kExtraOffset, offset)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentFtplayersPageBinding? = null
    /**
     * Throws if read while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity and so shared by every page in it; it holds the team, league, start
     * date and the selected offset.
     */
    private val activityViewModel: FTPlayersViewModel by activityViewModels()
    private val viewModel: FTPlayersPageViewModel by viewModels()
    /**
     * Created once per fragment, so it keeps its rows across view recreation and is attached again
     * in onViewCreated.
     */
    private val adapter = PlayerGamesAdapter()

    /**
     * Falls back to 0 when the arguments or the key are missing.
     */
    private val offset: Int
        get() = arguments?.getInt(kExtraOffset, 0) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFtplayersPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter
        binding.swipeLayout.setOnRefreshListener { loadPlayerGames() }

        viewModel.playerGames.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // A pull-to-refresh already shows its own indicator, so the centre spinner
                    // appears only for other loads.
                    if (!binding.swipeLayout.isRefreshing) binding.progressBar.visibility = View.VISIBLE
                    binding.tvNoContent.visibility = View.GONE
                }
                is Resource.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeLayout.isRefreshing = false
                    // A null list clears the rows; for example, a success with no data shows no
                    // rows and the no-content text.
                    adapter.updateWith(resource.data ?: emptyList())
                    binding.tvNoContent.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                is Resource.Error -> {
                    // An error leaves the current rows and the no-content text as they were.
                    binding.progressBar.visibility = View.GONE
                    binding.swipeLayout.isRefreshing = false
                }
            }
        }

        // The screen sets its offset again on resume and on a date change; only the page showing
        // that offset reloads.
        activityViewModel.offset.observe(viewLifecycleOwner) { selectedOffset ->
            if (selectedOffset == offset) loadPlayerGames()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Derives both a day and a week from the same offset: offset 2 asks for startDate plus two
     * days and league.getWeekByPos(2).
     */
    private fun loadPlayerGames() {
        val league = activityViewModel.league
        viewModel.loadPlayerGames(
            activityViewModel.team.TeamID,
            league,
            activityViewModel.startDate.plusDays(offset),
            league.getWeekByPos(offset)
        )
    }

    private class PlayerGamesAdapter : RecyclerView.Adapter<PlayerGameViewHolder>() {
        private val playerGames = ArrayList<FTPlayerGame>()

        /**
         * Replaces the whole list and redraws every row, with no per-item change events.
         */
        fun updateWith(playerGames: List<FTPlayerGame>) {
            this.playerGames.clear()
            this.playerGames.addAll(playerGames)
            notifyDataSetChanged()
        }

        override fun getItemCount() = playerGames.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerGameViewHolder {
            return PlayerGameViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_ftplayer_game, parent, false))
        }

        override fun onBindViewHolder(holder: PlayerGameViewHolder, position: Int) {
            holder.bind(playerGames[position])
        }
    }

    private class PlayerGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ListItemFtplayerGameBinding.bind(itemView)

        fun bind(playerGame: FTPlayerGame) {
            val player = playerGame.player
            val context = itemView.context
            binding.tvPlayerName.text = String.format("%s, %s", player.lastName, player.firstName)
            binding.tvTeamName.text = player.team?.TeamAbbrev

            val game = playerGame.game
            // Without a game only the no-game text shows, and the status cases are skipped.
            if (game == null) {
                binding.tvGame.setText(R.string.players_page_no_game)
                return
            }
            val matchup = String.format("%s @ %s", game.AwayTeamAbbrev, game.HomeTeamAbbrev)
            // status 1: upcoming, 3: final, others: in progress or off
            binding.tvGame.text = when (game.Status) {
                // Status 1 with a known start time appends the start time in the device's 12- or
                // 24-hour time format; with a TBD start only the matchup shows.
                1 -> if (game.StartTimeTBD) matchup else
                    String.format("%s, %s", matchup, DateFormat.getTimeFormat(context).format(game.startTime))
                // Status 3 fills the players_page_final format string with the away score, then
                // the home score.
                3 -> String.format("%s, %s", matchup, String.format(Locale.getDefault(),
                    context.getString(R.string.players_page_final), game.AwayScore, game.HomeScore))
                // Statuses 2 and 4 show away-home scores and the period; with scores 3 and 2 and a
                // null Period this reads the matchup plus ", 3-2 " with a trailing space.
                2, 4 -> String.format(Locale.getDefault(), "%s, %d-%d %s", matchup, game.AwayScore, game.HomeScore, game.Period ?: "")
                else -> matchup
            }
        }
    }
}
