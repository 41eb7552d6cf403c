/*
 * Row holder for one defender in the defense section. bind copies a FootballDefensiveStats into
 * the jersey cell, the name cell and 6 stat cells, and getTextViews returns the stat cells in the
 * header's order. Only sacks is formatted, to one decimal with "-" for null. The other five go
 * through toString and leave the cell empty when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonDefensiveStatsBinding
import dalvilin.sportsdata.model.FootballDefensiveStats

class FootballSeasonDefensiveStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonDefensiveStatsBinding = ListItemFootballSeasonDefensiveStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvTackles,
            binding.tvAssists,
            binding.tvSacks,
            binding.tvInterceptions,
            binding.tvInterceptionYards,
            binding.tvInterceptionTouchdowns
        )
    }

    fun bind(stats: FootballDefensiveStats) {
        // Jersey 0 is written as "-".
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // First name "Max" and last name "Lane" give "M. Lane". With a null or empty first
            // name, only the last name is shown.
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvTackles.text = stats.tackles?.toString()
        binding.tvAssists.text = stats.assists?.toString()
        // Formatted in the default locale: 7.5 shows as "7.5", and 10.0 as "10.0".
        binding.tvSacks.text = stats.sacks?.let { String.format("%.1f", it) } ?: "-"
        binding.tvInterceptions.text = stats.interceptions?.toString()
        binding.tvInterceptionYards.text = stats.interceptionYards?.toString()
        binding.tvInterceptionTouchdowns.text = stats.interceptionTouchdowns?.toString()
    }
}
