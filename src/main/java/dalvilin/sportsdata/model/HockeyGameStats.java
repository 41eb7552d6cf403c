package dalvilin.sportsdata.model;

import java.util.List;
import java.util.Locale;

/**
 * Box score of a hockey game: each team's skaters and goaltenders.
 */
public class HockeyGameStats {
    public List<Stats> AwayPlayerStats;
    public List<Stats> AwayGoaltenderStats;
    public List<Stats> HomePlayerStats;
    public List<Stats> HomeGoaltenderStats;

    /**
     * The number of player rows in all the lists; 0 when the game has no stats yet.
     */
    public int totalPlayers() {
        return count(AwayPlayerStats) + count(AwayGoaltenderStats) + count(HomePlayerStats) +
                count(HomeGoaltenderStats);
    }

    /**
     * A null list counts as 0, so totalPlayers never throws for a game without stats.
     */
    private static int count(List<Stats> stats) {
        return stats != null ? stats.size() : 0;
    }

    /**
     * PlayTime is the time on ice in seconds.
     */
    public static class Stats {
        /**
         * Skater rows and goaltender rows share this class. Gson leaves absent ints at 0, so the
         * other kind's fields read 0.
         */
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public int PlayTime;
        // skaters
        public int Goals;
        public int Assists;
        public int ShotsOnGoal;
        public int PlusMinus;
        public int PenaltyMinutes;
        public int Hits;
        public int Blocks;
        public int FaceoffsWon;
        public int FaceoffsLost;
        // goaltenders
        public int ShotsAgainst;
        public int GoalsAgainst;
        public int Saves;

        /**
         * "m:ss", e.g. 1205 seconds gives "20:05".
         */
        public String getPlayTime() {
            // Minutes are not capped at 60, so 3725 seconds gives "62:05".
            return String.format(Locale.getDefault(), "%d:%02d", PlayTime / 60, PlayTime % 60);
        }
    }
}
