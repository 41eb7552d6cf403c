/*
 * Shows the games of one playoff series as a scrollable list. launch packs a league id and the
 * series, converted by JSONObjectCreator, into the Intent extras. onCreate reads the series and
 * the games state from PlayoffGamesViewModel. It draws a top bar titled with both team nicknames,
 * then a spinner, an error message or the list, depending on whether games is Loading, Error or
 * Success. PlayoffGamesList draws one tappable row per game, laid out by the game's Status, and a
 * tap opens GameActivity for that game's GameID.
 */
package dalvilin.sports.modules.playoff.games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.Game

/**
 * Hilt makes this activity an injection entry point. Because the base class is named in the
 * annotation, the activity extends Hilt_PlayoffGamesActivity, which in turn extends
 * ComponentActivity.
 */
@AndroidEntryPoint(ComponentActivity::class)
class PlayoffGamesActivity : Hilt_PlayoffGamesActivity() {

    companion object {
        /**
         * Extra key for the series payload. The league id travels under the literal key "leagueID"
         * instead, so any reader must use both exact strings.
         */
        const val EXTRA_PLAYOFF_SERIES = "EXTRA_PLAYOFF_SERIES"

        /**
         * Builds an explicit intent for this activity. The series is sent as the result of
         * JSONObjectCreator.createJson rather than as the object itself, so the receiving side
         * must read it back from that form.
         */
        fun launch(context: Context, leagueId: Int, playoffSeries: PlayoffSerie) {
            val intent = Intent(context, PlayoffGamesActivity::class.java)
            intent.putExtra("leagueID", leagueId)
            intent.putExtra(EXTRA_PLAYOFF_SERIES, JSONObjectCreator.createJson(playoffSeries))
            context.startActivity(intent)
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it is kept across configuration
     * changes such as rotation.
     */
    private val viewModel: PlayoffGamesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate so the window lays out behind the system
        // bars from the first frame. Scaffold's innerPadding, applied below, keeps the content
        // clear of the top bar and the insets.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Read during composition, so the title and the list both use the same series the
                // view model holds.
                val playoffSeries = viewModel.playoffSeries

                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = "${playoffSeries.Team1Nickname} vs ${playoffSeries.Team2Nickname}",
                            onBack = { finish() }
                        )
                    }
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The subject is bound to a val so the Success branch can smart-cast it
                        // and read data.
                        when (val gamesState = viewModel.games) {
                            is Resource.Loading -> {
                                Box(
                                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The width is fixed at 24 dp, so the spinner stays small and
                                    // centred in the full-size Box.
                                    CircularProgressIndicator(
                                        modifier = Modifier.width(24.dp)
                                    )
                                }
                            }
                            is Resource.Error -> {
                                // Fills the whole area below the bar so the error text sits
                                // centred, matching the loading layout.
                                Box(
                                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "error loading",
                                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                                        fontSize = 14.sp
                                    )
                                }
                            }
                            is Resource.Success -> {
                                // leagueId is passed down because the row for statuses 2, 4 and 7
                                // formats its clock differently when the league id is 1. A tap
                                // starts GameActivity with the id under the "gameID" key.
                                PlayoffGamesList(
                                    games = gamesState.data!!,
                                    leagueId = viewModel.leagueId,
                                    onClick = { game ->
                                        val intent = Intent(this@PlayoffGamesActivity, GameActivity::class.java)
                                        intent.putExtra("gameID", game.GameID)
                                        startActivity(intent)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws each game as a row with a matchup or score on the left and a 64 dp status column on the
 * right. Rows are tappable and separated by dividers.
 */
@Composable
private fun PlayoffGamesList(games: List<Game>, leagueId: Int?, onClick: (Game) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so items are tracked by position in the list.
        items(games) { game ->
            Column {
                // A minimum height of 48 dp keeps a usable touch target. clickable comes before
                // padding, so the horizontal padding is also tappable.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .clickable { onClick(game) }
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The game status decides the row layout; other statuses show nothing
                    when (game.Status) {
                        1 -> {
                            val matchup = "${game.AwayTeamName} @ ${game.HomeTeamName}"
                            Text(matchup, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                            // When StartTimeTBD is set, only the weekday and month/day are shown.
                            // Otherwise a second line with the clock time and AM/PM is added.
                            val startText = if (game.StartTimeTBD) DateFormat.format("ccc M/d", game.startTime).toString() else DateFormat.format("ccc M/d\nh:mm a", game.startTime).toString()
                            // The line limit matches the number of lines built into startText, so
                            // AutoResizeText shrinks the text instead of cutting off the time.
                            val maxLines = if (game.StartTimeTBD) 1 else 2
                            AutoResizeText(Modifier.width(64.dp), startText, MaterialTheme.colorScheme.onPrimaryContainer, 14.sp, minFontSize = 13.sp, textAlign = TextAlign.Center, maxLines = maxLines)
                        }
                        2, 4, 7 -> {
                            // Locale.US keeps the digits as ASCII whatever the device locale is.
                            val score = String.format(Locale.US, "%s %d, %s %d", game.AwayTeamName, game.AwayScore, game.HomeTeamName, game.HomeScore)
                            Text(score, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                            var periodText = game.Period ?: ""
                            var maxLines: Int
                            // Append the game clock, except for league 1 and at half time or the end of a period
                            if (leagueId != 1) {
                                // A null Period makes both safe calls false, so the clock is still
                                // appended, here to an empty string.
                                if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true) {
                                    maxLines = 1
                                } else {
                                    // GameTimeFrac is truncated to whole seconds and split into
                                    // minutes and zero-padded seconds. For example, 725.9 becomes
                                    // 725, which gives "12:05".
                                    periodText += String.format(Locale.US, "\n%d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                                    maxLines = 2
                                }
                            } else {
                                maxLines = 1
                            }
                            // Shown in the theme's green, with one or two lines as decided above.
                            AutoResizeText(Modifier.width(64.dp), periodText, LocalAppResources.current.greenTextColor, 15.sp, textAlign = TextAlign.Center, maxLines = maxLines)
                        }
                        3 -> {
                            val awayText = String.format(Locale.US, "%s %d", game.AwayTeamName, game.AwayScore)
                            // Bold only when this score is strictly higher. On a tie, both names
                            // stay normal weight.
                            Text(awayText, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp, fontWeight = if (game.AwayScore > game.HomeScore) FontWeight.Bold else FontWeight.Normal)
                            Text(", ", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                            val homeText = String.format(Locale.US, "%s %d", game.HomeTeamName, game.HomeScore)
                            // Only the home text takes the remaining weight, so the period column
                            // stays pinned to the right edge.
                            Text(homeText, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp, fontWeight = if (game.HomeScore > game.AwayScore) FontWeight.Bold else FontWeight.Normal)
                            val period = game.Period ?: ""
                            AutoResizeText(Modifier.width(64.dp), period, MaterialTheme.colorScheme.primary, 15.sp, textAlign = TextAlign.Center)
                        }
                        5, 6 -> {
                            val matchup = String.format(Locale.US, "%s @ %s", game.AwayTeamName, game.HomeTeamName)
                            Text(matchup, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                            val period = game.Period ?: ""
                            // A plain Text rather than AutoResizeText, so a long period here is
                            // not shrunk to fit the 64 dp width.
                            Text(period, modifier = Modifier.width(64.dp), color = LocalAppResources.current.redTextColor, fontSize = 15.sp, textAlign = TextAlign.Center)
                        }
                    }
                }
                // Drawn after every row, including rows whose Status matches no branch. Those
                // still appear as an empty tappable row with a divider.
                HorizontalDivider()
            }
        }
    }
}
