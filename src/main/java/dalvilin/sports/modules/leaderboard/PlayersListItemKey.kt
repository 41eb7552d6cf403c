package dalvilin.sports.modules.leaderboard

// Maps a list index to the key of the item at that index
internal class PlayersListItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexes the list directly, so an index outside items throws.
        return key.invoke(items[index])
    }
}
