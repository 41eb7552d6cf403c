/*
 * Maps stored integer codes to games layout styles; unknown codes yield null.
 */
package dalvilin.sports.viewmodels

enum class GamesLayoutStyle(val value: Int) {
    GAMES_LAYOUT_LIST(1), GAMES_LAYOUT_GRID(2);

    companion object {
        fun fromValue(value: Int) = GamesLayoutStyle.values().firstOrNull { it.value == value }
    }
}
