package dalvilin.sports.modules.dashboard.standings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import dalvilin.sports.R
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.model.League

/**
 * One conference (or division) of the standings: its header row, then a row per team. Leagues 77
 * and 97 show their teams as one list without headers. Soccer places get the colour of the zone
 * they fall in (qualification, promotion, relegation); the playoff places of leagues 4, 6, 79 and
 * 80 are bold.
 */
@Composable
fun standingsRow(row: ConferencesStandingsItem, league: League) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Leagues 77 and 97 skip both the header and its divider.
        if (league.LeagueID != 77 && league.LeagueID != 97) {
            StandingsHeaderView(league, row.conferenceName)
            HorizontalDivider()
        }
        // Null teams leave the conference with just its header.
        val teams = row.teams ?: listOf()
        teams.forEach { team ->
            StandingsTeamCell(league, team, isHighlighted(league, row.conferenceID, team), soccerPlaceColor(league, team, teams.size))
            HorizontalDivider()
        }
    }
}

/**
 * Playoff places: the top 3 of a division (top 2 of the wild card group, ID -3) in leagues 6 and
 * 80, the top 10 of the league-wide group (ID -1) in leagues 4 and 79.
 */
private fun isHighlighted(league: League, conferenceId: Int, team: StandingsItem): Boolean {
    val place = team.displayPlace
    // A place of zero or below means no place, so it is neither bold nor coloured.
    if (place <= 0) return false
    return when (league.LeagueID) {
        // && binds before ||, so this reads (division and top 3) or (wild card and top 2).
        6, 80 -> conferenceId > 0 && place <= 3 || conferenceId == -3 && place <= 2
        4, 79 -> conferenceId == -1 && place <= 10
        else -> false
    }
}

/**
 * The zone colour of a soccer team's place, or null outside soccer, without a place, or outside
 * every zone. The knockout leagues count their zones from the knockout stage.
 */
private fun soccerPlaceColor(league: League, team: StandingsItem, numberOfTeams: Int): Int? {
    val place = team.displayPlace
    if (!league.isSoccerLeague() || place <= 0) return null

    return when (league.LeagueID) {
        // The zones are cumulative from the top. Knockout 8 and possible 16 give places 1–8 and
        // 9–24. Europa only reaches past 24 when its count is above 24.
        7, 11, 17, 18, 29, 76 -> when {
            place <= league.KnockoutStageCount -> R.color.champions_league_color
            place <= league.KnockoutStageCount + league.KnockoutStagePossibleCount -> R.color.champions_qualifying_color
            place <= league.KnockoutStageCount + league.EuropaLeagueCount -> R.color.europa_league_color
            else -> null
        }
        else -> when {
            // The first match wins. Counts of 4, 0, 2 and 1 colour places 1–4, then 5–6 as Europa,
            // then 7 as Europa qualifying.
            place <= league.ChampionsLeagueCount -> R.color.champions_league_color
            place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount -> R.color.champions_qualifying_color
            place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount -> R.color.europa_league_color
            place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount + league.EuropaQualifyingCount -> R.color.europa_qualifying_color
            // Promotion counts from place 1 again, so it only takes effect where the European
            // counts are zero.
            place <= league.PromotionCount -> R.color.champions_league_color
            place <= league.PromotionCount + league.PromotionQualifyingCount -> R.color.champions_qualifying_color
            // This counts from the bottom: 20 teams with 3 relegated colour places 18–20, and one
            // playoff place makes 17.
            place > numberOfTeams - league.RelegationCount -> R.color.relegation_color
            place > numberOfTeams - league.RelegationCount - league.RelegationPlayoffCount -> R.color.relegation_playoff_color
            else -> null
        }
    }
}
