/*
 * Wraps a span function that needs the item into the index-only span lambda a lazy grid takes,
 * looking the item up in items.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun itemsIndexedSpan(
    span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    items: List<Any?>
): (LazyGridItemSpanScope, Int) -> GridItemSpan =
    { scope, index -> span(scope, index, items[index]) }
