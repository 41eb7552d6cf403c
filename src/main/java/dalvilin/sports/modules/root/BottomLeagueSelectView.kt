/*
 * Draws a modal bottom sheet with a header row and a scrolling list of leagues, and highlights the
 * league whose LeagueID matches selectedLeague. Tapping a row reports the league through
 * onSelectLeague, animates the sheet closed, and only then calls onDismiss. A swipe or a tap
 * outside the sheet calls onDismiss directly through onDismissRequest. When title is null, the
 * header reads "Leagues" and carries a button that starts LeagueEditActivity.
 */
package dalvilin.sports.modules.root

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import dalvilin.sports.modules.settings.LeagueEditActivity
import dalvilin.sportsdata.model.League

/**
 * Bottom sheet listing the leagues. Choosing one passes it to onSelectLeague and closes the sheet.
 * Without a title the sheet is the league picker of the tab bar and offers "Edit", which opens the
 * active leagues screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomLeagueSelectView(
    selectedLeague: League? = null,
    leagues: List<League>,
    title: String? = null,
    showIconText: Boolean = true,
    onSelectLeague: (League) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // hide() is a suspending animation, so the click handler needs a scope tied to this
    // composable's lifetime to run it.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet opens fully and has no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title ?: "Leagues",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The edit button appears only with the default header. A caller-supplied title leaves
            // just the text.
            if (title == null) {
                // This click starts the edit screen but neither hides the sheet nor calls
                // onDismiss.
                TextButton(
                    onClick = { context.startActivity(Intent(context, LeagueEditActivity::class.java)) },
                    content = ComposableSingletonsBottomLeagueSelectViewKt.editButtonContent
                )
            }
        }
        HorizontalDivider()
        LazyColumn(modifier = Modifier.padding(bottom = 30.dp)) {
            // No key is passed to items, so rows are tracked by their index in leagues.
            items(leagues) { league ->
                val isSelected = selectedLeague != null && selectedLeague.LeagueID == league.LeagueID
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.secondaryContainer)
                        .clickable {
                            // The league is reported at once. onDismiss then runs through
                            // invokeOnCompletion, which fires whether hide() finishes or its job
                            // is cancelled.
                            onSelectLeague(league)
                            // The sheet slides away before the caller removes it
                            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // showIconText hides only the logo. The league name is drawn either way.
                    if (showIconText) {
                        Icon(
                            painter = painterResource(id = getLeagueLogo(league.LeagueID)),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(20.dp),
                            tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }
                    // DisplayName is shown when it is set, and Name otherwise.
                    Text(
                        text = league.DisplayName ?: league.Name,
                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 16.sp
                    )
                }
                HorizontalDivider()
            }
        }
    }
}
