/*
 * Hands the base header class the goaltender table's ten column controls: a sort icon, a caption
 * and a tap target per column, plus the scroll view. Index i in every array is the same column,
 * from games through save percentage. The goaltender row view holder lists its cells in that order
 * as well. Adding, removing or moving a column means changing the same position in all three
 * arrays here and in the row, or taps would sort by one column while marking another.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderHockeySeasonStatsGoaltendersBinding

/**
 * Header row for goaltenders stats with 10 sortable columns.
 */
class HockeySeasonStatsGoaltendersHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderHockeySeasonStatsGoaltendersBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        // Ten icons, one per column, in the order games, wins, losses, overtime losses, shutouts,
        // goals-against average, shots against, goals against, saves, save percentage.
        return arrayOf(
            binding.sortGames,
            binding.sortWins,
            binding.sortLosses,
            binding.sortOvertimeLosses,
            binding.sortShutouts,
            binding.sortGoalsAgainstAvg,
            binding.sortShotsAgainst,
            binding.sortGoalsAgainst,
            binding.sortSaves,
            binding.sortSavePct
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvWins,
            binding.tvLosses,
            binding.tvOvertimeLosses,
            binding.tvShutouts,
            binding.tvGoalsAgainstAvg,
            binding.tvShotsAgainst,
            binding.tvGoalsAgainst,
            binding.tvSaves,
            binding.tvSavePct
        )
    }

    /**
     * Tap targets in the same ten-column order as the icons and captions above.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnGames,
            binding.btnWins,
            binding.btnLosses,
            binding.btnOvertimeLosses,
            binding.btnShutouts,
            binding.btnGoalsAgainstAvg,
            binding.btnShotsAgainst,
            binding.btnGoalsAgainst,
            binding.btnSaves,
            binding.btnSavePct
        )
    }

    override fun getScrollView() = binding.scrollView

}
