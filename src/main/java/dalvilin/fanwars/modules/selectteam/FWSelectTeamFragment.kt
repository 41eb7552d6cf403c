/*
 * Shows the team picker screen: it fills a two-column list from the activity-scoped view model's
 * team lists and adds a Next action to the app bar. Tapping Next reads the adapter's current
 * selection and picks a route. A signed-in user choosing a team other than their current one goes
 * to a confirmation page, with the choice stored in the view model. Choosing the current team
 * shows an alert instead. A signed-out user goes to login with the team id in the arguments.
 */
package dalvilin.fanwars.modules.selectteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentFwSelectTeamBinding
import dalvilin.sportslib.utils.UIUtils

class FWSelectTeamFragment : Fragment() {

    /**
     * Scoped to the host activity, so values written here, such as selectedTeam, outlive this
     * fragment when navigation moves to other fragments of the same activity.
     */
    private val viewModel: ViewModel by activityViewModels()

    private var _binding: FragmentFwSelectTeamBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The observer and the menu are
     * tied to the view lifecycle, so they only run while it is set.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFwSelectTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.teams.observe(viewLifecycleOwner) {
            // Hidden on every emission, including a null one, which leaves the list without an
            // adapter.
            binding.progressBar.hide()
            it?.let {
                binding.recyclerView.adapter = TeamsAdapter(it.first, it.second)
                binding.tvConference1.text = viewModel.conference1?.ConferenceName
                binding.tvConference2.text = viewModel.conference2?.ConferenceName
            }
        }

        // Registered with the view lifecycle and the STARTED state, so the menu is removed with
        // the view and is not stacked again when the view is recreated.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_edit, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)
                    menu.findItem(R.id.action_save).isVisible = false
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.action_next) {
                        val adapter = binding.recyclerView.adapter
                        if (adapter != null && adapter is TeamsAdapter) {
                            val selectedTeam = adapter.selectedTeam
                            if (selectedTeam != null) {
                                if (viewModel.authUserId != null) {
                                    val userTeam = viewModel.userTeam
                                    // Compared by id. With no current team any selection goes on,
                                    // while reselecting the current team falls to the alert.
                                    if (userTeam == null || selectedTeam.TeamID != userTeam.teamId) {
                                        viewModel.selectedTeam = selectedTeam
                                        findNavController().navigate(R.id.showConfirmChangePage)
                                    }
                                    else {
                                        UIUtils.showSimpleAlert(requireActivity(), "", getString(R.string.select_team_page_already_favorite))
                                    }
                                }
                                else {
                                    val bundle = bundleOf(
                                        "kExtraTeamId" to selectedTeam.TeamID,
                                    )
                                    findNavController().navigate(R.id.selectTeamToLogin, bundle)
                                }
                            }
                        }
                        // Next is consumed even when there is no adapter or no team selected, and
                        // then nothing happens.
                        return true
                    }
                    return false
                }
            }, viewLifecycleOwner, Lifecycle.State.STARTED
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
