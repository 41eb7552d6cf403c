/*
 * Header holder for the passing section. It binds its layout once and hands out 7 sort icons, 7
 * labels and 7 tap targets, indexed from 0 (completions) to 6 (rating), plus the sideways scroll
 * view. Each getter builds a new array around the same bound views.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderFootballSeasonPassingStatsBinding

/**
 * Header row for passing stats with 7 sortable columns.
 */
class FootballSeasonPassingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    /**
     * The item view must be inflated from this binding's layout, or bind fails on the first
     * missing view.
     */
    val binding = ListHeaderFootballSeasonPassingStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortCompletions,
            binding.sortAttempts,
            binding.sortYards,
            binding.sortTouchdowns,
            binding.sortInterceptions,
            binding.sortLongPlay,
            binding.sortRating
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvCompletions,
            binding.tvAttempts,
            binding.tvYards,
            binding.tvTouchdowns,
            binding.tvInterceptions,
            binding.tvLongPlay,
            binding.tvRating
        )
    }

    /**
     * A new column needs an entry at the same index here, in the other two arrays and in the row
     * holder's getTextViews.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnCompletions,
            binding.btnAttempts,
            binding.btnYards,
            binding.btnTouchdowns,
            binding.btnInterceptions,
            binding.btnLongPlay,
            binding.btnRating
        )
    }

    /**
     * TeamPlayersStatsScrollListener scrolls this view to the section's offset.
     */
    override fun getScrollView() = binding.scrollView

}
