package dalvilin.sportsdata.model;

/**
 * Lines are US odds. LineType 1 is the money line (the match winner).
 */
public class GameOdds {
    public int LineType;
    /**
     * Integers, so a line that is not offered stays null rather than 0.
     */
    public Integer AwayLine;
    public Integer HomeLine;
    public Integer DrawLine;
}
