package dalvilin.sports.modules.dashboard.events.group

// Every item shares the same (null) content type.
fun itemsIndexedContentType(
    items: List<Any?>
): (index: Int) -> Any? =
    { index ->
        items[index]
        null
    }
