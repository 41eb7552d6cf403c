package dalvilin.sportsdata.model

/**
 * A team's season player stats: the JSON is the array of players itself.
 */
class BasketballSeasonStatsCollection : ArrayList<BasketballSeasonStats>()
