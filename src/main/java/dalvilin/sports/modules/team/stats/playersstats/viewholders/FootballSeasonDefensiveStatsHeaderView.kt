/*
 * Header holder for the defense section. It binds its layout once and hands out 6 sort icons, 6
 * labels and 6 tap targets, indexed from 0 (tackles) to 5 (interception touchdowns), plus the
 * sideways scroll view. Each getter returns a fresh array of the same bound views.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderFootballSeasonDefensiveStatsBinding

/**
 * Header row for defense stats with 6 sortable columns.
 */
class FootballSeasonDefensiveStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderFootballSeasonDefensiveStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortTackles,
            binding.sortAssists,
            binding.sortSacks,
            binding.sortInterceptions,
            binding.sortInterceptionYards,
            binding.sortInterceptionTouchdowns
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvTackles,
            binding.tvAssists,
            binding.tvSacks,
            binding.tvInterceptions,
            binding.tvInterceptionYards,
            binding.tvInterceptionTouchdowns
        )
    }

    /**
     * These are the tap targets. A new column needs an entry at the same index here, in the other
     * two arrays and in the row holder's getTextViews.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnTackles,
            binding.btnAssists,
            binding.btnSacks,
            binding.btnInterceptions,
            binding.btnInterceptionYards,
            binding.btnInterceptionTouchdowns
        )
    }

    /**
     * TeamPlayersStatsScrollListener finds this view by the holder's type and scrolls it to the
     * section's offset.
     */
    override fun getScrollView() = binding.scrollView

}
