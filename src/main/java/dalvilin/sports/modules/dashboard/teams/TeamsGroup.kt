/*
 * Pairs a title string with the list of teams under it.
 */
package dalvilin.sports.modules.dashboard.teams

import dalvilin.sportsdata.data.Team

data class TeamsGroup(
    val title: String,
    val teams: List<Team>
)
