/*
 * Fills one skater's row of the season table. bind writes the jersey number, a short name and
 * fifteen stat cells from a HockeySeasonPlayerStats. The overrides hand the base class the row's
 * content layout, scroll view and cells. The cells follow the skater header's column order, so
 * each value sits under its own column. Most cells show the model value as it comes. Points are
 * worked out here from goals and assists, and faceoff percentage is formatted to one decimal.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemHockeySeasonStatsSkatersBinding
import dalvilin.sportsdata.model.HockeySeasonPlayerStats

class HockeySeasonStatsSkatersViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemHockeySeasonStatsSkatersBinding = ListItemHockeySeasonStatsSkatersBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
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

    fun bind(stats: HockeySeasonPlayerStats) {
        // A jersey number of 0 shows a dash.
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        // The first name shortens to its initial, e.g. "Ann" and "Lee" give "A. Lee"; with no
        // first name only the last name shows.
        if (!stats.firstName.isNullOrEmpty())
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        // A null count sets null text, which leaves the cell empty.
        binding.tvGames.text = stats.games?.toString()
        binding.tvGoals.text = stats.goals?.toString()
        binding.tvAssists.text = stats.assists?.toString()
        // Points are not read from the model but summed, with missing goals or assists counted as
        // 0. So this cell always shows a number, e.g. 12 goals and null assists give "12".
        binding.tvPoints.text = ((stats.goals ?: 0) + (stats.assists ?: 0)).toString()
        binding.tvShotsOnGoal.text = stats.shotsOnGoal?.toString()
        // A negative value keeps its minus sign from toString, e.g. -4 shows "-4".
        binding.tvPlusMinus.text = stats.plusMinus?.toString()
        binding.tvPowerPlayGoals.text = stats.powerPlayGoals?.toString()
        binding.tvPowerPlayAssists.text = stats.powerPlayAssists?.toString()
        binding.tvShortHandedGoals.text = stats.shortHandedGoals?.toString()
        binding.tvShortHandedAssists.text = stats.shortHandedAssists?.toString()
        binding.tvPenaltyMinutes.text = stats.penaltyMinutes?.toString()
        binding.tvHits.text = stats.hits?.toString()
        binding.tvFaceoffsWon.text = stats.faceoffsWon?.toString()
        binding.tvFaceoffsLost.text = stats.faceoffsLost?.toString()
        // One decimal as the value comes, not scaled, e.g. 52.34 shows "52.3"; null shows a dash.
        binding.tvFaceoffPct.text = stats.faceoffPct?.let { String.format("%.1f", it) } ?: "-"
    }
}
