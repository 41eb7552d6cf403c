/*
 * Builds a line-score table for a game: team names, a possession marker, one generated column per
 * entry in PeriodScores, and totals. Each displayLineScore call clears and rebuilds the period
 * columns, so it can be called again with updated data. Which score cells get filled depends on
 * the sport ID from League.sportIDFromID: sport 1 fills inning halves from PeriodNumber and Period
 * and highlights the half named by Period, while other sports fill each period up to PeriodNumber.
 * Status 3 relaxes the PeriodNumber check in both branches.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.math.ceil

import dalvilin.sports.R
import dalvilin.sports.databinding.LayoutLineScoreViewBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

/**
 * View that displays the line score for a game based on the period scores
 */
class LineScoreView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private var binding = LayoutLineScoreViewBinding.inflate(LayoutInflater.from(context), this,
        true)

    /**
     * Set the game that we are displaying the line score for
     */
    fun displayLineScore(game: Game) {
        // Display team names
        binding.tvTeam1Name.text = game.AwayTeamName
        binding.tvTeam2Name.text = game.HomeTeamName

        // "A" shows only the away icon and "H" only the home icon; null hides both, and any other
        // string leaves both icons as the previous call set them.
        if (game.Possession != null) {
            if (game.Possession == "A") {
                binding.ivPossessionAway.visibility = View.VISIBLE
                binding.ivPossessionHome.visibility = View.GONE
            } else if (game.Possession == "H") {
                binding.ivPossessionAway.visibility = View.GONE
                binding.ivPossessionHome.visibility = View.VISIBLE
            }
        } else {
            binding.ivPossessionAway.visibility = View.GONE
            binding.ivPossessionHome.visibility = View.GONE
        }

        // Clear all children of layoutPeriods
        binding.layoutPeriods.removeAllViews()
        // sportID selects the rules below: 1 picks the inning-half logic and the R/H/E headers,
        // and 4 allows parenthesised shoot-out cells.
        val sportID = League.sportIDFromID(game.League_2)

        // Get the colors to use for the period score text
        val textColor = SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor)
        // Both colours are resolved from theme attributes once per call and shared by every
        // generated cell.
        val highlightTextColor = SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor)

        if (game.PeriodScores != null) {
            // Build the set of period-by-period scores
            for (i in game.PeriodScores!!.indices) {
                val period = game.PeriodScores!![i]
                // Each period becomes a vertical column of three rows, each with weight 3 of a
                // weightSum of 9, so each row takes a third: period label, away score, home score.
                val layoutPeriod = LinearLayout(context)
                layoutPeriod.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutPeriod.orientation = VERTICAL
                layoutPeriod.weightSum = 9f

                // A non-numeric label such as "SO" leaves periodNum at 0, so it passes any
                // periodNum <= PeriodNumber check whenever PeriodNumber is 0 or more.
                var periodNum = 0
                try {
                    periodNum = period.Period.toInt()
                } catch (nfe: NumberFormatException) { }

                val tv  = TextView(context)
                tv.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 3f)
                tv.gravity = Gravity.CENTER
                tv.setPadding(15, 0, 15, 0)
                tv.textSize = 16f
                tv.setTextColor(textColor)
                tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

                // Set the period text
                tv.text = period.Period
                layoutPeriod.addView(tv)

                // The score cells start empty and get text only when the conditions below hold, so
                // periods not yet reached show blank.
                val tvTeam1Score = TextView(context)
                tvTeam1Score.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0, 3f)
                tvTeam1Score.gravity = Gravity.CENTER
                tvTeam1Score.setPadding(15, 0, 15, 0)
                tvTeam1Score.textSize = 16f
                tvTeam1Score.setTextColor(textColor)

                layoutPeriod.addView(tvTeam1Score)

                val tvTeam2Score = TextView(context)
                tvTeam2Score.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0, 3f)
                tvTeam2Score.gravity = Gravity.CENTER
                tvTeam2Score.setPadding(15, 0, 15, 0)
                tvTeam2Score.textSize = 16f
                tvTeam2Score.setTextColor(textColor)

                layoutPeriod.addView(tvTeam2Score)

                if (sportID == 1) {
                    // PeriodNumber is treated as a count of half-innings. For example, with
                    // PeriodNumber 5, ceil(5 / 2.0) = 3, so innings 1 to 3 show the away score
                    // unless Played is "N".
                    if (((game.Status != null && game.Status == 3) ||
                        periodNum <= ceil(game.PeriodNumber / 2.0)) && period.Played != "N"
                    ) {
                        // Away team scores the first 1/2 of each inning (Top)
                        tvTeam1Score.text = period.AwayScore.toString()

                        // With PeriodNumber 5 and a Period starting with "Top", only inning 3
                        // satisfies 3 * 2 == 5 + 1, so only its away score is highlighted.
                        if (game.Period != null && game.Period!!.startsWith("Top") &&
                            periodNum * 2 == game.PeriodNumber + 1) {
                            // We are currently displaying the score of the away team for this
                            // inning, so highlight the score text
                            tvTeam1Score.setTextColor(highlightTextColor)
                        }

                        // When Played is "A", the home cell is filled only if Status is 3, and
                        // then with X rather than a score.
                        if (game.Status == 3 || period.Played != "A") {
                            // Home team scores the second 1/2 of each inning (Bot)
                            // If the home team didn't play (game was finished without the home
                            // team needing to bat in the final inning), put an X to indicate that
                            if ("A" == period.Played) {
                                tvTeam2Score.text = "X"
                            } else {
                                tvTeam2Score.text = period.HomeScore.toString()
                            }

                            // With PeriodNumber 6 and a Period starting with "Bot", inning 3
                            // satisfies 3 * 2 == 6, so its home score is highlighted.
                            if (game.Period != null && game.Period!!.startsWith("Bot") &&
                                periodNum * 2 == game.PeriodNumber) {
                                tvTeam2Score.setTextColor(highlightTextColor)
                            }
                        }
                    }
                } else {
                    // && binds tighter than ||, so Status 3 alone fills the cells, even for
                    // periods marked "N". Otherwise a period needs periodNum <= PeriodNumber and
                    // Played other than "N".
                    if (game.Status != null && game.Status == 3 ||
                        (periodNum <= game.PeriodNumber && period.Played != "N")) {
                        if (sportID == 4
                            && period.Period == "SO") {
                            // Shoot-out scores are displayed in parentheses
                            tvTeam1Score.text = String.format("(%d)", period.AwayScore)
                            tvTeam2Score.text = String.format("(%d)", period.HomeScore)
                        } else {
                            tvTeam1Score.text = String.format("%d", period.AwayScore)
                            tvTeam2Score.text = String.format("%d", period.HomeScore)
                        }
                    }
                }

                binding.layoutPeriods.addView(layoutPeriod)
            }
        }

        // Add the Total score
        binding.tvTeam1Score.text = game.AwayScore.toString()
        // Totals come from the game's own score fields, not from summing the period cells.
        binding.tvTeam2Score.text = game.HomeScore.toString()

        // Display R/H/E for Baseball, display Total for other games
        if (sportID == 1) {
            binding.tvScoresHeader.text = "R"
            binding.tvHitsHeader.text = "H"
            binding.tvErrorsHeader.text = "E"
            binding.tvTeam1Hits.text = game.AwayHits.toString()
            binding.tvTeam2Hits.text = game.HomeHits.toString()
            binding.tvTeam1Errors.text = game.AwayErrors.toString()
            binding.tvTeam2Errors.text = game.HomeErrors.toString()
        } else {
            // Outside sport 1 only the runs header changes; this method does not touch the hit and
            // error views.
            binding.tvScoresHeader.text = "Total"
        }
    }
}
