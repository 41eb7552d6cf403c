/*
 * Turns one team's season statistics into a list of section-title rows and stat rows for a
 * RecyclerView, each stat row with a bar showing the team's rank. All rows are built once in the
 * constructor, which matches teamStats against four sport models and appends headers and stats to
 * the inherited items list in display order. Each stat row holds a caption, a formatted value with
 * its rank, and a bar fraction from the rank and totalTeams. onCreateViewHolder picks a layout by
 * row type and onBindViewHolder casts the row content by that same type, so type and content must
 * stay paired.
 */
package dalvilin.sports.modules.team.stats.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderSeasonTeamStatsBinding
import dalvilin.sports.databinding.ListItemSeasonTeamStatsBinding
import dalvilin.sportsdata.model.BaseballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballSeasonTeamStats
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.extensions.rankString

/**
 * T is unconstrained, and the init block chooses rows by runtime type. Passing any type other than
 * the four stats models leaves the list empty without an error. totalTeams is read only during
 * construction, to scale ranks into bar widths.
 */
class TeamStatsAdapter<T>(teamStats: T, totalTeams: Int) : BaseHeaderFooterAdapter() {
    /**
     * View type codes stored in each Item: 1 marks a section title whose content is a String, and
     * 2 marks a stat row whose content is a SeasonTeamStats. Both view holder methods branch on
     * these, and any code other than the header code is handled as a stat row.
     */
    companion object {
        private const val kItemTypeHeader = 1
        private const val kItemTypeContent = 2
    }

