package dalvilin.sportsdata.model;

/**
 * A fight card; its matches are CombatMatch.
 */
public class CombatEvent extends Event {
    public int EventID;
    public String Name;
    public String Location;
    /**
     * Taken from the JSON; nothing here counts the card's matches.
     */
    public int TotalMatches;
}
