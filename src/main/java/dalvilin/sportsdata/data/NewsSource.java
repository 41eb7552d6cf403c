package dalvilin.sportsdata.data;

/**
 * A source of team news that news alerts can be limited to, filled by Gson; isSelected is set by
 * the settings screen and is not part of the JSON.
 */
public class NewsSource
{
	public int NewsSourceID;
	public String Name;
	/**
	 * transient keeps Gson from reading or writing it, so a selection never reaches the JSON.
	 */
	public transient boolean isSelected;
}
