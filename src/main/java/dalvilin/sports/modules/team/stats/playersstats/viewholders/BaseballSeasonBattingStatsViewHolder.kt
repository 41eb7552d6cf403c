/*
 * Fills one table row with a player's season batting line, using the same fifteen-column order as
 * the header. bind writes the jersey number, a shortened name, the counting stats as plain
 * integers and the three rate stats as three-decimal strings. For rate stats below 1 the leading
 * digit is dropped. The content layout and scroll view are handed to the base item class.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.TextView
import dalvilin.sports.databinding.ListItemBaseballSeasonBattingStatsBinding
import dalvilin.sportsdata.model.BaseballSeasonBattingStats

class BaseballSeasonBattingStatsViewHolder(itemView: View) :
    dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView(
        itemView
    ) {

    val binding: ListItemBaseballSeasonBattingStatsBinding = ListItemBaseballSeasonBattingStatsBinding.bind(itemView)

    override fun getContentLayout() = binding.contentLayout
    override fun getScrollView() = binding.scrollView

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvGames,
            binding.tvAtBats,
            binding.tvRuns,
            binding.tvHits,
            binding.tvDoubles,
            binding.tvTriples,
            binding.tvHomeruns,
            binding.tvRbi,
            binding.tvWalks,
            binding.tvStrikeouts,
            binding.tvStolenBases,
            binding.tvCaughtStealing,
            binding.tvBattingAvg,
            binding.tvOnBasePct,
            binding.tvSluggingPct
        )
    }

    fun bind(stats: BaseballSeasonBattingStats) {
        // set values
        if (stats.jerseyNumber != 0)
            // A jersey number of 0 is shown as "-".
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        else
            binding.tvJerseyNumber.text = "-"
        // With a first name of "John" and a last name of "Smith", the cell reads "J. Smith".
        // Otherwise only the last name shows.
        if (!stats.firstName.isNullOrEmpty())
            // An empty first name is treated like a missing one.
            binding.tvPlayerName.text = stats.firstName!!.first().toString() + ". " + stats.lastName
        else
            binding.tvPlayerName.text = stats.lastName

        // A null counting stat sets null text, which leaves the cell empty. Rate stats show "-"
        // instead.
        binding.tvGames.text = stats.games?.toString()
        binding.tvAtBats.text = stats.atBats?.toString()
        binding.tvRuns.text = stats.runs?.toString()
        binding.tvHits.text = stats.hits?.toString()
        binding.tvDoubles.text = stats.doubles?.toString()
        binding.tvTriples.text = stats.triples?.toString()
        binding.tvHomeruns.text = stats.homeruns?.toString()
        binding.tvRbi.text = stats.rbi?.toString()
        binding.tvWalks.text = stats.walks?.toString()
        binding.tvStrikeouts.text = stats.strikeouts?.toString()
        binding.tvStolenBases.text = stats.stolenBases?.toString()
        binding.tvCaughtStealing.text = stats.caughtStealing?.toString()
        if (stats.battingAvg != null) {
            // The format uses the default locale, so the decimal separator can be a comma. For
            // example, 0.2857 becomes "0.286".
            var value = String.format("%.3f", stats.battingAvg)
            if (stats.battingAvg!! < 1.0f) {
                // Drops the leading zero, so "0.286" becomes ".286".
                value = value.substring(1)
            }
            binding.tvBattingAvg.text = value
        } else {
            binding.tvBattingAvg.text = "-"
        }
        if (stats.onBasePct != null) {
            // Same rule as batting average. For example, 0.4 becomes "0.400" and then ".400".
            var value = String.format("%.3f", stats.onBasePct)
            if (stats.onBasePct!! < 1.0f) {
                value = value.substring(1)
            }
            binding.tvOnBasePct.text = value
        } else {
            binding.tvOnBasePct.text = "-"
        }
        if (stats.sluggingPct != null) {
            // Same rule again. A slugging value of 1.234 is at least 1, so it keeps "1.234" in
            // full.
            var value = String.format("%.3f", stats.sluggingPct)
            if (stats.sluggingPct!! < 1.0f) {
                value = value.substring(1)
            }
            binding.tvSluggingPct.text = value
        } else {
            binding.tvSluggingPct.text = "-"
        }
    }
}
