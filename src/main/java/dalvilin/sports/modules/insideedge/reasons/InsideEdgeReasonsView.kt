/*
 * Draws a centred logo, then one row for each of the game's two teams, built from (team ID, name)
 * pairs. Each row looks up the team's counts in gamePredictionReasons by TeamID. It shows the
 * nickname from those counts and falls back to the game's team name. The primary row gets a
 * tertiary-container background as well as bold text, and a primaryTeamIndex other than 0 or 1
 * leaves both rows plain.
 */
package dalvilin.sports.modules.insideedge.reasons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game

/**
 * One game's Inside Edge reasons: a row per team, away first, with the number of reasons that
 * favour it. The primary team (index 0 away, 1 home) is the one the user came from and is shown
 * in bold.
 */
@Composable
fun InsideEdgeReasonsView(
    gamePrediction: Game,
    primaryTeamIndex: Int,
    gamePredictionReasons: List<TeamReasonsCounts>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A decorative logo supplied by LocalAppResources, so it has no content description.
            Image(
                painter = painterResource(id = LocalAppResources.current.insideEdgeReasonsLogo),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }

        // The list order fixes what the indices mean, 0 for away and 1 for home, which is how
        // primaryTeamIndex is compared.
        val teams = listOf(
            gamePrediction.AwayTeamID to gamePrediction.AwayTeamName,
            gamePrediction.HomeTeamID to gamePrediction.HomeTeamName
        )
        teams.forEachIndexed { index, (teamId, teamName) ->
            // A team without an entry has no reasons in its favour.
            val reasons = gamePredictionReasons.firstOrNull { it.TeamID == teamId }
            val isPrimary = index == primaryTeamIndex
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isPrimary) MaterialTheme.colorScheme.tertiaryContainer
                        else MaterialTheme.colorScheme.primaryContainer
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name comes from the counts' nickname, then the game's team name, then an
                // empty string.
                Text(
                    text = reasons?.Nickname ?: teamName ?: "",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal
                )
                // A team with no entry shows zero.
                val total = reasons?.TotalReasons ?: 0
                // Singular only for exactly one: 1 gives "1 reason to win", and 0 gives "0 reasons
                // to win".
                Text(
                    text = if (total == 1) "1 reason to win" else "$total reasons to win",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal
                )
            }
            // Every row, the last included, ends with a divider.
            HorizontalDivider()
        }
    }
}
