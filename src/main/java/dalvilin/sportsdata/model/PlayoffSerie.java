package dalvilin.sportsdata.model;

/**
 * One series (or single game) of a playoff bracket. Round counts from 1; DisplaySection is the
 * series' slot within its round, from the top of the left half. Team1Wins and Team2Wins are null
 * for single games.
 */
public class PlayoffSerie {
    public int PlayoffSeriesID;
    /**
     * An Integer, so a series without a round stays null, unlike DisplaySection.
     */
    public Integer Round;
    public int DisplaySection;
    public Integer Team1ID;
    public String Team1Name;
    public String Team1Nickname;
    public Integer Team1Seed;
    public String Team1SubSeed;
    /**
     * Null for a single game. In a series, 0 means no wins yet.
     */
    public Integer Team1Wins;
    public Integer Team2ID;
    public String Team2Name;
    public String Team2Nickname;
    public Integer Team2Seed;
    public String Team2SubSeed;
    public Integer Team2Wins;
    public Integer WinningTeamID;
    public Game Game;
}
