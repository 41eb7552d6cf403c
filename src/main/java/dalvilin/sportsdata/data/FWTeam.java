/*
 * Carries a fan game team from JSON to Android components. Gson fills the private fields by their
 * serialized names and the public percentage by its own name. writeToParcel and the Parcel
 * constructor copy all nine fields in one matching order. CREATOR is what Android calls to rebuild
 * a team, or an array of them, from a parcel. Only the colour can be changed after loading,
 * through setPrimaryColor.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A team in the fan game with its season totals, filled by Gson. GamePicksPct is a fraction
 * (0.625 for 62.5%) and is null before any pick is graded; PrimaryColor is an RGB value without
 * alpha.
 */
public class FWTeam implements Parcelable
{
    @SerializedName("TeamID")
    private int teamId;
    @SerializedName("TeamName")
    private String teamName;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("TotalPoints")
    private int totalPoints;
    @SerializedName("TotalFans")
    private int totalFans;
    @SerializedName("SeasonRank")
    private int seasonRank;
    @SerializedName("SeasonRankTied")
    private boolean seasonRankTied;
    /**
     * Boxed, so a team without a colour stays null after JSON parsing and after a parcel round
     * trip, instead of becoming 0.
     */
    @SerializedName("PrimaryColor")
    private Integer primaryColor;

    /**
     * This field has no serialized name, so Gson matches it by the field name itself.
     */
    public Double GamePicksPct;

    public static final Creator<FWTeam> CREATOR = new Creator<FWTeam>()
    {
        @Override
        public FWTeam createFromParcel(Parcel in)
        {
            return new FWTeam(in);
        }

        @Override
        public FWTeam[] newArray(int size)
        {
            return new FWTeam[size];
        }
    };

    /**
     * Gson calls this constructor; every field keeps its default until the JSON values are
     * applied.
     */
    public FWTeam() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; the nullable values are each
     * written as a value that Parcel keeps null.
     */
    protected FWTeam(Parcel in)
    {
        teamId = in.readInt();
        teamName = in.readString();
        nickname = in.readString();
        totalPoints = in.readInt();
        totalFans = in.readInt();
        seasonRank = in.readInt();
        // A boolean travels as one byte, so any non-zero byte reads back as true.
        seasonRankTied = in.readByte() != 0;
        primaryColor = (Integer) in.readValue(Integer.class.getClassLoader());
        GamePicksPct = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(teamId);
        dest.writeString(teamName);
        dest.writeString(nickname);
        dest.writeInt(totalPoints);
        dest.writeInt(totalFans);
        dest.writeInt(seasonRank);
        dest.writeByte((byte) (seasonRankTied ? 1 : 0));
        // Parcel stores no field names, so swapping these two writes without swapping the matching
        // reads would give each field the other's value.
        dest.writeValue(primaryColor);
        dest.writeValue(GamePicksPct);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public int getTeamId()
    {
        return teamId;
    }
    public String getTeamName()
    {
        return teamName;
    }
    public String getNickname()
    {
        return nickname;
    }
    public int getTotalPoints()
    {
        return totalPoints;
    }
    public int getTotalFans()
    {
        return totalFans;
    }
    public int getSeasonRank()
    {
        return seasonRank;
    }
    public boolean getSeasonRankTied()
    {
        return seasonRankTied;
    }
    /**
     * May be null, so callers must check it before unboxing to an int colour.
     */
    public Integer getPrimaryColor()
    {
        return primaryColor;
    }
    public void setPrimaryColor(Integer primaryColor)
    {
        this.primaryColor = primaryColor;
    }
}
