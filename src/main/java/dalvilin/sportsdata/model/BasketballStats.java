package dalvilin.sportsdata.model;

/**
 * A basketball player's line in one game (leaders, players on the court). AwayHome is "A" or "H".
 */
public class BasketballStats {
    public int PlayerID;
    public String PlayerName;
    public String FirstName;
    public String LastName;
    public int JerseyNumber;
    public String AwayHome;
    public int Points;
    public int FieldGoalsMade;
    public int FieldGoalAttempts;
    public int FreeThrowsMade;
    public int FreeThrowAttempts;
    public int Rebounds;
    public int Assists;
    public int Blocks;
    public int Turnovers;
    public int PersonalFouls;

    /**
     * Any other value, null included, makes both isAwayPlayer and isHomePlayer false.
     */
    public boolean isAwayPlayer() {
        return "A".equals(AwayHome);
    }

    public boolean isHomePlayer() {
        return "H".equals(AwayHome);
    }

    /**
     * "J. Smith", or the last name alone without a first name.
     */
    public String getShortName() {
        // An empty first name is treated as missing, so no bare initial is formed.
        if (FirstName != null && !FirstName.isEmpty()) {
            return String.format("%s. %s", FirstName.charAt(0), LastName);
        }
        // With no last name either, the full PlayerName is used.
        return LastName != null ? LastName : PlayerName;
    }
}
