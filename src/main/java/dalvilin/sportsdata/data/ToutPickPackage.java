package dalvilin.sportsdata.data;

/**
 * A package of a tout's picks for a number of days (Duration: 1, 7 or 30), for one league or,
 * with LeagueID 0, for all leagues; filled by Gson.
 */
public class ToutPickPackage
{
	public int ToutPickPackageID;
	public String ProductID;
	public int Duration;
	/**
	 * 0 means all leagues, not a league with ID 0.
	 */
	public int LeagueID;
}
