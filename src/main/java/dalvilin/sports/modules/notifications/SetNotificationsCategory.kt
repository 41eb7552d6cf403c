/*
 * Models the notification settings targets that belong to one league. Each subclass sets its own
 * default NotificationCategory and adds the data that identifies the target: a team id and name, a
 * player id and name, or an Event.
 */
package dalvilin.sports.modules.notifications

import dalvilin.sportsdata.data.SportsConstants.NotificationCategory
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.League

/**
 * The base exposes league and category as open values, and each data class overrides both. Because
 * each subclass also passes them to this constructor, the base values match the overridden ones.
 */
sealed class SetNotificationsCategory(
    open val league: League,
    open val category: NotificationCategory,
) : SetNotificationsTarget {
    /**
     * Has the same fields as CategoryTeam but defaults to the custom category. Data-class equality
     * also checks the class, so this never equals a CategoryTeam for the same team.
     */
    data class CategoryCustomTeam(
        override val league: League,
        val teamId: Int,
        val teamName: String,
        override val category: NotificationCategory = NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM,
    ) : SetNotificationsCategory(league, category)

    data class CategoryEvent(
        override val league: League,
        val event: Event,
        override val category: NotificationCategory = NotificationCategory.NOTIFICATION_CATEGORY_GAME,
    ) : SetNotificationsCategory(league, category)

    /**
     * Carries only the league, so two instances with the same league and category are equal.
     */
    data class CategoryLeague(
        override val league: League,
        override val category: NotificationCategory = NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE,
    ) : SetNotificationsCategory(league, category)

    data class CategoryPlayer(
        override val league: League,
        val playerId: Int,
        val playerName: String,
        override val category: NotificationCategory = NotificationCategory.NOTIFICATION_CATEGORY_PLAYER,
    ) : SetNotificationsCategory(league, category)

    data class CategoryTeam(
        override val league: League,
        val teamId: Int,
        val teamName: String,
        override val category: NotificationCategory = NotificationCategory.NOTIFICATION_CATEGORY_TEAM,
    ) : SetNotificationsCategory(league, category)
}
