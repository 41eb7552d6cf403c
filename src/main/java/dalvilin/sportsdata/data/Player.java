/*
 * Models a player as Gson reads it from several endpoints and as it travels between Android
 * components. Private fields carry serialized names, while the public capitalized fields are
 * matched by their own names. Date strings are kept raw and are only turned into Date values when
 * a getter asks, through parseDate. The parcel pair carries six fields, ending with PositionGroup,
 * so a player rebuilt from a parcel has no team, stats, injury data or dates.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A player, filled by Gson from rosters, leaders, injuries and player details; open, so that the
 * sport-specific player models can extend it. Only the identity fields go through the parcel.
 */
public class Player implements Parcelable
{
    @SerializedName("PlayerID")
    private int playerId;
    @SerializedName("PlayerName")
    private String playerName;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Position")
    private String position;
    /**
     * Filled from the nested Team object in the JSON and never parcelled, so it is null after a
     * parcel round trip.
     */
    @SerializedName("Team")
    private Team team;

    public int PositionGroup;
    public String Height;
    /**
     * Boxed, so a missing weight stays null instead of reading as 0.
     */
    public Float Weight;
    public String BatsHand;
    public String ThrowsHand;

    /**
     * A primitive int, so a player without a number reads as 0, unlike the boxed number in the
     * match line-up player.
     */
    @SerializedName("JerseyNumber")
    public int jerseyNumber;
    /**
     * Boxed floats, so either value stays null when the JSON lacks it.
     */
    @SerializedName("StatValue")
    public Float statValue;
    @SerializedName("StatValue2")
    public Float statValue2;
    @SerializedName("BirthLocation")
    public String birthLocation;
    @SerializedName("College")
    public String college;
    @SerializedName("YearsOfExperience")
    public Integer yearsOfExperience;
    @SerializedName("IsInjured")
    public boolean isInjured;
    @SerializedName("InjuryStatus")
    public String injuryStatus;
    @SerializedName("InjuryType")
    public String injuryType;
    @SerializedName("InjuryReturn")
    public String injuryReturn;

    /**
     * Dates: birth and injury dates as "MM/dd/yyyy", the last news time as "MM/dd/yy HH:mm",
     * all in UTC.
     */
    @SerializedName("BirthDateStr")
    private String birthDateStr;
    @SerializedName("InjuredDateStr")
    private String injuredDateStr;
    @SerializedName("LastNewsUpdateStr")
    private String lastNewsUpdateStr;

    public static final Creator<Player> CREATOR = new Creator<Player>()
    {
        @Override
        public Player createFromParcel(Parcel in)
        {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size)
        {
            return new Player[size];
        }
    };

    /**
     * Used by Gson and by subclasses; it sets no field.
     */
    public Player() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Player(Parcel in)
    {
        playerId = in.readInt();
        playerName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        position = in.readString();
        // A subclass that parcels more fields must read them after this line and write them after
        // PositionGroup in writeToParcel, keeping both orders the same.
        PositionGroup = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(playerId);
        dest.writeString(playerName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(position);
        dest.writeInt(PositionGroup);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getPlayerId()
    {
        return playerId;
    }
    public void setPlayerId(int playerId)
    {
        this.playerId = playerId;
    }
    public String getPlayerName()
    {
        return playerName;
    }
    public void setPlayerName(String playerName)
    {
        this.playerName = playerName;
    }
    public String getFirstName()
    {
        return firstName;
    }
    public String getLastName()
    {
        return lastName;
    }
    public String getPosition()
    {
        return position;
    }
    public Team getTeam()
    {
        return team;
    }

    /**
     * Each of these getters parses anew on every call rather than caching, so a call costs a new
     * formatter.
     */
    public Date getBirthDate()
    {
        return parseDate(birthDateStr, "MM/dd/yyyy");
    }
    public Date getInjuredDate()
    {
        return parseDate(injuredDateStr, "MM/dd/yyyy");
    }
    /**
     * SimpleDateFormat places the two-digit year within 80 years before and 20 years after the
     * moment of parsing.
     */
    public Date getLastNewsUpdate()
    {
        return parseDate(lastNewsUpdateStr, "MM/dd/yy HH:mm");
    }

    /**
     * Null when the string is missing or not in the given UTC format.
     */
    private static Date parseDate(String str, String format)
    {
        if (str == null)
        {
            return null;
        }
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe and
        // holds its zone per instance. Locale.US keeps parsing independent of the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        // Without this line the string would be read in the device's time zone, shifting the
        // instant by that zone's offset.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try
        {
            return dateFormat.parse(str);
        }
        catch (ParseException e)
        {
            // A malformed string gives null, the same as a missing one, so callers cannot tell the
            // two cases apart.
            return null;
        }
    }
}
