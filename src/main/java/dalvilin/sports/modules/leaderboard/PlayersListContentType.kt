package dalvilin.sports.modules.leaderboard

// Maps a list index to the content type of the item at that index
internal class PlayersListContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must be within items; an index outside it throws instead of returning null.
        return contentType.invoke(items[index])
    }
}
