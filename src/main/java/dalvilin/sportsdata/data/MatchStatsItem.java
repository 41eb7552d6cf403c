package dalvilin.sportsdata.data;

import java.util.ArrayList;

/**
 * One row of a soccer match's team stats: a title (the English name the stats screen matches on)
 * and the home and away values.
 */
public class MatchStatsItem
{
	private final String statTitle;
	private final String homeStat;
	private final String awayStat;

	/**
	 * Private: rows come only from build, which passes no null values.
	 */
	private MatchStatsItem(String statTitle, Integer homeStat, Integer awayStat)
	{
		this.statTitle = statTitle;
		// add lets only non-null values through, so the text is never "null"; a boxed 12 becomes
		// "12".
		this.homeStat = String.valueOf(homeStat);
		this.awayStat = String.valueOf(awayStat);
	}

	public String getStatTitle()
	{
		return statTitle;
	}
	public String getHomeStat()
	{
		return homeStat;
	}
	public String getAwayStat()
	{
		return awayStat;
	}

	/**
	 * Turns the team stats of a match into rows, in display order; a stat missing for either team
	 * gets no row.
	 */
	public static ArrayList<MatchStatsItem> build(RawStats raw)
	{
		// Empty when every stat is missing.
		ArrayList<MatchStatsItem> items = new ArrayList<>();
		// The stats screen matches rows by these titles, so changing the text breaks that match.
		// The order of the calls is the row order.
		add(items, "Possession", raw.HomePossession, raw.AwayPossession);
		add(items, "Shots", raw.HomeShots, raw.AwayShots);
		add(items, "On Target", raw.HomeShotsOnGoal, raw.AwayShotsOnGoal);
		add(items, "Corner Kicks", raw.HomeCornerKicks, raw.AwayCornerKicks);
		add(items, "Fouls", raw.HomeFouls, raw.AwayFouls);
		add(items, "Offsides", raw.HomeOffsides, raw.AwayOffsides);
		add(items, "Yellow Cards", raw.HomeYellowCards, raw.AwayYellowCards);
		add(items, "Red Cards", raw.HomeRedCards, raw.AwayRedCards);
		return items;
	}

	private static void add(ArrayList<MatchStatsItem> items, String title, Integer home, Integer away)
	{
		// Both sides must be present: a stat sent for one team only is skipped, not shown as 0.
		if (home != null && away != null)
		{
			items.add(new MatchStatsItem(title, home, away));
		}
	}

	/**
	 * The team stats of a match as the server sends them, filled by Gson; possession is a
	 * percentage.
	 */
	public static class RawStats
	{
		/**
		 * Boxed so a stat the server doesn't send stays null. Possession 55 means 55%.
		 */
		public Integer HomePossession;
		public Integer AwayPossession;
		public Integer HomeShots;
		public Integer AwayShots;
		public Integer HomeShotsOnGoal;
		public Integer AwayShotsOnGoal;
		public Integer HomeCornerKicks;
		public Integer AwayCornerKicks;
		public Integer HomeFouls;
		public Integer AwayFouls;
		public Integer HomeOffsides;
		public Integer AwayOffsides;
		public Integer HomeYellowCards;
		public Integer AwayYellowCards;
		public Integer HomeRedCards;
		public Integer AwayRedCards;
	}
}
