/*
 * Draws one compact Compose card for a baseball game that has not started yet. BaseballPreGameItem
 * first turns the Game's status and odds fields into plain strings. It then lays out two TeamRow
 * entries, away above home, beside a fixed-width status cell. An optional bottom row holds the
 * line, the over/under and a tappable inside-edge icon. TeamRow draws each team's logo, name and
 * record, with the starting pitcher underneath.
 */
package dalvilin.sports.modules.dashboard.events.group

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.util.Locale
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions

/**
 * Every input comes from the parameters, and the only output is the onClickInsideEdgeButton
 * callback, which fires when the inside-edge icon is tapped.
 */
@Composable
fun BaseballPreGameItem(
    game: Game,
    showOdds: Boolean,
    showSpread: Boolean,
    showInsideEdge: Boolean,
    onClickInsideEdgeButton: () -> Unit,
) {
    // These locals are ordinary variables rather than remembered state, so each recomposition
    // recomputes them from the current game and flags.
    var statusText = ""
    // For any Status other than 1, 5 or 6, statusText stays empty, so the 80dp status cell is
    // still laid out but shows nothing.
    var line:String? = null
    var overUnder:String? = null

    // 1 = scheduled, 5 = postponed, 6 = cancelled
    when (game.Status) {
        1 -> {
            var timeText = ""
            // When the start time is TBD, startTime is never formatted, so its value does not
            // matter in that case.
            if (game.StartTimeTBD) {
                timeText = "TBD"
            } else {
                // The pattern gives a 12-hour hour without a leading zero. For example, a 19:05
                // start shows as "7:05" followed by the locale's PM marker.
                timeText = DateFormat.format("h:mm a", game.startTime).toString()
            }
            statusText = timeText

            // Over/under is checked inside the Favorite test, so a line can appear without O/U,
            // but O/U never appears when Favorite is null or showOdds is false.
            if (game.Favorite != null && showOdds) {
                line = game.getLineText(false, showSpread)

                if (game.OverUnder != null) {
                    overUnder = game.getOverUnderText(false)
                }
            }
        }
        5 -> {
            statusText = "postponed"
        }
        6 -> {
            statusText = "cancelled"
        }
    }


    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the team column all the width left over after the status cell (80dp
            // plus 16dp end padding).
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Requires a non-null AwayTeamName, because the !! throws otherwise. Locale.US
                    // keeps the digits ASCII whatever the device locale. For example, 10 wins and
                    // 5 losses give "10-5". If a pitcher ID is present but their wins or losses
                    // are null, those counts print as 0, as in "Name (0-0)". With no pitcher ID
                    // the row shows "-".
                    TeamRow(
                        teamId = game.AwayTeamID.toInt(),
                        teamName = game.AwayTeamName!!,
                        record = String.format(Locale.US, "%d-%d", game.AwayTeamWins, game.AwayTeamLosses),
                        pitcher = if(game.AwayStartingPitcherID != null) String.format(Locale.US, "%s (%d-%d)", game.AwayStartingPitcherName, game.AwayStartingPitcherWins ?: 0, game.AwayStartingPitcherLosses ?: 0) else "-"
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Mirrors the away row with the home fields and has the same non-null name
                    // requirement. The 4dp top padding on its Row separates the two teams.
                    TeamRow(
                        teamId = game.HomeTeamID.toInt(),
                        teamName = game.HomeTeamName!!,
                        record = String.format(Locale.US, "%d-%d", game.HomeTeamWins, game.HomeTeamLosses),
                        pitcher = if(game.HomeStartingPitcherID != null) String.format(Locale.US, "%s (%d-%d)", game.HomeStartingPitcherName, game.HomeStartingPitcherWins ?: 0, game.HomeStartingPitcherLosses ?: 0) else "-",
                    )
                }
            }

            // start time or status
            Text(
                text = statusText,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(80.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // line, over-under and inside edge button
        if (line != null || overUnder != null || showInsideEdge) {
            // The row appears only if at least one of the line, the over/under or the inside-edge
            // flag is set. Otherwise no empty 10dp gap is added.
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                if (line != null) {
                    Text(
                        text = "line:",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )

                    // The fixed 80dp width keeps the "O/U:" label at the same horizontal spot
                    // whatever length the line text has.
                    Text(
                        text = line,
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .width(80.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp
                    )
                }

                if (overUnder != null) {
                    Text(
                        text = "O/U:",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )

                    Text(
                        text = overUnder,
                        modifier = Modifier
                            .padding(start = 6.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp
                    )
                }

                if(showInsideEdge) {
                    // The composition local is read only when the icon is shown, so a card without
                    // it never touches LocalAppResources.
                    val appResources = LocalAppResources.current
                    // The icon sits after the O/U texts in the same Row. Its clickable area is the
                    // 24dp image alone.
                    Image(
                        painter = painterResource(appResources.insideEdgeReasonsLogo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onClickInsideEdgeButton()
                            }
                    )
                }
            }
        }
    }
}

/**
 * Used only by BaseballPreGameItem. It stacks a logo-name-record line above an italic pitcher
 * line. The OptIn is needed because GlideImage is marked experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@Suppress("FunctionName")
private fun TeamRow(
    teamId: Int,
    teamName: String,
    record: String,
    pitcher: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The logo URL is built from teamId and the current Context on each composition.
            // GlideImage loads it asynchronously into a 20dp box, so the layout does not shift
            // when the image arrives.
            val logoFullUrl = Functions.getTeamLogoFullUrl(LocalContext.current, teamId)
            GlideImage(
                model = logoFullUrl,
                contentDescription = null,
                modifier = Modifier.size(20.dp))

            Text(
                text = teamName,
                modifier = Modifier
                    .padding(start = 10.dp, end = 16.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            Text(
                text = record,
                fontSize = 14.sp
            )
        }

        // The 32dp start padding moves the pitcher line just past the 20dp logo and its 10dp gap,
        // so it sits roughly under the team name.
        Text(
            text = pitcher,
            modifier = Modifier
                .padding(start = 32.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 13.sp,
            fontStyle = FontStyle.Italic
        )
    }
}
