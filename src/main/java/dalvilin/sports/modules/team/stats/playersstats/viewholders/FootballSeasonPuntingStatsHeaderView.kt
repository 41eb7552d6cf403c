/*
 * Header holder for the punting section. It binds its layout once and hands out 5 sort icons, 5
 * labels and 5 tap targets, indexed from 0 (punts) to 4 (inside 20), plus the sideways scroll
 * view. Each getter returns a fresh array of the same bound views.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderFootballSeasonPuntingStatsBinding

/**
 * Header row for punting stats with 5 sortable columns.
 */
class FootballSeasonPuntingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderFootballSeasonPuntingStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortPunts,
            binding.sortAvgPunt,
            binding.sortLongPunt,
            binding.sortTouchbacks,
            binding.sortInside20
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvPunts,
            binding.tvAvgPunt,
            binding.tvLongPunt,
            binding.tvTouchbacks,
            binding.tvInside20
        )
    }

    /**
     * To add a column, add an entry at the same index here, in the other two arrays and in the row
     * holder's getTextViews.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnPunts,
            binding.btnAvgPunt,
            binding.btnLongPunt,
            binding.btnTouchbacks,
            binding.btnInside20
        )
    }

    /**
     * TeamPlayersStatsScrollListener scrolls this view to the section's offset.
     */
    override fun getScrollView() = binding.scrollView

}
