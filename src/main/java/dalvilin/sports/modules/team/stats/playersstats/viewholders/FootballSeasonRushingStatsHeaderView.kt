/*
 * Hands the base header class the rushing table's six column controls: a sort icon, a caption and
 * a tap target per column, plus the header's scroll view. Index i in every array names the same
 * column, from attempts through fumbles. The rushing row view holder lists its cells in that order
 * too, so a column added here needs an entry at the same position in all three arrays and in the
 * row.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderFootballSeasonRushingStatsBinding

/**
 * Header row for rushing stats with 6 sortable columns.
 */
class FootballSeasonRushingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderFootballSeasonRushingStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortAttempts,
            binding.sortYards,
            binding.sortAverage,
            binding.sortTouchdowns,
            binding.sortLongPlay,
            binding.sortFumbles
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvAttempts,
            binding.tvYards,
            binding.tvAverage,
            binding.tvTouchdowns,
            binding.tvLongPlay,
            binding.tvFumbles
        )
    }

    /**
     * Each layout is the tap target for the column at the same index in the icon and caption
     * arrays.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnAttempts,
            binding.btnYards,
            binding.btnAverage,
            binding.btnTouchdowns,
            binding.btnLongPlay,
            binding.btnFumbles
        )
    }

    override fun getScrollView() = binding.scrollView

}
