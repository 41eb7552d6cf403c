/*
 * Base event model carrying a league, odds and a start-time string. The parsed start time is
 * computed lazily and cached, and the event serializes itself to JSON with Gson.
 */
package dalvilin.sportsdata.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Event {
    public boolean HasChanges;
    /**
     * The JSON key League maps to this field.
     */
    @SerializedName("League")
    public int League_2;
    public List<GameOdds> Odds;
    public List<GameOdds> OpeningOdds;
    public String StartTimeStr;
    public boolean StartTimeTBD;
    public Integer Status;

    private static final String formatStr = "MM/dd/yy HH:mm";
    private static SimpleDateFormat dateFormat;
    private transient Date startTime;
    /**
     * Records the runtime subclass name. Because it is transient, it is left out of toJson output,
     * as are startTime and the static fields.
     */
    protected transient String type = getClass().getName();

    /**
     * Gets the start date/time parsed in the UTC timezone, or <code>null</code> if there is no
     * start time string or it cannot be parsed.
     */
    public Date getStartTime() {
        // Parses only once on success and then returns the cached Date. After a failure startTime
        // stays null, so the next call tries again.
        if (startTime == null && StartTimeStr != null) {
            if (dateFormat == null) {
                // The formatter is created on first use and shared by all instances. It reads the
                // string as UTC wall-clock time.
                dateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                startTime = dateFormat.parse(StartTimeStr);
            }
            catch (Exception ignore) {}
        }
        return startTime;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
