package dalvilin.sports.modules.team

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.R
import dalvilin.sports.fragments.TeamInfoFragment
import dalvilin.sports.fragments.TeamInjuriesFragment
import dalvilin.sports.fragments.TeamRosterFragment
import dalvilin.sports.modules.news.NewsFragment
import dalvilin.sports.modules.team.schedule.TeamScheduleFragment
import dalvilin.sports.modules.team.stats.TeamStatsPageFragment
import dalvilin.sportsdata.model.League

/**
 * The team page's tabs: info, schedule, roster, then stats and injuries for the sports that have
 * season stats (1 baseball, 2 football, 3 basketball, 4 hockey), then the team's news. The tab
 * list is fixed when the adapter is built.
 */
class TeamPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val leagueId: Int,
    private val teamId: Int
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Tab ids, not positions, decide each page, since positions move when tabs are left out.
         */
        private const val kTabIDInfo = 1
        private const val kTabIDSchedule = 2
        private const val kTabIDRoster = 3
        private const val kTabIDStats = 4
        private const val kTabIDInjuries = 5
        private const val kTabIDNews = 6
    }

    /**
     * The order of adding is the tab order.
     */
    private val tabs = ArrayList<SubTabItem>()

    init {
        tabs.add(SubTabItem(kTabIDInfo, R.string.team_page_tab_info))
        tabs.add(SubTabItem(kTabIDSchedule, R.string.team_page_tab_schedule))
        tabs.add(SubTabItem(kTabIDRoster, R.string.team_page_tab_roster))
        // Sport ids 1 to 4 get six tabs. Any other sport gets four, with news at position 3.
        if (League.sportIDFromID(leagueId) in 1..4) {
            tabs.add(SubTabItem(kTabIDStats, R.string.team_page_tab_stats))
            tabs.add(SubTabItem(kTabIDInjuries, R.string.team_page_tab_injuries))
        }
        tabs.add(SubTabItem(kTabIDNews, R.string.team_page_tab_news))
    }

    @StringRes
    fun getTitleFor(position: Int): Int = tabs[position].text

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Dispatches on the tab id, so positions may shift when the stats tabs are left out.
        return when (tabs[position].id) {
            kTabIDInfo -> TeamInfoFragment()
            kTabIDSchedule -> TeamScheduleFragment()
            kTabIDRoster -> TeamRosterFragment()
            kTabIDStats -> TeamStatsPageFragment()
            kTabIDInjuries -> TeamInjuriesFragment()
            // Only news is given the league and team ids. The other pages take none here.
            kTabIDNews -> NewsFragment.newInstance(leagueId, teamId)
            else -> Fragment()
        }
    }
}
