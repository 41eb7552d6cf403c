/*
 * Turns a per-item key function into an index lookup by applying it to items[index].
 */
package dalvilin.sports.modules.dashboard.alerts

class NotificationKeyLookup(private val key: (item: Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
