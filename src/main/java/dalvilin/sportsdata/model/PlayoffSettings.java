package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Labels of a tournament bracket: its regions (1 to 4, and 5 for the final site) and the dates of
 * its rounds.
 */
public class PlayoffSettings {
    @SerializedName("Regions")
    public List<Region> regions;
    @SerializedName("Rounds")
    public List<Round> rounds;

    public static class Region {
        @SerializedName("RegionID")
        public Integer regionID;
        @SerializedName("Title")
        public String title;
        @SerializedName("Location")
        public String location;
    }

    /**
     * The dates come as "MM/dd/yyyy" and are read as local days.
     */
    public static class Round {
        @SerializedName("RoundNumber")
        public Integer roundNumber;
        @SerializedName("StartDateStr")
        public String startDateStr;
        @SerializedName("EndDateStr")
        public String endDateStr;

        public Date getStartDate() {
            return parseDate(startDateStr);
        }

        public Date getEndDate() {
            return parseDate(endDateStr);
        }

        /**
         * No time zone is set, so each date is local midnight of its day, unlike the UTC season
         * dates of League.
         */
        private static Date parseDate(String str) {
            if (str == null) {
                return null;
            }
            try {
                // A new format is made for each call. It is lenient, so a month of 13 rolls into
                // the next year instead of failing, and any other failure returns null.
                return new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(str);
            }
            catch (Exception ignore) {
                return null;
            }
        }
    }
}
