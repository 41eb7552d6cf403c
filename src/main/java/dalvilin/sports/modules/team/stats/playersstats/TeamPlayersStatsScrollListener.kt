package dalvilin.sports.modules.team.stats.playersstats

import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView

/**
 * Keeps the visible rows and header of a section at the section's scroll offset, so the columns of
 * a table stay lined up while one of its rows is scrolled sideways.
 */
class TeamPlayersStatsScrollListener(
    private val fragment: TeamPlayersStatsFragment,
    private val adapter: PlayerStatsAdapter
) : ScrollListener {

    override fun onScroll(scrollOffset: IntArray) {
        val recyclerView = fragment.binding.recyclerView
        // Only attached children are visited. Rows that scroll into view later are not moved here.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            val position = holder.bindingAdapterPosition
            // Holders being removed or not yet laid out have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue
            // Rows outside any section, and holders without a horizontal scroll view, are skipped.
            val section = adapter.getItemSection(position) ?: continue
            val scrollView = when (holder) {
                is BaseSeasonStatsHeaderView -> holder.getScrollView()
                is BaseSeasonStatsItemView -> holder.getScrollView()
                else -> null
            } ?: continue
            // A view already at the offset is left alone, which also ends the round of scroll
            // events that moving the others starts.
            if (scrollView.scrollX != scrollOffset[section]) {
                // scrollOffset needs an entry for every section index the adapter reports.
                scrollView.scrollTo(scrollOffset[section], 0)
            }
        }
    }
}
