/*
 * A key function that returns null for every item it is given.
 */
package dalvilin.sports.modules.dashboard.alerts

object NotificationNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? { return null }
}
