/*
 * Header row of the baseball batting table, giving its fifteen column controls to the base header
 * class. The sort icons, labels and buttons are all listed in one column order, from games through
 * slugging percentage. Position i names the same column in every array and in the row view
 * holder's cells. The header's scroll view is also handed to the base class.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderBaseballSeasonBattingStatsBinding

class BaseballSeasonBattingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderBaseballSeasonBattingStatsBinding.bind(itemView)

    /**
     * The order must stay in step with getTextViews and getButtons. Moving one entry alone would
     * pair a column's button with another column's icon or label.
     */
    override fun getSortIcons(): Array<ImageView>
            {
        return arrayOf(
            binding.sortGames,
            binding.sortAtBats,
            binding.sortRuns,
            binding.sortHits,
            binding.sortDoubles,
            binding.sortTriples,
            binding.sortHomeruns,
            binding.sortRbi,
            binding.sortWalks,
            binding.sortStrikeouts,
            binding.sortStolenBases,
            binding.sortCaughtStealing,
            binding.sortBattingAvg,
            binding.sortOnBasePct,
            binding.sortSluggingPct
        )
    }

    override fun getTextViews(): Array<TextView>
            {
        return arrayOf(
            binding.tvGames,
            binding.tvAtBats,
            binding.tvRuns,
            binding.tvHits,
            binding.tvDoubles,
            binding.tvTriples,
            binding.tvHomeruns,
            binding.tvRbi,
            binding.tvWalks,
            binding.tvStrikeouts,
            binding.tvStolenBases,
            binding.tvCaughtStealing,
            binding.tvBattingAvg,
            binding.tvOnBasePct,
            binding.tvSluggingPct
        )
    }

    /**
     * Fifteen entries, one per column, in the same order as the icons and labels above.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnGames,
            binding.btnAtBats,
            binding.btnRuns,
            binding.btnHits,
            binding.btnDoubles,
            binding.btnTriples,
            binding.btnHomeruns,
            binding.btnRbi,
            binding.btnWalks,
            binding.btnStrikeouts,
            binding.btnStolenBases,
            binding.btnCaughtStealing,
            binding.btnBattingAvg,
            binding.btnOnBasePct,
            binding.btnSluggingPct
        )
    }

    override fun getScrollView() = binding.scrollView

}
