/*
 * Row holder for one kicker in the kicking section. bind copies a FootballKickingStats into the
 * jersey cell, the name cell and 5 stat cells, and getTextViews returns the stat cells in the
 * header's order. Every stat goes through toString with no formatting, so a null stat leaves its
 * cell empty rather than showing "-".
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemFootballSeasonKickingStatsBinding
import dalvilin.sportsdata.model.FootballKickingStats

class FootballSeasonKickingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemFootballSeasonKickingStatsBinding = ListItemFootballSeasonKickingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    /**
     * This is returned for TeamPlayersStatsScrollListener, which scrolls it to the section's
     * offset.
     */
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvFieldGoals,
            binding.tvFieldGoalAttempts,
            binding.tvFieldGoalLong,
            binding.tvExtraPoints,
            binding.tvExtraPointAttempts
        )
    }

    fun bind(stats: FootballKickingStats) {
        // Jersey 0 is written as "-".
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // A non-empty first name is cut to its initial: "Max" and "Lane" give "M. Lane".
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvFieldGoals.text = stats.fieldGoals?.toString()
        binding.tvFieldGoalAttempts.text = stats.fieldGoalAttempts?.toString()
        binding.tvFieldGoalLong.text = stats.fieldGoalLong?.toString()
        binding.tvExtraPoints.text = stats.extraPoints?.toString()
        binding.tvExtraPointAttempts.text = stats.extraPointAttempts?.toString()
    }
}
