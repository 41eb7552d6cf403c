package dalvilin.sportsdata.data;

/**
 * One pick of a tout, filled by Gson. PickText and ToutPickUID come only with a purchased pick;
 * LineSubType is 1 for the spread (run line), 2 for the money line and 3 for the over/under.
 * ProductID is the store product that unlocks the pick.
 */
public class ToutPick
{
	public int ToutPickID;
	public String ToutPickUID;
	public int ToutID;
	public String ToutName;
	public String ToutShortName;
	public String ToutWebsiteURL;
	public String ToutLinkButtonTitle;
	public String PromoText;
	public String Title;
	/**
	 * Null unless the pick is purchased; check before showing it.
	 */
	public String PickText;
	public int StarValue;
	/**
	 * 1 spread (run line), 2 money line, 3 over/under.
	 */
	public int LineSubType;
	public int LeagueID;
	public int GameID;
	public String AwayTeamName;
	public String HomeTeamName;
	public boolean IsExternal;
	public boolean IsPurchased;
	public boolean PlatformProduct;
	public String ProductID;
}
