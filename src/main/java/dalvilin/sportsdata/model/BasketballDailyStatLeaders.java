/*
 * Holds a basketball game's points, rebounds and assists leaders. It picks the home or away leader
 * from each list by the AwayHome marker. Each getter delegates to one of two scans that return the
 * first matching entry, so list order decides which player counts as the leader.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BasketballDailyStatLeaders
{
    public List<BasketballStats> Assists;
    public List<BasketballStats> Rebounds;
    public List<BasketballStats> Points;

    /**
     * Returns the combined number of entries in all stat leader lists.
     */
    public int totalPlayers() {
        // Null lists count as zero, and a player appearing in several categories is counted once
        // per list.
        int count = 0;
        if (Points != null) {
            count += Points.size();
        }
        if (Rebounds != null) {
            count += Rebounds.size();
        }
        if (Assists != null) {
            count += Assists.size();
        }
        return count;
    }

    public BasketballStats getPointsHome() {
        return findHomeLeader(Points);
    }
    public BasketballStats getPointsAway() {
        return findAwayLeader(Points);
    }

    public BasketballStats getReboundsHome() {
        return findHomeLeader(Rebounds);
    }
    public BasketballStats getReboundsAway() {
        return findAwayLeader(Rebounds);
    }

    public BasketballStats getAssistsHome() {
        return findHomeLeader(Assists);
    }
    public BasketballStats getAssistsAway() {
        return findAwayLeader(Assists);
    }

    /**
     * Returns the first entry whose AwayHome is "H", skipping entries with a null marker. For a
     * list marked A, H, H it returns the second entry. Returns null for a null or empty list or
     * when no entry matches.
     */
    private BasketballStats findHomeLeader(List<BasketballStats> stats) {
        if (stats != null && stats.size() > 0) {
            for (BasketballStats stat : stats) {
                if (stat.AwayHome != null && stat.AwayHome.equals("H")) {
                    return stat;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same scan as findHomeLeader but matches "A". The comparison is case-sensitive, so
     * "a" never matches.
     */
    private BasketballStats findAwayLeader(List<BasketballStats> stats) {
        if (stats != null && stats.size() > 0) {
            for (BasketballStats stat : stats) {
                if (stat.AwayHome != null && stat.AwayHome.equals("A")) {
                    return stat;
                }
            }
        }
        return null;
    }
}
