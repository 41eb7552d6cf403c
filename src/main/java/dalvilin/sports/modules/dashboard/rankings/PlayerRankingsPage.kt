/*
 * Renders a ranked player list for one league from state held in an injected view model. On each
 * composition the page first makes sure the model holds this league's data, then draws a header
 * chosen by the league's SportID, and finally switches on the model's players resource to show a
 * spinner, an error message or the list. User actions write back into the model: typing a search
 * keyword, picking a ranking type from a dropdown, or tapping the list footer. Each of these then
 * asks the model to search or refetch, and the model's new state drives the next recomposition.
 */
package dalvilin.sports.modules.dashboard.rankings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sportsdata.data.CombatRankingType
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource

/**
 * Defaulting model to hiltViewModel() ties the view model to the surrounding navigation scope, so
 * it and its data can outlive this composable.
 */
@Composable
fun PlayerRankingsPage(league: League, model: PlayerRankingsPageViewModel = hiltViewModel()) {
    // Initialize if model does not contain data
    if (!model.isLeagueInitialized || model.league.LeagueID != league.LeagueID) {
        // This runs during composition. The league is stored before the fetch so that the fetch
        // runs with it set. Once the IDs match, later recompositions skip this block. Switching to
        // a league with a different LeagueID assigns it and fetches again.
        model.league = league
        // The false argument is used for the first load and for a change of ranking type. The
        // footer click is the only caller that passes true.
        model.getPlayersByRank(false)
    }
    // remember keeps the open or closed state across recompositions, but not across a
    // configuration change or a time when this page leaves composition. The menu then starts
    // closed.
    val dropdownExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.primaryContainer)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Search bar container - Tennis Only
        if (league.SportID == 6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .padding(6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The keyword is written before searchPlayers is called, so the search is made
                // after the model holds the latest text. This happens on every keystroke, with no
                // debounce.
                TextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = model.keyword,
                    onValueChange = {
                        model.keyword = it
                        model.searchPlayers()
                    },
                    placeholder = { Text("Search Players") },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Outlined.Search, contentDescription = null,
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                        unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    singleLine = true
                )
            }
        }

        // Column header container
        if (league.SportID == 6) {
            // Three fixed-width columns, 48, 60 and 60dp, sit at the row's edges. The weighted
            // Spacer takes the remaining width between them. The last column adds 4dp before and
            // 20dp after, for 84dp of trailing space.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(top = 6.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.singles_rank),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier.width(48.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
                // weight(1f) pushes the two points columns to the end of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    stringResource(R.string.total_points),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier.width(60.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
                Text(
                    stringResource(R.string.tours_played),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 20.dp)
                        .width(60.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            }
        } else if (league.SportID == 7) {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(top = 6.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the first title takes the weighted space itself, so no Spacer is needed,
                // unlike the SportID 6 header.
                Text(
                    stringResource(R.string.fedex_cup_rank),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                )
                Text(
                    stringResource(R.string.total_points),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .width(60.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
                // The blank Text only reserves room: 4 + 48 + 20 = 72dp at the row's end, so the
                // points title sits left of an empty trailing column.
                Text(
                    "",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 20.dp)
                        .width(48.dp),
                    textAlign = TextAlign.Center
                )
            }
        } else if (league.SportID == 8) {
            // For SportID 8 the header is a ranking-type picker instead of column titles. Any
            // SportID other than 6, 7 or 8 gets no header at all.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A transparent container keeps the button looking like plain text on the header
                // background.
                TextButton(
                    onClick = { dropdownExpanded.value = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    ),
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label shows the model's current rankingType, so it updates after a
                        // selection triggers recomposition.
                        Text(
                            model.rankingType.getTitle(),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                        Icon(painterResource(R.drawable.baseline_unfold_more_24), null)
                    }
                    // The menu is composed only while the flag is true, which is why expanded is
                    // passed as a constant true. Dismissing clears the flag and drops the menu
                    // from composition.
                    if (dropdownExpanded.value) {
                        DropdownMenu(
                            modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer),
                            expanded = true,
                            onDismissRequest = {
                                dropdownExpanded.value = false
                            }
                        ) {
                            // One item is built per CombatRankingType entry, in the enum's
                            // declaration order.
                            for (state in CombatRankingType.entries) {
                                // The click closes the menu first. It then stores the chosen type
                                // before calling getPlayersByRank(false), so the fetch runs after
                                // the new type is set.
                                DropdownMenuItem(
                                    text = { Text(state.getTitle()) },
                                    onClick = {
                                        dropdownExpanded.value = false
                                        model.rankingType = state
                                        model.getPlayersByRank(false)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Main list content
        when (val players = model.players) {
            is Resource.Loading -> {
                Loader()
            }
            is Resource.Error -> {
                ErrorView()
            }
            is Resource.Success -> {
                // A Success is taken to carry data; a null here throws a NullPointerException
                // during composition.
                val playerList = players.data!!
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The footer is offered only when there is no search text. For example, with
                    // keyword "ab" the flag is false even if shouldDisplayFooter is true. A footer
                    // tap calls getPlayersByRank(true), the only call in this page that passes
                    // true.
                    PlayersList(
                        league,
                        playerList,
                        model.keyword.isEmpty() && model.shouldDisplayFooter,
                        onFooterClicked = {
                            model.getPlayersByRank(true)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Fills the available space and centres the spinner, so the indicator sits in the middle of the
 * area below the header.
 */
@Composable
fun Loader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        ,
        contentAlignment = Alignment.Center
    ) {
        // Only the width is set, to 24dp.
        CircularProgressIndicator(modifier = Modifier.width(24.dp))
    }
}

/**
 * Shows a fixed English message centred in the remaining space. It offers no retry; only a later
 * change that triggers a new fetch, such as a new league or ranking type, can replace it.
 */
@Composable
fun ErrorView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        ,
        contentAlignment = Alignment.Center
    ) {
        // This text is hard-coded rather than read through stringResource like the header titles,
        // so it is not localised.
        Text("Failed to load data", color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 14.sp)
    }
}
