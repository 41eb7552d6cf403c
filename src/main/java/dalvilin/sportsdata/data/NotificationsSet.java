package dalvilin.sportsdata.data;

/**
 * The alerts set for a user, as the notifications endpoint returns them; no caller reads its
 * content yet.
 */
public class NotificationsSet
{
}
