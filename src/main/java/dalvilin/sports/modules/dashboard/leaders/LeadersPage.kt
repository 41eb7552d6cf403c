/*
 * Shows a league's leaders for one stat type, either as players or as teams, loaded through
 * LeadersPageViewModel. The view model holds the league, the players-or-teams switch, the selected
 * stat type of each mode and one resource per mode. The page reads these on each composition and
 * calls fetchStatLeaders after any change. A first composition or a new league sets the league and
 * default stat types before the first fetch. The toggle and the stat menu each store their new
 * value before fetching. The current mode's resource then decides between a spinner, an error text
 * and the list.
 */
package dalvilin.sports.modules.dashboard.leaders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.data.LeaderStatType
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * The leaders tab: the league's player (or team) leaders of one stat type, chosen from a menu.
 * Soccer has player leaders only. A player opens the player's details, a team the team page
 * (through TeamsList).
 */
@Composable
fun LeagueLeadersPage(league: League, model: LeadersPageViewModel = hiltViewModel()) {
    val context = LocalContext.current

    // Load when shown first or for another league
    if (!model.isLeagueInitialized || model.league.LeagueID != league.LeagueID) {
        // This runs during composition. Once league is assigned, the LeagueID comparison matches
        // on later recompositions, so the block does not refetch while the league stays the same.
        model.league = league
        model.setupDefaultStatTypes()
        // Sport 5 is forced to player leaders, and the players/teams toggle is hidden for that
        // sport below.
        if (league.SportID == 5) model.shouldLoadTeams = false
        // The argument is false here and after each toggle or menu choice; only the list's refresh
        // callback passes true.
        model.fetchStatLeaders(false)
    }

    // Tracks whether the stat menu is open. It is remembered across recompositions but not kept in
    // the view model.
    var statMenuOpen by remember { mutableStateOf(false) }
    val isTeams = model.shouldLoadTeams
    // Each mode keeps its own selected stat type, so switching modes brings back that mode's last
    // choice.
    val statTypeId = if (isTeams) model.selectedTeamStatTypeID else model.selectedPlayerStatTypeID

    Column(modifier = Modifier.fillMaxSize()) {
        // The header is drawn only outside the all-sports app, and its top padding clears the
        // status bar.
        if (!ApplicationUtils.isAllSportsApp()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppResources.current.dashboardHeaderBgColor)
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .padding(horizontal = 10.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "${league.shortDisplayName} Leaders",
                    color = LocalAppResources.current.dashboardHeaderTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Players or teams
            if (league.SportID != 5) {
                // false is the players button and true the teams button, drawn in that order. The
                // active one gets the primary container color and the other is transparent.
                // Tapping the active mode does nothing.
                listOf(false, true).forEach { teams ->
                    Button(
                        onClick = {
                            if (model.shouldLoadTeams != teams) {
                                model.shouldLoadTeams = teams
                                model.fetchStatLeaders(false)
                            }
                        },
                        modifier = Modifier.padding(end = 4.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isTeams == teams) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
                        ),
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
                        content = if (teams) `ComposableSingletons$LeagueLeadersPageKt`.teamsIcon
                        else `ComposableSingletons$LeagueLeadersPageKt`.rosterIcon
                    )
                }
            }
            // weight(1f) takes the rest of the row and pushes the stat button to its end.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                TextButton(onClick = { statMenuOpen = true }) {
                    // Shows the title of the current stat type for this league and mode, or
                    // "(n/a)" when none is found.
                    Text(
                        text = LeaderStatType.getStatLeadersTitle(league.LeagueID, statTypeId, isTeams) ?: "(n/a)",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp
                    )
                    Icon(painterResource(R.drawable.baseline_unfold_more_24), contentDescription = null)
                }
                DropdownMenu(
                    expanded = statMenuOpen,
                    onDismissRequest = { statMenuOpen = false },
                    modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                ) {
                    // The menu lists only the current mode's stat types. Choosing one closes the
                    // menu, stores the choice for that mode and fetches again.
                    LeaderStatType.getStatTypesFor(league.LeagueID, isTeams).forEach { statType ->
                        DropdownMenuItem(text = { Text(statType.title, fontSize = 14.sp) }, onClick = {
                            statMenuOpen = false
                            model.setStatTypeID(statType.id, isTeams)
                            model.fetchStatLeaders(false)
                        })
                    }
                }
            }
        }
        HorizontalDivider()

        // The resource is read for the current mode, so a mode switch shows that mode's own
        // loading, error or data state.
        val resource = if (isTeams) model.teams else model.players
        when (resource) {
            is Resource.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.width(24.dp))
            }
            is Resource.Error -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A null message shows as empty text.
                Text(resource.message ?: "", color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 14.sp)
            }
            is Resource.Success -> {
                val onRefresh = { model.fetchStatLeaders(true) }
                if (isTeams) {
                    // Null data becomes an empty list. The list also gets the refresh state and
                    // the refresh callback.
                    TeamsList(league, statTypeId, model.teams.data ?: listOf(), model.isRefreshing, onRefresh)
                } else {
                    LeadersList(league, statTypeId, model.players.data ?: listOf(), { player ->
                        // Soccer players have no details page
                        if (league.SportID != 5) {
                            // Opens the details screen with the player's ID and the league's ID.
                            PlayerDetailsActivity.launch(context, player.playerId, league.LeagueID)
                        }
                    }, model.isRefreshing, onRefresh)
                }
            }
        }
    }
}
