/*
 * Shows a team's stats list. Once the view exists, it asks the ViewModel for stats keyed by the
 * activity's team id and league, then observes the result tied to the view lifecycle. Each
 * emission hides the progress bar and installs a fresh adapter built from the position labels and
 * player stats. The binding is valid only from onCreateView until onDestroyView.
 */
package dalvilin.sports.modules.team.stats.teamstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dalvilin.sports.databinding.FragmentTeamStatsBinding
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sports.modules.team.stats.ViewModel

class TeamStatsFragment : Fragment() {
    private val activityViewModel: TeamPageViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so it is shared with that parent; requireParentFragment
     * throws if this fragment has no parent.
     */
    private val viewModel: ViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private var _binding: FragmentTeamStatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        binding.progressBar.show()
        val teamBoxscoreStats = viewModel.getTeamStats(activityViewModel.teamId, activityViewModel.getLeague())
        teamBoxscoreStats.observe(viewLifecycleOwner) { (playerPositionLabels, allGamesPlayerStats) ->
            binding.progressBar.hide()

            val adapter = TeamStatsAdapter(playerPositionLabels, allGamesPlayerStats)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view can be collected.
        _binding = null
    }
}
