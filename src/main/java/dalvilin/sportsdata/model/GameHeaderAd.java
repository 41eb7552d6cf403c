package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

/**
 * A house ad shown above the games list. backgroundColor is an RGB value.
 */
public class GameHeaderAd {
    @SerializedName("AdID")
    public int adID;
    @SerializedName("AdType")
    public int adType;
    @SerializedName("AdTitle")
    public String adTitle;
    @SerializedName("AdText")
    public String adText;
    @SerializedName("AdLink")
    public String adLink;
    @SerializedName("ImageURL")
    public String imageURL;
    /**
     * An Integer, so a missing color stays null instead of reading as 0, which is black.
     */
    @SerializedName("BackgroundColor")
    public Integer backgroundColor;
}
