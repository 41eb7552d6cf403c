package dalvilin.sports.modules.leaderboard

// Default content type for list items: none
internal object PlayersListNullLambda : (Any?) -> Any? {
    /**
     * Every item gets the same null type, so all items count as one kind.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
