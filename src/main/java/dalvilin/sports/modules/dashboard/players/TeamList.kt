/*
 * Renders a league's team screen: a spinner while the resource is loading, a message on error, and
 * on success a scrolling list with the pair's first team alone at the top, followed by a "Custom
 * Teams" section that lists the second element. Tapping a row opens that team's player screen.
 * Tapping its edit icon stores the team in actionTeam, which brings up a bottom-sheet action menu.
 * Menu choices either start another activity with the team under "EXTRA_TEAM", or set editTeam and
 * raise the name dialog or the delete confirmation, whose results go to the suspend callbacks
 * onSaveTeamName and onDeleteTeam through a remembered coroutine scope. Dialog and menu visibility
 * all lives in four remembered state values held by TeamList; the only state kept inside a dialog
 * is the typed name.
 */
package dalvilin.sports.modules.dashboard.players

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.activities.AddFavoritePlayersActivity
import dalvilin.sports.activities.FTEditPlayersActivity
import dalvilin.sports.activities.FTPlayersActivity
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource

/**
 * Both callbacks are suspend functions, so the click handlers cannot call them directly and launch
 * them in the remembered scope instead; league is used only to put its LeagueID into the intents.
 */
@Composable
fun TeamList(
    league: League,
    resource: Resource<Pair<Team, List<Team>>>,
    onSaveTeamName: suspend (String, Team?)->Unit,
    onDeleteTeam: suspend (Team)->Unit
) {
    // Captured during composition because the click lambdas that start activities run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Coroutines launched here are tied to this composable, so a save or delete still running is
    // cancelled if TeamList leaves the composition.
    val scope = rememberCoroutineScope()
    // True while EditTeamDialog is shown; it is set by the "New Team" cards and the menu's edit
    // action, and cleared on save or dismiss.
    var showEditDialog by remember { mutableStateOf(false) }
    // The delete confirmation only appears when this is true and editTeam is also non-null.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // The team the name and delete dialogs act on; null means the name dialog creates a new team
    // instead of renaming one.
    var editTeam by remember { mutableStateOf<Team?>(null) }
    // While non-null, the action menu for this team is composed; the menu's onClose sets it back
    // to null, which removes the sheet.
    var actionTeam by remember { mutableStateOf<Team?>(null) }
    Box(modifier = Modifier
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Only these three Resource states render anything inside the Box; the dialogs and menu
        // below are composed outside it whatever the state.
        when (resource) {
            is Resource.Loading -> {
                Loader()
            }
            is Resource.Error -> {
                 ErrorView()
            }
            is Resource.Success -> {
                // A Success is expected to carry data, and a null payload makes the !! throw; this
                // local shadows the parameter for the rest of the branch.
                val resource = resource.data!!
                // The first team is shown on its own above the custom section, and the second
                // element supplies the custom-team rows.
                val team = resource.first
                val teams = resource.second

                // Items in order: spacer, the first team's row, spacer, the section header with
                // its "New Team" entry, then one row per custom team.
                LazyColumn {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item {
                        Column {
                            // The edit icon only opens the action menu, so every edit or delete
                            // goes through the menu's options.
                            TeamCell(
                                team = team,
                                onClickEdit = {
                                    actionTeam = team
                                },
                                onClick = {
                                    openTeamDetails(context, league, team)
                                }
                            )
                            HorizontalDivider()
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = "Custom Teams",
                                    modifier = Modifier.padding(start = 20.dp),
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                    fontSize = 16.sp
                                )
                                // Exactly one of the two "New Team" cards is shown: this one
                                // beside the heading when custom teams exist, and the one below
                                // with the hint text when the list is empty.
                                if (teams.isNotEmpty()) {
                                    Card(
                                        modifier = Modifier
                                            .padding(start = 16.dp)
                                            .clickable {
                                                // Clearing editTeam before showing the dialog makes
                                                // it open blank with the "New Team" title, and the
                                                // save creates a team instead of renaming the last
                                                // one edited.
                                                editTeam = null
                                                showEditDialog = true
                                            },
                                        colors = CardDefaults.cardColors(
                                            containerColor = MaterialTheme.colorScheme.tertiaryContainer
                                        )
                                    ) {
                                        Text(
                                            text = "New Team",
                                            modifier = Modifier.padding(10.dp)
                                        )
                                    }
                                }
                            }
                            // With no custom teams, the card is centred under the heading and
                            // followed by an explanatory hint instead of appearing inline.
                            if (teams.isEmpty()) {
                                Card(
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .clickable {
                                            editTeam = null
                                            showEditDialog = true
                                        },
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.tertiaryContainer
                                    )
                                ) {
                                    Text(
                                        text = "New Team",
                                        modifier = Modifier.padding(10.dp)
                                    )
                                }
                                // The embedded newline keeps the centred hint on two lines.
                                Text(
                                    text = "custom teams are a great way to track\nplayers on your fantasy teams",
                                    modifier = Modifier.padding(top = 16.dp),
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                    // No key is given, so rows are identified by their position in the list; the
                    // lambda's team shadows the first team declared above.
                    items(teams) { team ->
                        Column {
                            TeamCell(
                                team = team,
                                onClickEdit = {
                                    actionTeam = team
                                },
                                onClick = {
                                    openTeamDetails(context, league, team)
                                }
                            )
                            HorizontalDivider()
                        }
                    }
                }

            }
        }
    }

    // Always composed but draws nothing unless showEditDialog is true; editTeam decides whether
    // the dialog renames or creates.
    EditTeamDialog(
        show = showEditDialog,
        team = editTeam,
        onSave = { name ->
            scope.launch {
                // editTeam is null when the dialog was opened from a "New Team" card, which
                // creates a new team.
                onSaveTeamName(name, editTeam)
            }
            showEditDialog = false
        },
        onDismiss = {
            showEditDialog = false
        }
    )

    // The menu exists only while actionTeam is set, so clearing it through onClose is what closes
    // the sheet.
    actionTeam?.let {
        // Delete and edit copy the menu's team into editTeam, so the dialogs still know the team
        // after onClose has cleared actionTeam; the three navigation actions pass the team under
        // "EXTRA_TEAM", and only Set Alerts also adds the custom notification category and the
        // league id.
        TeamActionMenu(team = it, onDelete = {
            editTeam = it
            showDeleteDialog = true
        }, onEdit = {
            editTeam = it
            showEditDialog = true
        }, onAddPlayers = {
            val intent = Intent(context, AddFavoritePlayersActivity::class.java)
            intent.putExtra("EXTRA_TEAM", it)
            context.startActivity(intent)
        }, onRemovePlayers = {
            val intent = Intent(context, FTEditPlayersActivity::class.java)
            intent.putExtra("EXTRA_TEAM", it)
            context.startActivity(intent)
        }, onSetAlerts = {
            val intent = Intent(
                context,
                SetNotificationsActivity::class.java
            )
            intent.putExtra(
                "notificationCategory",
                SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM
            )
            intent.putExtra("EXTRA_TEAM", it)
            intent.putExtra("leagueID", league.LeagueID)
            context.startActivity(intent)
        },
            onClose = {
                actionTeam = null
            }
        )
    }

    // Both checks are needed: the flag alone is not enough, because the confirm handler
    // dereferences editTeam.
    if (showDeleteDialog && editTeam != null) {
        AlertDialog(
            onDismissRequest = {
                showDeleteDialog = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // Reads editTeam when the button is pressed, not when the dialog was
                            // first shown; it was non-null for the dialog to be composed.
                            onDeleteTeam(editTeam!!)
                            // Runs only after onDeleteTeam returns, so the confirmation stays on
                            // screen while the deletion is in progress, and it stays open if the
                            // call throws.
                            showDeleteDialog = false
                        }
                    },
                ) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                       showDeleteDialog = false
                    },
                ) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Delete Team")
            },
            text = {
                Text("Are you sure you want to delete this team?")
            },
            containerColor = MaterialTheme.colorScheme.primaryContainer,
        )
    }
}

