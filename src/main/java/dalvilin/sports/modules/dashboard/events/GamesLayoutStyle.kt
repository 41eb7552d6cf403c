/*
 * Maps a stored integer layout setting to the list or grid style.
 */
package dalvilin.sports.modules.dashboard.events

enum class GamesLayoutStyle(val value: Int) {
    GAMES_LAYOUT_LIST(1),
    GAMES_LAYOUT_GRID(2);

    companion object {
        /**
         * Returns null for unmatched values, such as 0 or 3.
         */
        fun fromValue(value: Int): GamesLayoutStyle? {
            return GamesLayoutStyle.values().find { it.value == value };
        }
    }
}
