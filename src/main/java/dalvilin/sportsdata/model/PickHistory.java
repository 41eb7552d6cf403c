/*
 * A past pick filled from JSON into private fields and exposed through read-only getters;
 * getStartDate turns the start string into a Date once and caches it.
 */
package dalvilin.sportsdata.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A past tout pick. LineSubType: 1 spread or run line, 2 money line, 3 over/under.
 */
public class PickHistory {
    private String ToutPickUID;
    private int GameID;
    private int LeagueID;
    private String AwayTeamName;
    private String HomeTeamName;
    private String PickText;
    private int StarValue;
    private int LineSubType;
    /**
     * The game's start, "MM/dd/yy HH:mm" in UTC like Event.StartTimeStr.
     */
    private String StartTimeStr;

    /**
     * The cached parse result; transient, so Gson neither reads nor writes it.
     */
    private transient Date startDate;

    public String getToutPickId() {
        return ToutPickUID;
    }

    public int getGameId() {
        return GameID;
    }

    public int getLeagueId() {
        return LeagueID;
    }

    public String getAwayTeamName() {
        return AwayTeamName;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public String getPickText() {
        return PickText;
    }

    public int getStarValue() {
        return StarValue;
    }

    public int getLineSubType() {
        return LineSubType;
    }

    /**
     * Parses only while the cache is empty; an absent or unparseable string leaves it null, so
     * each later call tries again and returns null.
     */
    public Date getStartDate() {
        if (startDate == null && StartTimeStr != null) {
            // A two-digit year is placed within the century around now, e.g. "03/14/21 19:05"
            // reads as 2021.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy HH:mm", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                startDate = format.parse(StartTimeStr);
            }
            catch (Exception ignore) {}
        }
        return startDate;
    }
}
