package dalvilin.sportsdata.data;

/**
 * Constants shared by the sports screens.
 */
public class SportsConstants
{
	/**
	 * What a list of alerts is for; passed between screens as a Serializable extra.
	 */
	public enum NotificationCategory
	{
		/**
		 * Serialization stores the constant's name, so renaming a constant breaks extras that are
		 * restored.
		 */
		NOTIFICATION_CATEGORY_LEAGUE,
		NOTIFICATION_CATEGORY_TEAM,
		NOTIFICATION_CATEGORY_GAME,
		NOTIFICATION_CATEGORY_CUSTOM,
		NOTIFICATION_CATEGORY_PLAYER
	}
}
