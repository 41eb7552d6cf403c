package dalvilin.sportsdata.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Status: 1 scheduled, 2 in progress, 3 completed, 5 postponed, 6 canceled. The dates come as
 * "MM/dd/yyyy" and are read as local days.
 */
public class Tournament {
    public int TournamentID;
    public String Name;
    public int Status;
    public String StartDateStr;
    public String EndDateStr;

    public Date getStartDate() {
        return parseDate(StartDateStr);
    }

    public Date getEndDate() {
        return parseDate(EndDateStr);
    }

    /**
     * No time zone is set, so each date is local midnight of its day.
     */
    private static Date parseDate(String str) {
        if (str == null) {
            return null;
        }
        // The format is lenient, so a day of 32 rolls into the next month instead of failing.
        try {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(str);
        }
        catch (Exception ignore) {
            return null;
        }
    }
}
