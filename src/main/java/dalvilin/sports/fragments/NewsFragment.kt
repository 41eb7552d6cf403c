/*
 * Shows a scrolling list of news items for a league, optionally narrowed to one team, and opens a
 * tapped item's link in a custom tab. The league and team IDs arrive as fragment arguments, where
 * -1 means none. onViewCreated resolves the league, builds a NewsPageViewModel through its
 * factory, and then connects the RecyclerView, swipe-to-refresh and LiveData observers to that
 * view model. Scrolling down asks the view model for more items, and the newsItems observer passes
 * the results to the adapter and hides the progress indicators. When hosted in MainActivity, a
 * league change in the activity-scoped view model clears the list and reloads it.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import dalvilin.sports.SportsApplication
import dalvilin.sports.activities.MainActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentNewsBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.NewsPageViewModel
import dalvilin.sports.viewmodels.NewsPageViewModelFactory
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class NewsFragment : Fragment() {
    private var _binding: FragmentNewsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding: FragmentNewsBinding get() = _binding!!
    private var adapter: NewsItemsAdapter = NewsItemsAdapter()
    private lateinit var viewModel: NewsPageViewModel

    companion object {
        /**
         * Create a new instance of this fragment.
         *
         * @return A new instance of fragment NewsFragment.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(leagueId: Int? = null, teamId: Int? = null) =
            NewsFragment().apply {
                // A missing ID is stored as -1 because Bundle.putInt cannot hold null.
                // onViewCreated reads the same keys back.
                arguments = Bundle().apply {
                    putInt("leagueID", leagueId ?: -1)
                    putInt("teamID", teamId ?: -1)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = this
        // getInt returns 0 for a missing key, so the -1 fallback applies only when arguments
        // itself is null.
        val leagueId = arguments?.getInt("leagueID") ?: -1
        val teamId = arguments?.getInt("teamID") ?: -1

        val localStorage = LocalStorage.from(requireActivity())
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (dy > 0) reach the view model. It receives the visible
                // child count, the total item count and the first visible position, and uses them
                // to decide whether to fetch more.
                if (dy > 0) {
                    val visibleItemCount =
                        recyclerView!!.getChildCount()
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisiblesItems =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    viewModel.loadMoreNewsItems(
                        visibleItemCount,
                        totalItemCount,
                        pastVisiblesItems
                    )
                }
            }
        })

        // The URL is looked up through the view model at click time, so the current league is used
        // even after the league has been switched.
        adapter.itemClickListener = object : BaseItemClickListener<NewsItem> {
            override fun onItemClicked(item: NewsItem) {
                SportsUIUtils.sendLinkToCustomTabs(
                    fragment.requireActivity(),
                    fragment.viewModel.getNewsItemUrl(item)
                )
            }
        }
        // The adapter's loading view is enabled only when no team filter is set (teamId == -1).
        adapter.shouldShowLoadingView = teamId == -1

        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            fragment.showProgress()
            fragment.viewModel.refreshNews()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_dark,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_red_dark
        )

        // Falls back to SportsApplication.getLeague() when no stored league matches leagueId, for
        // example when leagueId is -1.
        val selectedLeague = SportsApplicationUtils.getLeagueById(
            localStorage.leagues,
            leagueId,
        ) ?: SportsApplication.getLeague()
        val viewModelFactory = NewsPageViewModelFactory(
            requireActivity().application,
            selectedLeague,
            teamId,
        )
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(fragment, viewModelFactory)[NewsPageViewModel::class.java]

        if (this.activity is MainActivity) {
            val selectedLeagueModel =
                ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
            // The reset runs only when the league ID actually differs. LiveData replays its latest
            // value to a new observer, and without this check that replay would clear and reload
            // the list a second time.
            selectedLeagueModel.league.observe(viewLifecycleOwner) { item: League ->
                if (item.LeagueID != fragment.viewModel.league.LeagueID) {
                    fragment.viewModel.league = item
                    adapter.clear()
                    fragment.showProgress()
                    fragment.viewModel.resetNews()
                }
            }
        }

        showProgress()
        viewModel.resetNews()
        // A null or empty result shows the no-content text. showProgress hides that text again on
        // the next load.
        viewModel.newsItems.observe(viewLifecycleOwner) { newsItems: ArrayList<NewsItem>? ->
            dismissProgress()
            if (newsItems != null && newsItems.isNotEmpty()) {
                adapter.updateWithNewsItems(newsItems)
            } else {
                binding.tvNoContent.visibility = View.VISIBLE
            }
        }

        // Ads are observed only for non-premium users, and only non-empty ad lists are passed to
        // the adapter.
        if (!localStorage.isPremium)
            viewModel.googleNativeAds.observe(viewLifecycleOwner) { googleNativeAds ->
                if (googleNativeAds != null && googleNativeAds.isNotEmpty()) {
                    adapter.updateWithAdsItems(googleNativeAds)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }

    private fun showProgress() {
        // The progress bar stays hidden during a swipe refresh, so that only one loading indicator
        // is shown at a time.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.progressBar.visibility = View.VISIBLE
        binding.tvNoContent.visibility = View.GONE
    }

    private fun dismissProgress() {
        // Clears both indicators, whichever one showProgress turned on.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }
}
