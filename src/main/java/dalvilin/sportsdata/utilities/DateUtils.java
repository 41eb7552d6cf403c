package dalvilin.sportsdata.utilities;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Locale;

import dalvilin.sportsdata.R;

/**
 * Dates as the server takes and gives them, and as the date pickers show them.
 */
public class DateUtils {

    /**
     * The server's day format, month-day-year, e.g. 3-7-24 for March 7, 2024: the "date" query
     * values and the day keys of the game counts.
     */
    private static final DateTimeFormatter serverDateFormatter =
            DateTimeFormat.forPattern("M-d-yy").withLocale(Locale.US);

    /**
     * A Joda formatter is immutable and thread-safe, so one shared instance serves all callers.
     */
    public static DateTimeFormatter getServerDateFormatter() {
        return serverDateFormatter;
    }

    /**
     * "Today", "Yesterday" or "Tomorrow" for those days, else the short weekday and date, e.g.
     * "Thu, Mar 7".
     */
    public static String getDateStringTitle(Context context, DateTime date) {
        // Both the day and today are taken in the date's own zone. A game time near midnight is
        // judged by that zone's calendar.
        LocalDate day = date.toLocalDate();
        LocalDate today = LocalDate.now(date.getZone());
        if (day.equals(today)) {
            return context.getString(R.string.date_today);
        } else if (day.equals(today.minusDays(1))) {
            return context.getString(R.string.date_yesterday);
        } else if (day.equals(today.plusDays(1))) {
            return context.getString(R.string.date_tomorrow);
        }
        // The device locale sets the weekday and month names.
        return DateTimeFormat.forPattern("EEE, MMM d").withLocale(Locale.getDefault()).print(date);
    }
}
