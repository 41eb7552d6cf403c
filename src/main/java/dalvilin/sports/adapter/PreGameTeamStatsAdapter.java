/*
 * Shows a before-the-game comparison of the away and home teams' season stats as a list of section
 * headers and two-bar rows. The constructor reads the sport from the game's league and casts the
 * two generic stats objects to that sport's stats type. It then fills the inherited items list in
 * display order, pairing each formatted value with its rank and a bar fraction from
 * extractFactors. Header rows use view type 1 and bar rows type 0; onCreateViewHolder inflates a
 * layout per type, and onBindViewHolder writes the text, sets both bars and tints them from the
 * game's team colors. If the league maps to none of the four handled sports, the list stays empty.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.UIUtils;

/**
 * T is unbounded, so nothing checks at compile time that the two stats objects match the game's
 * sport; the constructor's casts are where a mismatch would surface, as a ClassCastException.
 */
public class PreGameTeamStatsAdapter<T> extends BaseHeaderFooterAdapter
{
    /**
     * Kept for binding, which reads the team abbreviations, team colors and league from it on
     * every bar row, and for choosing the sport branch in the constructor.
     */
    private final Game game;
    /**
     * Denominator of every bar fraction; ranks are read as positions among this many teams. A
     * value of 0 makes the double division give infinity or NaN rather than throwing.
     */
    private final int seasonStatsTotalTeams;

    /**
     * All rows are built here, once, so binding only reads prepared strings and fractions. Both
     * stats objects must be of the sport-specific type for the game's league, and the league
     * lookup runs again in each else-if until one matches.
     */
    public PreGameTeamStatsAdapter(Game game, T awayTeamStatsObj, T homeTeamStatsObj, int seasonStatsTotalTeams)
    {
        this.game = game;
        this.seasonStatsTotalTeams = seasonStatsTotalTeams;

        // Assigns the list inherited from the base adapter; row positions are the order of the add
        // calls below, so reordering those calls reorders the screen.
        items = new ArrayList<>();

        // Sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey
        if(League.sportIDFromID(game.League_2) == 2)
        {
            // The cast succeeds only when the caller passed football stats for a league whose
            // sport ID is 2.
            FootballSeasonTeamStats nflAwayTeamStats = (FootballSeasonTeamStats) awayTeamStatsObj;
            FootballSeasonTeamStats nflHomeTeamStats = (FootballSeasonTeamStats) homeTeamStatsObj;

            // Header rows carry only a caption; their stat strings are null and their fractions 0,
            // and binding reads nothing but the caption for type 1.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Offense (Per Game)", null, null, 0.0, 0.0)));

            // Bars follow ranks, not raw values, so both teams' bars are on one scale whatever the
            // stat's unit; with 32 teams, ranks 1 and 32 give 1.0 and 0.03125.
            double[] pointsScoredFactors = extractFactors(nflAwayTeamStats.PointsPerGameRank, nflHomeTeamStats.PointsPerGameRank);
            // Each cell reads as value plus ordinal rank, e.g. 24.3 with rank 3 becomes "24.3
            // (3rd)"; Locale.getDefault means the decimal separator follows the device, so some
            // locales show "24,3".
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("points\nscored",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.PointsPerGame, writeRank(nflAwayTeamStats.PointsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.PointsPerGame, writeRank(nflHomeTeamStats.PointsPerGameRank)), pointsScoredFactors[0], pointsScoredFactors[1])));

