package dalvilin.sportsdata.data

import dalvilin.sportsdata.model.League

/**
 * A stat that players or teams of a league are ranked by on the leaders screens. Each sport has
 * an enum of its own; id is the value the server's leaders endpoints take.
 */
interface LeaderStatType {
    /**
     * An id is unique only within one sport's enum, so ids such as 1 repeat across sports. Look a
     * stat up together with its league.
     */
    val id: Int
    val title: String

    companion object {
        /**
         * The stat types the leaders screen offers for a league's players or teams, in menu
         * order; empty for a sport without leaders.
         */
        @JvmStatic
        fun getStatTypesFor(leagueId: Int, isTeams: Boolean): List<LeaderStatType> =
            when (League.sportIDFromID(leagueId)) {
                // Going by the enum each branch picks, sport 1 is baseball, 2 football, 3
                // basketball, 4 hockey and 5 soccer.
                1 -> if (isTeams) BaseballStatType.teamTypes else BaseballStatType.playerTypes
                2 -> if (isTeams) FootballStatType.teamTypes else FootballStatType.playerTypes
                3 -> if (isTeams) BasketballStatType.teamTypes else BasketballStatType.playerTypes
                4 -> if (isTeams) HockeyStatType.teamTypes else HockeyStatType.playerTypes
                // Soccer offers every SoccerStatType entry, for players only. Any other sport ID
                // gets an empty list.
                5 -> if (isTeams) emptyList() else SoccerStatType.entries
                else -> emptyList()
            }

        /**
         * The title of a stat type, or null when the league does not offer it for players (or for
         * teams).
         */
        @JvmStatic
        fun getStatLeadersTitle(leagueId: Int, statTypeId: Int, isTeams: Boolean): String? =
            getStatTypesFor(leagueId, isTeams).firstOrNull { it.id == statTypeId }?.title
    }
}
