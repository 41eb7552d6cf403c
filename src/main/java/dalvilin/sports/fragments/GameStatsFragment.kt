/*
 * Shows a game's stats in a tabbed pager once the activity-scoped view model delivers a successful
 * game. That game is copied into the fragment's own view model, which loads the stats. The stats
 * observer switches the progress indicators, then either hands the data to the pager adapter or
 * shows a no-stats message. Pull-to-refresh reloads the same stats, and tab titles come from the
 * stored game's team names. The binding and tab mediator exist only between onCreateView and
 * onDestroyView.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator

import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentGameStatsBinding
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class GameStatsFragment : Fragment() {
    private var _binding: FragmentGameStatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: GameStatsPagerAdapter
    private var mediator: TabLayoutMediator? = null

    private val activityViewModel: GameActivityViewModel by activityViewModels()
    private val viewModel: GameStatsPageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGameStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData delivers to these observers only once the view lifecycle reaches STARTED, so
        // the lateinit adapter assigned further down is set before any stats arrive. Loading and
        // Error game values are ignored, so the last loaded stats stay in place.
        activityViewModel.game.observe(viewLifecycleOwner) { game ->
            if (game is Resource.Success) {
                game.data?.let {
                    viewModel.game = it
                    viewModel.loadGameStats()
                }
            }
        }
        //STATS DATA
        viewModel.gameStats.observe(viewLifecycleOwner) { stats ->
            when (stats) {
                is Resource.Loading -> {
                    showProgress()
                }
                is Resource.Error -> {
                    dismissProgress()
                }
                is Resource.Success -> {
                    dismissProgress()

                    // Stays 0 for null data or an unlisted stats type, which sends the result to
                    // the no-stats branch.
                    var totalPlayers = 0
                    when (val data = stats.data) {
                        is BaseballGameStats -> {
                            totalPlayers = data.totalPlayers()
                        }
                        is BasketballGameStats -> {
                            totalPlayers = data.totalPlayers()
                        }
                        is FootballGameStats -> {
                            totalPlayers = data.totalPlayers()
                        }
                        is HockeyGameStats -> {
                            totalPlayers = data.totalPlayers()
                        }
                    }

                    // With no players the adapter is not updated, so it keeps whatever data it was
                    // given before.
                    if (totalPlayers > 0) {
                        binding.tvNoStats.visibility = View.GONE
                        adapter.statsData = stats.data
                    }
                    else {
                        binding.tvNoStats.visibility = View.VISIBLE

                        // The pre-season message is used only when the league ID is 1 and the
                        // game's SeasonType is 1. Every other combination shows the generic
                        // message.
                        if (activityViewModel.league.LeagueID == 1) {
                            if (viewModel.game?.SeasonType == 1) {
                                binding.tvNoStats.setText(R.string.game_stats_pre_season_after_end)
                            }
                            else {
                                binding.tvNoStats.setText(R.string.game_stats_no_stats_available)
                            }
                        }
                        else {
                            binding.tvNoStats.setText(R.string.game_stats_no_stats_available)
                        }
                    }
                }
            }
        }

        //SWIPE LAYOUT
        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadGameStats()
        }

        // PAGER
        adapter = GameStatsPagerAdapter(activityViewModel.league)

        // a player click opens the player details
        adapter.playerClickListener = BaseItemClickListener {
            PlayerDetailsActivity.launch(requireActivity(), it!!, activityViewModel.league.LeagueID)
        }

        binding.viewPager.adapter = adapter
        // Swiping between pages is disabled, so the tabs are the only way to change page.
        binding.viewPager.isUserInputEnabled = false
        ViewCompat.setNestedScrollingEnabled(binding.viewPager, true)

        // Titles are read from the stored game each time the mediator rebuilds the tabs. They are
        // empty if no game has arrived yet. Position 0 gets the away team and every other position
        // gets the home team.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val titleCharSequence: CharSequence? = if (position == 0) {
                viewModel.game?.AwayTeamName
            } else {
                viewModel.game?.HomeTeamName
            }

            tab.text = titleCharSequence
        }
        mediator?.attach()
    }

    override fun onDestroyView() {
        // Detaching first removes the mediator's listeners from the pager and tabs before the
        // adapter is cleared.
        mediator?.detach()
        mediator = null
        // Clearing the adapter stops the pager from holding it after the view is gone.
        binding.viewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun showProgress() {
        // While the swipe spinner is active, the progress bar is skipped so only one indicator
        // shows.
        if (!binding.swipeLayout.isRefreshing)
            binding.progressBar.show()
    }

    private fun dismissProgress() {
        // Both indicators are cleared, whichever one was started.
        binding.swipeLayout.isRefreshing = false
        binding.progressBar.hide()
    }
}