    /**
     * Runs once at construction, and every value is turned into text and a width here. Later
     * changes to the stats object therefore do not show until a new adapter is built.
     */
    init {
        // A fresh list must be in place before any add below. Rows are appended in display order,
        // so the order of the add calls is the order on screen.
        items = ArrayList()
        // Each stat's bar width is scaled by rank: rank 1 fills the bar, the last rank gets 1/totalTeams.
        when (teamStats) {
            is BaseballSeasonTeamStats -> {
                // Baseball gets two sections: six batting rows, then a pitching header followed by
                // two pitching rows.
                items.add(Item(kItemTypeHeader,"batting"))
                // run makes the stats object the receiver, so bare names such as RunsPerGame and
                // RunsPerGameRank below are its properties, used as non-null inside each null
                // check.
                teamStats.run {
                    // Every stat follows this pattern: both branches fill in a text and a width.
                    // The row is added even when data is missing, so each sport always shows the
                    // same rows in the same order.
                    val runsStat : String?
                    val runsWidth : Float
                    // Both the value and its rank are required. If either is null, the row still
                    // appears, with an empty string and a zero-width bar.
                    if((RunsPerGame != null) && (RunsPerGameRank != null)) {
                        runsStat = String.format("%.2f (%s)",RunsPerGame, RunsPerGameRank.rankString)
                        runsWidth = when {
                            // Worked example with totalTeams = 30: rank 1 gives (30 - 1 + 1) / 30
                            // = 1.0, rank 10 gives 21 / 30 = 0.7, and rank 30 gives 1 / 30 ≈
                            // 0.033. Widths stay in (0, 1] only while the rank lies between 1 and
                            // totalTeams. The zero check keeps the float division from giving NaN
                            // or infinity.
                            totalTeams != 0 -> ((totalTeams - RunsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        runsStat = ""
                        runsWidth = 0.0f
                    }
                    // SeasonTeamStats takes the caption, the formatted text and the width in that
                    // order. onBindViewHolder reads them back as caption, team1Stat and width.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("runs per game",runsStat,runsWidth)))

                    val hrStat : String?
                    val hrWidth : Float
                    if((Homeruns != null) && (HomerunsRank != null)) {
                        // %d needs an integer value, so home runs are shown without decimals, for
                        // example 187 followed by the rank text in parentheses.
                        hrStat = String.format("%d (%s)",Homeruns, HomerunsRank.rankString)
                        hrWidth = when {
                            totalTeams != 0 -> ((totalTeams - HomerunsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        hrStat = ""
                        hrWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("home runs",hrStat,hrWidth)))

                    val baStat : String?
                    val baWidth : Float
                    if((BattingAvg != null) && (BattingAvgRank != null)) {
                        // Formats to three decimals and then drops the first character, so 0.275
                        // becomes "0.275" and then ".275". This relies on a single leading digit
                        // before the point. The rank is appended with a string template rather
                        // than a second format argument.
                        baStat = String.format("%.3f",BattingAvg).substring(1) + " (${BattingAvgRank.rankString})"
                        baWidth = when {
                            totalTeams != 0 -> ((totalTeams - BattingAvgRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0f
                        }
                    } else {
                        baStat = ""
                        baWidth = 0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("batting avg",baStat,baWidth)))

                    val obpStat : String?
                    val obpWidth : Float
                    if((OnBasePct != null) && (OnBasePctRank != null)) {
                        // Same leading-digit trim as batting average: 0.342 is shown as ".342".
                        obpStat = String.format("%.3f",OnBasePct).substring(1) + " (${OnBasePctRank.rankString})"
                        obpWidth = when {
                            totalTeams != 0 -> ((totalTeams - OnBasePctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0f
                        }
                    } else {
                        obpStat = ""
                        obpWidth = 0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("on base pct",obpStat,obpWidth)))

                    val slgStat : String?
                    val slgWidth : Float
                    if((SluggingPct != null) && (SluggingPctRank != null)) {
                        slgStat = String.format("%.3f",SluggingPct).substring(1) + " (${SluggingPctRank.rankString})"
                        slgWidth = when {
                            totalTeams != 0 -> ((totalTeams - SluggingPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0f
                        }
                    } else {
                        slgStat = ""
                        slgWidth = 0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("slugging pct",slgStat,slgWidth)))

                    val sbStat : String?
                    val sbWidth : Float
                    if((StolenBases != null) && (StolenBasesRank != null)) {
                        sbStat = String.format("%d (%s)",StolenBases, StolenBasesRank.rankString)
                        sbWidth = when {
                            totalTeams != 0 -> ((totalTeams - StolenBasesRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        sbStat = ""
                        sbWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("stolen bases",sbStat,sbWidth)))

                    // Starts the pitching section inside the same run block. The rows after it
                    // belong to that section only by their position in the list.
                    items.add(Item(kItemTypeHeader,"pitching"))

                    val eraStat : String?
                    val eraWidth : Float
                    if((EarnedRunAvg != null) && (EarnedRunAvgRank != null)) {
                        // The bar follows EarnedRunAvgRank alone, not the ERA value. Whatever
                        // order the rank data encodes decides which team gets the full bar.
                        eraStat = String.format("%.2f (%s)",EarnedRunAvg, EarnedRunAvgRank.rankString)
                        eraWidth = when {
                            totalTeams != 0 -> ((totalTeams - EarnedRunAvgRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        eraStat = ""
                        eraWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("earned run avg",eraStat,eraWidth)))

                    val whipStat : String?
                    val whipWidth : Float
                    if((Whip != null) && (WhipRank != null)) {
                        whipStat = String.format("%.2f (%s)",Whip, WhipRank.rankString)
                        whipWidth = when {
                            totalTeams != 0 -> ((totalTeams - WhipRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        whipStat = ""
                        whipWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("WHIP",whipStat,whipWidth)))
                }
            }
            is FootballSeasonTeamStats -> {
                // Football headers note per-game units. The offense section has seven rows and the
                // defense section four.
                items.add(Item(kItemTypeHeader,"offense (per game)"))
                teamStats.run {
                    val pptsStat : String?
                    val pptsWidth : Float
                    if((PointsPerGame != null) && (PointsPerGameRank != null)) {
                        // One decimal place is used for football values, so 27.46 is shown as
                        // "27.5" before the rank in parentheses.
                        pptsStat = String.format("%.1f (%s)",PointsPerGame, PointsPerGameRank.rankString)
                        pptsWidth = when {
                            totalTeams != 0 -> ((totalTeams - PointsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        pptsStat = ""
                        pptsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("points scored",pptsStat,pptsWidth)))

                    val oyardsStat : String?
                    val oyardsWidth : Float
                    if((OffenseTotalYards != null) && (OffenseTotalYardsRank != null)) {
                        // Yardage uses %.1f, so these properties must be floating-point. An
                        // integer value here would make String.format throw.
                        oyardsStat = String.format("%.1f (%s)",OffenseTotalYards, OffenseTotalYardsRank.rankString)
                        oyardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - OffenseTotalYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        oyardsStat = ""
                        oyardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("total yards",oyardsStat,oyardsWidth)))

                    val opyardsStat : String?
                    val opyardsWidth : Float
                    if((OffensePassingYards != null) && (OffensePassingYardsRank != null)) {
                        opyardsStat = String.format("%.1f (%s)",OffensePassingYards, OffensePassingYardsRank.rankString)
                        opyardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - OffensePassingYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        opyardsStat = ""
                        opyardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("passing yards",opyardsStat,opyardsWidth)))

                    val oryardsStat : String?
                    val oryardsWidth : Float
                    if((OffenseRushingYards != null) && (OffenseRushingYardsRank != null)) {
                        oryardsStat = String.format("%.1f (%s)",OffenseRushingYards, OffenseRushingYardsRank.rankString)
                        oryardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - OffenseRushingYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        oryardsStat = ""
                        oryardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("rushing yards",oryardsStat,oryardsWidth)))

                    val thdStat : String?
                    val thdWidth : Float
                    if((ThirdDownPct != null) && (ThirdDownPctRank != null)) {
                        // %% emits a literal percent sign, so 41.26 is shown as "41.3%" followed
                        // by the rank. The value is printed as given, so it must already be a
                        // percentage rather than a 0 to 1 fraction.
                        thdStat = String.format("%.1f%% (%s)",ThirdDownPct, ThirdDownPctRank.rankString)
                        thdWidth = when {
                            totalTeams != 0 -> ((totalTeams - ThirdDownPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        thdStat = ""
                        thdWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("3rd down conv.",thdStat,thdWidth)))

                    val fthdStat : String?
                    val fthdWidth : Float
                    if((FourthDownPct != null) && (FourthDownPctRank != null)) {
                        fthdStat = String.format("%.1f%% (%s)",FourthDownPct, FourthDownPctRank.rankString)
                        fthdWidth = when {
                            totalTeams != 0 -> ((totalTeams - FourthDownPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        fthdStat = ""
                        fthdWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("4th down conv.",fthdStat,fthdWidth)))

                    val topStat : String?
                    val topWidth : Float
                    if((TimeOfPossession != null) && (TimeOfPossessionRank != null)) {
                        // Integer division and remainder split the value into minutes and
                        // zero-padded seconds: 1845 gives 1845 / 60 = 30 and 1845 % 60 = 45, shown
                        // as "30:45", while 1809 shows as "30:09". The value is read as a whole
                        // number of seconds.
                        topStat = String.format("%d:%02d (%s)",TimeOfPossession / 60, TimeOfPossession % 60, TimeOfPossessionRank.rankString)
                        topWidth = when {
                            totalTeams != 0 -> ((totalTeams - TimeOfPossessionRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        topStat = ""
                        topWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("time of poss.",topStat,topWidth)))

                    // The defense header is added between rows of the same run block. Captions
                    // that follow repeat offense captions such as "total yards", so this header is
                    // the only thing telling the two apart.
                    items.add(Item(kItemTypeHeader,"defense (per game)"))
                    val dpptsStat : String?
                    val dpptsWidth : Float
                    if((PointsAllowedPerGame != null) && (PointsAllowedPerGameRank != null)) {
                        dpptsStat = String.format("%.1f (%s)",PointsAllowedPerGame, PointsAllowedPerGameRank.rankString)
                        dpptsWidth = when {
                            totalTeams != 0 -> ((totalTeams - PointsAllowedPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        dpptsStat = ""
                        dpptsWidth = 0.0f
                    }
                    // Defensive rows use their ranks the same way. Rank 1 still fills the bar, so
                    // the bar shows rank position rather than the size of the value.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("points allowed",dpptsStat,dpptsWidth)))

                    val dyardsStat : String?
                    val dyardsWidth : Float
                    if((DefenseTotalYards != null) && (DefenseTotalYardsRank != null)) {
                        dyardsStat = String.format("%.1f (%s)",DefenseTotalYards, DefenseTotalYardsRank.rankString)
                        dyardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - DefenseTotalYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        dyardsStat = ""
                        dyardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("total yards",dyardsStat,dyardsWidth)))

                    val dpyardsStat : String?
                    val dpyardsWidth : Float
                    if((DefensePassingYards != null) && (DefensePassingYardsRank != null)) {
                        dpyardsStat = String.format("%.1f (%s)",DefensePassingYards, DefensePassingYardsRank.rankString)
                        dpyardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - DefensePassingYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        dpyardsStat = ""
                        dpyardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("passing yards",dpyardsStat,dpyardsWidth)))

                    val dryardsStat : String?
                    val dryardsWidth : Float
                    if((DefenseRushingYards != null) && (DefenseRushingYardsRank != null)) {
                        dryardsStat = String.format("%.1f (%s)",DefenseRushingYards, DefenseRushingYardsRank.rankString)
                        dryardsWidth = when {
                            totalTeams != 0 -> ((totalTeams - DefenseRushingYardsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        dryardsStat = ""
                        dryardsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("rushing yards",dryardsStat,dryardsWidth)))
                }
            }
            is BasketballSeasonTeamStats -> {
                // Basketball adds no header rows, so its list is ten stat rows and nothing is
                // bound through the header layout.
                teamStats.run {
                    val pptsStat : String?
                    val pptsWidth : Float
                    if((PointsPerGame != null) && (PointsPerGameRank != null)) {
                        pptsStat = String.format("%.1f (%s)",PointsPerGame, PointsPerGameRank.rankString)
                        pptsWidth = when {
                            totalTeams != 0 -> ((totalTeams - PointsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        pptsStat = ""
                        pptsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("points scored",pptsStat,pptsWidth)))

                    val rbsStat : String?
                    val rbsWidth : Float
                    if((ReboundsPerGame != null) && (ReboundsPerGameRank != null)) {
                        rbsStat = String.format("%.1f (%s)",ReboundsPerGame, ReboundsPerGameRank.rankString)
                        rbsWidth = when {
                            totalTeams != 0 -> ((totalTeams - ReboundsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        rbsStat = ""
                        rbsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("total rebounds",rbsStat,rbsWidth)))

                    val asstStat : String?
                    val asstWidth : Float
                    if((AssistsPerGame != null) && (AssistsPerGameRank != null)) {
                        asstStat = String.format("%.1f (%s)",AssistsPerGame, AssistsPerGameRank.rankString)
                        asstWidth = when {
                            totalTeams != 0 -> ((totalTeams - AssistsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        asstStat = ""
                        asstWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("assists",asstStat,asstWidth)))

                    val topStat : String?
                    val topWidth : Float
                    if((TurnoversPerGame != null) && (TurnoversPerGameRank != null)) {
                        topStat = String.format("%.1f (%s)",TurnoversPerGame, TurnoversPerGameRank.rankString)
                        topWidth = when {
                            totalTeams != 0 -> ((totalTeams - TurnoversPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        topStat = ""
                        topWidth = 0.0f
                    }
                    // The embedded newline breaks the caption after "turn-", so it shows on two
                    // lines in the caption view.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("turn-\novers",topStat,topWidth)))

                    val stlStat : String?
                    val stlWidth : Float
                    if((StealsPerGame != null) && (StealsPerGameRank != null)) {
                        stlStat = String.format("%.1f (%s)",StealsPerGame, StealsPerGameRank.rankString)
                        stlWidth = when {
                            totalTeams != 0 -> ((totalTeams - StealsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        stlStat = ""
                        stlWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("steals",stlStat,stlWidth)))

                    val blkStat : String?
                    val blkWidth : Float
                    if((BlocksPerGame != null) && (BlocksPerGameRank != null)) {
                        blkStat = String.format("%.1f (%s)",BlocksPerGame, BlocksPerGameRank.rankString)
                        blkWidth = when {
                            totalTeams != 0 -> ((totalTeams - BlocksPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        blkStat = ""
                        blkWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("blocks",blkStat,blkWidth)))

                    val dpptsStat : String?
                    val dpptsWidth : Float
                    if((PointsAllowedPerGame != null) && (PointsAllowedPerGameRank != null)) {
                        dpptsStat = String.format("%.1f (%s)",PointsAllowedPerGame, PointsAllowedPerGameRank.rankString)
                        dpptsWidth = when {
                            totalTeams != 0 -> ((totalTeams - PointsAllowedPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        dpptsStat = ""
                        dpptsWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("points allowed",dpptsStat,dpptsWidth)))

                    val fgStat : String?
                    val fgWidth : Float
                    if((FieldGoalPct != null) && (FieldGoalPctRank != null)) {
                        // Shooting percentages get one decimal and a literal percent sign, like
                        // the football conversion rates.
                        fgStat = String.format("%.1f%% (%s)",FieldGoalPct, FieldGoalPctRank.rankString)
                        fgWidth = when {
                            totalTeams != 0 -> ((totalTeams - FieldGoalPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        fgStat = ""
                        fgWidth = 0.0f
                    }
                    // Captions are plain text and are not passed through String.format, so the %
                    // in "FG %" needs no escaping.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("FG %",fgStat,fgWidth)))


                    val threeStat : String?
                    val threeWidth : Float
                    if((ThreePointerPct != null) && (ThreePointerPctRank != null)) {
                        threeStat = String.format("%.1f%% (%s)",ThreePointerPct, ThreePointerPctRank.rankString)
                        threeWidth = when {
                            totalTeams != 0 -> ((totalTeams - ThreePointerPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        threeStat = ""
                        threeWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("3PT %",threeStat,threeWidth)))

                    val ftStat : String?
                    val ftWidth : Float
                    if((FreeThrowPct != null) && (FreeThrowPctRank != null)) {
                        ftStat = String.format("%.1f%% (%s)",FreeThrowPct, FreeThrowPctRank.rankString)
                        ftWidth = when {
                            totalTeams != 0 -> ((totalTeams - FreeThrowPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        ftStat = ""
                        ftWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("FT %",ftStat,ftWidth)))
                }
            }
            is HockeySeasonTeamStats -> {
                // Hockey has an offense section of five rows and a defense section of three, each
                // started by its own header row.
                items.add(Item(kItemTypeHeader,"offense"))
                teamStats.run {
                    val gpgStat : String?
                    val gpgWidth : Float
                    if((GoalsPerGame != null) && (GoalsPerGameRank != null)) {
                        gpgStat = String.format("%.1f (%s)",GoalsPerGame, GoalsPerGameRank.rankString)
                        gpgWidth = when {
                            totalTeams != 0 -> ((totalTeams - GoalsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        gpgStat = ""
                        gpgWidth = 0.0f
                    }
                    // Newlines in the caption break it over two lines, as with the basketball
                    // turnovers caption.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("goals/\ngame",gpgStat,gpgWidth)))

                    val spgStat : String?
                    val spgWidth : Float
                    if((ShotsPerGame != null) && (ShotsPerGameRank != null)) {
                        spgStat = String.format("%.1f (%s)",ShotsPerGame, ShotsPerGameRank.rankString)
                        spgWidth = when {
                            totalTeams != 0 -> ((totalTeams - ShotsPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        spgStat = ""
                        spgWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("shots/\ngame",spgStat,spgWidth)))

                    val ppStat : String?
                    val ppWidth : Float
                    if((PowerPlayPct != null) && (PowerPlayPctRank != null)) {
                        ppStat = String.format("%.1f%% (%s)",PowerPlayPct, PowerPlayPctRank.rankString)
                        ppWidth = when {
                            totalTeams != 0 -> ((totalTeams - PowerPlayPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        ppStat = ""
                        ppWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("power play",ppStat,ppWidth)))

                    val shStat : String?
                    val shWidth : Float
                    if((ShortHandedGoals != null) && (ShortHandedGoalsRank != null)) {
                        // Short-handed goals are a whole count, so %d is used and the value must
                        // be an integer type for the format to succeed.
                        shStat = String.format("%d (%s)",ShortHandedGoals, ShortHandedGoalsRank.rankString)
                        shWidth = when {
                            totalTeams != 0 -> ((totalTeams - ShortHandedGoalsRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        shStat = ""
                        shWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("SH\ngoals",shStat,shWidth)))

                    val foStat : String?
                    val foWidth : Float
                    if((FaceoffPct != null) && (FaceoffPctRank != null)) {
                        foStat = String.format("%.1f%% (%s)",FaceoffPct, FaceoffPctRank.rankString)
                        foWidth = when {
                            totalTeams != 0 -> ((totalTeams - FaceoffPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        foStat = ""
                        foWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("faceoff pct",foStat,foWidth)))

                    // Second hockey header: the goals allowed, shots allowed and penalty kill rows
                    // follow it.
                    items.add(Item(kItemTypeHeader,"defense"))
                    val gagpgStat : String?
                    val gagpgWidth : Float
                    if((GoalsAllowedPerGame != null) && (GoalsAllowedPerGameRank != null)) {
                        gagpgStat = String.format("%.1f (%s)",GoalsAllowedPerGame, GoalsAllowedPerGameRank.rankString)
                        gagpgWidth = when {
                            totalTeams != 0 -> ((totalTeams - GoalsAllowedPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        gagpgStat = ""
                        gagpgWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("goals allowed",gagpgStat,gagpgWidth)))

                    val sspgStat : String?
                    val sspgWidth : Float
                    if((ShotsAllowedPerGame != null) && (ShotsAllowedPerGameRank != null)) {
                        sspgStat = String.format("%.1f (%s)",ShotsAllowedPerGame, ShotsAllowedPerGameRank.rankString)
                        sspgWidth = when {
                            totalTeams != 0 -> ((totalTeams - ShotsAllowedPerGameRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        sspgStat = ""
                        sspgWidth = 0.0f
                    }
                    items.add(Item(kItemTypeContent,SeasonTeamStats("shots allowed",sspgStat,sspgWidth)))

                    val pkStat : String?
                    val pkWidth : Float
                    if((PenaltyKillPct != null) && (PenaltyKillPctRank != null)) {
                        pkStat = String.format("%.1f%% (%s)",PenaltyKillPct, PenaltyKillPctRank.rankString)
                        pkWidth = when {
                            totalTeams != 0 -> ((totalTeams - PenaltyKillPctRank) + 1).toFloat() / totalTeams.toFloat()
                            else -> 0.0f
                        }
                    } else {
                        pkStat = ""
                        pkWidth = 0.0f
                    }
                    // Last hockey row. The when has no else branch, so any other stats type ends
                    // construction with an empty list.
                    items.add(Item(kItemTypeContent,SeasonTeamStats("penalty kill",pkStat,pkWidth)))
                }
            }
        }
    }

    /**
     * Only two layouts are used: the header layout for the header code, and the stat-row layout
     * for every other type. The view is inflated with attachToRoot false because the RecyclerView
     * attaches it itself, and views are looked up later through bindings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            kItemTypeHeader -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_header_season_team_stats, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_season_team_stats, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Branches on the same view type as onCreateViewHolder, so the binding class chosen here
     * always matches the layout that was inflated for the holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            kItemTypeHeader -> {
                // bind looks the views up on the existing item view each time a row is bound.
                // Nothing is cached on the holder.
                val binding = ListHeaderSeasonTeamStatsBinding.bind(holder.itemView)
                // The cast relies on header Items holding a String. An Item built with the header
                // type and any other content would throw ClassCastException here.
                binding.tvTitle.text = getItem(position).content as String
           }
            else -> {
                // Same cast rule for stat rows: any content other than a SeasonTeamStats would
                // throw ClassCastException.
                val binding = ListItemSeasonTeamStatsBinding.bind(holder.itemView)
                (getItem(position).content as SeasonTeamStats).run stats@{
                    // Inside this block "this" is the binding, so this@stats reads the
                    // SeasonTeamStats fields through the label set on the outer run.
                    binding.run {
                        tvCaption.text = this@stats.caption
                        // Maps the 0 to 1 width onto a 0 to 100 progress value, with truncation:
                        // rank 1 gives 100, rank 2 of 2 gives 0.5 and so 50, and 1 / 30 gives 3.33
                        // truncated to 3. Passing false sets the progress without animating it.
                        team1StatBar.setProgressCompat((100 * this@stats.width).toInt(),false)
                        // This text is the empty string when the value or rank was missing, so
                        // such a row shows only its caption and an empty bar.
                        tvTeam1Stat.text = this@stats.team1Stat
                    }
                }
            }
        }
    }
}
