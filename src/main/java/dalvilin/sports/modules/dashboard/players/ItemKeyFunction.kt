/*
 * Turns a per-team key lambda into an index lookup; an index outside items throws.
 */
package dalvilin.sports.modules.dashboard.players

import dalvilin.sportsdata.data.Team

private class ItemKeyFunction(
    private val key: (Team) -> Any,
    private val items: List<Team>,
): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
