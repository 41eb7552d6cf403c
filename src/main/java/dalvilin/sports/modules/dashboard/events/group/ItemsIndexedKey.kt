/*
 * Turns an index-and-item key function into an index-only lookup.
 */
package dalvilin.sports.modules.dashboard.events.group

fun itemsIndexedKey(
    key: (index: Int, item: Any?) -> Any,
    items: List<Any?>
): (index: Int) -> Any =
    { index -> key(index, items[index]) }
