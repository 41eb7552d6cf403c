/*
 * Row holder for one player's line in the basketball section. bind copies a BasketballSeasonStats
 * into the jersey cell, the name cell and 11 stat cells. getTextViews returns those cells indexed
 * from 0 (games) to 10 (free-throw percentage) to match the header. Games and play time go through
 * toString and leave the cell empty when null. The other nine stats are formatted to one decimal
 * and show "-" when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemBasketballSeasonStatsBinding
import dalvilin.sportsdata.model.BasketballSeasonStats

class BasketballSeasonStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemBasketballSeasonStatsBinding = ListItemBasketballSeasonStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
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

    fun bind(stats: BasketballSeasonStats) {
        // Jersey 0 is shown as "-", and any other number as its digits.
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // This runs only with a non-empty first name, so first() always has a character: first
            // name "Max" and last name "Lane" give "M. Lane".
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvGames.text = stats.games?.toString()
        binding.tvPlayTime.text = stats.playTime?.toString()
        // One decimal in the default locale: 18.46 shows as "18.5" where the point is the decimal
        // mark.
        binding.tvPoints.text = stats.points?.let { String.format("%.1f", it) } ?: "-"
        binding.tvRebounds.text = stats.rebounds?.let { String.format("%.1f", it) } ?: "-"
        binding.tvAssists.text = stats.assists?.let { String.format("%.1f", it) } ?: "-"
        binding.tvBlocks.text = stats.blocks?.let { String.format("%.1f", it) } ?: "-"
        binding.tvSteals.text = stats.steals?.let { String.format("%.1f", it) } ?: "-"
        binding.tvTurnovers.text = stats.turnovers?.let { String.format("%.1f", it) } ?: "-"
        binding.tvFieldGoalPct.text = stats.fieldGoalPct?.let { String.format("%.1f", it) } ?: "-"
        binding.tvThreePointerPct.text = stats.threePointerPct?.let { String.format("%.1f", it) } ?: "-"
        binding.tvFreeThrowPct.text = stats.freeThrowPct?.let { String.format("%.1f", it) } ?: "-"
    }
}
