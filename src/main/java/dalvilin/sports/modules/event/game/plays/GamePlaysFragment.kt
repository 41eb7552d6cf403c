/*
 * Shows a game's drives and plays in a list beside a clickable index of drive headers. The
 * activity-scoped view model supplies the game; each successful game sets up adapters once per
 * view and requests plays through this fragment's own view model. The drives observer switches
 * between loading, error, empty and content states, and on success `updateList` passes the loaded
 * drives to both adapters with the current scoring and sorting choices. Scrolling the drives list
 * moves the index selection, and tapping an index entry scrolls the drives list to that header.
 */
package dalvilin.sports.modules.event.game.plays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import dalvilin.sports.databinding.FragmentGamePlaysBinding
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.network.Resource

class GamePlaysFragment : Fragment() {

    private val activityViewModel: GameActivityViewModel by activityViewModels()
    private val viewModel: ViewModel by viewModels()

    private var _binding: FragmentGamePlaysBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, so every listener that
     * touches it must only run while the view exists.
     */
    private val binding: FragmentGamePlaysBinding get() = _binding!!

    private var gameDrivesAdapter: GameDrivesAdapter? = null
    private var gameIndicesAdapter: GameIndicesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGamePlaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later `binding` access fails fast instead of
        // touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoring type: 0 = all plays, 1 = scoring plays only
        binding.buttonGroupScoring.check(if (viewModel.gamePlaysScoringType == 0) binding.btnShowAllPlays.id else binding.btnShowScoring.id)
        // The `isChecked` guard skips callbacks for a button being unchecked, so only the newly
        // chosen button stores a value and refreshes the list.
        binding.buttonGroupScoring.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                // Any id other than the all-plays button maps to 1, scoring only.
                viewModel.gamePlaysScoringType = if (checkedId == binding.btnShowAllPlays.id) 0 else 1
                updateList()
            }
        }
        // Sorting type: 0 = ascending, 1 = descending
        binding.buttonGroupSorting.check(if (viewModel.gamePlaysSortingType == 0) binding.btnSortAscending.id else binding.btnSortDescending.id)
        binding.buttonGroupSorting.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                viewModel.gamePlaysSortingType = if (checkedId == binding.btnSortAscending.id) 0 else 1
                updateList()
            }
        }
        // Pull-to-refresh re-requests plays; the Loading branch then skips the progress bar
        // because the swipe indicator is already showing.
        binding.swipeLayout.setOnRefreshListener { getPlays() }

        activityViewModel.game.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { game ->
                    if (binding.rlGameDrives.adapter == null || binding.rlGameIndices.adapter == null) {
                        setupAdapters(game)
                    }
                    getPlays()
                }
            }
        }

        viewModel.gameDrives.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    if (!binding.swipeLayout.isRefreshing) {
                        binding.progressBar.show()
                    }
                    binding.tvNoPlays.visibility = View.GONE
                }

                is Resource.Error -> {
                    binding.progressBar.hide()
                    binding.swipeLayout.isRefreshing = false

                    // The snackbar stays until dismissed; Reload calls `getPlays`, which does
                    // nothing if the game has no data.
                    Snackbar.make(binding.root, "error loading", Snackbar.LENGTH_INDEFINITE).setAction("Reload") {
                        getPlays()
                    }.show()
                }

                is Resource.Success -> {
                    binding.progressBar.hide()
                    binding.swipeLayout.isRefreshing = false

                    val list = resource.data
                    // Null and empty results both show the no-plays text; the adapters keep their
                    // previous contents, only hidden.
                    if (!list.isNullOrEmpty()) {
                        binding.rlGameDrives.visibility = View.VISIBLE
                        binding.tvNoPlays.visibility = View.GONE

                        // `updateList` reads the same Success value from the view model instead of
                        // `list`, so the toggle listeners can reuse it.
                        updateList()
                    } else {
                        binding.rlGameDrives.visibility = View.GONE
                        binding.tvNoPlays.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setupAdapters(game: Game) {
        binding.rlGameDrives.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        gameDrivesAdapter = GameDrivesAdapter(game)
        binding.rlGameDrives.adapter = gameDrivesAdapter
        binding.rlGameDrives.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Maps the first visible row to its drive header index.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.rlGameDrives.layoutManager!! as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val indexHeader = gameDrivesAdapter?.findHeaderIndexByPosition(firstVisiblePosition)
                // Selection changes only for a non-null, non -1 index that differs from the
                // current one, e.g. scrolling from drive 1 into drive 2 selects 2, while scrolling
                // within drive 2 makes no call.
                if (indexHeader == null || indexHeader != -1) {
                    if (indexHeader != null && indexHeader != gameIndicesAdapter?.getSelection())
                        gameIndicesAdapter?.setSelection(indexHeader)
                }
            }
        })

        // This local shadows the field so the click lambda captures a non-null adapter; the field
        // is assigned afterwards.
        val gameIndicesAdapter = GameIndicesAdapter(game)
        // The click argument is ignored; the target comes from the index adapter's current
        // selection.
        gameIndicesAdapter.setItemClickListener { _ ->
            val indexPosition = gameDrivesAdapter?.findPositionByHeaderIndex(gameIndicesAdapter.getSelection())
            if (indexPosition != null && indexPosition != -1) {
                val layoutManager = binding.rlGameDrives.layoutManager!! as LinearLayoutManager
                // Offset 0 places the header row at the top of the list.
                layoutManager.scrollToPositionWithOffset(indexPosition, 0)
            }
        }

        this.gameIndicesAdapter = gameIndicesAdapter
        binding.rlGameIndices.adapter = this.gameIndicesAdapter
    }

    private fun getPlays() {
        // Returns silently while the game is loading or failed, since `data` is then null.
        val game = activityViewModel.game.value?.data ?: return

        viewModel.getGameDrives(game.League_2, game.GameID, null)
    }

    private fun updateList() {
        val scoringOnly = viewModel.gamePlaysScoringType == 1

        // Does nothing unless the last drives result succeeded; toggles changed during loading
        // still apply because the Success branch calls this.
        if (viewModel.gameDrives.value is Resource.Success) {
            val gameDrives = (viewModel.gameDrives.value!! as Resource.Success<List<GameDrive>>).data

            gameDrivesAdapter?.updateWith(gameDrives, scoringOnly, viewModel.gamePlaysSortingType == 0)

            // In scoring mode the index is hidden and not updated, so it keeps its previous
            // headers.
            binding.rlGameIndices.visibility = if (scoringOnly) View.GONE else View.VISIBLE

            if (!scoringOnly) {
                // The index always gets all drives (`false`) with the same sort order, so its
                // headers line up with the drives list in all-plays mode.
                gameIndicesAdapter?.updateWith(gameDrives, false, viewModel.gamePlaysSortingType == 0)
            }
        }
    }
}