/**
 * Fills the whole space it is given and centres a 24 dp spinner, used for the Loading state.
 */
@Composable
private fun Loader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(24.dp)
        )
    }
}


/**
 * Shown for any Error state; it gives no detail and no retry, so the screen changes only when a
 * new resource is passed in.
 */
@Composable
private fun ErrorView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Failed to load data",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp
        )
    }
}


/**
 * The dialog is stateless apart from the typed name: the parent decides visibility with show and
 * closes it from its onSave and onDismiss handlers.
 */
@Composable
private fun EditTeamDialog(
    show: Boolean,
    team: Team?,
    onSave: (String)->Unit,
    onDismiss: ()->Unit
) {
    // Remembered across recompositions, so the text survives while the dialog stays in the
    // composition.
    var name: String by remember { mutableStateOf("") }
    if (show) {
        // Assigned on each composition of the shown branch, so the field starts from the team's
        // current name, or from empty text when a new team is being created.
        name = team?.TeamName ?: ""
        Dialog(
            onDismissRequest = {
                onDismiss()
            }
        ) {
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer
                )

            ) {
                Column {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // A non-null team means rename, so the title and the hint below switch on
                        // it.
                        Text(
                            text = if(team != null) "Team Name" else "New Team",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 16.sp
                        )

                        if(team == null) {
                            Text(
                                text = "enter team name",
                                modifier = Modifier.padding(top = 6.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp
                            )
                        }

                        OutlinedTextField(
                            value = name,
                            onValueChange = {
                                name = it
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                        )
                    }

                    HorizontalDivider()

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextButton(
                            onClick = {
                                onDismiss()
                            },
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                "Cancel",
                            )
                        }
                        // Passes the text exactly as typed, with no trimming or emptiness check
                        // here; the parent's onSave hides the dialog.
                        TextButton(
                            onClick = {
                                onSave(name)
                            },
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                "Save",
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Always offers Add Players; Delete and Edit Name appear only when DefaultTeam is false, Remove
 * Players only when the team has at least one player, and Set Alerts only when TeamID is positive.
 * Each option calls onClose before its own callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamActionMenu(
    team: Team,
    onDelete: ()->Unit,
    onEdit: ()->Unit,
    onAddPlayers: ()->Unit,
    onRemovePlayers: ()->Unit,
    onSetAlerts: ()->Unit,
    onClose: ()->Unit
) {
    // Created with default settings, so the sheet can be dragged and dismissed like any modal
    // bottom sheet.
    val sheetState = rememberModalBottomSheetState()

    // Swiping the sheet away or tapping outside it only calls onClose; no action callback runs in
    // that case.
    ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.primaryContainer
    ) {
        Column(
            modifier = Modifier.padding(bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


           Text(
               text = team.TeamName,
               modifier = Modifier
                   .padding(6.dp),
               color = MaterialTheme.colorScheme.onSecondaryContainer,
               fontSize = 14.sp
           )


            HorizontalDivider()

           // Keeps the default team from being renamed or deleted from this menu.
           if(team.DefaultTeam == false) {

               Text(
                   text = "Delete Team",
                   modifier = Modifier
                       .fillMaxWidth()
                       .clickable {
                           // Closing first means the sheet is already gone when the delete
                           // confirmation appears.
                           onClose()
                           onDelete()
                       }
                       .padding(10.dp),
                   color = LocalAppResources.current.redTextColor,
                   fontSize = 16.sp,
                   textAlign = TextAlign.Center
               )

               HorizontalDivider()

               Text(
                   text = "Edit Team Name",
                   modifier = Modifier
                       .fillMaxWidth()
                       .clickable {
                           onClose()
                           onEdit()
                       }
                       .padding(10.dp),
                   color = MaterialTheme.colorScheme.onPrimaryContainer,
                   fontSize = 16.sp,
                   textAlign = TextAlign.Center
               )

               HorizontalDivider()
           }


            Text(
                text = "Add Players",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClose()
                        onAddPlayers()
                    }
                    .padding(10.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            HorizontalDivider()

            // With zero players there is nothing to remove, so the option is hidden; a team
            // showing "(no players)" therefore offers only Add Players among the player actions.
            if(team.TotalPlayers > 0) {
                Text(
                    text = "Remove Players",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onClose()
                            onRemovePlayers()
                        }
                        .padding(10.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider()
            }

            // Teams with a TeamID of zero or less get no Set Alerts option.
            if(team.TeamID > 0) {
                Text(
                    text = "Set Alerts",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onClose()
                            onSetAlerts()
                        }
                        .padding(10.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider()
            }
        }
    }
}


/**
 * One list row with separate tap targets: the edit icon calls onClickEdit, and the rest of the row
 * calls onClick.
 */
@Composable
fun TeamCell(
    team: Team,
    onClickEdit: ()->Unit,
    onClick: ()->Unit
) {
    // The background is applied before clickable, so the whole row's colour shows behind the
    // ripple, and the padding comes after it so the padded area is also clickable.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.primaryContainer
            )
            .clickable { onClick() }
            .padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The icon's own clickable handles taps on it, so pressing the icon goes to onClickEdit
        // instead of the row's onClick.
        Icon(
            painter = painterResource(R.drawable.baseline_edit_24),
            contentDescription = null,
            modifier = Modifier
                .width(20.dp)
                .clickable {
                    onClickEdit()
                },
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        // Weight 1 makes the text column take all the width left between the two icons, so long
        // names push neither icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = team.TeamName,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp
            )

            // The count label picks its wording from the number: 0 gives "(no players)", 1 gives
            // "(1 player)", and anything else, such as 5, gives "(5 players)".
            val text = when(team.TotalPlayers) {
                0 -> {
                    "(no players)"
                }
                1 -> {
                    "(1 player)"
                }
                else -> {
                    "("+team.TotalPlayers+" players)"
                }
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 10.dp, top = 4.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 16.sp
            )
        }

        // Only a visual cue with no click handler of its own; a tap here goes to the row's
        // onClick.
        Icon(
            painter = painterResource(R.drawable.baseline_chevron_right_24),
            contentDescription = null,
            modifier = Modifier
                .width(20.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer,
        )

    }
}

/**
 * Opens the team's player screen with the same "EXTRA_TEAM" key the menu actions use, plus the
 * league id; it is used for both the first team's row and the custom rows.
 */
private fun openTeamDetails(context: Context, league: League, team: Team) {
    val intent = Intent(context, FTPlayersActivity::class.java)
    intent.putExtra("EXTRA_TEAM", team)
    intent.putExtra("leagueID", league.LeagueID)
    context.startActivity(intent)
}
