package dalvilin.sportsdata.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sport ids: 1 baseball, 2 football, 3 basketball, 4 hockey, 5 soccer, 6 tennis, 7 golf,
 * 8 combat sports, 9 auto racing. Football leagues count their pre-weeks as negative numbers
 * (-1 is the first pre-week), and their pages list the pre-weeks from -1 down to StartWeek, then
 * weeks 1 to EndWeek.
 */
public class League
{
    /**
     * Only isSoccerLeagueWithoutMLS reads this id.
     */
    private static final int kMLSLeagueID = 7;

    public int LeagueID;
    public int SportID;
    public String Name;
    public String DisplayName;
    public int CountryID;
    public boolean DefaultSelected;
    public String DefaultSeason;
    public String StatsSeason;
    public String PlayoffSeason;
    public boolean DisplayMatchLineup;
    public String StartDateStr;
    public String EndDateStr;
    public LeagueSettings Settings;

    /**
     * Negative when the league has pre-weeks, e.g. -4 for four of them. Every page position is
     * derived from it through preWeekCount.
     */
    @SerializedName("StartWeek")
    private int startWeek;
    @SerializedName("EndWeek")
    public int endWeek;
    @SerializedName("DefaultWeek")
    private int defaultWeek;

    // soccer table zones, counted from the top or the bottom of the table
    public int ChampionsLeagueCount;
    public int ChampionsQualifyingCount;
    public int EuropaLeagueCount;
    public int EuropaQualifyingCount;
    public int PromotionCount;
    public int PromotionQualifyingCount;
    public int RelegationCount;
    public int RelegationPlayoffCount;
    public int KnockoutStageCount;
    public int KnockoutStagePossibleCount;

    public static class LeagueSettings
    {
        @SerializedName("PostSeasonWeeks")
        public int postSeasonWeeks;
        /**
         * Comma-separated, e.g. the cup series of an auto racing league.
         */
        @SerializedName("SeriesTitles")
        public String seriesTitles;
    }

    /**
     * Any id not listed, including an unknown one, maps to soccer (5). Ids 79 and 80 are the
     * virtual leagues, mapped to basketball and hockey.
     */
    public static int sportIDFromID(int leagueID) {
        switch (leagueID) {
            case 1: case 77: case 98:
                return 1;
            case 2: case 3: case 12: case 78:
                return 2;
            case 4: case 5: case 9: case 10: case 79:
                return 3;
            case 6: case 80: case 97:
                return 4;
            case 55: case 56:
                return 6;
            case 57: case 58: case 102:
                return 7;
            case 59: case 60:
                return 8;
            case 61: case 62:
                return 9;
            default:
                return 5;
        }
    }

    public static boolean isVirtualLeague(int leagueID) {
        return leagueID == 79 || leagueID == 80;
    }

    public static boolean isNCAALeague(int leagueID) {
        switch (leagueID) {
            case 3: case 5: case 10: case 77: case 97: case 98:
                return true;
            default:
                return false;
        }
    }

    /**
     * Goes by the id table, so an unknown id counts as soccer. The instance method reads SportID
     * instead.
     */
    public static boolean isSoccerLeague(int leagueID) {
        return sportIDFromID(leagueID) == 5;
    }

    public static boolean isTennis(int leagueID) {
        return sportIDFromID(leagueID) == 6;
    }

    /**
     * Daily (baseball, basketball) or weekly (football) game leaders.
     */
    public static boolean supportsDayWeekLeaders(int leagueID) {
        return leagueID == 1 || leagueID == 2 || leagueID == 4;
    }

    /**
     * Players can be followed on a custom team.
     */
    public static boolean supportsPlayerTracking(int leagueID) {
        int sportID = sportIDFromID(leagueID);
        return sportID >= 1 && sportID <= 4 && !isVirtualLeague(leagueID)
                && leagueID != 10 && leagueID != 77 && leagueID != 78 && leagueID != 97 && leagueID != 98;
    }

    public boolean isVirtualLeague() {
        return isVirtualLeague(LeagueID);
    }

    public boolean isNCAALeague() {
        return isNCAALeague(LeagueID);
    }

    /**
     * Reads SportID as it was sent, not sportIDFromID, so the two can disagree for an id that is
     * missing from the table.
     */
    public boolean isSoccerLeague() {
        return SportID == 5;
    }

