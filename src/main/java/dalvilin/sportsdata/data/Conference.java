package dalvilin.sportsdata.data;

/**
 * A conference of a league, filled by Gson from the feed; the app also builds its own entries
 * (such as "Top 25" or the standings tabs) with the constructor.
 */
public class Conference
{
	public int ConferenceID;
	public String ConferenceName;
	public String Abbreviation;

	public Conference(int conferenceID, String conferenceName, String abbreviation)
	{
		this.ConferenceID = conferenceID;
		this.ConferenceName = conferenceName;
		this.Abbreviation = abbreviation;
	}
}
