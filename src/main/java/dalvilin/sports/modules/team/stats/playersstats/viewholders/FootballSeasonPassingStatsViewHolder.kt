/*
 * Row holder for one passer in the passing section. bind copies a FootballPassingStats into the
 * jersey cell, the name cell and 7 stat cells, and getTextViews returns the stat cells in the
 * header's order. Only rating is formatted, to one decimal with "-" for null. The other six go
 * through toString and leave the cell empty when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonPassingStatsBinding
import dalvilin.sportsdata.model.FootballPassingStats

class FootballSeasonPassingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonPassingStatsBinding = ListItemFootballSeasonPassingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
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

    fun bind(stats: FootballPassingStats) {
        // Jersey 0 is shown as "-".
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // The check above rules out null and empty first names: "Max" and "Lane" give "M.
            // Lane".
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvCompletions.text = stats.completions?.toString()
        binding.tvAttempts.text = stats.attempts?.toString()
        binding.tvYards.text = stats.yards?.toString()
        binding.tvTouchdowns.text = stats.touchdowns?.toString()
        binding.tvInterceptions.text = stats.interceptions?.toString()
        binding.tvLongPlay.text = stats.longPlay?.toString()
        // One decimal in the default locale: 97.26 shows as "97.3".
        binding.tvRating.text = stats.rating?.let { String.format("%.1f", it) } ?: "-"
    }
}
