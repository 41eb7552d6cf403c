/*
 * Hands the base header class the skater table's fifteen column controls: a sort icon, a caption
 * and a tap target per column, plus the header's scroll view. Index i in every array is the same
 * column, from games through faceoff percentage. The skater row view holder lists its cells in the
 * same order. Any change to the columns has to land at the same position in all three arrays here
 * and in the row's cell array. Otherwise a tap would mark one column's icon while another column's
 * values are sorted or shown beneath it.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderHockeySeasonStatsSkatersBinding

/**
 * Header row for skaters stats with 15 sortable columns.
 */
class HockeySeasonStatsSkatersHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    val binding = ListHeaderHockeySeasonStatsSkatersBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        // Fifteen icons: games, goals, assists, points, shots on goal, plus-minus, power-play
        // goals and assists, short-handed goals and assists, penalty minutes, hits, faceoffs won
        // and lost, faceoff percentage.
        return arrayOf(
            binding.sortGames,
            binding.sortGoals,
            binding.sortAssists,
            binding.sortPoints,
            binding.sortShotsOnGoal,
            binding.sortPlusMinus,
            binding.sortPowerPlayGoals,
            binding.sortPowerPlayAssists,
            binding.sortShortHandedGoals,
            binding.sortShortHandedAssists,
            binding.sortPenaltyMinutes,
            binding.sortHits,
            binding.sortFaceoffsWon,
            binding.sortFaceoffsLost,
            binding.sortFaceoffPct
        )
    }

    /**
     * Captions in the icon order, one per column.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvGoals,
            binding.tvAssists,
            binding.tvPoints,
            binding.tvShotsOnGoal,
            binding.tvPlusMinus,
            binding.tvPowerPlayGoals,
            binding.tvPowerPlayAssists,
            binding.tvShortHandedGoals,
            binding.tvShortHandedAssists,
            binding.tvPenaltyMinutes,
            binding.tvHits,
            binding.tvFaceoffsWon,
            binding.tvFaceoffsLost,
            binding.tvFaceoffPct
        )
    }

    /**
     * Tap targets in the same fifteen-column order; a tap on index i belongs to icon i and caption
     * i.
     */
    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnGames,
            binding.btnGoals,
            binding.btnAssists,
            binding.btnPoints,
            binding.btnShotsOnGoal,
            binding.btnPlusMinus,
            binding.btnPowerPlayGoals,
            binding.btnPowerPlayAssists,
            binding.btnShortHandedGoals,
            binding.btnShortHandedAssists,
            binding.btnPenaltyMinutes,
            binding.btnHits,
            binding.btnFaceoffsWon,
            binding.btnFaceoffsLost,
            binding.btnFaceoffPct
        )
    }

    override fun getScrollView() = binding.scrollView

}
