/*
 * Builds a ViewPager2 adapter whose tab list is fixed once at construction from the match status
 * and the head-to-head flag, then maps each page position to a fragment through the tab's id.
 * Match info is always the first tab. Statistics comes next only for statuses 2, 3, 4 or 7, and
 * head-to-head comes last only when the flag is set, giving one to three pages.
 */
package dalvilin.sports.modules.event.tennis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.R
import dalvilin.sports.adapter.SubTabItem
import dalvilin.sports.fragments.TennisMatchStatsFragment
import dalvilin.sports.modules.player.tennis.matches.PlayerMatchesFragment
import dalvilin.sportsdata.model.TennisMatch

class TennisMatchPagerAdapter(fragmentActivity: FragmentActivity, private val match: TennisMatch, displaysHeadToHeadTab: Boolean) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * These ids are independent of page position, so leaving a tab out does not shift how
         * later pages map to fragments.
         */
        private const val kTabIDMatchInfo = 1
        private const val kTabIDMatchStats = 2
        private const val kTabIDPlayersMatches = 3
    }

    /**
     * Its order is the page order and its size is the page count.
     */
    val tabs = ArrayList<SubTabItem>()

    init {

        // The statistics tab is only offered for matches in one of these statuses
        if (displaysHeadToHeadTab) {
            // A null status counts as outside the set. For example, status 3 with the flag set
            // gives info, statistics and head-to-head, while status 5 gives only info and
            // head-to-head.
            if (match.Status == null || match.Status !in listOf(2, 3, 4, 7)) {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDPlayersMatches, R.string.head_to_head))
            } else {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDMatchStats, R.string.statistics))
                tabs.add(SubTabItem(kTabIDPlayersMatches, R.string.head_to_head))
            }
        } else {
            if (match.Status == null || match.Status !in listOf(2, 3, 4, 7)) {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
            } else {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDMatchStats, R.string.statistics))
            }
        }

    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position].id) {
            kTabIDMatchInfo -> TennisMatchDetailsFragment()

            kTabIDMatchStats -> TennisMatchStatsFragment()

            // Only this page receives match-specific arguments: the match id and both players'
            // ids.
            kTabIDPlayersMatches -> PlayerMatchesFragment.newInstance(match.MatchID, player1Id = match.Player1AID, player2Id = match.Player2AID)

            else -> Fragment()
        }
    }
}
