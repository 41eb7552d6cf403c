/*
 * Fills one player's row of the season rushing table. bind writes the jersey number, a short name
 * and six stat cells from a FootballRushingStats. The overrides hand the base class the row's
 * content layout, scroll view and cells. The cells come in the same order as the rushing header's
 * arrays, so each cell sits under its header column.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonRushingStatsBinding
import dalvilin.sportsdata.model.FootballRushingStats

class FootballSeasonRushingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonRushingStatsBinding = ListItemFootballSeasonRushingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvAttempts,
            binding.tvYards,
            binding.tvAverage,
            binding.tvTouchdowns,
            binding.tvLongPlay,
            binding.tvFumbles
        )
    }

    fun bind(stats: FootballRushingStats) {
        // 0 is taken as no jersey number and shows a dash.
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        // First initial plus last name, e.g. "Ann" and "Lee" give "A. Lee"; a null or empty first
        // name leaves just the last name.
        if (!stats.firstName.isNullOrEmpty())
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        // Null stats leave their cells empty; only the average falls back to a dash.
        binding.tvAttempts.text = stats.attempts?.toString()
        binding.tvYards.text = stats.yards?.toString()
        // Yards per attempt to one decimal, e.g. 45 yards on 10 attempts gives "4.5". With no
        // attempts the branch shows a dash, so the division never sees zero. Missing yards count
        // as 0.
        binding.tvAverage.text = if ((stats.attempts ?: 0) > 0)
            String.format("%.1f", (stats.yards ?: 0).toFloat() / stats.attempts!!)
        else "-"
        binding.tvTouchdowns.text = stats.touchdowns?.toString()
        binding.tvLongPlay.text = stats.longPlay?.toString()
        binding.tvFumbles.text = stats.fumbles?.toString()
    }
}
