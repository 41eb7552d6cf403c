/*
 * Wraps a single Tout as a notifications target, alongside the league-based categories.
 */
package dalvilin.sports.modules.notifications

import dalvilin.sportsdata.data.Tout

data class SetNotificationsCategoryTout(
    val tout: Tout,
) : SetNotificationsTarget
