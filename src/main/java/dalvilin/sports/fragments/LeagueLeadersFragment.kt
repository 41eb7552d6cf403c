/*
 * Shows a league's player or team stat leaders in a list, driven by the league that the activity's
 * shared view model publishes. A league change, toggle switch, stat pick or swipe-to-refresh first
 * goes through setupStatTypeButton to relabel the stat button. It then goes through
 * fetchStatLeaders, which asks this fragment's own view model for data. The players or teams
 * LiveData then fills the adapter and clears the loading indicators. The players/teams toggle
 * decides both which selected stat ID is read and which fetch runs.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dalvilin.sports.R
import dalvilin.sports.adapter.LeadersAdapter
import dalvilin.sports.databinding.FragmentLeagueLeadersBinding
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.viewmodels.LeagueLeadersViewModel
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportsdata.data.LeaderStatType
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class LeagueLeadersFragment : Fragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * used outside that window.
     */
    private var _binding:FragmentLeagueLeadersBinding? = null
    private val binding get() = _binding!!
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: LeagueLeadersViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives each view and is attached to the new
     * RecyclerView in onViewCreated.
     */
    private val adapter = LeadersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLeagueLeadersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switching between players and teams changes which selected stat ID applies, so the label
        // is refreshed before the data is refetched.
        binding.buttonGroupPlayersTeams.addOnButtonCheckedListener { _, _, _ ->
            setupStatTypeButton()
            fetchStatLeaders()
        }
        binding.btnStatType.setOnClickListener {
            showStatTypePopup()
        }

        binding.swipeLayout.setOnRefreshListener {
            fetchStatLeaders()
        }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        binding.recyclerView.adapter = adapter

        adapter.playerClickListener = BaseItemClickListener { player ->
            if (viewModel.league.SportID != 5)
                PlayerDetailsDialog.show(childFragmentManager, player.playerId, viewModel.league.LeagueID)
        }

        adapter.teamClickListener = BaseItemClickListener { team ->
            Intent(requireActivity(), TeamActivity::class.java).apply {
                putExtra("leagueID", viewModel.league.LeagueID)
                putExtra("teamID", team.TeamID)
                putExtra("teamName", team.TeamName)
                putExtra("teamNickname", team.Nickname)
                startActivity(this)
            }
        }

        activityViewModel.league.observe(viewLifecycleOwner) { league ->
            if (league != null) {
                viewModel.league = league
                // Defaults are set first because the label and fetch below read the selected stat
                // IDs.
                viewModel.setupDefaultStatTypes()

                // Sport 5 only shows player leaders, so the players/teams toggle is hidden
                if (league.SportID == 5) {
                    // Checking the players button before hiding the toggle sends the label and
                    // fetchStatLeaders down the player branch.
                    binding.buttonGroupPlayersTeams.check(R.id.btnPlayers)
                    binding.buttonGroupPlayersTeams.visibility = View.GONE
                } else {
                    binding.buttonGroupPlayersTeams.visibility = View.VISIBLE
                }

                setupStatTypeButton()
                fetchStatLeaders()
            }
        }

        viewModel.players.observe(viewLifecycleOwner) { players ->
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            if (players != null) {
                adapter.updateWithPlayers(players, viewModel.league.LeagueID,
                    viewModel.selectedPlayerStatTypeID)
                // The empty-state text is only shown here; fetchStatLeaders hides it again when
                // the next fetch starts.
                if (players.isEmpty()) {
                    binding.tvNoLeadersTeams.visibility = View.VISIBLE
                }
            }
        }

        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            if (teams != null) {
                adapter.updateWithTeams(teams, viewModel.league.LeagueID,
                    viewModel.selectedTeamStatTypeID)
                if (teams.isEmpty()) {
                    binding.tvNoLeadersTeams.visibility = View.VISIBLE
                }
            }
        }

        setupStatTypeButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun fetchStatLeaders() {
        binding.tvNoLeadersTeams.visibility = View.GONE
        // A swipe refresh keeps the current rows under its own spinner; any other fetch empties
        // the list and shows the progress bar.
        if (!binding.swipeLayout.isRefreshing) {
            adapter.clear()
            binding.progressBar.visibility = View.VISIBLE
        }
        if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnPlayers) {
            viewModel.fetchLeaders()
        } else {
            viewModel.fetchTeams()
        }
    }

    private fun showStatTypePopup() {
        val popup = PopupMenu(requireActivity(), binding.btnStatType)
        val isTeamsType = binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams

        val statTypes = LeaderStatType.getStatTypesFor(viewModel.league.LeagueID, isTeamsType)
        statTypes.forEachIndexed { index, statType ->
            val leaderStatTitle = LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, statType.id, isTeamsType)
            leaderStatTitle?.let {
                // Every item has id 0 and takes its index in statTypes as its order, so the click
                // handler maps back by order. Skipping an untitled type leaves a gap but keeps the
                // mapping: with three types and the second untitled, orders 0 and 2 remain, and
                // picking 2 reads statTypes[2].
                popup.menu.add(0, 0, index, leaderStatTitle)
            }
        }
        popup.setOnMenuItemClickListener { item ->
            val statType = statTypes[item.order]
            // Stored under the team or player slot according to the toggle state captured when the
            // popup opened.
            viewModel.setStatTypeID(statType.id, isTeamsType)
            setupStatTypeButton()
            fetchStatLeaders()
            true
        }
        popup.show()
    }

    private fun setupStatTypeButton() {
        // Reads the team or player selected ID to match the toggle; a type with no title shows the
        // fixed (n/a) text.
        val defaultTitle = if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams) {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedTeamStatTypeID, true)
        } else {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedPlayerStatTypeID, false)
        }
        if (defaultTitle != null) {
            binding.btnStatType.setText(defaultTitle)
        } else {
            binding.btnStatType.text = "(n/a)"
        }
    }
}
