/*
 * Groups a day's baseball stat leaders by category, and any list may be null when absent.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BaseballDailyStatLeaders
{
    public List<BaseballGameStats.Stats> Homeruns;
    public List<BaseballGameStats.Stats> Strikeouts;
    public List<BaseballGameStats.Stats> Hits;
    public List<BaseballGameStats.Stats> TotalBases;
    public List<BaseballGameStats.Stats> RBI;

    /**
     * Returns the combined number of entries in all stat leader lists.
     */
    public int totalPlayers() {
        // A null list counts as zero. A player listed in several categories is counted once per
        // list, so 3 hits entries and 2 RBI entries give 5.
        int count = 0;
        if (Hits != null) {
            count += Hits.size();
        }
        if (Homeruns != null) {
            count += Homeruns.size();
        }
        if (RBI != null) {
            count += RBI.size();
        }
        if (TotalBases != null) {
            count += TotalBases.size();
        }
        if (Strikeouts != null) {
            count += Strikeouts.size();
        }
        return count;
    }
}
