/*
 * Row holder for one punter in the punting section. bind copies a FootballPuntingStats into the
 * jersey cell, the name cell and 5 stat cells, and getTextViews returns the stat cells in the
 * header's order. Only the average punt is formatted, to one decimal with "-" for null. The other
 * four go through toString and leave the cell empty when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonPuntingStatsBinding
import dalvilin.sportsdata.model.FootballPuntingStats

class FootballSeasonPuntingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonPuntingStatsBinding = ListItemFootballSeasonPuntingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvPunts,
            binding.tvAvgPunt,
            binding.tvLongPunt,
            binding.tvTouchbacks,
            binding.tvInside20
        )
    }

    fun bind(stats: FootballPuntingStats) {
        // Jersey 0 is shown as "-".
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // "Max" and "Lane" give "M. Lane". A null or empty first name shows only the last
            // name.
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvPunts.text = stats.punts?.toString()
        // One decimal in the default locale: 44.68 shows as "44.7".
        binding.tvAvgPunt.text = stats.avgPunt?.let { String.format("%.1f", it) } ?: "-"
        binding.tvLongPunt.text = stats.longPunt?.toString()
        binding.tvTouchbacks.text = stats.touchbacks?.toString()
        binding.tvInside20.text = stats.inside20?.toString()
    }
}
