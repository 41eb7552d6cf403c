/*
 * Fills one grid row for a game, choosing what to show from the game's status code and from the
 * sport ID derived from its league. The row holds two team lines, scores or records, a status line
 * and optional detail lines. bind first resets every view whose visibility or style a branch may
 * change. It then reads the stored preferences for game details, odds format and team logos, and
 * branches on status to fill the row. Row 1 holds the home team for sport 5 and the away team for
 * every other sport, and the score, record, indicator and logo branches follow that same
 * orientation. The companion object holds shared date formatters for start times.
 */
package dalvilin.sports.adapter.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemGameGridBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * Row holder for a game item in a header/footer adapter; all per-game work happens in bind, and
 * nothing but the view binding is kept between calls.
 */
class GameGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    /**
     * Bound once per holder, so every bind call reuses the same child views.
     */
    private val binding = ListItemGameGridBinding.bind(itemView)
    /**
     * Callable repeatedly on the same holder for different games. It therefore resets styling and
     * visibility before any branch sets them, and it reads preferences from LocalStorage on each
     * call, so a changed setting shows on the next bind.
     */
    fun bind(game: Game) {
        // These resets undo bold names, indicators, odds, details, aggregate and baseball layouts
        // left by a previous game. Without them a recycled row could show another game's state.
        binding.tvTeam1Name.typeface = Typeface.DEFAULT
        binding.tvTeam2Name.typeface = Typeface.DEFAULT
        binding.ivTeam1Indicator.visibility = View.INVISIBLE
        binding.ivTeam2Indicator.visibility = View.INVISIBLE
        binding.tvTeam1Indicator.visibility = View.GONE
        binding.tvTeam2Indicator.visibility = View.GONE
        binding.tvOdds.visibility = View.GONE
        binding.tvDetails.visibility = View.GONE
        binding.tvAggregateScore.visibility = View.GONE
        binding.layoutBaseballInGame.visibility = View.GONE
        binding.layoutBaseballPitchers.visibility = View.GONE
        // Statuses 5 and 6 turn the status text red, so the default color is restored here before
        // branching.
        binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))
        // Sport ID drives layout (team order, status format, detail lines), while League_2 itself
        // is checked directly for the league-specific cases further down.
        val sportID = League.sportIDFromID(game.League_2)
        val includeGameDetails = LocalStorage.from(itemView.context).isIncludeGameDetails
        // Only a true/false flag derived from the stored odds format reaches getLineText.
        val oddsFormat2 = LocalStorage.from(itemView.context).oddsFormat == 2
        // Soccer (sport 5) lists the home team first
        if (sportID == 5) {
            binding.tvTeam1Name.text = game.HomeTeamAbbrev
            binding.tvTeam2Name.text = game.AwayTeamAbbrev
        } else {
            binding.tvTeam1Name.text = game.AwayTeamAbbrev
            binding.tvTeam2Name.text = game.HomeTeamAbbrev
        }
        // Statuses 1, then 2/3/4/7, then 5/6 each set scores, records and status text. Any other
        // status sets none of them, so those views keep whatever they held.
        when (game.Status) {
            // Status 1 clears scores and shows the start time plus team records instead.
            1 -> {
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null
                // Sport 2 shows weekday and date with the time, or weekday and date followed by
                // "TBD" when the time is not set. Other sports show only the time, or a localized
                // "to be defined" string.
                if (sportID == 2) {
                    if (game.StartTimeTBD) {
                        binding.tvStatus.text = String.format("%s TBD", getTimeString(game, formatterTBD))
                    } else {
                        binding.tvStatus.text = getTimeString(game, formatterLONG)
                    }
                } else {
                    if (game.StartTimeTBD) {
                        binding.tvStatus.setText(R.string.game_details_fragment_to_be_defined)
                    } else {
                        binding.tvStatus.text = getTimeString(game, formatter)
                    }
                }
                if (sportID == 5) {
                    // Soccer records are wins-ties-losses with a null tie count printed as 0, e.g.
                    // wins 3, ties null, losses 1 gives "3-0-1"; no record is ever hidden here.
                    binding.tvTeam1Record.text = String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies ?: 0, game.HomeTeamLosses)
                    binding.tvTeam2Record.text = String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies ?: 0, game.AwayTeamLosses)
                } else {
                    // Other sports use wins-losses with ties appended only when ties is non-null,
                    // e.g. 10 and 5 gives "10-5", with 2 ties "10-5-2". When all counts add to
                    // zero the record is cleared.
                    binding.tvTeam1Record.text = if (game.AwayTeamWins + (game.AwayTeamTies
                                    ?: 0) + game.AwayTeamLosses == 0) null else if (game.AwayTeamTies != null) String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies) else String.format("%d-%d", game.AwayTeamWins, game.AwayTeamLosses)
                    binding.tvTeam2Record.text = if (game.HomeTeamWins + (game.HomeTeamTies
                                    ?: 0) + game.HomeTeamLosses == 0) null else if (game.HomeTeamTies != null) String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies) else String.format("%d-%d", game.HomeTeamWins, game.HomeTeamLosses)
                    // Odds and pitchers appear only with the game-details preference on, and only
                    // for non-soccer sports since this sits in the else branch.
                    if (includeGameDetails) {
                        if (game.Favorite != null) {
                            binding.tvOdds.text = game.getLineText(false, oddsFormat2)
                            if (game.OverUnder != null) {
                                // Appends to the line text already set above, so the over/under
                                // follows the odds on one line.
                                binding.tvOdds.text = binding.tvOdds.text.toString() + String.format("   o/u: %s", game.getOverUnderText(false))
                            }
                            binding.tvOdds.visibility = View.VISIBLE
                        }
                        if (game.League_2 == 1) {
                            // Either pitcher ID being present shows both lines; a missing name
                            // prints "-" after the team abbreviation.
                            if (game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null) {
                                binding.layoutBaseballPitchers.visibility = View.VISIBLE
                                binding.tvBaseballPitcher1.text = if (game.AwayStartingPitcherName != null) String.format("%s: %s", game.AwayTeamAbbrev, game.AwayStartingPitcherName) else String.format("%s: -", game.AwayTeamAbbrev)
                                binding.tvBaseballPitcher2.text = if (game.HomeStartingPitcherName != null) String.format("%s: %s", game.HomeTeamAbbrev, game.HomeStartingPitcherName) else String.format("%s: -", game.HomeTeamAbbrev)
                            }
                        }
                    }
                }
            }
            // Started or finished games: records are cleared and scores shown.
            2, 3, 4, 7 -> {
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
                if (sportID == 5) {
                    // Sub-scores are shown in parentheses beside the main score, e.g. home 1 with
                    // sub-score 4 gives "1(4)".
                    if (game.HomeSubScore == null && game.AwaySubScore == null) {
                        binding.tvTeam1Score.text = game.HomeScore.toString()
                        binding.tvTeam2Score.text = game.AwayScore.toString()
                    } else {
                        binding.tvTeam1Score.text = String.format("%d(%d)", game.HomeScore, game.HomeSubScore)
                        binding.tvTeam2Score.text = String.format("%d(%d)", game.AwayScore, game.AwaySubScore)
                    }
                    // Only status 2 derives a clock. Statuses 3, 4 and 7 print Period as given.
                    when (game.Status) {
                        2 -> if (game.Period != null && game.Period.startsWith("Half")) {
                            binding.tvStatus.text = game.Period
                        } else if (game.Period != null && game.Period.startsWith("End")) {
                            binding.tvStatus.text = game.Period
                        } else {
                            // Playing time in minutes, rounded up from seconds
                            var time = String.format("%.0f", ceil(game.GameTimeFrac) / 60)
                            if (game.ExtraTime != 0) time += String.format(" +%.0f'", ceil(game.ExtraTime.toFloat()) / 60)
                            binding.tvStatus.text = time
                        }
                        else -> binding.tvStatus.text = game.Period
                    }
                    // Only status 3 bolds a team name in soccer.
                    when (game.Status) {
                        // Home (row 1) is bolded when its score is higher or its sub-score is
                        // higher. Row 2 is bolded likewise, and a level draw bolds neither.
                        3 -> if (game.HomeScore > game.AwayScore || compareValues(game.HomeSubScore, game.AwaySubScore) > 0) binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD else if (game.AwayScore > game.HomeScore || compareValues(game.HomeSubScore, game.AwaySubScore) < 0) binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                    }
                } else {
                    // Non-soccer rows put the away team first, matching the team-name order set
                    // above.
                    binding.tvTeam1Score.text = game.AwayScore.toString()
                    binding.tvTeam2Score.text = game.HomeScore.toString()
                    // A null period becomes an empty string so the appends below can run.
                    var statusText = if (game.Period == null) "" else game.Period
                    when (game.Status) {
                        2 -> {
                            // For sport 1, "Top" and "Bot" periods get the out count, e.g. "Top
                            // 5th" with 2 outs becomes "Top 5th,  2 out". The bat icon marks row 1
                            // (away) on Top and row 2 (home) on Bot.
                            if (sportID == 1) {
                                if (statusText.startsWith("Top") || statusText.startsWith("Bot")) {
                                    statusText += String.format(",  %d out", game.Outs)
                                }
                                if (statusText.startsWith("Top")) {
                                    binding.ivTeam1Indicator.visibility = View.VISIBLE
                                    binding.ivTeam1Indicator.setImageResource(R.drawable.ic_baseball_bat)
                                } else if (statusText.startsWith("Bot")) {
                                    binding.ivTeam2Indicator.visibility = View.VISIBLE
                                    binding.ivTeam2Indicator.setImageResource(R.drawable.ic_baseball_bat)
                                }
                                // The count, batter and base runners appear only with details on
                                // and SeasonType not equal to 1.
                                if (includeGameDetails && game.SeasonType != 1) {
                                    binding.layoutBaseballInGame.visibility = View.VISIBLE
                                    binding.tvBaseballCount.text = String.format("%d-%d", game.Balls, game.Strikes)
                                    binding.tvBaseballBatter.text = if (game.CurrentBatterJerseyNumber != null) String.format("#%s", game.CurrentBatterJerseyNumber) else "-"
                                    binding.baseRunnerDetailsView.setRunnersOnBase(game.RunnersOnBase)
                                }
                            } else {
                                // Periods starting with Half, End or Start get no clock. Otherwise
                                // leagues 4 and 5 show tenths below 60 seconds, e.g. 5.2 gives ",
                                // :05.2". Everything else shows minutes:seconds, e.g. 754.9
                                // truncates to 754 and gives ",  12:34".
                                if (!statusText.startsWith("Half") && !statusText.startsWith("End") && !statusText.startsWith("Start")) {
                                    statusText += if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60f) String.format(",  :%04.1f", game.GameTimeFrac) else String.format(",  %d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                                }
                                if (sportID == 2) {
                                    // A non-null statusIndicator takes precedence over the
                                    // possession icon; only one of the two is shown. Odd values 1,
                                    // 3, 5 and 7 mark row 1, even values 2 to 8 mark row 2, and
                                    // any other value shows nothing.
                                    if (game.statusIndicator != null) {
                                        // Scoring indicator: touchdown, field goal or red zone per team
                                        when (game.statusIndicator) {
                                            1, 3 -> {
                                                // tvTeam1Indicator and tvTeam2Indicator are
                                                // reset at the top of bind, so a value set here
                                                // does not carry over when the holder is reused.
                                                binding.tvTeam1Indicator.visibility = View.VISIBLE
                                                binding.tvTeam1Indicator.text = "TD"
                                                binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                            }
                                            2, 4 -> {
                                                binding.tvTeam2Indicator.visibility = View.VISIBLE
                                                binding.tvTeam2Indicator.text = "TD"
                                                binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                            }
                                            5 -> {
                                                binding.tvTeam1Indicator.visibility = View.VISIBLE
                                                binding.tvTeam1Indicator.text = "FG"
                                                binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                            }
                                            6 -> {
                                                binding.tvTeam2Indicator.visibility = View.VISIBLE
                                                binding.tvTeam2Indicator.text = "FG"
                                                binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                            }
                                            7 -> {
                                                binding.tvTeam1Indicator.visibility = View.VISIBLE
                                                binding.tvTeam1Indicator.text = "RZ"
                                                binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                            }
                                            8 -> {
                                                binding.tvTeam2Indicator.visibility = View.VISIBLE
                                                binding.tvTeam2Indicator.text = "RZ"
                                                binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                            }
                                        }
                                    } else if (game.Possession != null) {
                                        // Possession "A" marks row 1 and "H" marks row 2, because
                                        // away is row 1 for this sport.
                                        if (game.Possession == "A") {
                                            binding.ivTeam1Indicator.visibility = View.VISIBLE
                                            binding.ivTeam1Indicator.setImageResource(R.drawable.ic_sport_football_dark)
                                        } else if (game.Possession == "H") {
                                            binding.ivTeam2Indicator.visibility = View.VISIBLE
                                            binding.ivTeam2Indicator.setImageResource(R.drawable.ic_sport_football_dark)
                                        }
                                    }
                                    // The down-and-distance line needs details on, a known
                                    // possession and a non-zero YardsToGo.
                                    if (includeGameDetails && game.Possession != null && game.YardsToGo != 0) {
                                        var situationString = ""
                                        // A Down outside 1 to 4 leaves the prefix empty, giving
                                        // text like " & 10".
                                        when (game.Down) {
                                            1 -> situationString = "1st"
                                            2 -> situationString = "2nd"
                                            3 -> situationString = "3rd"
                                            4 -> situationString = "4th"
                                        }
                                        situationString += " & "
                                        // Distance prints "G" when it equals the ball spot and the
                                        // ball sits in the defending team's half. E.g. possession
                                        // A, spot field H, spot 7, to go 7, down 1 gives "1st & G
                                        // on HOM 7", with HOM as the home abbreviation.
                                        situationString += if (game.YardsToGo == game.BallSpotYard && (game.Possession == "A" && game.BallSpotField == "H" || game.Possession == "H" && game.BallSpotField == "A")) "G" else game.YardsToGo.toString()
                                        // A zero ball spot omits the location. A spot of 50 prints
                                        // only "50", with no team abbreviation.
                                        if (game.BallSpotYard != 0) {
                                            situationString += " on "
                                            if (game.BallSpotYard != 50) {
                                                if (game.BallSpotField == "A") {
                                                    situationString += game.AwayTeamAbbrev
                                                } else if (game.BallSpotField == "H") {
                                                    situationString += game.HomeTeamAbbrev
                                                }
                                                situationString += " "
                                            }
                                            situationString += game.BallSpotYard.toString()
                                        }
                                        binding.tvDetails.text = situationString
                                        binding.tvDetails.visibility = View.VISIBLE
                                    }
                                } else if (sportID == 4) {
                                    // Sport 4 marks the team on the power play, "A" on row 1 and
                                    // "H" on row 2, in blue.
                                    if (game.PowerPlay != null) {
                                        if (game.PowerPlay == "A") {
                                            binding.tvTeam1Indicator.visibility = View.VISIBLE
                                            binding.tvTeam1Indicator.text = "PP"
                                            binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                        } else if (game.PowerPlay == "H") {
                                            binding.tvTeam2Indicator.visibility = View.VISIBLE
                                            binding.tvTeam2Indicator.text = "PP"
                                            binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Assigned after the status branch, so statuses 3, 4 and 7 show the bare
                    // period or an empty string.
                    binding.tvStatus.text = statusText
                    when (sportID) {
                        3 -> {
                            if (includeGameDetails) {
                                // Only the first entry of each leaders list is compared; a null or
                                // empty list counts as no leader.
                                val awayScoringLeader = if (game.AwayScoringLeaders == null || game.AwayScoringLeaders.isEmpty()) null else game.AwayScoringLeaders[0]
                                val homeScoringLeader = if (game.HomeScoringLeaders == null || game.HomeScoringLeaders.isEmpty()) null else game.HomeScoringLeaders[0]
                                // compareValues ranks null below any number, so away wins only
                                // with strictly more points or when home has none. E.g. 31 vs 28
                                // picks away, while 30 vs 30 picks home. If both leaders are null,
                                // nothing is shown.
                                val scoringLeader = if (compareValues(awayScoringLeader?.Points, homeScoringLeader?.Points) > 0) awayScoringLeader else homeScoringLeader
                                if (scoringLeader != null) {
                                    binding.tvDetails.visibility = View.VISIBLE
                                    binding.tvDetails.text = String.format("%s - %d pts", scoringLeader.PlayerName, scoringLeader.Points)
                                }
                            }
                        }
                        // Sport 4 details show shots on goal, away first, e.g. "SOG: AWY 20, HOM
                        // 25".
                        4 -> if (includeGameDetails) {
                            binding.tvDetails.visibility = View.VISIBLE
                            binding.tvDetails.text = String.format("SOG: %s %d, %s %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal, game.HomeTeamAbbrev, game.HomeShotsOnGoal)
                        }
                    }
                    when (game.Status) {
                        // Status 3 bolds the higher-scoring name, away on row 1 and home on row 2.
                        // Equal scores bold neither.
                        3 -> if (game.AwayScore > game.HomeScore) binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD else if (game.HomeScore > game.AwayScore) binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }
            // Postponed and cancelled games clear all scores and records and show a red status
            // string.
            5, 6 -> {
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null
                binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                when (game.Status) {
                    5 -> binding.tvStatus.setText(R.string.games_adapter_postponed)
                    6 -> binding.tvStatus.setText(R.string.games_adapter_cancelled)
                }
            }
        }

        // The theme is read on each bind so logo URLs match light or dark mode.
        val isDarkMode = UIUtils.isMaterialDarkTheme(itemView.context)
        val includeTeamLogos = LocalStorage.from(itemView.context).isUseTeamLogos
        // Logo order follows the row orientation: home then away for sport 5, away then home
        // otherwise.
        if (sportID == 5) {
            if (includeTeamLogos) {
                UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isDarkMode))
                UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isDarkMode))
            } else {
                // Clearing the drawables keeps a recycled row from showing the previous game's
                // logos.
                binding.ivTeam1Logo.setImageDrawable(null)
                binding.ivTeam2Logo.setImageDrawable(null)
            }
            // The aggregate score prints home first, matching the soccer row order. It appears
            // when either side's aggregate is present and details are enabled.
            if (includeGameDetails && (game.awayAggregateScore != null || game.homeAggregateScore != null)) {
                binding.tvAggregateScore.visibility = View.VISIBLE
                binding.tvAggregateScore.text = String.format("agg: %d-%d", game.homeAggregateScore, game.awayAggregateScore)
            }
        } else {
            if (includeTeamLogos) {
                UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isDarkMode))
                UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isDarkMode))
            } else {
                // These leagues always show team logos
                when (game.League_2) {
                    1, 2, 4, 6 -> {
                        UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isDarkMode))
                        UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isDarkMode))
                    }
                    else -> {
                        binding.ivTeam1Logo.setImageDrawable(null)
                        binding.ivTeam2Logo.setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * The formatters are shared by all holders and fixed to Locale.US, so weekday names and AM/PM
     * stay English whatever the device locale. They format in the default time zone. "h:mm a"
     * gives only the time, "ccc M/d" gives the weekday and numeric month/day, and the long pattern
     * gives both.
     */
    companion object {
        private val formatter = SimpleDateFormat("h:mm a", Locale.US)
        private val formatterTBD = SimpleDateFormat("ccc M/d", Locale.US)
        private val formatterLONG = SimpleDateFormat("ccc M/d h:mm a", Locale.US)

        /**
         * Formats the game's startTime with whichever of the three formatters the caller passes
         * in.
         */
        private fun getTimeString(item: Game, formatter: SimpleDateFormat): String {
            return formatter.format(item.startTime)
        }
    }
}
