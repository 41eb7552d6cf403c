package dalvilin.sportsdata.data;

import dalvilin.sportsdata.model.Event;

/**
 * A game of the fan game with the user's pick, filled by Gson. PickTeamID is 0 when no team is
 * picked; Favorite is "A", "H" or "N" (no favourite) and Line the favourite's spread; IsCorrect
 * is null until the game is graded. HasChanged marks a pick changed on the device.
 */
public class FWGamePick extends Event
{
    public int GameID;
    public int AwayTeamID;
    public int HomeTeamID;
    public String AwayTeamName;
    public String HomeTeamName;
    public String AwayTeamAbbrev;
    public String HomeTeamAbbrev;
    public int AwayScore;
    public int HomeScore;
    /**
     * 0 stands for no pick.
     */
    public int PickTeamID;
    public String Favorite;
    public float Line;
    /**
     * Boxed so it can stay null until grading; unboxing it before then throws.
     */
    public Boolean IsCorrect;
    public boolean HasChanged;
}
