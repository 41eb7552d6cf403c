/*
 * Adapts a per-item key function into a lookup by index over a fixed item list.
 */
package dalvilin.sports.modules.dashboard.schedule

private class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