            double[] totalYardsFactors = extractFactors(nflAwayTeamStats.OffenseTotalYardsRank, nflHomeTeamStats.OffenseTotalYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("total\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.OffenseTotalYards, writeRank(nflAwayTeamStats.OffenseTotalYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.OffenseTotalYards, writeRank(nflHomeTeamStats.OffenseTotalYardsRank)), totalYardsFactors[0], totalYardsFactors[1])));

            double[] passingYardsFactors = extractFactors(nflAwayTeamStats.OffensePassingYardsRank, nflHomeTeamStats.OffensePassingYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("passing\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.OffensePassingYards, writeRank(nflAwayTeamStats.OffensePassingYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.OffensePassingYards, writeRank(nflHomeTeamStats.OffensePassingYardsRank)), passingYardsFactors[0], passingYardsFactors[1])));

            double[] rushingYardsFactors = extractFactors(nflAwayTeamStats.OffenseRushingYardsRank, nflHomeTeamStats.OffenseRushingYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("rushing\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.OffenseRushingYards, writeRank(nflAwayTeamStats.OffenseRushingYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.OffenseRushingYards, writeRank(nflHomeTeamStats.OffenseRushingYardsRank)), rushingYardsFactors[0], rushingYardsFactors[1])));

            double[] thirdDownFactors = extractFactors(nflAwayTeamStats.ThirdDownPctRank, nflHomeTeamStats.ThirdDownPctRank);
            // The doubled percent sign prints a literal %, so 41.2 with rank 7 becomes "41.2%
            // (7th)".
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("3rd\ndown",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nflAwayTeamStats.ThirdDownPct, writeRank(nflAwayTeamStats.ThirdDownPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nflHomeTeamStats.ThirdDownPct, writeRank(nflHomeTeamStats.ThirdDownPctRank)), thirdDownFactors[0], thirdDownFactors[1])));

            double[] fourthDownFactors = extractFactors(nflAwayTeamStats.FourthDownPctRank, nflHomeTeamStats.FourthDownPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("4th\ndown",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nflAwayTeamStats.FourthDownPct, writeRank(nflAwayTeamStats.FourthDownPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nflHomeTeamStats.FourthDownPct, writeRank(nflHomeTeamStats.FourthDownPctRank)), fourthDownFactors[0], fourthDownFactors[1])));

            double[] timeOfPossessionFactors = extractFactors(nflAwayTeamStats.TimeOfPossessionRank, nflHomeTeamStats.TimeOfPossessionRank);
            // The stored value is split into minutes and zero-padded seconds; 1845 becomes
            // "30:45". The %d specifier needs an integral value here, and a double would throw
            // IllegalFormatConversionException at format time.
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("time of\nposs.",
                    String.format(Locale.getDefault(), "%d:%02d (%s)", nflAwayTeamStats.TimeOfPossession / 60, nflAwayTeamStats.TimeOfPossession % 60, writeRank(nflAwayTeamStats.TimeOfPossessionRank)),
                    String.format(Locale.getDefault(), "%d:%02d (%s)", nflHomeTeamStats.TimeOfPossession / 60, nflHomeTeamStats.TimeOfPossession % 60, writeRank(nflHomeTeamStats.TimeOfPossessionRank)), timeOfPossessionFactors[0], timeOfPossessionFactors[1])));

            // Second section header; the rows after it until the end of the branch are grouped
            // under it on screen.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Defense (Per Game)", null, null, 0.0, 0.0)));

            double[] pointsAllowedFactors = extractFactors(nflAwayTeamStats.PointsAllowedPerGameRank, nflHomeTeamStats.PointsAllowedPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("points\nallowed",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.PointsAllowedPerGame, writeRank(nflAwayTeamStats.PointsAllowedPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.PointsAllowedPerGame, writeRank(nflHomeTeamStats.PointsAllowedPerGameRank)), pointsAllowedFactors[0], pointsAllowedFactors[1])));

