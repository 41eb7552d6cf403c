/*
 * Shows a team's injury list, read from a TeamPageViewModel scoped to the host activity so sibling
 * fragments share the same data. The binding exists only between onCreateView and onDestroyView.
 * Each emission of getInjuries() hides the spinner, toggles the empty message and installs a fresh
 * InjuriesAdapter. It also wires two listeners: one that mirrors a row's horizontal scroll onto
 * the other visible rows, and one that opens player details.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dalvilin.sports.databinding.FragmentTeamInjuriesBinding
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class TeamInjuriesFragment : Fragment() {

    private var _binding: FragmentTeamInjuriesBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentTeamInjuriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, before _binding is
        // cleared.
        viewModel.getInjuries().observe(viewLifecycleOwner) { injuries ->
            binding.progressBar.visibility = View.GONE
            // A null emission still hides the spinner but leaves any earlier adapter in place.
            injuries?.let {
                binding.tvNoInjuries.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is built per emission, so both listeners must be set on it each
                // time.
                val adapter = InjuriesAdapter(it)

                binding.recyclerView.adapter = adapter
                // Keep the horizontal scroll position of all other visible rows in sync
                adapter.itemScrollListener = OnItemScrollListener { viewHolder, scrollX ->
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

                    // Only rows currently laid out are adjusted; rows bound later are not touched
                    // here.
                    for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                        // Skips the position passed as the callback's first argument.
                        if (i != viewHolder) {
                            (binding.recyclerView.findViewHolderForAdapterPosition(i) as? HeaderViewHolder)?.binding?.parentScrollView?.scrollX = scrollX
                            (binding.recyclerView.findViewHolderForAdapterPosition(i) as? PlayerViewHolder)?.binding?.parentScrollView?.scrollX = scrollX
                        }
                    }
                }
                adapter.itemClickListener = BaseItemClickListener { player ->
                    PlayerDetailsActivity.launch(requireActivity(), player.playerId, viewModel.leagueId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        _binding = null
    }
}
