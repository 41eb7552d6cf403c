/*
 * Holds a soccer match's timeline as two separate lists that Gson fills from the Plays and
 * Substitutions keys. Each entry is a nested class with only getters. The lists have no shared
 * ordering, so putting plays and substitutions into one timeline means merging them by their
 * times.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The goals, cards and substitutions of one soccer match, filled by Gson. Times are in seconds;
 * AwayHome is "A" or "H".
 */
public class MatchEvents
{
	@SerializedName("Plays")
	private List<Play> plays;
	@SerializedName("Substitutions")
	private List<Substitution> substitutions;

	/**
	 * Returns the stored list itself; it is null when the JSON lacks the key.
	 */
	public List<Play> getPlays()
	{
		return plays;
	}
	public List<Substitution> getSubstitutions()
	{
		return substitutions;
	}

	/**
	 * A goal (PlayType 1), yellow card (2) or red card (3).
	 */
	public static class Play
	{
		@SerializedName("AwayHome")
		private String awayHome;
		/**
		 * Kept as the raw int, so a type outside 1 to 3 reaches callers unchanged.
		 */
		@SerializedName("PlayType")
		private int playType;
		@SerializedName("PlayerName")
		private String playerName;
		@SerializedName("OwnGoal")
		private boolean ownGoal;
		@SerializedName("PenaltyKick")
		private boolean penaltyKick;
		@SerializedName("PlayTime")
		private int playTime;
		@SerializedName("ExtraTime")
		private int extraTime;

		public String getAwayHome()
		{
			return awayHome;
		}
		public int getPlayType()
		{
			return playType;
		}
		public String getPlayerName()
		{
			return playerName;
		}
		public boolean isOwnGoal()
		{
			return ownGoal;
		}
		public boolean isPenaltyKick()
		{
			return penaltyKick;
		}
		public int getPlayTime()
		{
			return playTime;
		}
		public int getExtraTime()
		{
			return extraTime;
		}
	}

	/**
	 * One player swap on one side: OutPlayerName leaves the pitch and InPlayerName comes on.
	 */
	public static class Substitution
	{
		/**
		 * Uses the same side code as Play, so both lists can be split by team in the same way.
		 */
		@SerializedName("AwayHome")
		private String awayHome;
		@SerializedName("InPlayerName")
		private String inPlayerName;
		@SerializedName("OutPlayerName")
		private String outPlayerName;
		@SerializedName("PlayTime")
		private int playTime;
		@SerializedName("ExtraTime")
		private int extraTime;

		public String getAwayHome()
		{
			return awayHome;
		}
		public String getInPlayerName()
		{
			return inPlayerName;
		}
		public String getOutPlayerName()
		{
			return outPlayerName;
		}
		public int getPlayTime()
		{
			return playTime;
		}
		public int getExtraTime()
		{
			return extraTime;
		}
	}
}
