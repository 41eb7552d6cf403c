/*
 * Lists the basketball leader stat categories, each with a numeric id and a display title, and the
 * lists of categories offered for player and team leaders.
 */
package dalvilin.sportsdata.data

enum class BasketballStatType(override val id: Int, override val title: String) : LeaderStatType {
    BASKETBALL_STAT_POINTS(1, "Points"),
    BASKETBALL_STAT_REBOUNDS(2, "Rebounds"),
    BASKETBALL_STAT_ASSISTS(3, "Assists"),
    BASKETBALL_STAT_STEALS(4, "Steals"),
    BASKETBALL_STAT_BLOCKS(5, "Blocks"),
    BASKETBALL_STAT_TURNOVERS(6, "Turnovers"),
    BASKETBALL_STAT_FIELDGOALPCT(7, "Field Goal Percentage"),
    BASKETBALL_STAT_THREEPOINTERPCT(8, "Three-Point Percentage"),
    BASKETBALL_STAT_FREETHROWPCT(9, "Free Throw Percentage");

    companion object {
        /**
         * Returns null for any id outside 1 to 9.
         */
        @JvmStatic
        fun from(id: Int): BasketballStatType? = entries.firstOrNull { it.id == id }

        /**
         * Players and teams are ranked by the same stats (per game, or percentages).
         */
        internal val playerTypes: List<LeaderStatType> = entries
        /**
         * Uses the same entries list as playerTypes, in declaration order.
         */
        internal val teamTypes: List<LeaderStatType> = entries
    }
}