    /**
     * MLS is the soccer league whose teams are split by conference.
     */
    public boolean isSoccerLeagueWithoutMLS() {
        return isSoccerLeague() && LeagueID != kMLSLeagueID;
    }

    public boolean isTennis() {
        return SportID == 6;
    }

    public boolean isSoccerOrTennis() {
        return SportID == 5 || SportID == 6;
    }

    public boolean isFootballLeague() {
        return SportID == 2;
    }

    public boolean isGolf() {
        return SportID == 7;
    }

    /**
     * Standings are split by conference (or division). NCAA leagues list theirs in a dropdown;
     * league 9 and the ranked NCAA leagues 77, 97 and 98 have one table.
     */
    public boolean hasConferences() {
        // Sports above 4 (soccer, tennis, golf, combat sports, auto racing) never have
        // conferences.
        if (SportID < 1 || SportID > 4) {
            return false;
        }
        return LeagueID != 9 && LeagueID != 77 && LeagueID != 97 && LeagueID != 98;
    }

    public boolean supportsSeasonLeaders() {
        // Unlike player tracking, soccer (5) is included here.
        if (SportID < 1 || SportID > 5) {
            return false;
        }
        return !isVirtualLeague() && LeagueID != 10 && LeagueID != 77 && LeagueID != 78
                && LeagueID != 97 && LeagueID != 98;
    }

    public String getShortDisplayName() {
        // Returns DisplayName only when Name is null. An empty Name is still returned.
        return Name != null ? Name : DisplayName;
    }

    public int getStartWeek() {
        return startWeek;
    }

    public int getDefaultWeek() {
        return defaultWeek;
    }

    /**
     * Page position of a week: pre-weeks -1, -2, ... come first, then weeks 1 to endWeek.
     */
    public int getPosByWeek(int week) {
        // With startWeek -3, week -1 is page 0, week -3 is page 2 and week 1 is page 3.
        if (week < 0) {
            return -week - 1;
        }
        return preWeekCount() + week - 1;
    }

    public int getWeekByPos(int pos) {
        int preWeeks = preWeekCount();
        // The inverse of getPosByWeek. With 3 pre-weeks, page 2 gives week -3 and page 3 gives
        // week 1.
        if (pos < preWeeks) {
            return -(pos + 1);
        }
        return pos - preWeeks + 1;
    }

    public String weekHeaderText(int week) {
        // Without Settings, no week counts as postseason. With endWeek 21 and 4 postseason weeks,
        // week 18 reads "Postseason Week 1".
        int postSeasonWeeks = Settings != null ? Settings.postSeasonWeeks : 0;
        int regularEndWeek = endWeek - postSeasonWeeks;
        if (week < 0) {
            return String.format(Locale.getDefault(), "Preseason Week %d", -week);
        } else if (week > regularEndWeek) {
            return String.format(Locale.getDefault(), "Postseason Week %d", week - regularEndWeek);
        }
        return String.format(Locale.getDefault(), "Week %d", week);
    }

    /**
     * One title per page, in page order.
     */
    public List<String> getWeekTitles(Context context) {
        List<String> titles = new ArrayList<>();
        // For example, startWeek -3 and endWeek 21 give 24 pages.
        int count = preWeekCount() + endWeek;
        for (int pos = 0; pos < count; pos++) {
            titles.add(weekHeaderText(getWeekByPos(pos)));
        }
        return titles;
    }

    public Date getStartDate() {
        return parseDate(StartDateStr);
    }

    public Date getEndDate() {
        return parseDate(EndDateStr);
    }

    private int preWeekCount() {
        // A startWeek of 0 or more means there are no pre-weeks.
        return startWeek < 0 ? -startWeek : 0;
    }

    /**
     * Season dates come as "MM/dd/yyyy", read in UTC; null when absent or not parseable.
     */
    private static Date parseDate(String str) {
        if (str == null) {
            return null;
        }
        // SimpleDateFormat keeps parse state, so one instance must not be shared across threads. A
        // new one is made for each call.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Each date becomes midnight UTC of its day, which shows as the previous day in zones west
        // of UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The format is lenient by default, so a month of 13 rolls into the next year instead
            // of failing.
            return format.parse(str);
        }
        catch (Exception ignore) {
            return null;
        }
    }
}
