/*
 * Header holder for the kicking section. It binds its layout once and hands out 5 sort icons, 5
 * labels and 5 tap targets, indexed from 0 (field goals) to 4 (extra point attempts), plus the
 * sideways scroll view. Every getter builds a new array on each call around the same bound views.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sports.databinding.ListHeaderFootballSeasonKickingStatsBinding

/**
 * Header row for kicking stats with 5 sortable columns.
 */
class FootballSeasonKickingStatsHeaderView(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView(
        itemView
    ) {

    /**
     * bind expects the item view to come from this binding's layout and fails when a required view
     * is missing.
     */
    val binding = ListHeaderFootballSeasonKickingStatsBinding.bind(itemView)

    /**
     * The three arrays list the same columns in the same order as the adapter's comparators.
     */
    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortFieldGoals,
            binding.sortFieldGoalAttempts,
            binding.sortFieldGoalLong,
            binding.sortExtraPoints,
            binding.sortExtraPointAttempts
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvFieldGoals,
            binding.tvFieldGoalAttempts,
            binding.tvFieldGoalLong,
            binding.tvExtraPoints,
            binding.tvExtraPointAttempts
        )
    }

    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnFieldGoals,
            binding.btnFieldGoalAttempts,
            binding.btnFieldGoalLong,
            binding.btnExtraPoints,
            binding.btnExtraPointAttempts
        )
    }

    /**
     * TeamPlayersStatsScrollListener looks this up to scroll the header with its section's rows.
     */
    override fun getScrollView() = binding.scrollView

}
