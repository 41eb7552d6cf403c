/*
 * Shows one pager page of sports events in a RecyclerView, as either a list or a grid, and routes
 * taps to detail screens, ads and pick dialogs. Page data lives in a GamesPagerViewModel scoped to
 * the parent fragment, so every page reads the same uiState. The layout style comes from a
 * MainActivityViewModel scoped to the activity. onViewCreated builds the adapter and its
 * listeners, then reacts to style changes and to separate slices of uiState. displayEvents turns
 * the current events Resource into a progress, list, empty-message or error view.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.GamesAdapter
import dalvilin.sports.databinding.FragmentGamesPageBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.modules.dashboard.events.GamesLayoutStyle
import dalvilin.sports.viewmodels.GamesPagerViewModel
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import java.util.Locale

class GamesPageFragment : Fragment() {

    companion object {
        /**
         * Argument key for this page's pager position; onViewCreated reads it back with 0 as the
         * default.
         */
        private const val kExtraPosition = "kExtraPosition"

        /**
         * The position goes into the arguments Bundle so it survives fragment recreation; the
         * events collector compares it with uiState.adapterPosition.
         */
        fun newInstance(position: Int): GamesPageFragment {
            val fragment = GamesPageFragment()
            val bundle = Bundle()
            bundle.putInt(kExtraPosition, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentGamesPageBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; any listener that runs earlier would throw on access.
     */
    lateinit var adapter: GamesAdapter

    private val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so all pages share one instance and one uiState, including
     * lastScrollPosition.
     */
    internal val viewModel: GamesPagerViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGamesPageBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GamesAdapter(requireActivity()).apply {
            setGamesLayoutStyle(activityViewModel.gamesLayoutStyle.value)
        }
        adapter?.setItemActionListener(object : GamesAdapter.ItemActionListener {
            override fun onClickEvent(event: Event) {
                if (event is Game) {
                    val intent = Intent(requireActivity(), GameActivity::class.java)
                    // The count is looked up by GameID and defaults to 0, then set on the event
                    // before toJson, so it travels inside EXTRA_EVENT.
                    val toutsPicksCount = viewModel.uiState.value.toutPickCounts[event.GameID]
                    event.ToutPicksCount = toutsPicksCount ?: 0
                    intent.putExtra("gameID", event.GameID)
                    intent.putExtra("EXTRA_EVENT", event.toJson())
                    startActivity(intent)
                } else if (event is TennisMatch) {
                    val intent = Intent(requireActivity(), TennisMatchActivity::class.java)
                    intent.putExtra("EXTRA_TENNIS_MATCH_ID", event.MatchID)
                    intent.putExtra("EXTRA_EVENT", event.toJson())
                    startActivity(intent)
                }
            }

            override fun onClickAd(adLink: String) {
                activity?.let {
                    SportsUIUtils.sendLinkToCustomTabs(it, adLink)
                }
            }

            // The ad is dropped from the adapter at once rather than waiting for a state change,
            // and its id is handed to the view model.
            override fun onClickAdClose(adID: Int) {
                adapter.removeHeaderAd()
                viewModel.saveGameHeaderAdId(adID)
            }

            // Only a Game that is not a favorite opens the action sheet; tennis matches and
            // favorite games ignore long presses.
            override fun onLongClickEvent(event: Event) {
                if (event is Game) {
                    if (!viewModel.isGameFavorite(event)) {
                        val fragment =
                            GameActionViewFragment.newInstance(event)
                        fragment.show(
                            childFragmentManager,
                            fragment.javaClass.canonicalName
                        )
                    }
                }
            }
        })

        // Uses the first featured pick with the same GameID; when none matches, nothing is shown.
        adapter.setInsideEdgeClickListener { game ->
            val tout = viewModel.uiState.value.featuredToutPicks.find { it.GameID == game.GameID }
            tout?.let {
                GameReasonsPickView.newInstance(it, game)
                    .show(childFragmentManager, "")
            }
        }

        binding.recyclerView.adapter = adapter
        // Stores the pixel offset in the shared view model. displayEvents restores it, so an
        // offset of 450 becomes scrollToPositionWithOffset(0, -450).
        binding.recyclerView.setScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.lastScrollPosition = binding.recyclerView.scrollOffset
            }
        })

        // Resets the saved offset so the reloaded list starts at the top, then asks for a forced
        // reload.
        binding.swipeLayout.setOnRefreshListener {
            viewModel.lastScrollPosition = 0
            viewModel.getEvents(true)
        }

        val position = (arguments?.getInt(kExtraPosition, 0) ?: 0)

        // Rebuilds the layout manager before redrawing because displayEvents needs it to restore
        // the scroll. This also runs on start if the LiveData already holds a value.
        activityViewModel.gamesLayoutStyle.observe(viewLifecycleOwner) { style ->
            setupRecyclerViewLayout()
            displayEvents()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and restart when it
            // returns. distinctUntilChanged keeps each one from firing when only other fields
            // change.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Because uiState is shared, only the page whose position equals
                    // adapterPosition redraws. The whole state is read through uiState.value, not
                    // the mapped value.
                    viewModel.uiState.map { it.events }.distinctUntilChanged().collect { _ ->
                        if (viewModel.uiState.value.adapterPosition == position) {
                            displayEvents()
                        }
                    }
                }

                launch {
                    // A null list is skipped. An empty list shows the "none" string, and two teams
                    // give "NameA, NameB".
                    viewModel.uiState.map { it.byeTeams }.distinctUntilChanged().collect { byeTeams ->
                        byeTeams?.let { teams ->
                            val byeTeamsText = if (teams.isEmpty()) {
                                getString(R.string.games_adapter_bye_teams_none)
                            } else {
                                teams.joinToString(", ") { it.TeamName }
                            }

                            adapter.updateWithByeTeams(byeTeamsText)
                        }
                    }
                }

                launch {
                    viewModel.uiState.map { it.featuredToutPicks }.distinctUntilChanged().collect { toutPicks ->
                        adapter.updateWithFeaturedPicks(toutPicks)
                    }
                }

                launch {
                    // A null ad leaves the adapter as it is, so an ad removed after a close tap
                    // stays removed.
                    viewModel.uiState.map { it.headerAd }.distinctUntilChanged().collect { headerAd ->
                        headerAd?.let {
                            adapter.updateWithHeaderAd(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Safe to call only after onViewCreated, since it uses both binding and adapter. It reads the
     * latest uiState directly.
     */
    internal fun displayEvents() {
        val eventsResource = viewModel.uiState.value.events
        // Loading hides both messages, shows the spinner and empties the adapter so stale rows
        // disappear.
        if (eventsResource is Resource.Loading) {
            binding.tvNoGames.visibility = View.GONE
            binding.tvNoTeams.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            adapter.clear()
        } else if (eventsResource is Resource.Success) {
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            val events = eventsResource.data
            if (!events.isNullOrEmpty()) {
                // The first element decides the kind of the whole list, and filterIsInstance drops
                // the rest. For [Game, TennisMatch], only the Game is shown.
                if (events.first() is Game) {
                    adapter.updateWithGames(events.filterIsInstance<Game>())
                } else if (events.first() is TennisMatch) {
                    adapter.updateWithTennisMatches(events.filterIsInstance<TennisMatch>())
                }

                val layoutManager = binding.recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so the offset is restored in both
                // list and grid styles.
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, -viewModel.lastScrollPosition)
                }
            } else {
                // Null and empty data both reach this branch.
                binding.tvNoGames.visibility = View.VISIBLE
                val displayMessage = viewModel.uiState.value.displayMessage
                if (displayMessage != null) {
                    binding.tvNoGames.text = displayMessage
                } else {

                    // A message from the view model takes precedence. Otherwise the live or
                    // schedule template is filled with the matches or games word and formatted
                    // with the default locale.
                    val txt = Locale.getDefault()
                    // Sports 5 and 6 label their events as matches instead of games
                    val isMatches = (viewModel.league.SportID == 5 || viewModel.league.SportID == 6)
                    val substringsResId = if (isMatches) R.string.matches_substring else R.string.games_substring
                    val resId = if (viewModel.liveEventsSelected) R.string.games_pager_no_live_games else R.string.games_pager_no_games_schedule
                    binding.tvNoGames.text = String.format(
                        txt,
                        getString(resId),
                        getString(substringsResId)
                    )

                    // tvNoTeams is hidden again only by the Loading branch.
                    if (viewModel.isFavoriteGamesSelected) {
                        binding.tvNoTeams.visibility = View.VISIBLE
                    }
                }
            }
        } else if (eventsResource is Resource.Error) {
            // An error clears the spinner and the pull-to-refresh indicator, then shows a fixed
            // message.
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            binding.tvNoGames.visibility = View.VISIBLE
            binding.tvNoGames.setText(R.string.widget_error_loading_games)
        }
    }

    /**
     * Reapplies the style to the adapter, then swaps the layout manager, decoration and padding to
     * suit it.
     */
    private fun setupRecyclerViewLayout() {
        val layoutStyle = activityViewModel.gamesLayoutStyle.value
        adapter?.setGamesLayoutStyle(layoutStyle)

        // Only index 0 is removed, the divider that list mode adds, so switching styles repeatedly
        // does not stack dividers.
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        if (layoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
            
            binding.recyclerView.setPadding(0,0,0,0)
        } else {
            val minGameWidth = resources.getDimensionPixelSize(R.dimen.games_page_grid_min_width)
            // The width is 0 before the first layout pass, in which case the default of 3 columns
            // is kept.
            val screenWidth = binding.recyclerView.width
            var spanCount = 3

            if (screenWidth > 0) {
                // Integer division drops the remainder. A 1000 px list with a 300 px minimum gives
                // 3 columns. A view narrower than the minimum still gets one column.
                spanCount = (screenWidth / minGameWidth).coerceAtLeast(1)
            }

            val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Full-width items, such as headers, take every column, while events take one.
                    return if (adapter.isFullWidth(position)) spanCount else 1
                }
            }
            binding.recyclerView.layoutManager = gridLayoutManager
            
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.games_page_horizontal_padding_grid)
            binding.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    /**
     * Each call registers an observer on the returned LiveData for the view's lifetime; a true
     * result redraws the current events.
     */
    fun addRemoveTrackedGame(game: Game) {
        viewModel.addRemoveTrackedGame(game).observe(viewLifecycleOwner) { wasReloaded ->
            if (wasReloaded == true) {
                displayEvents()
            }
        }
    }
}
