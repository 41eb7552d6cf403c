/*
 * Holds a football week's passing, rushing and receiving leaders. It picks the away or home leader
 * from each list by the AwayHome marker. The getters all delegate to two private scans that return
 * the first matching entry, so list order decides the leader, and totalPlayers sums the list
 * sizes.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class FootballWeeklyStatLeaders
{
    public List<FootballPlayerStat> Passing;
    public List<FootballPlayerStat> Rushing;
    public List<FootballPlayerStat> Receiving;

    public FootballPlayerStat getPassingAway() {
        return findAwayLeader(Passing);
    }
    public FootballPlayerStat getPassingHome() {
        return findHomeLeader(Passing);
    }

    public FootballPlayerStat getRushingAway() {
        return findAwayLeader(Rushing);
    }
    public FootballPlayerStat getRushingHome() {
        return findHomeLeader(Rushing);
    }

    public FootballPlayerStat getReceivingAway() {
        return findAwayLeader(Receiving);
    }
    public FootballPlayerStat getReceivingHome() {
        return findHomeLeader(Receiving);
    }

    /**
     * Returns the first entry whose AwayHome equals "A", skipping null markers. For a list marked
     * H, A, A it returns the second entry. A null or empty list, or no match, gives null.
     */
    private FootballPlayerStat findAwayLeader(List<FootballPlayerStat> ls) {
        if (ls != null && ls.size() > 0) {
            for (FootballPlayerStat stat : ls) {
                if (stat.AwayHome != null && stat.AwayHome.equals("A")) {
                    return stat;
                }
            }
        }
        return null;
    }

    /**
     * Mirrors findAwayLeader but matches "H"; the match is exact and case-sensitive.
     */
    private FootballPlayerStat findHomeLeader(List<FootballPlayerStat> ls) {
        if (ls != null && ls.size() > 0) {
            for (FootballPlayerStat stat : ls) {
                if (stat.AwayHome != null && stat.AwayHome.equals("H")) {
                    return stat;
                }
            }
        }
        return null;
    }

    /**
     * Returns the combined number of entries in all stat leader lists.
     */
    public int totalPlayers() {
        // Null lists count as zero. With 1 passing, 2 rushing and 3 receiving entries, the total
        // is 6.
        int count = 0;
        if (Passing != null) {
            count += Passing.size();
        }
        if (Rushing != null) {
            count += Rushing.size();
        }
        if (Receiving != null) {
            count += Receiving.size();
        }
        return count;
    }
}
