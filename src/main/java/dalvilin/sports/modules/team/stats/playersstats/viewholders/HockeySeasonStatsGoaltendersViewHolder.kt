/*
 * Fills one goaltender's row of the season table. bind writes the jersey number, a short name and
 * ten stat cells from a HockeySeasonGoaltenderStats. The overrides hand the base class the row's
 * content layout, scroll view and cells. The cells follow the goaltender header's column order, so
 * each one stays under its column. Counts are shown as they come, while the two rate columns are
 * formatted to fixed decimals.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemHockeySeasonStatsGoaltendersBinding
import dalvilin.sportsdata.model.HockeySeasonGoaltenderStats

class HockeySeasonStatsGoaltendersViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemHockeySeasonStatsGoaltendersBinding = ListItemHockeySeasonStatsGoaltendersBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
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

    fun bind(stats: HockeySeasonGoaltenderStats) {
        // 0 means no jersey number and shows a dash.
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        // "A. Lee" style: the first name's initial, a dot and a space, then the last name; without
        // a first name only the last name.
        if (!stats.firstName.isNullOrEmpty())
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        // Plain counts: a null value sets null text and leaves the cell empty.
        binding.tvGames.text = stats.games?.toString()
        binding.tvWins.text = stats.wins?.toString()
        binding.tvLosses.text = stats.losses?.toString()
        binding.tvOvertimeLosses.text = stats.overtimeLosses?.toString()
        binding.tvShutouts.text = stats.shutouts?.toString()
        // Goals-against average to two decimals, e.g. 2.5 shows "2.50"; a null average shows a
        // dash.
        binding.tvGoalsAgainstAvg.text = stats.goalsAgainstAvg?.let { String.format("%.2f", it) } ?: "-"
        binding.tvShotsAgainst.text = stats.shotsAgainst?.toString()
        binding.tvGoalsAgainst.text = stats.goalsAgainst?.toString()
        binding.tvSaves.text = stats.saves?.toString()
        // Save percentage to three decimals. Below 1 the first character is dropped, so 0.915
        // shows ".915"; a value of 1 or more keeps it, as "1.000". A null from getSavePct shows a
        // dash.
        binding.tvSavePct.text = stats.getSavePct()?.let { value ->
            val text = String.format("%.3f", value)
            if (value < 1.0f) text.substring(1) else text
        } ?: "-"
    }
}
