package dalvilin.sportsdata.model;

/**
 * A team's season stats, each with the team's rank in the league (1 = best). Values and ranks
 * are null when unknown.
 */
public class BasketballSeasonTeamStats {
    /**
     * Each value is followed by its Rank field; both are boxed, so a missing one stays null rather
     * than 0.
     */
    public Float PointsPerGame;
    public Integer PointsPerGameRank;
    public Float ReboundsPerGame;
    public Integer ReboundsPerGameRank;
    public Float AssistsPerGame;
    public Integer AssistsPerGameRank;
    public Float TurnoversPerGame;
    public Integer TurnoversPerGameRank;
    public Float StealsPerGame;
    public Integer StealsPerGameRank;
    public Float BlocksPerGame;
    public Integer BlocksPerGameRank;
    public Float PointsAllowedPerGame;
    public Integer PointsAllowedPerGameRank;
    public Float FieldGoalPct;
    public Integer FieldGoalPctRank;
    public Float ThreePointerPct;
    public Integer ThreePointerPctRank;
    public Float FreeThrowPct;
    public Integer FreeThrowPctRank;
}
