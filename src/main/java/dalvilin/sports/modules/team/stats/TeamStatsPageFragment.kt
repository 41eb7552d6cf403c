/*
 * Builds the stats tab as a pager under a tab strip, with one list, tabs, feeding both sides. Its
 * size gives the page count, each entry's id picks the page fragment, and each entry's text labels
 * the tab at the same position. The view binding exists only from onCreateView to onDestroyView.
 * onViewCreated runs after the binding is set, and it wires the adapter first and the tab mediator
 * second.
 */
package dalvilin.sports.modules.team.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTeamStatsPageBinding
import dalvilin.sports.modules.team.SubTabItem
import dalvilin.sports.modules.team.stats.playersstats.TeamPlayersStatsFragment
import dalvilin.sports.modules.team.stats.teamstats.TeamStatsFragment

/**
 * The team page's stats tab: team stats and players stats as sub-tabs. Both are child fragments,
 * so they share the stats [ViewModel] scoped to this fragment.
 */
class TeamStatsPageFragment : Fragment() {

    companion object {
        private const val kTabIDTeamStats = 1
        private const val kTabIDPlayersStats = 2
    }

    /**
     * The order here is the tab order, so moving an entry moves its label and its page together.
     */
    private val tabs = listOf(
        SubTabItem(kTabIDTeamStats, R.string.team_page_tab_team_stats),
        SubTabItem(kTabIDPlayersStats, R.string.team_page_tab_players_stats)
    )

    private var _binding: FragmentTeamStatsPageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamStatsPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the adapter is constructed with this fragment, it keeps its pages in this
        // fragment's child fragment manager and ties them to this fragment's lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment {
                // Any id other than kTabIDPlayersStats, including kTabIDTeamStats, yields the team
                // stats page.
                return when (tabs[position].id) {
                    kTabIDPlayersStats -> TeamPlayersStatsFragment()
                    else -> TeamStatsFragment()
                }
            }
        }
        // The tables scroll sideways, so swiping between the sub-tabs is left to the tabs.
        binding.viewPager.isUserInputEnabled = false
        // attach() throws if the pager has no adapter yet, so it has to follow the adapter setup
        // above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(tabs[position].text)
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
