/*
 * Holds one block of a standings table. Gson fills the private fields through their serialized
 * names using the empty constructor, or code builds one directly with the three-argument
 * constructor. After that it is only read.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One conference (or division) of a standings table with its teams' rows, filled by Gson.
 */
public class ConferencesStandingsItem
{
	@SerializedName("ConferenceID")
	private int conferenceID;
	@SerializedName("ConferenceName")
	private String conferenceName;
	@SerializedName("Teams")
	private List<StandingsItem> teams;

	public ConferencesStandingsItem()
	{
	}

	public ConferencesStandingsItem(int conferenceID, String conferenceName, List<StandingsItem> teams)
	{
		this.conferenceID = conferenceID;
		this.conferenceName = conferenceName;
		this.teams = teams;
	}

	public int getConferenceID()
	{
		return conferenceID;
	}
	public String getConferenceName()
	{
		return conferenceName;
	}
	/**
	 * Returns the stored list itself rather than a copy, so changes a caller makes show up here;
	 * it is null when the JSON has no Teams key.
	 */
	public List<StandingsItem> getTeams()
	{
		return teams;
	}
}
