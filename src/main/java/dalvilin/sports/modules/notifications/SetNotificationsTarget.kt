/*
 * Declares SetNotificationsTarget, an empty interface that asks nothing of implementers.
 */
package dalvilin.sports.modules.notifications

interface SetNotificationsTarget {
}
