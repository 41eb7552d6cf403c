package dalvilin.sportsdata.db;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event counts looked up by day, for the calendar.
 */
public class EventCountsCollection {

    private final Map<Long, Integer> countsByDate = new HashMap<>();

    public EventCountsCollection(List<EventCount> eventCounts) {
        for (EventCount eventCount : eventCounts) {
            // A second count for the same day replaces the first.
            countsByDate.put(eventCount.getDate(), eventCount.getCount());
        }
    }

    /**
     * The counts are kept by the start of their UTC day, so the calendar date is taken as that
     * day. A day with no count gives 0.
     */
    public int getCountForDate(DateTime date) {
        // Retaining the fields keeps 23:00 New York time on its own day rather than the next UTC
        // day.
        long day = date.withZoneRetainFields(DateTimeZone.UTC).withTimeAtStartOfDay().getMillis();
        Integer count = countsByDate.get(day);
        return count == null ? 0 : count;
    }
}
