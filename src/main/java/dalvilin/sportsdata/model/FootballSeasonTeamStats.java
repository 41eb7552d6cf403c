package dalvilin.sportsdata.model;

/**
 * A team's season stats, each with the team's rank in the league (1 = best). TimeOfPossession
 * is in seconds per game. Values and ranks are null when unknown.
 */
public class FootballSeasonTeamStats {
    /**
     * Each value sits directly above its Rank field; both stay null when the JSON leaves them out.
     */
    public Float PointsPerGame;
    public Integer PointsPerGameRank;
    public Float OffenseTotalYards;
    public Integer OffenseTotalYardsRank;
    public Float OffensePassingYards;
    public Integer OffensePassingYardsRank;
    public Float OffenseRushingYards;
    public Integer OffenseRushingYardsRank;
    public Float ThirdDownPct;
    public Integer ThirdDownPctRank;
    public Float FourthDownPct;
    public Integer FourthDownPctRank;
    /**
     * Integer seconds per game, unlike the Float stats around it: 1830 is 30:30.
     */
    public Integer TimeOfPossession;
    public Integer TimeOfPossessionRank;
    public Float PointsAllowedPerGame;
    public Integer PointsAllowedPerGameRank;
    public Float DefenseTotalYards;
    public Integer DefenseTotalYardsRank;
    public Float DefensePassingYards;
    public Integer DefensePassingYardsRank;
    public Float DefenseRushingYards;
    public Integer DefenseRushingYardsRank;
}
