/*
 * Plain data for a game's two probable starters, filled from JSON by Gson; the away and home
 * halves mirror each other field for field.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

/**
 * The probable starters of a baseball game; hands are "R" or "L".
 */
public class BaseballGameStartingPitchers {
    /**
     * The pitcher IDs are Integer and stay null when the JSON has no ID, while wins and losses are
     * ints that default to 0.
     */
    public Integer AwayPitcherID;
    public int AwayPitcherWins;
    public int AwayPitcherLosses;
    @SerializedName("AwayPitcherFirstName")
    public String awayPitcherFirstName;
    @SerializedName("AwayPitcherLastName")
    public String awayPitcherLastName;
    @SerializedName("AwayPitcherJerseyNumber")
    public Integer awayPitcherJerseyNumber;
    @SerializedName("AwayPitcherHand")
    public String awayPitcherHand;
    /**
     * ERA is a Float, so a missing value stays null and is not shown as 0.00.
     */
    @SerializedName("AwayPitcherERA")
    public Float awayPitcherERA;

    public Integer HomePitcherID;
    public int HomePitcherWins;
    public int HomePitcherLosses;
    @SerializedName("HomePitcherFirstName")
    public String homePitcherFirstName;
    @SerializedName("HomePitcherLastName")
    public String homePitcherLastName;
    @SerializedName("HomePitcherJerseyNumber")
    public Integer homePitcherJerseyNumber;
    @SerializedName("HomePitcherHand")
    public String homePitcherHand;
    @SerializedName("HomePitcherERA")
    public Float homePitcherERA;
}
