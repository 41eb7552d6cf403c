/*
 * Lists the football stats that the leaders screens rank by, each with the id sent to the server
 * and its menu title. from maps a server id back to a constant. The two internal lists are read by
 * LeaderStatType.getStatTypesFor and decide which stats each menu offers, and in what order.
 */
package dalvilin.sportsdata.data

enum class FootballStatType(override val id: Int, override val title: String) : LeaderStatType {
    FOOTBALL_STAT_PASSINGYARDS(1, "Passing Yards"),
    FOOTBALL_STAT_PASSCOMPLETIONS(2, "Completion Percentage"),
    FOOTBALL_STAT_QBRATING(3, "Passer Rating"),
    FOOTBALL_STAT_RUSHINGAVG(4, "Yards per Carry"),
    FOOTBALL_STAT_RECEIVINGAVG(5, "Yards per Catch"),
    FOOTBALL_STAT_SACKS(6, "Sacks"),
    FOOTBALL_STAT_FIELDGOALPCT(7, "Field Goal Percentage"),
    FOOTBALL_STAT_AVGPUNT(8, "Punting Average"),
    FOOTBALL_STAT_POINTSSCORED(9, "Points Scored"),
    FOOTBALL_STAT_THIRDDOWNPCT(10, "Third Down Percentage"),
    FOOTBALL_STAT_FOURTHDOWNPCT(11, "Fourth Down Percentage"),
    FOOTBALL_STAT_TIMEOFPOSSESSION(12, "Time of Possession");

    companion object {
        /**
         * JvmStatic lets Java call FootballStatType.from(id) directly. The search runs in
         * declaration order, and an id that no constant has gives null.
         */
        @JvmStatic
        fun from(id: Int): FootballStatType? = entries.firstOrNull { it.id == id }

        /**
         * Holds ids 1 to 8 in id order; list order is menu order.
         */
        internal val playerTypes: List<LeaderStatType> = listOf(
            FOOTBALL_STAT_PASSINGYARDS, FOOTBALL_STAT_PASSCOMPLETIONS, FOOTBALL_STAT_QBRATING,
            FOOTBALL_STAT_RUSHINGAVG, FOOTBALL_STAT_RECEIVINGAVG, FOOTBALL_STAT_SACKS,
            FOOTBALL_STAT_FIELDGOALPCT, FOOTBALL_STAT_AVGPUNT
        )
        /**
         * Passing yards and sacks are in both lists, while ids 9 to 12 appear only here.
         */
        internal val teamTypes: List<LeaderStatType> = listOf(
            FOOTBALL_STAT_POINTSSCORED, FOOTBALL_STAT_PASSINGYARDS, FOOTBALL_STAT_SACKS,
            FOOTBALL_STAT_THIRDDOWNPCT, FOOTBALL_STAT_FOURTHDOWNPCT, FOOTBALL_STAT_TIMEOFPOSSESSION
        )
    }
}
