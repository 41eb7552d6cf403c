package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One possession: the team (AwayHome "A" or "H"), the period it started in, and its plays.
 */
public class GameDrive {
    public String AwayHome;
    public String Period;
    public List<GameDrivesPlays> Plays;

    /**
     * Returns a new list in the drive's play order. It is empty, never null, when Plays is null.
     */
    public ArrayList<GameDrivesPlays> findScoringPlays() {
        ArrayList<GameDrivesPlays> scoringPlays = new ArrayList<>();
        if (Plays != null) {
            for (GameDrivesPlays play : Plays) {
                if (play.ScoringPlay) {
                    scoringPlays.add(play);
                }
            }
        }
        return scoringPlays;
    }

    /**
     * The drive's summary line, e.g. "1st - 8 plays".
     */
    @Override
    public String toString() {
        // A null Plays counts as 0 plays, so the line reads "1st - 0 plays".
        int count = Plays != null ? Plays.size() : 0;
        return String.format(Locale.getDefault(), "%s - %d %s", Period, count, count == 1 ? "play" : "plays");
    }
}
