package dalvilin.sportsdata.model;

/**
 * Period is the period's label ("1", "2", "OT", "SO"). Played: "N" not yet played, "A" only the
 * away team has played it (top of an inning).
 */
public class PeriodScore {
    public String Period;
    /**
     * These are ints, so a period that has not been played also reads 0. Played tells the two
     * cases apart.
     */
    public int AwayScore;
    public int HomeScore;
    public String Played;
}
