/*
 * Lists the baseball leader stat categories, each pairing a numeric id with a display title, along
 * with the categories offered for player leaders and for team leaders.
 */
package dalvilin.sportsdata.data

enum class BaseballStatType(override val id: Int, override val title: String) : LeaderStatType {
    BASEBALL_STAT_BATTINGAVG(1, "Batting Average"),
    BASEBALL_STAT_ONBASEPCT(2, "On-Base Percentage"),
    BASEBALL_STAT_SLUGGINGPCT(3, "Slugging Percentage"),
    BASEBALL_STAT_RUNSSCORED(4, "Runs Scored"),
    BASEBALL_STAT_EARNEDRUNAVG(5, "Earned Run Average"),
    BASEBALL_STAT_WHIP(6, "WHIP"),
    BASEBALL_STAT_INNINGSPITCHED(7, "Innings Pitched"),
    BASEBALL_STAT_WINS(8, "Wins"),
    BASEBALL_STAT_LOSSES(9, "Losses");

    companion object {
        /**
         * Looks up a category by id and returns null for an id with no entry, e.g. 10.
         */
        @JvmStatic
        fun from(id: Int): BaseballStatType? = entries.firstOrNull { it.id == id }

        /**
         * Players get all nine categories in declaration order.
         */
        internal val playerTypes: List<LeaderStatType> = listOf(
            BASEBALL_STAT_BATTINGAVG, BASEBALL_STAT_ONBASEPCT, BASEBALL_STAT_SLUGGINGPCT,
            BASEBALL_STAT_RUNSSCORED, BASEBALL_STAT_EARNEDRUNAVG, BASEBALL_STAT_WHIP,
            BASEBALL_STAT_INNINGSPITCHED, BASEBALL_STAT_WINS, BASEBALL_STAT_LOSSES
        )
        /**
         * Teams get six categories, led by runs scored; wins, losses and innings pitched are left
         * out.
         */
        internal val teamTypes: List<LeaderStatType> = listOf(
            BASEBALL_STAT_RUNSSCORED, BASEBALL_STAT_BATTINGAVG, BASEBALL_STAT_ONBASEPCT,
            BASEBALL_STAT_SLUGGINGPCT, BASEBALL_STAT_EARNEDRUNAVG, BASEBALL_STAT_WHIP
        )
    }
}
