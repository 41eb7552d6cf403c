package dalvilin.sportsdata.data;

/**
 * How many Inside Edge reasons favour a team in one of its games, filled by Gson.
 */
public class TeamReasonsCounts
{
	/**
	 * Gson reads these by field name, so renaming one drops its value.
	 */
	public int TeamID;
	public String Nickname;
	public int ReasonsGameID;
	public int TotalReasons;
}
