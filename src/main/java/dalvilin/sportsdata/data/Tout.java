package dalvilin.sportsdata.data;

/**
 * An expert who sells picks, filled by Gson; passed between screens as JSON.
 */
public class Tout
{
	/**
	 * Field names are the JSON keys, both from the server and between screens.
	 */
	public int ToutID;
	public String ToutName;
	public int ActivePicksCount;
	public int PickPackageCount;
}
