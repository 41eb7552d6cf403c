package dalvilin.sportsdata.model;

import java.util.List;

/**
 * Box score of a baseball game: each team's batters and pitchers.
 */
public class BaseballGameStats {
    public List<Stats> AwayBattingStats;
    public List<Stats> AwayPitchingStats;
    public List<Stats> HomeBattingStats;
    public List<Stats> HomePitchingStats;

    /**
     * The number of player rows in all the lists; 0 when the game has no stats yet.
     */
    public int totalPlayers() {
        // A null list adds 0, so a partly filled box score still gives a total; a player in both
        // batting and pitching lists is counted twice.
        return count(AwayBattingStats) + count(AwayPitchingStats) + count(HomeBattingStats) +
                count(HomePitchingStats);
    }

    private static int count(List<Stats> stats) {
        return stats != null ? stats.size() : 0;
    }

    /**
     * One player's line; batters use the batting fields, pitchers the pitching ones (Hits, Runs,
     * Walks, Strikeouts and Homeruns are then allowed ones).
     */
    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public String Position;
        public boolean Started;
        // batting
        public int AtBats;
        public int Runs;
        public int Hits;
        public int RBIs;
        public int Walks;
        public int Strikeouts;
        /**
         * The averages are boxed and stay null when absent; the int counts read 0 instead.
         */
        public Float BattingAvg;
        public int Doubles;
        public int Triples;
        public int Homeruns;
        public int TotalBases;
        public int StolenBases;
        // pitching
        public float InningsPitched;
        public int EarnedRuns;
        public int PitchCount;
        public Float EarnedRunAvg;
        public float WHIP;
    }
}
