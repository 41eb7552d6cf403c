/*
 * Gives every index a null content type after reading items[index], which throws on an
 * out-of-range index.
 */
package dalvilin.sports.modules.news

import dalvilin.sportsdata.data.NewsItem

internal class ItemContentType(private val items: List<NewsItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
