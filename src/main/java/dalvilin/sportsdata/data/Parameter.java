package dalvilin.sportsdata.data;

/**
 * A key and a value, both strings, as the server sends settings and counts.
 */
public class Parameter
{
	public String Key;
	/**
	 * Value stays a string even for a count; callers parse it themselves.
	 */
	public String Value;
}
