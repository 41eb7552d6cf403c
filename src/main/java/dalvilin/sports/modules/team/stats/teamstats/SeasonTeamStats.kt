package dalvilin.sports.modules.team.stats.teamstats

/**
 * One row of the team stats table: the stat's caption, its value with the team's rank, and the
 * bar width from 0 to 1 (rank 1 fills the bar).
 */
data class SeasonTeamStats(val caption: String, val team1Stat: String?, val width: Float)
