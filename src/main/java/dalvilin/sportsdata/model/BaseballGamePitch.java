package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

/**
 * One pitch of the current at-bat. result: "Ball", "Strike", "Foul" or "In Play". The location is
 * relative to the strike zone's centre, -1 to 1 on each axis (x to the right, y downwards).
 */
public class BaseballGamePitch {
    /**
     * Lower-case fields need SerializedName to match the capitalised JSON keys.
     */
    @SerializedName("PitchNumber")
    public Integer pitchNumber;
    @SerializedName("Result")
    public String result;
    @SerializedName("PitchType")
    public String pitchType;
    @SerializedName("Velocity")
    public Float velocity;
    @SerializedName("Balls")
    public Integer balls;
    @SerializedName("Strikes")
    public Integer strikes;
    /**
     * Null when absent, so an unknown location is not mistaken for the zone's centre at 0.
     */
    @SerializedName("LocationX")
    public Float locationX;
    @SerializedName("LocationY")
    public Float locationY;
}
