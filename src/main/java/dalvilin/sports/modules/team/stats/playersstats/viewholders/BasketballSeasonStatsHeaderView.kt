/*
 * Header holder for the basketball section of the players table. It binds its layout once and
 * hands out 11 sort icons, 11 column labels and 11 tap targets, indexed from 0 (games) to 10
 * (free-throw percentage), plus the horizontal scroll view. Each getter returns a fresh array that
 * wraps the same bound views.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderBasketballSeasonStatsBinding

/**
 * Header row for players stats with 11 sortable columns.
 */
class BasketballSeasonStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    /**
     * bind expects the item view to be inflated from this binding's layout and fails if a required
     * view is missing.
     */
    val binding = ListHeaderBasketballSeasonStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortGames,
            binding.sortPlayTime,
            binding.sortPoints,
            binding.sortRebounds,
            binding.sortAssists,
            binding.sortBlocks,
            binding.sortSteals,
            binding.sortTurnovers,
            binding.sortFieldGoalPct,
            binding.sortThreePointerPct,
            binding.sortFreeThrowPct
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvPlayTime,
            binding.tvPoints,
            binding.tvRebounds,
            binding.tvAssists,
            binding.tvBlocks,
            binding.tvSteals,
            binding.tvTurnovers,
            binding.tvFieldGoalPct,
            binding.tvThreePointerPct,
            binding.tvFreeThrowPct
        )
    }

    /**
     * A new column needs an entry at the same index here, in the other two arrays and in the row
     * holder's getTextViews.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnGames,
            binding.btnPlayTime,
            binding.btnPoints,
            binding.btnRebounds,
            binding.btnAssists,
            binding.btnBlocks,
            binding.btnSteals,
            binding.btnTurnovers,
            binding.btnFieldGoalPct,
            binding.btnThreePointerPct,
            binding.btnFreeThrowPct
        )
    }

    /**
     * TeamPlayersStatsScrollListener scrolls this view to the section's offset whenever a row in
     * the section scrolls sideways.
     */
    override fun getScrollView() = binding.scrollView

}
