/*
 * Header holder for the pitching section of the players table. It binds its layout once and hands
 * out 13 sort icons, 13 column labels and 13 tap targets, indexed from 0 (games) to 12 (WHIP),
 * plus the horizontal scroll view. Each getter builds a new array on every call, but the views
 * inside are always the same bound ones.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderBaseballSeasonPitchingStatsBinding

/**
 * Header row for pitching stats with 13 sortable columns.
 */
class BaseballSeasonPitchingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    /**
     * The item view must come from the layout this binding class is generated from; otherwise bind
     * fails when it cannot find a required view.
     */
    val binding = ListHeaderBaseballSeasonPitchingStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortGames,
            binding.sortGamesStarted,
            binding.sortWins,
            binding.sortLosses,
            binding.sortSaves,
            binding.sortInningsPitched,
            binding.sortCompleteGames,
            binding.sortShutouts,
            binding.sortWalks,
            binding.sortStrikeouts,
            binding.sortHomeruns,
            binding.sortEarnedRunAvg,
            binding.sortWhip
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvGamesStarted,
            binding.tvWins,
            binding.tvLosses,
            binding.tvSaves,
            binding.tvInningsPitched,
            binding.tvCompleteGames,
            binding.tvShutouts,
            binding.tvWalks,
            binding.tvStrikeouts,
            binding.tvHomeruns,
            binding.tvEarnedRunAvg,
            binding.tvWhip
        )
    }

    /**
     * To add a column, put an entry at the same index here, in the other two arrays and in the row
     * holder's getTextViews.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnGames,
            binding.btnGamesStarted,
            binding.btnWins,
            binding.btnLosses,
            binding.btnSaves,
            binding.btnInningsPitched,
            binding.btnCompleteGames,
            binding.btnShutouts,
            binding.btnWalks,
            binding.btnStrikeouts,
            binding.btnHomeruns,
            binding.btnEarnedRunAvg,
            binding.btnWhip
        )
    }

    /**
     * TeamPlayersStatsScrollListener finds this view by the holder's type and scrolls it to the
     * section's offset, so the header moves with the visible rows.
     */
    override fun getScrollView() = binding.scrollView

}
