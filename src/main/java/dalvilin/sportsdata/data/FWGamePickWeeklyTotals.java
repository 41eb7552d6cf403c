package dalvilin.sportsdata.data;

/**
 * How many of this week's games the user has picked, filled by Gson.
 */
public class FWGamePickWeeklyTotals
{
    /**
     * Gson fills these by field name, so the names must match the JSON keys.
     */
    public int PicksMade;
    public int TotalGames;
    public int UpcomingGames;
}
