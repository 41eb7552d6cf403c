/*
 * Shows a team's roster from the activity-scoped TeamPageViewModel, falling back to a fixed
 * message for one league. For every other league it shows the spinner, observes roster and either
 * installs a PlayersAdapter or shows a "not available" message. Clicking a player opens player
 * details for the current league.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration

import dalvilin.sports.databinding.FragmentTeamRosterBinding
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class TeamRosterFragment : Fragment() {

    private var _binding: FragmentTeamRosterBinding? = null
    /**
     * Valid only while the view exists; it throws after onDestroyView nulls _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamRosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // League 10 has no roster data
        if (viewModel.leagueId == 10) {
            // No observer is registered on this path, so roster is never read for this league.
            binding.progressBar.hide()
            binding.tvNoRoster.visibility = View.VISIBLE
            binding.tvNoRoster.text = "NCAA women's rosters not available"
        } else {
            binding.progressBar.show()
            // Bound to the view lifecycle so updates stop before _binding is nulled.
            viewModel.roster.observe(viewLifecycleOwner) { roster ->
                binding.progressBar.hide()
                // roster is dereferenced directly, so a null emission would throw here.
                if (roster.isNotEmpty()){
                    // leagueId goes to the adapter along with the players.
                    val adapter = PlayersAdapter(viewModel.leagueId, roster)
                    adapter.itemClickListener = BaseItemClickListener { player ->
                        PlayerDetailsActivity.launch(requireActivity(), player.playerId, viewModel.leagueId)
                    }
                    binding.recyclerView.adapter = adapter
                } else {
                    // An empty list leaves any earlier adapter untouched and only shows the
                    // message.
                    binding.tvNoRoster.visibility = View.VISIBLE
                    binding.tvNoRoster.text = "roster currently not available"
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding at the end of the view lifecycle.
        _binding = null
    }
}