            double[] allowedTotalYardsFactors = extractFactors(nflAwayTeamStats.DefenseTotalYardsRank, nflHomeTeamStats.DefenseTotalYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("total\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.DefenseTotalYards, writeRank(nflAwayTeamStats.DefenseTotalYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.DefenseTotalYards, writeRank(nflHomeTeamStats.DefenseTotalYardsRank)), allowedTotalYardsFactors[0], allowedTotalYardsFactors[1])));

            double[] allowedPassingYardsFactors = extractFactors(nflAwayTeamStats.DefensePassingYardsRank, nflHomeTeamStats.DefensePassingYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("passing\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.DefensePassingYards, writeRank(nflAwayTeamStats.DefensePassingYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.DefensePassingYards, writeRank(nflHomeTeamStats.DefensePassingYardsRank)), allowedPassingYardsFactors[0], allowedPassingYardsFactors[1])));

            double[] allowedRushingYardsFactors = extractFactors(nflAwayTeamStats.DefenseRushingYardsRank, nflHomeTeamStats.DefenseRushingYardsRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("rushing\nyards",
                    String.format(Locale.getDefault(), "%.1f (%s)", nflAwayTeamStats.DefenseRushingYards, writeRank(nflAwayTeamStats.DefenseRushingYardsRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nflHomeTeamStats.DefenseRushingYards, writeRank(nflHomeTeamStats.DefenseRushingYardsRank)), allowedRushingYardsFactors[0], allowedRushingYardsFactors[1])));
        }
        else if(League.sportIDFromID(game.League_2) == 1)
        {
            // Baseball branch, chosen for sport ID 1; same cast rule as the football branch.
            BaseballSeasonTeamStats mlbAwayTeamStats = (BaseballSeasonTeamStats) awayTeamStatsObj;
            BaseballSeasonTeamStats mlbHomeTeamStats = (BaseballSeasonTeamStats) homeTeamStatsObj;

            // Baseball groups its rows under a Batting header and a Pitching header.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Batting", null, null, 0.0, 0.0)));

            double[] runsPerGameFactors = extractFactors(mlbAwayTeamStats.RunsPerGameRank, mlbHomeTeamStats.RunsPerGameRank);
            // A value of 0 or less is shown as a lone "-" with no rank, while the bar fraction is
            // still computed from the ranks, so a dashed cell can sit beside a drawn bar.
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("runs per game",
                    mlbAwayTeamStats.RunsPerGame > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbAwayTeamStats.RunsPerGame, writeRank(mlbAwayTeamStats.RunsPerGameRank)) : "-",
                    mlbHomeTeamStats.RunsPerGame > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbHomeTeamStats.RunsPerGame, writeRank(mlbHomeTeamStats.RunsPerGameRank)) : "-", runsPerGameFactors[0], runsPerGameFactors[1])));

