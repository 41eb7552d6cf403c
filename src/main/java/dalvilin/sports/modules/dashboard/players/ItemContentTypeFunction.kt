/*
 * Turns a per-team content-type lambda into an index lookup that reads the team from items.
 */
package dalvilin.sports.modules.dashboard.players

import dalvilin.sportsdata.data.Team

private class ItemContentTypeFunction(
    private val contentType: (Team) -> Any?,
    private val items: List<Team>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
