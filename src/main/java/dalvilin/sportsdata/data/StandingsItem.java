/*
 * One team's row in a standings table, filled by Gson from the JSON keys named in the annotations.
 * The core fields are private and exposed through getters, while the optional statistics are
 * public.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class StandingsItem 
{
	@SerializedName("DisplayPlace")
	private int displayPlace;
	@SerializedName("DivisionID")
	private int divisionID;
	@SerializedName("DivisionName")
	private String divisionName;	
	@SerializedName("Losses")
	private int losses;	
	@SerializedName("TeamID")
	private int teamID;	
	@SerializedName("TeamName")
	private String teamName;	
	@SerializedName("Ties")
	private int ties;
	@SerializedName("Wins")
	private int wins;
	/**
	 * These boxed fields stay null when the JSON leaves the key out, so callers can tell a missing
	 * value apart from zero. The int fields read 0 in the same case.
	 */
	@SerializedName("Points")
	public Integer points;
	@SerializedName("PointsFor")
	public Integer pointsFor;
	@SerializedName("PointsAgainst")
	public Integer pointsAgainst;
	/**
	 * These carry no annotation, so Gson matches them by their own capitalized field names.
	 */
	public int ConferenceWins;
	public int ConferenceLosses;
	@SerializedName("RegulationWins")
	public Integer regulationWins;
	@SerializedName("RegulationOvertimeWins")
	public Integer regulationOvertimeWins;
	public Integer PlayoffStatus;
	public double GamesBack; 
	public String Streak;
	public String Last10;
	
	public int getDisplayPlace()
	{
		return displayPlace;
	}
	public int getDivisionID()
	{
		return divisionID;
	}
	public String getDivisionName()
	{
		return divisionName;
	}
	public int getLosses()
	{
		return losses;
	}
	public int getTeamID()
	{
		return teamID;
	}
	public String getTeamName()
	{
		return teamName;
	}
	public int getTies()
	{
		return ties;
	}
	public int getWins()
	{
		return wins;
	}
}
