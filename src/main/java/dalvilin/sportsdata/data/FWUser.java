package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

/**
 * A player of the fan game with the totals of the season, filled by Gson; passed between screens
 * as JSON. TotalPoints and GamePicksPct (a fraction) are null before any pick is graded.
 */
public class FWUser
{
    @SerializedName("AuthUserUID")
    private String authUserUID;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("ImageURL")
    private String imageUrl;
    @SerializedName("EmailAddress")
    public String emailAddress;
    /**
     * Public as well as annotated, so callers can read the field directly while Gson still uses
     * the key TeamUpdateCount.
     */
    @SerializedName("TeamUpdateCount")
    public int teamUpdateCount;
    @SerializedName("CorrectGamePicks")
    private int correctGamePicks;
    @SerializedName("IncorrectGamePicks")
    private int incorrectGamePicks;
    @SerializedName("TeamRank")
    private int teamRank;
    /**
     * Parsed into an FWTeam; null when the JSON has no Team object.
     */
    @SerializedName("Team")
    private FWTeam team;

    public String Location;
    /**
     * Boxed so both stay null before any pick is graded; check for null before unboxing.
     */
    public Integer TotalPoints;
    public Double GamePicksPct;

    public String getAuthUserUID()
    {
        return authUserUID;
    }
    public String getUserName()
    {
        return userName;
    }
    public String getImageUrl()
    {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }
    public int getTeamUpdateCount()
    {
        return teamUpdateCount;
    }
    public int getCorrectGamePicks()
    {
        return correctGamePicks;
    }
    public int getIncorrectGamePicks()
    {
        return incorrectGamePicks;
    }
    public int getTeamRank()
    {
        return teamRank;
    }
    public FWTeam getTeam()
    {
        return team;
    }
}
