package dalvilin.sportsdata.data;

import org.joda.time.DateTime;

/**
 * The number of games of a league on one day, as stored in the local database.
 */
public class GameCount
{
	private DateTime date;
	private int gamesCount;

	public void setDate(DateTime date)
	{
		this.date = date;
	}

	public void setGamesCount(int gamesCount)
	{
		this.gamesCount = gamesCount;
	}
}
