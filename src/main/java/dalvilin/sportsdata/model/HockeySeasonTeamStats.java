package dalvilin.sportsdata.model;

/**
 * A team's season stats, each with the team's rank in the league (1 = best). Values and ranks
 * are null when unknown.
 */
public class HockeySeasonTeamStats {
    /**
     * These are Float and Integer rather than primitives, so an unknown value or rank stays null
     * instead of reading as 0.
     */
    public Float GoalsPerGame;
    public Integer GoalsPerGameRank;
    public Float GoalsAllowedPerGame;
    public Integer GoalsAllowedPerGameRank;
    public Float ShotsPerGame;
    public Integer ShotsPerGameRank;
    public Float ShotsAllowedPerGame;
    public Integer ShotsAllowedPerGameRank;
    public Float PowerPlayPct;
    public Integer PowerPlayPctRank;
    public Float PenaltyKillPct;
    public Integer PenaltyKillPctRank;
    public Integer ShortHandedGoals;
    public Integer ShortHandedGoalsRank;
    public Float FaceoffPct;
    public Integer FaceoffPctRank;
}
