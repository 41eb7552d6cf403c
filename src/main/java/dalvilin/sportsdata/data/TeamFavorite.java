package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

/**
 * A team the user follows, as kept in local storage.
 */
public class TeamFavorite
{
	/**
	 * Stored under the key TeamID, whatever the field is called.
	 */
	@SerializedName("TeamID")
	private int teamID;

	public int getTeamID()
	{
		return teamID;
	}

	public void setTeamID(int teamID)
	{
		this.teamID = teamID;
	}
}
