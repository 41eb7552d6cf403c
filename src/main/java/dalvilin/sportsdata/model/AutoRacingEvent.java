package dalvilin.sportsdata.model;

/**
 * Gson fills the fields by name, so each must match its JSON key exactly.
 */
public class AutoRacingEvent extends Event {
    public int EventID;
    public String Name;
    public String Location;
    public String TrackName;
    /**
     * The cup series the race belongs to, matched against the league's series titles.
     */
    public String CupName;
    public int Laps;
    public int LapsCompleted;
    public float Miles;
    public String TVStations;
}
