/*
 * Shows a controlled search field above a results area chosen from playersData. The field displays
 * searchText and reports each edit through onSearchTextChanged, so the caller holds the text and
 * decides when to search and what playersData becomes. Only a successful, non-empty result builds
 * a lazy list of PlayerCell rows. Null, failure and an empty result draw a centred message through
 * Hint, and loading draws a small centred spinner. Each PlayerCell loads the player's photo with
 * Glide from Functions.getPlayerURL and starts PlayerDetailsActivity with the player's ID and the
 * league's ID.
 */
package dalvilin.sports.modules.dashboard.players

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions

/**
 * The player search: a search field and the players found by last name. A null playersData means
 * no search yet. Tapping a player opens the player's details.
 */
@Composable
fun PlayerList(
    league: League,
    playersData: Resource<List<Player>>?,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
) {
    // Fills the screen so the list, spinner or message under the field can take the remaining
    // height.
    Column(modifier = Modifier.fillMaxSize()) {
        // Edits are passed up unchanged and no state is kept here, so typing shows nothing new
        // until the caller feeds the edit back as searchText.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            value = searchText,
            onValueChange = onSearchTextChanged,
            placeholder = { Text("Search by last name") },
            leadingIcon = {
                Icon(imageVector = Icons.Outlined.Search, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            singleLine = true
        )

        // Null is the state before any search. The two-letter minimum is only stated in the
        // message; when a search starts is up to the caller.
        when (playersData) {
            null -> Hint("Type at least two letters of a player's last name")
            is Resource.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Loading shows only the spinner, so earlier results are hidden while a search
                // runs.
                CircularProgressIndicator(modifier = Modifier.width(24.dp))
            }
            is Resource.Error -> Hint("Failed to load data")
            is Resource.Success -> {
                // A success with null data is treated like an empty list and shows the no-results
                // message.
                val players = playersData.data ?: listOf()
                if (players.isEmpty()) {
                    Hint("No players found")
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each item draws a cell followed by a divider, so the last row also ends
                        // in a divider.
                        items(players) { player ->
                            PlayerCell(league, player)
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The opt-in is needed because GlideImage is marked experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlayerCell(league: League, player: Player) {
    // Read during composition because the click handler runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable { PlayerDetailsActivity.launch(context, player.playerId, league.LeagueID) }
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 40dp card with 20dp corners is a circle, and the photo inside is cropped to fill it.
        Card(
            modifier = Modifier.size(40.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        ) {
            GlideImage(
                model = Functions.getPlayerURL(context, player.playerId, true),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )
        }
        // weight(1f) gives the text the width left after the photo, so a long name ends in an
        // ellipsis instead of widening the row.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
        ) {
            // Missing name parts become empty and the result is trimmed: a null first name and
            // last name "Smith" gives " Smith", shown as "Smith".
            Text(
                text = "${player.firstName ?: ""} ${player.lastName ?: ""}".trim(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // listOfNotNull drops missing parts: position "G" with no team gives "G", and with
            // both missing the line is drawn empty.
            val details = listOfNotNull(player.position, player.team?.Nickname).joinToString(" - ")
            Text(
                text = details,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * A message shared by the non-list states: full width, centred, 48dp below the search field.
 */
@Composable
private fun Hint(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp, start = 16.dp, end = 16.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
