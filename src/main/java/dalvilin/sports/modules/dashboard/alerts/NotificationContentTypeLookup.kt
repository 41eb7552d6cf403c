/*
 * Turns a per-item content-type function into an index lookup by applying it to items[index].
 */
package dalvilin.sports.modules.dashboard.alerts

class NotificationContentTypeLookup(private val contentType: (item: Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
