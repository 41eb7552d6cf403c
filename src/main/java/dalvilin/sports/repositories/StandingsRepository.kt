package dalvilin.sports.repositories

import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.network.WebService

/**
 * Standings as the standings page shows them: groups of teams, each under its header. The server
 * sends the standings of a league or a conference as one list of teams, grouped here by division;
 * the rankings become one group.
 */
class StandingsRepository(private val webService: WebService) {

    suspend fun getLeagueStandings(leagueId: Int): List<ConferencesStandingsItem>? {
        // Grouped by division on the client.
        return groupByDivision(webService.getLeagueStandings(leagueId))
    }

    suspend fun getLeagueStandingsForConference(leagueId: Int, conferenceId: Int?): List<ConferencesStandingsItem>? {
        return groupByDivision(webService.getLeagueStandingsForConference(leagueId, conferenceId))
    }

    suspend fun getLeagueConferenceStandings(leagueId: Int): List<ConferencesStandingsItem>? {
        // Returned as the server groups them.
        return webService.getLeagueConferenceStandings(leagueId)
    }

    suspend fun getLeagueWildCardStandings(leagueId: Int): List<ConferencesStandingsItem>? {
        // Returned as the server groups them.
        return webService.getLeagueWildCardStandings(leagueId)
    }

    suspend fun getLeagueRankings(leagueId: Int): List<ConferencesStandingsItem>? {
        val teams = webService.getLeagueRankings(leagueId) ?: return null
        // The rankings become one group with id 0 and no header name; a null response stays null.
        return listOf(ConferencesStandingsItem(0, null, teams))
    }

    /**
     * Keeps the server's order: the divisions in the order their first team comes, the teams in
     * their order within each division.
     */
    private fun groupByDivision(teams: List<StandingsItem>?): List<ConferencesStandingsItem>? {
        // A null list stays null, and an empty one gives no groups. groupBy never makes an empty
        // group, so first() is safe; each header takes the division name of its first team.
        return teams?.groupBy { it.divisionID }?.map { (divisionId, divisionTeams) ->
            ConferencesStandingsItem(divisionId, divisionTeams.first().divisionName, divisionTeams)
        }
    }
}
