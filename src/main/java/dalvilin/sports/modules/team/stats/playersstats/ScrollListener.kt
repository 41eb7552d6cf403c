package dalvilin.sports.modules.team.stats.playersstats

/**
 * Told the horizontal scroll offset of every section of the players stats table, in pixels, each
 * time one of its rows or headers scrolls.
 */
fun interface ScrollListener {
    /**
     * scrollOffset is indexed by section number, with one entry per table section.
     */
    fun onScroll(scrollOffset: IntArray)
}
