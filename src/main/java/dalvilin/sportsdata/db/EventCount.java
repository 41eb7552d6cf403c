package dalvilin.sportsdata.db;

/**
 * The number of events of a league on one day; date is the start of that day in milliseconds.
 */
public class EventCount {

    /**
     * Start of the day in milliseconds; EventCountsCollection uses it as the lookup key.
     */
    private final long date;
    private final int count;

    public EventCount(long date, int count) {
        this.date = date;
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
