package dalvilin.sportsdata.model;

/**
 * ScoringType: 1 stroke play, 2 match play, 3 cup scoring, 4 stableford.
 */
public class GolfTournament extends Tournament {
    public String Location;
    /**
     * The course's par. Each player's TotalScore is counted relative to it.
     */
    public int Par;
    public int ScoringType;
}
