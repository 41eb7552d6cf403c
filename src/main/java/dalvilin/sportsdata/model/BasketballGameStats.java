package dalvilin.sportsdata.model;

import java.util.List;

/**
 * Box score of a basketball game: each team's starters and bench.
 */
public class BasketballGameStats {
    public List<Stats> AwayStarters;
    public List<Stats> AwayBench;
    public List<Stats> HomeStarters;
    public List<Stats> HomeBench;

    /**
     * The number of player rows in all the lists; 0 when the game has no stats yet.
     */
    public int totalPlayers() {
        // A null list adds 0, so a game with missing bench lists still counts its starters.
        return count(AwayStarters) + count(AwayBench) + count(HomeStarters) + count(HomeBench);
    }

    private static int count(List<Stats> stats) {
        return stats != null ? stats.size() : 0;
    }

    /**
     * PlayTime is in seconds; InGame is true while the player is on the court.
     */
    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public boolean InGame;
        /**
         * Seconds: 1845 is 30:45 played.
         */
        public int PlayTime;
        public int Points;
        public int FieldGoalsMade;
        public int FieldGoalAttempts;
        public int ThreePointersMade;
        public int ThreePointerAttempts;
        public int FreeThrowsMade;
        public int FreeThrowAttempts;
        public int OffensiveRebounds;
        public int Rebounds;
        public int Assists;
        public int Steals;
        public int Blocks;
        public int Turnovers;
        public int PersonalFouls;
        /**
         * Signed, since the score margin while the player is on court can be negative.
         */
        public int PlusMinus;
    }
}
