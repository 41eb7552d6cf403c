/*
 * Fills a tennis match's statistics list from the activity-scoped view model's uiState, collected
 * only while the view is at least STARTED. The first state that carries the match builds the
 * StatsAdapter, wires the player tap and asks the view model for stats. Every state's matchStats
 * resource then drives the spinner, the refresh indicator, the no-stats text and the adapter rows.
 * A player tap starts the player screen with the league, the player id and the player's name.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTennisMatchStatsBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivityViewModel
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/**
 * The statistics tab of a tennis match: the match's stats from the activity's view model, listed
 * by StatsAdapter. A player's picture opens that player.
 */
class TennisMatchStatsFragment : Fragment() {
    companion object {
        /**
         * The player screen is named by class, as the application names the game screen.
         */
        private const val TENNIS_PLAYER_ACTIVITY = "dalvilin.sports.modules.player.tennis.TennisPlayerActivity"
    }

    private var _binding: FragmentTennisMatchStatsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: TennisMatchActivityViewModel by activityViewModels()
    /**
     * Null until a match arrives and again after the view is destroyed, so each new view builds
     * its own adapter and requests stats once.
     */
    private var adapter: StatsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTennisMatchStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh passes true, while the first load from the collector passes false.
        binding.swipeLayout.setOnRefreshListener { viewModel.loadMatchStats(true) }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and runs again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    val match = state.match.data
                    // The adapter == null check limits this setup to once per view, however many
                    // states arrive.
                    if (match != null && adapter == null) {
                        adapter = StatsAdapter(match).also {
                            it.playerTapped = BaseItemClickListener { view -> playerTapped(match, view) }
                            binding.recyclerView.adapter = it
                        }
                        viewModel.loadMatchStats(false)
                    }
                    when (val stats = state.matchStats) {
                        is Resource.Loading -> if (!binding.swipeLayout.isRefreshing) binding.progressBar.show()
                        is Resource.Error -> {
                            // An error shows the no-stats text but leaves any rows already in the
                            // list.
                            binding.progressBar.hide()
                            binding.swipeLayout.isRefreshing = false
                            binding.tvNoStats.visibility = View.VISIBLE
                        }
                        is Resource.Success -> {
                            binding.progressBar.hide()
                            binding.swipeLayout.isRefreshing = false
                            binding.tvNoStats.visibility = View.GONE
                            // A success with null data leaves the rows unchanged.
                            stats.data?.let { adapter?.updateWith(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        _binding = null
    }

    private fun playerTapped(match: TennisMatch, v: View) {
        // A tap on ivPlayer1 picks player 1; a tap on any other view picks player 2.
        val isPlayer1 = v.id == R.id.ivPlayer1
        val playerId = if (isPlayer1) match.Player1AID else match.Player2AID
        val firstName = if (isPlayer1) match.Player1AFirstName else match.Player2AFirstName
        val lastName = if (isPlayer1) match.Player1ALastName else match.Player2ALastName
        // The target is named by a class-name string, so this module needs no compile-time
        // reference to it.
        val intent = Intent().setClassName(requireActivity(), TENNIS_PLAYER_ACTIVITY)
        intent.putExtra("kExtraLeagueId", viewModel.league.LeagueID)
        intent.putExtra("kExtraPlayerId", playerId)
        // With a null first name only the last name is sent; otherwise "first last".
        intent.putExtra("kExtraPlayerName", if (firstName != null) "$firstName $lastName" else lastName)
        startActivity(intent)
    }
}
