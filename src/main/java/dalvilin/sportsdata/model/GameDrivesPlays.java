package dalvilin.sportsdata.model;

import java.util.Locale;

/**
 * One play of a game (of a drive, in football). AwayHome is "A" or "H" for the team of the play;
 * GameTime is the clock in seconds when it was run.
 */
public class GameDrivesPlays {
    public String Period;
    public Integer GameTime;
    public String AwayHome;
    public String PlayDetails;
    public boolean ScoringPlay;
    public int AwayScore;
    public int HomeScore;
    public int Down;
    public int YardsToGo;
    public String BallSpotField;
    public int BallSpotYard;

    /**
     * The literal is compared first, so a null AwayHome gives false instead of throwing. Both
     * checks are false for any other value.
     */
    public boolean isAwayPlay() {
        return "A".equals(AwayHome);
    }

    public boolean isHomePlay() {
        return "H".equals(AwayHome);
    }

    /**
     * The period and the clock, e.g. "1st 12:05", or the period alone without a clock.
     */
    public String getPlayTime() {
        if (GameTime == null) {
            return Period;
        }
        // 725 seconds gives 12 minutes and 5 seconds, "12:05". The seconds are padded to two
        // digits.
        return String.format(Locale.getDefault(), "%s %d:%02d", Period, GameTime / 60, GameTime % 60);
    }
}