            double[] homeRunsFactors = extractFactors(mlbAwayTeamStats.HomerunsRank, mlbHomeTeamStats.HomerunsRank);
            // Home runs and stolen bases are printed with %d, so these fields must be integral or
            // formatting throws.
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("home runs",
                    mlbAwayTeamStats.Homeruns > 0 ? String.format(Locale.getDefault(), "%d (%s)", mlbAwayTeamStats.Homeruns, writeRank(mlbAwayTeamStats.HomerunsRank)) : "-",
                    mlbHomeTeamStats.Homeruns > 0 ? String.format(Locale.getDefault(), "%d (%s)", mlbHomeTeamStats.Homeruns, writeRank(mlbHomeTeamStats.HomerunsRank)) : "-", homeRunsFactors[0], homeRunsFactors[1])));

            double[] battingAvgFactors = extractFactors(mlbAwayTeamStats.BattingAvgRank, mlbHomeTeamStats.BattingAvgRank);
            // Three decimals give strings such as "0.265 (12th)"; binding then strips the leading
            // zero, so the cell shows ".265 (12th)".
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("batting avg",
                    mlbAwayTeamStats.BattingAvg > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbAwayTeamStats.BattingAvg, writeRank(mlbAwayTeamStats.BattingAvgRank)) : "-",
                    mlbHomeTeamStats.BattingAvg > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbHomeTeamStats.BattingAvg, writeRank(mlbHomeTeamStats.BattingAvgRank)) : "-", battingAvgFactors[0], battingAvgFactors[1])));

            double[] onBasePctFactors = extractFactors(mlbAwayTeamStats.OnBasePctRank, mlbHomeTeamStats.OnBasePctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("on base pct",
                    mlbAwayTeamStats.OnBasePct > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbAwayTeamStats.OnBasePct, writeRank(mlbAwayTeamStats.OnBasePctRank)) : "-",
                    mlbHomeTeamStats.OnBasePct > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbHomeTeamStats.OnBasePct, writeRank(mlbHomeTeamStats.OnBasePctRank)) : "-", onBasePctFactors[0], onBasePctFactors[1])));

            double[] sluggingPctFactors = extractFactors(mlbAwayTeamStats.SluggingPctRank, mlbHomeTeamStats.SluggingPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("slugging pct",
                    mlbAwayTeamStats.SluggingPct > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbAwayTeamStats.SluggingPct, writeRank(mlbAwayTeamStats.SluggingPctRank)) : "-",
                    mlbHomeTeamStats.SluggingPct > 0 ? String.format(Locale.getDefault(), "%.3f (%s)", mlbHomeTeamStats.SluggingPct, writeRank(mlbHomeTeamStats.SluggingPctRank)) : "-", sluggingPctFactors[0], sluggingPctFactors[1])));

            double[] stolenBasesFactors = extractFactors(mlbAwayTeamStats.StolenBasesRank, mlbHomeTeamStats.StolenBasesRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("stolen bases",
                    mlbAwayTeamStats.StolenBases > 0 ? String.format(Locale.getDefault(), "%d (%s)", mlbAwayTeamStats.StolenBases, writeRank(mlbAwayTeamStats.StolenBasesRank)) : "-",
                    mlbHomeTeamStats.StolenBases > 0 ? String.format(Locale.getDefault(), "%d (%s)", mlbHomeTeamStats.StolenBases, writeRank(mlbHomeTeamStats.StolenBasesRank)) : "-", stolenBasesFactors[0], stolenBasesFactors[1])));

            // Starts the pitching group; only two pitching rows follow.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Pitching", null, null, 0.0, 0.0)));

            double[] earnedRunAvgFactors = extractFactors(mlbAwayTeamStats.EarnedRunAvgRank, mlbHomeTeamStats.EarnedRunAvgRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("earned run avg",
                    mlbAwayTeamStats.EarnedRunAvg > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbAwayTeamStats.EarnedRunAvg, writeRank(mlbAwayTeamStats.EarnedRunAvgRank)) : "-",
                    mlbHomeTeamStats.EarnedRunAvg > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbHomeTeamStats.EarnedRunAvg, writeRank(mlbHomeTeamStats.EarnedRunAvgRank)) : "-", earnedRunAvgFactors[0], earnedRunAvgFactors[1])));

            // Same dash rule as the batting rows.
            double[] whipFactors = extractFactors(mlbAwayTeamStats.WhipRank, mlbHomeTeamStats.WhipRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("WHIP",
                    mlbAwayTeamStats.Whip > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbAwayTeamStats.Whip, writeRank(mlbAwayTeamStats.WhipRank)) : "-",
                    mlbHomeTeamStats.Whip > 0 ? String.format(Locale.getDefault(), "%.2f (%s)", mlbHomeTeamStats.Whip, writeRank(mlbHomeTeamStats.WhipRank)) : "-", whipFactors[0], whipFactors[1])));
        }
        else if(League.sportIDFromID(game.League_2) == 3)
        {
            // Basketball branch, chosen for sport ID 3; unlike the other sports it has a single
            // header over all of its rows.
            BasketballSeasonTeamStats nbaAwayTeamStats = (BasketballSeasonTeamStats) awayTeamStatsObj;
            BasketballSeasonTeamStats nbaHomeTeamStats = (BasketballSeasonTeamStats) homeTeamStatsObj;

            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Team Comparison (Per Game)", null, null, 0.0, 0.0)));

            double[] pointsScoredFactors = extractFactors(nbaAwayTeamStats.PointsPerGameRank, nbaHomeTeamStats.PointsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("points\nscored",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.PointsPerGame, writeRank(nbaAwayTeamStats.PointsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.PointsPerGame, writeRank(nbaHomeTeamStats.PointsPerGameRank)), pointsScoredFactors[0], pointsScoredFactors[1])));

            double[] reboundsFactors = extractFactors(nbaAwayTeamStats.ReboundsPerGameRank, nbaHomeTeamStats.ReboundsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("total\nrebs.",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.ReboundsPerGame, writeRank(nbaAwayTeamStats.ReboundsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.ReboundsPerGame, writeRank(nbaHomeTeamStats.ReboundsPerGameRank)), reboundsFactors[0], reboundsFactors[1])));

            double[] assistsFactors = extractFactors(nbaAwayTeamStats.AssistsPerGameRank, nbaHomeTeamStats.AssistsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("assists",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.AssistsPerGame, writeRank(nbaAwayTeamStats.AssistsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.AssistsPerGame, writeRank(nbaHomeTeamStats.AssistsPerGameRank)), assistsFactors[0], assistsFactors[1])));

            double[] turnoversFactors = extractFactors(nbaAwayTeamStats.TurnoversPerGameRank, nbaHomeTeamStats.TurnoversPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("turn-\novers",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.TurnoversPerGame, writeRank(nbaAwayTeamStats.TurnoversPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.TurnoversPerGame, writeRank(nbaHomeTeamStats.TurnoversPerGameRank)), turnoversFactors[0], turnoversFactors[1])));

            double[] stealsFactors = extractFactors(nbaAwayTeamStats.StealsPerGameRank, nbaHomeTeamStats.StealsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("steals",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.StealsPerGame, writeRank(nbaAwayTeamStats.StealsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.StealsPerGame, writeRank(nbaHomeTeamStats.StealsPerGameRank)), stealsFactors[0], stealsFactors[1])));

            double[] blocksFactors = extractFactors(nbaAwayTeamStats.BlocksPerGameRank, nbaHomeTeamStats.BlocksPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("blocks",
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.BlocksPerGame, writeRank(nbaAwayTeamStats.BlocksPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.BlocksPerGame, writeRank(nbaHomeTeamStats.BlocksPerGameRank)), blocksFactors[0], blocksFactors[1])));

            // For league ID 5 the points-allowed row is left out, so that league's list is one row
            // shorter and the shooting rows move up by one position.
            if(game.League_2 != 5)
            {
                double[] pointsAllowedFactors = extractFactors(nbaAwayTeamStats.PointsAllowedPerGameRank, nbaHomeTeamStats.PointsAllowedPerGameRank);
                items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("points\nallowed",
                        String.format(Locale.getDefault(), "%.1f (%s)", nbaAwayTeamStats.PointsAllowedPerGame, writeRank(nbaAwayTeamStats.PointsAllowedPerGameRank)),
                        String.format(Locale.getDefault(), "%.1f (%s)", nbaHomeTeamStats.PointsAllowedPerGame, writeRank(nbaHomeTeamStats.PointsAllowedPerGameRank)), pointsAllowedFactors[0], pointsAllowedFactors[1])));
            }

            // The three shooting rows use the same percent formatting as the football down
            // conversion rows.
            double[] fieldGoalFactors = extractFactors(nbaAwayTeamStats.FieldGoalPctRank, nbaHomeTeamStats.FieldGoalPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("FG %",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaAwayTeamStats.FieldGoalPct, writeRank(nbaAwayTeamStats.FieldGoalPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaHomeTeamStats.FieldGoalPct, writeRank(nbaHomeTeamStats.FieldGoalPctRank)), fieldGoalFactors[0], fieldGoalFactors[1])));

            double[] threePointerFactors = extractFactors(nbaAwayTeamStats.ThreePointerPctRank, nbaHomeTeamStats.ThreePointerPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("3PT %",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaAwayTeamStats.ThreePointerPct, writeRank(nbaAwayTeamStats.ThreePointerPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaHomeTeamStats.ThreePointerPct, writeRank(nbaHomeTeamStats.ThreePointerPctRank)), threePointerFactors[0], threePointerFactors[1])));

            double[] freeThrowFactors = extractFactors(nbaAwayTeamStats.FreeThrowPctRank, nbaHomeTeamStats.FreeThrowPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("FT %",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaAwayTeamStats.FreeThrowPct, writeRank(nbaAwayTeamStats.FreeThrowPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nbaHomeTeamStats.FreeThrowPct, writeRank(nbaHomeTeamStats.FreeThrowPctRank)), freeThrowFactors[0], freeThrowFactors[1])));
        }
        else if(League.sportIDFromID(game.League_2) == 4)
        {
            // Hockey branch, chosen for sport ID 4; its strings are shown as formatted, because
            // binding skips leading-zero stripping for this sport.
            HockeySeasonTeamStats nhlAwayTeamStats = (HockeySeasonTeamStats) awayTeamStatsObj;
            HockeySeasonTeamStats nhlHomeTeamStats = (HockeySeasonTeamStats) homeTeamStatsObj;

            // Two headers split the hockey rows into offense and defense groups.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Offense", null, null, 0.0, 0.0)));

            double[] goalsPerGameFactors = extractFactors(nhlAwayTeamStats.GoalsPerGameRank, nhlHomeTeamStats.GoalsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("goals/\ngame",
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlAwayTeamStats.GoalsPerGame, writeRank(nhlAwayTeamStats.GoalsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlHomeTeamStats.GoalsPerGame, writeRank(nhlHomeTeamStats.GoalsPerGameRank)), goalsPerGameFactors[0], goalsPerGameFactors[1])));

            double[] shotsPerGameFactors = extractFactors(nhlAwayTeamStats.ShotsPerGameRank, nhlHomeTeamStats.ShotsPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("shots/\ngame",
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlAwayTeamStats.ShotsPerGame, writeRank(nhlAwayTeamStats.ShotsPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlHomeTeamStats.ShotsPerGame, writeRank(nhlHomeTeamStats.ShotsPerGameRank)), shotsPerGameFactors[0], shotsPerGameFactors[1])));

            double[] powerPlayFactors = extractFactors(nhlAwayTeamStats.PowerPlayPctRank, nhlHomeTeamStats.PowerPlayPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("power\nplay",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlAwayTeamStats.PowerPlayPct, writeRank(nhlAwayTeamStats.PowerPlayPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlHomeTeamStats.PowerPlayPct, writeRank(nhlHomeTeamStats.PowerPlayPctRank)), powerPlayFactors[0], powerPlayFactors[1])));

            double[] shortHandedGoalsFactors = extractFactors(nhlAwayTeamStats.ShortHandedGoalsRank, nhlHomeTeamStats.ShortHandedGoalsRank);
            // Short-handed goals are a count, printed with %d, so the field must be integral.
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("SH\ngoals",
                    String.format(Locale.getDefault(), "%d (%s)", nhlAwayTeamStats.ShortHandedGoals, writeRank(nhlAwayTeamStats.ShortHandedGoalsRank)),
                    String.format(Locale.getDefault(), "%d (%s)", nhlHomeTeamStats.ShortHandedGoals, writeRank(nhlHomeTeamStats.ShortHandedGoalsRank)), shortHandedGoalsFactors[0], shortHandedGoalsFactors[1])));

            double[] faceoffPctFactors = extractFactors(nhlAwayTeamStats.FaceoffPctRank, nhlHomeTeamStats.FaceoffPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("faceoff\npct",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlAwayTeamStats.FaceoffPct, writeRank(nhlAwayTeamStats.FaceoffPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlHomeTeamStats.FaceoffPct, writeRank(nhlHomeTeamStats.FaceoffPctRank)), faceoffPctFactors[0], faceoffPctFactors[1])));

            // The defense header closes the offense group; the three rows after it are the last
            // items in the hockey list.
            items.add(new BaseHeaderFooterAdapter.Item(1, new TeamStatsContent("Defense", null, null, 0.0, 0.0)));

            double[] goalsAllowedFactors = extractFactors(nhlAwayTeamStats.GoalsAllowedPerGameRank, nhlHomeTeamStats.GoalsAllowedPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("goals\nallowed",
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlAwayTeamStats.GoalsAllowedPerGame, writeRank(nhlAwayTeamStats.GoalsAllowedPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlHomeTeamStats.GoalsAllowedPerGame, writeRank(nhlHomeTeamStats.GoalsAllowedPerGameRank)), goalsAllowedFactors[0], goalsAllowedFactors[1])));

            double[] shotsAllowedFactors = extractFactors(nhlAwayTeamStats.ShotsAllowedPerGameRank, nhlHomeTeamStats.ShotsAllowedPerGameRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("shots\nallowed",
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlAwayTeamStats.ShotsAllowedPerGame, writeRank(nhlAwayTeamStats.ShotsAllowedPerGameRank)),
                    String.format(Locale.getDefault(), "%.1f (%s)", nhlHomeTeamStats.ShotsAllowedPerGame, writeRank(nhlHomeTeamStats.ShotsAllowedPerGameRank)), shotsAllowedFactors[0], shotsAllowedFactors[1])));

            double[] penaltyKillFactors = extractFactors(nhlAwayTeamStats.PenaltyKillPctRank, nhlHomeTeamStats.PenaltyKillPctRank);
            items.add(new BaseHeaderFooterAdapter.Item(0, new TeamStatsContent("penalty\nkill",
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlAwayTeamStats.PenaltyKillPct, writeRank(nhlAwayTeamStats.PenaltyKillPctRank)),
                    String.format(Locale.getDefault(), "%.1f%% (%s)", nhlHomeTeamStats.PenaltyKillPct, writeRank(nhlHomeTeamStats.PenaltyKillPctRank)), penaltyKillFactors[0], penaltyKillFactors[1])));
        }
    }

    /**
     * Turns the two teams' ranks into bar fractions relative to the number of teams; a better (lower) rank gives a larger fraction
     *
     * @param awayStatValue Away team's rank
     * @param homeStatValue Home team's rank
     * @return an array of double representing the factors for away and home values, respectively
     */
    private double[] extractFactors(double awayStatValue, double homeStatValue)
    {
        // A new two-element array is returned per call, away at index 0 and home at index 1, so
        // each row keeps its own pair.
        double[] factors = new double[2];

        // Zero or negative in both ranks is read as no ranking data, and both bars are left empty
        // instead of being drawn from the formula.
        if (awayStatValue <= 0 && homeStatValue <= 0)
        {
            factors[0] = 0.0;
            factors[1] = 0.0;
        }
        else
        {
            // The formula gives rank 1 a full bar and the last rank the smallest non-zero one:
            // with 30 teams, rank 1 gives 30/30 = 1.0, rank 10 gives 21/30 = 0.7, rank 30 gives
            // 1/30 ≈ 0.033. Each side is computed alone, so the two bars need not add to 1.
            factors[0] = (seasonStatsTotalTeams - awayStatValue + 1) / (double) seasonStatsTotalTeams;
            factors[1] = (seasonStatsTotalTeams - homeStatValue + 1) / (double) seasonStatsTotalTeams;
        }

        return factors;
    }

    /**
     * Builds the ordinal text placed in parentheses after each stat value, such as "1st", "22nd"
     * or "13th".
     */
    private String writeRank(Integer rank)
    {
        // A null rank returns null, and String.format with %s then prints the word "null" in that
        // cell.
        if(rank == null)
            return null;

        StringBuilder sb = new StringBuilder(rank.toString());

        // The last digit picks the suffix: 21 leaves 1 and gets "st", 42 leaves 2 and gets "nd",
        // 63 leaves 3 and gets "rd".
        int modTen = rank % 10;

        // Checked before the last-digit rules so that 11, 12 and 13 get "th" rather than "st",
        // "nd" and "rd"; the check covers only those three values, not 111 to 113.
        if(rank >= 11 && rank <= 13)
            sb.append("th");
        else if (modTen == 1)
            sb.append("st");
        else if (modTen == 2)
            sb.append("nd");
        else if (modTen == 3)
            sb.append("rd");
        else
            sb.append("th");

        return sb.toString();
    }

    /**
     * Type 1 gets the header layout; any other type falls through to the bar-row layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The inflater comes from the parent's context so the inflated rows pick up the list's
        // theme.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if(viewType == 1)
        {
            // Inflating with the parent but attachToRoot false gives the row layout params from
            // the parent while leaving attachment to the list itself.
            View headerView = layoutInflater.inflate(R.layout.list_header_pre_game_team_stats, parent, false);
            return new TeamStatsHeaderViewHolder(headerView);
        }

        View itemView = layoutInflater.inflate(R.layout.list_item_pre_game_team_stats_bar, parent, false);
        return new TeamStatsBarViewHolder(itemView);
    }

    /**
     * Must be called with a holder made by onCreateViewHolder for the same view type, since each
     * branch casts the holder to its own class.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position)
    {
        // The branch follows the view type of the row, which mirrors the first argument given to
        // each Item in the constructor.
        int itemViewType = getItemViewType(position);

        if(itemViewType == 1)
        {
            // Header rows only have a caption to show.
            TeamStatsContent content = (TeamStatsContent) items.get(position).getContent();
            TeamStatsHeaderViewHolder holder = (TeamStatsHeaderViewHolder) viewHolder;
            holder.tvTitle.setText(content.caption);
        }
        else
        {
            // Bar rows have non-null stat strings from the constructor; a type 0 row holding a
            // header's null strings would throw at startsWith below.
            TeamStatsBarViewHolder holder = (TeamStatsBarViewHolder) viewHolder;
            // The team labels come from the game, not from the row, so every bar row shows the
            // same two abbreviations.
            holder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
            holder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

            TeamStatsContent content = (TeamStatsContent) items.get(position).getContent();
            holder.tvCaption.setText(content.caption);
            // Hockey stats are shown exactly as formatted; every other sport goes through
            // leading-zero stripping.
            if(League.sportIDFromID(game.League_2) == 4)
            {
                holder.tvAwayTeamStat.setText(content.awayTeamStat);
                holder.tvHomeTeamStat.setText(content.homeTeamStat);
            }
            else
            {
                // Only a string that begins with "0" is changed, and replaceFirst then removes
                // that first zero: "0.265 (12th)" becomes ".265 (12th)", while "-" and "24.3
                // (3rd)" pass unchanged.
                holder.tvAwayTeamStat.setText(content.awayTeamStat.startsWith("0") ? content.awayTeamStat.replaceFirst("0", "") : content.awayTeamStat);
                holder.tvHomeTeamStat.setText(content.homeTeamStat.startsWith("0") ? content.homeTeamStat.replaceFirst("0", "") : content.homeTeamStat);
            }

            // The fraction is scaled to a whole number by truncation: 0.7 gives 70, and 1/30 ≈
            // 0.0333 gives 3.
            holder.progressAwayStat.setProgress((int) (content.awayFactor * 100.0));
            holder.progressHomeStat.setProgress((int) (content.homeFactor * 100.0));

            // The row's own context is used for the dark-theme check, so the result follows the
            // theme the row was inflated with.
            Context context = viewHolder.itemView.getContext();
            // In a dark theme the light team color is preferred when present; otherwise the base
            // team color is used, and gray when the base color is Color.TRANSPARENT.
            if(UIUtils.isMaterialDarkTheme(context) && game.AwayTeamColorLight != null)
            {
                // Adding Color.BLACK (0xFF000000) to a color stored without alpha sets the alpha
                // byte to full, so 0x00336699 becomes 0xFF336699; SRC_IN then paints the bar's
                // drawable in that single color.
                holder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColorLight + Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
            else if(game.AwayTeamColor != Color.TRANSPARENT)
            {
                // The base color counts as present when it differs from Color.TRANSPARENT, whose
                // value is 0, so a stored 0 falls through to gray.
                holder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor + Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
            else
            {
                // Every branch sets a filter, so a recycled holder never keeps the tint from the
                // row it showed before.
                holder.progressAwayStat.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            }

            // Home bar follows the same three-step color choice as the away bar, using the home
            // team's colors.
            if(UIUtils.isMaterialDarkTheme(context) && game.HomeTeamColorLight != null)
            {
                holder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColorLight + Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
            else if(game.HomeTeamColor != Color.TRANSPARENT)
            {
                holder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor + Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
            else
            {
                holder.progressHomeStat.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Immutable data for one row, used by both row types; headers set only the caption.
     */
    private static class TeamStatsContent
    {
        private final String caption;
        /**
         * Null for header rows; for bar rows either a formatted "value (rank)" string or "-".
         */
        private final String awayTeamStat;
        private final String homeTeamStat;
        /**
         * Bar fractions from extractFactors; usually between 0 and 1, and 0.0 for headers or when
         * neither team has a positive rank.
         */
        private final double awayFactor;
        private final double homeFactor;

        public TeamStatsContent(String caption, String awayTeamStat, String homeTeamStat, double awayFactor, double homeFactor)
        {
            this.caption = caption;
            this.awayTeamStat = awayTeamStat;
            this.homeTeamStat = homeTeamStat;
            this.awayFactor = awayFactor;
            this.homeFactor = homeFactor;
        }
    }

    /**
     * Looks up the seven views of a bar row once, when the holder is created, so binding a
     * recycled row does no view searches.
     */
    private static class TeamStatsBarViewHolder extends ViewHolder
    {
        private final TextView tvCaption;
        private final TextView tvAwayTeamName;
        private final TextView tvHomeTeamName;
        private final TextView tvAwayTeamStat;
        private final TextView tvHomeTeamStat;
        private final ProgressBar progressAwayStat;
        private final ProgressBar progressHomeStat;

        private TeamStatsBarViewHolder(View itemView)
        {
            super(itemView);

            tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);
            tvAwayTeamName = (TextView) itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = (TextView) itemView.findViewById(R.id.tvHomeTeamName);
            tvAwayTeamStat = (TextView) itemView.findViewById(R.id.tvAwayTeamStat);
            tvHomeTeamStat = (TextView) itemView.findViewById(R.id.tvHomeTeamStat);
            progressAwayStat = (ProgressBar) itemView.findViewById(R.id.progressAwayStat);
            progressHomeStat = (ProgressBar) itemView.findViewById(R.id.progressHomeStat);
        }
    }

    /**
     * Holds the single title view of a section header row.
     */
    private static class TeamStatsHeaderViewHolder extends ViewHolder
    {
        private final TextView tvTitle;

        TeamStatsHeaderViewHolder(View itemView)
        {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
