/*
 * Builds a scrolling Compose list of team cards and opens a team's detail screen when a row is
 * tapped. TeamsList picks one of two layouts: a flat list when teams is given, or titled sections
 * when only groups is given. It lays each team out through TeamCell. Favourite and notification
 * state come from the caller, and star taps are handed back through onToggleFavorite rather than
 * changed here. Row taps go to showTeamDetails, which starts TeamActivity with the team's fields
 * as intent extras.
 */
package dalvilin.sports.modules.dashboard.teams

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import java.util.HashMap
import java.util.LinkedList

import dalvilin.sports.R
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.utilities.Functions

/**
 * teams wins over groups when both are passed; when both are null the list holds only the top and
 * bottom spacers.
 */
@Composable
fun TeamsList(
    groups: List<TeamsGroup>? = null,
    teams: List<Team>? = null,
    favoriteTeams: List<Int>,
    teamNotificationsDict: HashMap<Int, LinkedList<Int>>,
    onToggleFavorite: (Team) -> Unit,

    ) {

    // The context is read once here so the click lambdas below can launch an activity without
    // reading a composition local outside composition.
    val context = LocalContext.current

    Box {
        LazyColumn(
            modifier = Modifier
                .padding(16.dp, 0.dp, 16.dp, 0.dp)
                .fillMaxWidth()
        )
        {
              // A leading spacer keeps the first card off the top edge; it is emitted in every
              // mode.
              item {

                  Spacer(modifier = Modifier.height(12.dp))
              }

            // Flat mode sets the star from favoriteTeams and the alert dot from
            // teamNotificationsDict. An absent key or an empty list both give no dot, because the
            // null-safe check compares against true.
            if (teams != null) {
                itemsIndexed(teams) { index: Int, item: Team ->
                    TeamCell(
                        team = item,
                        isFirst = (index == 0),
                        isLast = (index == teams.count() - 1),
                        isFavorite = favoriteTeams.contains(item.TeamID),
                        hasNotifications = (teamNotificationsDict[item.TeamID]?.isNotEmpty() == true),
                        onClick = { showTeamDetails(context, item) },
                        onToggleFavorite = { onToggleFavorite(item) }
                    )
                }
            } else if (groups != null) {
                // Each group adds a header item, its team cells, and a trailing spacer, all to the
                // same LazyColumn, so the sections scroll together as one list.
                groups.forEach { group ->
                    item {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, bottom = 6.dp),
                            text = group.title,
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }

                    // In grouped mode every cell shows a filled star, and hasNotifications keeps
                    // its default of false; favoriteTeams and teamNotificationsDict are not read
                    // here.
                    itemsIndexed(group.teams) { index: Int, item: Team ->
                        TeamCell(
                            team = item,
                            isFirst = (index == 0),
                            isLast = (index == group.teams.count() - 1),
                            isFavorite = true,
                            onClick = { showTeamDetails(context, item) },
                            onToggleFavorite = { onToggleFavorite(item) }
                        )
                    }

                    // Spacer after each group
                    item { Spacer(modifier = Modifier.height(12.dp)) }
                }
            }

            // The bottom spacer is smaller than the per-group spacer, so grouped lists end with 12
            // dp plus 6 dp of space.
            item {
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Renders one card row; isFirst and isLast choose which corners are rounded so that stacked cells
 * look like one continuous card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamCell(
    team: Team,
    isFirst: Boolean? = false,
    isLast: Boolean? = false,
    isFavorite: Boolean,
    hasNotifications: Boolean? = false,
    onClick: () -> Unit,
    onToggleFavorite: () -> Unit
) {
    // Worked example for three teams: index 0 rounds the top corners, index 2 rounds the bottom
    // corners, and index 1 stays square. A lone team gets both flags and all four corners rounded.
    // The flags are nullable, and null counts as false.
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            // top‑left
            topStart = if (isFirst == true) 12.dp else 0.dp,
            // top‑right
            topEnd   = if (isFirst == true) 12.dp else 0.dp,
            // bottom‑right
            bottomEnd = if (isLast == true)  12.dp else 0.dp,
            // bottom‑left
            bottomStart = if (isLast == true)  12.dp else 0.dp
        ),
        colors = CardDefaults.cardColors(

            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        // The whole row is clickable for opening details; the star below has its own clickable,
        // which takes taps that land on the star itself.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)

                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // A filled or outlined drawable and a tint both follow isFavorite; the 28 dp size with
            // 2 dp inner padding gives a larger tap area than the drawn star.
            Icon(
                painter = if (isFavorite) painterResource(R.drawable.baseline_star_24) else painterResource(
                    R.drawable.baseline_star_outline_24
                    ),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickable(onClick = onToggleFavorite)
                    .padding(2.dp),
                tint = if (isFavorite) LocalAppResources.current.primaryTintColor else MaterialTheme.colorScheme.onSecondaryContainer

            )
            // The logo URL is built from the team ID through Functions and loaded by Glide into a
            // fixed 20 dp square.
            GlideImage(
                model = Functions.getTeamLogoFullUrl(LocalContext.current, team.TeamID),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .size(20.dp),

                )

            // weight(1f) lets the name take all leftover width, which pushes the alert slot to the
            // end of the row.
            Text(
                text = team.TeamName,
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.weight(1f)
            )

            // Notification alert icon
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(12.dp)
            ) {
                // The 12 dp box is laid out even when no icon is drawn, so names and cards stay
                // aligned whether or not a team has notifications.
                if (hasNotifications == true) {
                    Icon(
                        painter = painterResource(R.drawable.alert_icon),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = LocalAppResources.current.primaryTintColor
                    )
                }


            }
        }

    }

}
/**
 * Packs the team's ID, name, nickname and league into the intent under string keys, which
 * TeamActivity must read with the same spelling, then starts that activity from the given context.
 */
internal fun showTeamDetails(context: Context, team: Team) {
    val intent = Intent(context, TeamActivity::class.java)
    intent.putExtra("teamID", team.TeamID)
    intent.putExtra("teamName", team.TeamName)
    intent.putExtra("teamNickname", team.Nickname)
    intent.putExtra("leagueID", team.League)
    context.startActivity(intent)
}
