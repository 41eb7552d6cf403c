/*
 * A shared function that ignores its argument and always returns null.
 */
package dalvilin.sports.modules.dashboard.players

private object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
