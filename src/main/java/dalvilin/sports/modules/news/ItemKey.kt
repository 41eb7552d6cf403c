/*
 * Builds the key for an index by passing the index and its item to key.
 */
package dalvilin.sports.modules.news

import dalvilin.sportsdata.data.NewsItem

internal class ItemKey(
    private val key: (Int, NewsItem) -> Any,
    private val items: List<NewsItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
