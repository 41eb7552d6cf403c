/*
 * Holds one team's identity, conference and standings data, read from JSON and passed between
 * Android components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Only the identity fields and the two colors are written to the
 * parcel, so standings fields such as wins or place come back null after a round trip. Colors are
 * stored as packed ints and returned with alpha forced to opaque.
 */
package dalvilin.sportsdata.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Team implements Parcelable
{
    public int League;
    public int TeamID;
    public String TeamName;
    public String TeamAbbrev;
    public String Nickname;
    public boolean DefaultTeam;
    public int TotalPlayers;
    public String Location;
    public int ConferenceID;
    public String ConferenceName;
    public int SportsDataTeamID;

    /**
     * These annotated fields take their values from the capitalized JSON keys. Their boxed types
     * stay null when a key is absent, while the primitive fields above read 0.
     */
    @SerializedName("ConferenceAbbrev")
    public String conferenceAbbrev;
    @SerializedName("ConferencePlace")
    public Integer conferencePlace;
    @SerializedName("DisplayPlace")
    public Integer displayPlace;
    @SerializedName("DivisionName")
    public String divisionName;
    @SerializedName("Place")
    public String place;
    @SerializedName("StatValue")
    public Float statValue;
    @SerializedName("Losses")
    public Integer losses;
    @SerializedName("Ties")
    public Integer ties;
    @SerializedName("Wins")
    public Integer wins;

    /**
     * Packed color ints where null means no color; both the parcel code and the getters keep that
     * null.
     */
    private Integer PrimaryColor;
    private Integer SecondaryColor;

    public static final Creator<Team> CREATOR = new Creator<Team>()
    {
        @Override
        public Team createFromParcel(Parcel in)
        {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size)
        {
            return new Team[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them. Each color is preceded by a flag
     * byte: 0 means null, and 1 means an int follows.
     */
    protected Team(Parcel in) {
        League = in.readInt();
        TeamID = in.readInt();
        TeamName = in.readString();
        TeamAbbrev = in.readString();
        Nickname = in.readString();
        DefaultTeam = in.readByte() != 0;
        TotalPlayers = in.readInt();
        Location = in.readString();
        ConferenceID = in.readInt();
        ConferenceName = in.readString();
        SportsDataTeamID = in.readInt();
        if (in.readByte() == 0) {
            PrimaryColor = null;
        } else {
            PrimaryColor = in.readInt();
        }
        if (in.readByte() == 0) {
            SecondaryColor = null;
        } else {
            SecondaryColor = in.readInt();
        }
    }

    public Team() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(League);
        dest.writeInt(TeamID);
        dest.writeString(TeamName);
        dest.writeString(TeamAbbrev);
        dest.writeString(Nickname);
        // A boolean travels as one byte, 1 for true and 0 for false, and is matched by the != 0
        // test on read.
        dest.writeByte((byte) (DefaultTeam ? 1 : 0));
        dest.writeInt(TotalPlayers);
        dest.writeString(Location);
        dest.writeInt(ConferenceID);
        dest.writeString(ConferenceName);
        dest.writeInt(SportsDataTeamID);
        // The flag byte lets a null color survive the round trip instead of becoming 0.
        if (PrimaryColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(PrimaryColor);
        }
        if (SecondaryColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(SecondaryColor);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the color from its red, green and blue parts with Color.rgb, which sets alpha to
     * 0xFF. For example, a stored 0x80FF0000 comes back as 0xFFFF0000. Returns null when no color
     * is set.
     */
    public Integer getPrimaryColor() {
        if (PrimaryColor != null) {
            return Color.rgb(Color.red(PrimaryColor), Color.green(PrimaryColor),
                    Color.blue(PrimaryColor));
        } else {
            return null;
        }
    }

    /**
     * Applies the same opaque conversion as getPrimaryColor to the secondary color.
     */
    public Integer getSecondaryColor() {
        if (SecondaryColor != null) {
            return Color.rgb(Color.red(SecondaryColor), Color.green(SecondaryColor),
                    Color.blue(SecondaryColor));
        } else {
            return null;
        }
    }
}
