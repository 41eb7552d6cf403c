package dalvilin.sportsdata.model;

/**
 * A football player's line in one game (weekly leaders). AwayHome is "A" or "H".
 */
public class FootballPlayerStat {
    public int PlayerID;
    public String FirstName;
    public String LastName;
    /**
     * Only "A" and "H" are described; nothing here checks the value.
     */
    public String AwayHome;
    public int Completions;
    public int Attempts;
    public int Yards;
    public int Touchdowns;
    public int Receptions;
}
