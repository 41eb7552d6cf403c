package dalvilin.sports.modules.dashboard.events

/**
 * Only rank may be omitted, defaulting to null, while name and stats are always required.
 */
private data class DayWeekLeaderItem(val rank: String? = null, val name:String, val stats:String)

private data class DayWeekLeadersGroup(val header: String, val player1: Int? = null, val player2: Int? = null, val leaders:List<DayWeekLeaderItem>)
