package dalvilin.sportsdata.model;

import java.util.List;

/**
 * Box score of a football game, one list per stat group and team.
 */
public class FootballGameStats {
    public List<Stats> AwayPassingStats;
    public List<Stats> AwayRushingStats;
    public List<Stats> AwayReceivingStats;
    public List<Stats> AwayKickingStats;
    public List<Stats> AwayPuntingStats;
    public List<Stats> AwayDefensiveStats;
    public List<Stats> HomePassingStats;
    public List<Stats> HomeRushingStats;
    public List<Stats> HomeReceivingStats;
    public List<Stats> HomeKickingStats;
    public List<Stats> HomePuntingStats;
    public List<Stats> HomeDefensiveStats;

    /**
     * The number of player rows in all the lists; 0 when the game has no stats yet.
     */
    public int totalPlayers() {
        // A null list adds 0. A player in several groups, such as passing and rushing, is counted
        // once per group.
        return count(AwayPassingStats) + count(AwayRushingStats) + count(AwayReceivingStats) +
                count(AwayKickingStats) + count(AwayPuntingStats) + count(AwayDefensiveStats) +
                count(HomePassingStats) + count(HomeRushingStats) + count(HomeReceivingStats) +
                count(HomeKickingStats) + count(HomePuntingStats) + count(HomeDefensiveStats);
    }

    private static int count(List<Stats> stats) {
        return stats != null ? stats.size() : 0;
    }

    /**
     * One player's line in one group; only that group's fields are set.
     */
    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        // passing, rushing, receiving
        public int Completions;
        public int Attempts;
        public int Yards;
        public int Touchdowns;
        public int Interceptions;
        public float Rating;
        public int Long;
        public int Receptions;
        public int Targets;
        // kicking
        public int FieldGoals;
        public int FieldGoalAttempts;
        public int FieldGoalLong;
        public int ExtraPoints;
        public int ExtraPointAttempts;
        // punting
        public int Punts;
        /**
         * AvgPunt is a mean and so a float; Sacks below is one too, since a shared sack counts
         * 0.5.
         */
        public float AvgPunt;
        public int LongPunt;
        public int Touchbacks;
        public int Inside20;
        public int Blocked;
        // defense
        public int Tackles;
        public int Assists;
        public float Sacks;
        public int ForcedFumbles;
        public int PassesDefended;
        public int InterceptionTouchdowns;
    }
}
