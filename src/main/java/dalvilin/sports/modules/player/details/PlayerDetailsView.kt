/*
 * Builds one scrolling column for a player, in which leagueId decides which sections appear. The
 * sections are a header with photo, name and team lines, DetailRow label-value lines, a button to
 * PlayerStatsScheduleActivity, and embedded WebView pages for the caller's URLs. The single
 * hasNews test controls both whether the photo is fetched with Glide and whether the news page is
 * added, so leagues without news also get the stub image. Most missing values show as blank text
 * or a dash, keeping each row in place; the height line is the exception and disappears when
 * height is null.
 */
package dalvilin.sports.modules.player.details

import android.content.Intent
import android.text.format.DateFormat
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import dalvilin.sports.R
import dalvilin.sports.modules.player.stats.PlayerStatsScheduleActivity
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import java.util.Date
import java.util.Locale
import org.joda.time.Period

/**
 * A player's card: photo, name, team, number, position and size, the baseball hands (league 1),
 * the bio (leagues 2 and 4), a link to the game-by-game stats, the season stats page and, for the
 * leagues that have player news (1, 2, 4, 6), the news page.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PlayerDetailsView(player: Player, leagueId: Int, statsUrl: String, newsUrl: String) {
    val context = LocalContext.current
    val hasNews = leagueId in listOf(1, 2, 4, 6)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasNews) {
                // The stub drawable shows while the photo loads and if loading fails, so the 72dp
                // slot stays filled.
                GlideImage(
                    model = Functions.getPlayerURL(context, player.playerId, false),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    loading = placeholder(R.drawable.img_player_stub),
                    failure = placeholder(R.drawable.img_player_stub)
                )
            } else {
                androidx.compose.foundation.Image(
                    painter = painterResource(R.drawable.img_player_stub),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp)
                )
            }
            Column(modifier = Modifier.padding(start = 16.dp)) {
                // Soccer players are shown by their display name, others by first and last name.
                val name = when {
                    League.sportIDFromID(leagueId) == 5 -> player.playerName
                    // Without a first name only the last name is shown, and if the chosen name is
                    // null the Text below shows blank.
                    player.firstName != null -> "${player.firstName} ${player.lastName}"
                    else -> player.lastName
                }
                Text(
                    text = name ?: "",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = player.team?.TeamName ?: "",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp
                )
                // %d needs an integer jersey number. For example, 23 with position "SS" gives "#
                // 23  SS", with digits following the device locale.
                Text(
                    text = String.format(Locale.getDefault(), "# %d  %s", player.jerseyNumber, player.position ?: ""),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp
                )
                // The weight is shown only with a height, as a whole number of pounds.
                player.Height?.let { height ->
                    Text(
                        text = height + (player.Weight?.let { "   ${it.toInt()} lbs" } ?: ""),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )
                }
            }
        }

        // Hand values are shown as stored, with a dash when either is missing.
        if (leagueId == 1) {
            DetailRow("bats", player.BatsHand ?: "-")
            DetailRow("throws", player.ThrowsHand ?: "-")
        }

        if (leagueId == 2 || leagueId == 4) {
            val birthDate = player.birthDate
            // Period.years counts only whole years, so a player one day short of a 30th birthday
            // shows age 29. The birth place, when present, is appended after the age.
            val birth = if (birthDate != null) {
                // Age is the whole years from the birth date to now.
                var text = DateFormat.format("MMM d, yyyy", birthDate).toString() +
                        " (age " + Period(birthDate.time, Date().time).years + ")"
                if (player.birthLocation != null) text += " in " + player.birthLocation
                text
            } else "-"
            DetailRow("born", birth)
            DetailRow("college", player.college ?: "-")
            // 0 reads as rookie and any other count as years, so 3 becomes "3 yrs"; a missing
            // value shows a dash.
            val experience = when (val years = player.yearsOfExperience) {
                null -> "-"
                0 -> "rookie"
                else -> "$years yrs"
            }
            DetailRow("experience", experience)
        }

        // Game-by-game stats, for everyone but goalkeepers and soccer players.
        if (player.PositionGroup != 7 && !League.isSoccerLeague(leagueId)) {
            // The whole Player goes into the intent under the "playerID" extra, so Player must be
            // a type putExtra accepts, such as Serializable or Parcelable. The league goes in as
            // an Int.
            FilledTonalButton(
                onClick = {
                    val intent = Intent(context, PlayerStatsScheduleActivity::class.java)
                    intent.putExtra("playerID", player)
                    intent.putExtra("leagueID", leagueId)
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text("game stats")
            }
        }

        // The stats page is always added, and the news page follows only when hasNews holds.
        PageView(url = statsUrl)
        if (hasNews) {
            PageView(url = newsUrl)
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    // The label's fixed 96dp width lines every value up in one column across rows.
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(
            text = label,
            modifier = Modifier.size(width = 96.dp, height = 20.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp
        )
        Text(text = value, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp)
    }
}

@Composable
private fun PageView(url: String) {
    // The factory runs once, when the view is first created, and there is no update block, so a
    // later change of url does not reload the page. The fixed 480dp height gives the WebView a
    // bounded size inside the vertically scrolling column, which measures its children with
    // unbounded height.
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                settings.javaScriptEnabled = true
                loadUrl(url)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(480.dp)
    )
}
