/*
 * Fills one player's row of the season receiving table. bind writes the jersey number, a short
 * name and six stat cells from a FootballReceivingStats. The overrides hand the base class the
 * row's content layout, its scroll view and the six cells. The cells come in the header's column
 * order, so a header column and the cells under it stay at the same index.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonReceivingStatsBinding
import dalvilin.sportsdata.model.FootballReceivingStats

class FootballSeasonReceivingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonReceivingStatsBinding = ListItemFootballSeasonReceivingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvReceptions,
            binding.tvYards,
            binding.tvAverage,
            binding.tvTouchdowns,
            binding.tvLongPlay,
            binding.tvFumbles
        )
    }

    fun bind(stats: FootballReceivingStats) {
        // A jersey number of 0 counts as no number and shows a dash.
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        // An initial and the last name, e.g. "Ann" and "Lee" give "A. Lee"; with no first name
        // only the last name shows.
        if (!stats.firstName.isNullOrEmpty())
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        // A null stat sets null text, so the cell is left empty rather than showing a dash as the
        // average does.
        binding.tvReceptions.text = stats.receptions?.toString()
        binding.tvYards.text = stats.yards?.toString()
        // Yards per reception to one decimal, e.g. 46 yards on 4 receptions gives "11.5". Zero or
        // missing receptions show a dash instead of dividing by zero, and missing yards count as
        // 0. The separator follows the device's default locale.
        binding.tvAverage.text = if ((stats.receptions ?: 0) > 0)
            String.format("%.1f", (stats.yards ?: 0).toFloat() / stats.receptions!!)
        else "-"
        binding.tvTouchdowns.text = stats.touchdowns?.toString()
        binding.tvLongPlay.text = stats.longPlay?.toString()
        binding.tvFumbles.text = stats.fumbles?.toString()
    }
}
