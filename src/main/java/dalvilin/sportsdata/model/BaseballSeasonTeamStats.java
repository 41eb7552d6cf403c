package dalvilin.sportsdata.model;

/**
 * A team's season stats, each with the team's rank in the league (1 = best). Values and ranks
 * are null when unknown.
 */
public class BaseballSeasonTeamStats {
    /**
     * Every field is boxed, so a missing value or rank stays null and is not taken as 0.
     */
    public Float RunsPerGame;
    public Integer RunsPerGameRank;
    public Integer Homeruns;
    public Integer HomerunsRank;
    public Float BattingAvg;
    public Integer BattingAvgRank;
    public Float OnBasePct;
    public Integer OnBasePctRank;
    public Float SluggingPct;
    public Integer SluggingPctRank;
    public Integer StolenBases;
    public Integer StolenBasesRank;
    public Float EarnedRunAvg;
    public Integer EarnedRunAvgRank;
    public Float Whip;
    public Integer WhipRank;
}
