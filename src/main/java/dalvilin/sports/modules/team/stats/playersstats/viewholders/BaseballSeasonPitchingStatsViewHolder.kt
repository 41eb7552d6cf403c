/*
 * Row holder for one pitcher's line in the pitching section. bind copies a
 * BaseballSeasonPitchingStats into the jersey cell, the name cell and 13 stat cells. getTextViews
 * returns those stat cells indexed from 0 (games) to 12 (WHIP), lining them up with the header.
 * Stats written with toString leave their cell empty when null. Innings pitched, ERA and WHIP are
 * formatted and show "-" when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemBaseballSeasonPitchingStatsBinding
import dalvilin.sportsdata.model.BaseballSeasonPitchingStats

class BaseballSeasonPitchingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemBaseballSeasonPitchingStatsBinding = ListItemBaseballSeasonPitchingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    /**
     * Same column order as the header's arrays.
     */
    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvGamesStarted,
            binding.tvWins,
            binding.tvLosses,
            binding.tvSaves,
            binding.tvInningsPitched,
            binding.tvCompleteGames,
            binding.tvShutouts,
            binding.tvWalks,
            binding.tvStrikeouts,
            binding.tvHomeruns,
            binding.tvEarnedRunAvg,
            binding.tvWhip
        )
    }

    fun bind(stats: BaseballSeasonPitchingStats) {
        // Jersey 0 is shown as "-", and 23 as "23".
        if (stats.jerseyNumber != 0)
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        if (!stats.firstName.isNullOrEmpty())
            // The check above rules out null and empty, so first() has a character to take: first
            // name "Max" and last name "Lane" give "M. Lane".
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        binding.tvGames.text = stats.games?.toString()
        binding.tvGamesStarted.text = stats.gamesStarted?.toString()
        binding.tvWins.text = stats.wins?.toString()
        binding.tvLosses.text = stats.losses?.toString()
        binding.tvSaves.text = stats.saves?.toString()
        // String.format uses the default locale, so 45.67 shows as "45.7", or as "45,7" where the
        // comma is the decimal mark.
        binding.tvInningsPitched.text = stats.inningsPitched?.let { String.format("%.1f", it) } ?: "-"
        binding.tvCompleteGames.text = stats.completeGames?.toString()
        binding.tvShutouts.text = stats.shutouts?.toString()
        binding.tvWalks.text = stats.walks?.toString()
        binding.tvStrikeouts.text = stats.strikeouts?.toString()
        binding.tvHomeruns.text = stats.homeruns?.toString()
        // Two decimals here and for WHIP: 3.14159 shows as "3.14".
        binding.tvEarnedRunAvg.text = stats.earnedRunAvg?.let { String.format("%.2f", it) } ?: "-"
        binding.tvWhip.text = stats.whip?.let { String.format("%.2f", it) } ?: "-"
    }
}
