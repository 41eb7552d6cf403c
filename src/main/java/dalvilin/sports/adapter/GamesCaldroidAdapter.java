/*
 * Draws the calendar's day cells through the parent Caldroid adapter and, when counts are on,
 * rewrites a cell's text to add that day's event count. Each grid position maps to a date4j date
 * in datetimeList. That date is rebuilt as a Joda DateTime at midnight to look up its count in
 * eventCounts.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidGridAdapter;

import java.util.Locale;
import java.util.Map;

import dalvilin.sportsdata.db.EventCountsCollection;

import org.joda.time.DateTime;

/**
 * The calendar's day cells; with showGamesCount each day with events also shows how many, in
 * smaller text under the day number.
 */
public class GamesCaldroidAdapter extends CaldroidGridAdapter {
    private final boolean showGamesCount;
    private final EventCountsCollection eventCounts;

    public GamesCaldroidAdapter(Context context, int month, int year,
                                Map<String, Object> caldroidData,
                                Map<String, Object> extraData,
                                boolean showGamesCount,
                                EventCountsCollection eventCounts) {
        super(context, month, year, caldroidData, extraData);
        this.showGamesCount = showGamesCount;
        this.eventCounts = eventCounts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);

        // With counts off, no counts supplied, or a cell that is not a TextView, the parent's cell
        // is returned as it is.
        if (showGamesCount && eventCounts != null && cell instanceof TextView) {
            hirondelle.date4j.DateTime date = datetimeList.get(position);
            int count = eventCounts.getCountForDate(
                    new DateTime(date.getYear(), date.getMonth(), date.getDay(), 0, 0));
            // A day with no events keeps the parent's text.
            if (count > 0) {
                String day = String.valueOf(date.getDay());
                SpannableString text = new SpannableString(
                        String.format(Locale.getDefault(), "%s\n%d", day, count));
                // The span skips the day and the newline: day 7 with 3 events gives "7\n3", and
                // only index 2 to the end is drawn at 60% size.
                text.setSpan(new RelativeSizeSpan(0.6f), day.length() + 1, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) cell).setText(text);
            }
        }
        return cell;
    }
}
