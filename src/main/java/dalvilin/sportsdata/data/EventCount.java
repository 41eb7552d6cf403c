package dalvilin.sportsdata.data;

/**
 * The number of events of a league on one day, as the server sends it: Key is the server date
 * string, Value the count.
 */
public class EventCount
{
	/**
	 * Gson fills Key and Value by field name; Key is not parsed here.
	 */
	public String Key;
	public int Value;
}
