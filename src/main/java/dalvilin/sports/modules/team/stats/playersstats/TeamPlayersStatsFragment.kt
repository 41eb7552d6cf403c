/*
 * Shows a team's season stats per player as a list. The view is inflated first, then a progress
 * bar shows until the stats request for the team and league emits. Each emission builds a new
 * adapter that starts on the saved sort field and gets a scroll listener and a click handler that
 * opens player details. The stats view model belongs to the parent fragment, so the sort choice
 * written back in onPause outlives this view.
 */
package dalvilin.sports.modules.team.stats.playersstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dalvilin.sports.databinding.FragmentTeamPlayersStatsBinding
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sports.modules.team.stats.ViewModel
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/**
 * A simple [Fragment] subclass.
 */
class TeamPlayersStatsFragment : Fragment() {

  private val activityViewModel: TeamPageViewModel by activityViewModels()
  /**
   * Scoped to the parent fragment, so it survives this fragment's view and is shared with anything
   * else that asks the same parent for it.
   */
  private val viewModel: ViewModel by viewModels(ownerProducer = { requireParentFragment() })
  private var _binding: FragmentTeamPlayersStatsBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  internal val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentTeamPlayersStatsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
    )

    binding.progressBar.show()
    // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. Every emission
    // replaces the adapter, so scroll position and listeners start over.
    viewModel.getPlayersStats(activityViewModel.teamId, activityViewModel.getLeague()).observe(viewLifecycleOwner) { data ->
      binding.progressBar.hide()

      // Read again on each emission, so a sort field stored by onPause is applied when the list is
      // rebuilt.
      val sortField = viewModel.getSelectedStatFields(activityViewModel.getLeague())
      val adapter = dalvilin.sports.modules.team.stats.playersstats.PlayerStatsAdapter(
        data, sortField
      )
      binding.recyclerView.adapter = adapter
      adapter.scrollListener =
        TeamPlayersStatsScrollListener(
          fragment = this,
          adapter = adapter
        )
      adapter.itemClickListener = BaseItemClickListener { playerId ->
        PlayerDetailsActivity.launch(
          requireActivity(),
          playerId,
          activityViewModel.getLeague().LeagueID
        )
      }
    }
  }

  override fun onPause() {
    // retain the users sorting preference
    val adapter = binding.recyclerView.adapter
    // Before the first emission the adapter is null, and this check skips saving.
    if(adapter is dalvilin.sports.modules.team.stats.playersstats.PlayerStatsAdapter) {
      viewModel.setSelectedStatFields(activityViewModel.getLeague(), adapter.selectedStatField)
    }
    super.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not kept in memory.
    _binding = null
  }
}
