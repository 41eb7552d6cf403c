package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

/**
 * A fan game player's results for one week, filled by Gson; passed between screens as JSON.
 * DisplayWeek is negative in the preseason and above 17 in the playoffs.
 */
public class FWWeeklyTotals
{
    @SerializedName("WeekID")
    private int weekID;
    /**
     * Boxed, so a missing value stays null. -2 would be a preseason week, and 18 or more a playoff
     * week.
     */
    @SerializedName("DisplayWeek")
    private Integer displayWeek;
    @SerializedName("CorrectGamePicks")
    private int correctGamePicks;
    @SerializedName("IncorrectGamePicks")
    private int incorrectGamePicks;

    public Integer TotalPoints;
    public Double GamePicksPct;

    public int getWeekID()
    {
        return weekID;
    }
    public Integer getDisplayWeek()
    {
        return displayWeek;
    }
    public int getCorrectGamePicks()
    {
        return correctGamePicks;
    }
    public int getIncorrectGamePicks()
    {
        return incorrectGamePicks;
    }
}
