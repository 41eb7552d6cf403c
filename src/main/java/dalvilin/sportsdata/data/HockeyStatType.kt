/*
 * Lists the hockey stats that the leaders screens rank by, each with its server id and menu title.
 * from looks up a constant by id. The internal player and team lists are used by
 * LeaderStatType.getStatTypesFor and set which stats each menu shows and in what order. A constant
 * that sits in both lists keeps one id, so the same id names the same stat for players and for
 * teams.
 */
package dalvilin.sportsdata.data

enum class HockeyStatType(override val id: Int, override val title: String) : LeaderStatType {
    HOCKEY_STAT_GOALS(1, "Goals"),
    HOCKEY_STAT_ASSISTS(2, "Assists"),
    HOCKEY_STAT_POINTS(3, "Points"),
    HOCKEY_STAT_PLUSMINUS(4, "Plus/Minus"),
    HOCKEY_STAT_SHOTSONGOAL(5, "Shots on Goal"),
    HOCKEY_STAT_HITS(6, "Hits"),
    HOCKEY_STAT_PENALTYMINUTES(7, "Penalty Minutes"),
    HOCKEY_STAT_POWERPLAYGOALS(8, "Power Play Goals"),
    HOCKEY_STAT_SHORTHANDEDGOALS(9, "Shorthanded Goals"),
    HOCKEY_STAT_WINS(10, "Wins"),
    HOCKEY_STAT_SAVES(11, "Save Percentage"),
    HOCKEY_STAT_GOALSAGAINST(12, "Goals Against Average"),
    HOCKEY_STAT_SHUTOUTS(13, "Shutouts"),
    HOCKEY_STAT_POWERPLAYPCT(14, "Power Play Percentage"),
    HOCKEY_STAT_PENALTYKILLPCT(15, "Penalty Kill Percentage"),
    HOCKEY_STAT_FACEOFFPCT(16, "Faceoff Percentage");

    companion object {
        /**
         * JvmStatic lets Java call HockeyStatType.from(id) directly. It scans the constants in
         * declaration order and returns null for an unknown id rather than throwing.
         */
        @JvmStatic
        fun from(id: Int): HockeyStatType? = entries.firstOrNull { it.id == id }

        /**
         * Holds ids 1 to 13 in id order, so the goalie stats (wins, save percentage, goals against
         * average, shutouts) come after the skater stats.
         */
        internal val playerTypes: List<LeaderStatType> = listOf(
            HOCKEY_STAT_GOALS, HOCKEY_STAT_ASSISTS, HOCKEY_STAT_POINTS, HOCKEY_STAT_PLUSMINUS,
            HOCKEY_STAT_SHOTSONGOAL, HOCKEY_STAT_HITS, HOCKEY_STAT_PENALTYMINUTES,
            HOCKEY_STAT_POWERPLAYGOALS, HOCKEY_STAT_SHORTHANDEDGOALS, HOCKEY_STAT_WINS,
            HOCKEY_STAT_SAVES, HOCKEY_STAT_GOALSAGAINST, HOCKEY_STAT_SHUTOUTS
        )
        /**
         * Not in id order: goals, then goals against, with shorthanded goals last. The three
         * percentages, ids 14 to 16, appear only in this list.
         */
        internal val teamTypes: List<LeaderStatType> = listOf(
            HOCKEY_STAT_GOALS, HOCKEY_STAT_GOALSAGAINST, HOCKEY_STAT_SHOTSONGOAL,
            HOCKEY_STAT_POWERPLAYPCT, HOCKEY_STAT_PENALTYKILLPCT, HOCKEY_STAT_FACEOFFPCT,
            HOCKEY_STAT_SHORTHANDEDGOALS
        )
    }
}
