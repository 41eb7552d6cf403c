/*
 * Renders a pull-to-refresh list of league leaders, one row per player, each showing the player's
 * position text, a photo, the name and team nickname, and a formatted stat value. LeadersList
 * handles only the refresh wrapper and the lazy list. The caller drives refresh state through
 * isRefreshing and onRefresh, and each row's click is bound to its own player. LeagueLeaderItem
 * picks the layout and number format from the league. Soccer leagues get a bare photo and an
 * integer stat. Other leagues go through a per-sport formatter keyed by sport id and stat type id,
 * and combinations it doesn't handle show an empty string.
 */
package dalvilin.sports.modules.dashboard.leaders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import java.text.DecimalFormat
import java.util.Locale

import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions

/**
 * Players are shown in the order given. The same league and statTypeId are passed to every row, so
 * all rows format their stat the same way.
 */
@Composable
fun LeadersList(
    league: League,
    statTypeId: Int,
    players: List<Player>,
    onClick: (Player) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
)
{
    // Remembered so the pull gesture's progress survives recomposition while isRefreshing changes.
    val pullToRefreshState = rememberPullToRefreshState()
    // The indicator shows while isRefreshing is true. A pull calls onRefresh, but the box never
    // clears the flag itself, so the caller must set isRefreshing back to false.
    PullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each row's lambda captures its own player, so a tap reports that player to onClick.
            // A divider follows every row, including the last.
            items(players) { player ->
                LeagueLeaderItem(league, statTypeId, player = player, onClick = { onClick(player) })
                HorizontalDivider()
            }
        }
    }
}

/**
 * Builds one row from left to right: position, photo, a name and team column, then the stat. The
 * opt-in is required by GlideImage's experimental API. The league decides the photo framing, the
 * name source and the stat format.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LeagueLeaderItem(league: League, statTypeId: Int, player: Player, onClick: () -> Unit)
{
    val context = LocalContext.current
    // clickable comes first in the chain, so the padded area is tappable too. background comes
    // before padding, so its color reaches the row edges.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(start = 4.dp, end = 4.dp, top = 2.dp, bottom = 2.dp)

    ) {
        // widthIn keeps the position column between 32 and 40 dp, so short values still leave the
        // photos lined up across rows.
        Text(
            player.position,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier.widthIn(32.dp, 40.dp)
        )
        // Soccer shows an unframed 30 dp image. Other leagues crop a 40 dp image inside a card
        // whose 20 dp corner radius is half its side, which makes the card a circle.
        if (league.isSoccerLeague()) {
            val url = Functions.getPlayerURL(context, player.playerId, true)
            GlideImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
            )
        } else {
            Card(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            ) {
                val url = Functions.getPlayerURL(context, player.playerId, true)
                GlideImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // weight(1f) gives this column all the width that is left, which pushes the stat text to
        // the end of the row. The name is cut to one line with an ellipsis.
        Column(
            modifier = Modifier
                .padding(start = 6.dp)
                .weight(1f)
        ) {
            // Soccer uses the player's getPlayerName(). Other leagues join the first and last name
            // with a space.
            val name = if (league.isSoccerLeague()) player.getPlayerName() else "${player.firstName} ${player.lastName}"
            Text(
                name,
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis)
            Text(
                player.team.Nickname,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier.padding(start = 10.dp, top = 2.dp)
            )
        }
        // Produces a String? that is null when no branch handles the sport or stat. Soccer values
        // truncate toward zero, so 12.7 shows 12, and a null value shows 0.
        val statValue = if (league.isSoccerLeague())
        {
            (player.statValue?.toInt() ?: 0).toString()
        }
        else {
            val formatter = DecimalFormat()
            formatter.applyPattern("#0.000")
            // Sport ids: 1 baseball, 2 football, 3 basketball, 4 hockey
            when (League.sportIDFromID(league.LeagueID)) {
                1 -> {
                    when (BaseballStatType.from(statTypeId)) {
                        BaseballStatType.BASEBALL_STAT_BATTINGAVG,
                        BaseballStatType.BASEBALL_STAT_ONBASEPCT,
                        BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> {
                            // Rate values below 1 drop the leading zero: 0.3125 formats to 0.313,
                            // and the substring from the dot gives .313. Values of 1 and above
                            // keep the full number, e.g. 1.250. Locale.US keeps the dot as the
                            // decimal separator, which indexOf depends on.
                            if ((player.statValue ?: 0.0f) >= 1.0f) {
                                String.format(Locale.US,"%.3f", player.statValue ?: 0.0f)
                            } else {
                                val value = String.format(Locale.US,"%.3f", player.statValue ?: 0.0f)
                                value.substring(value.indexOf('.'))
                            }
                        }
                        BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG,
                        BaseballStatType.BASEBALL_STAT_WHIP,
                        BaseballStatType.BASEBALL_STAT_INNINGSPITCHED -> {
                            // One decimal place, so 3.456 shows 3.5 and a null value shows 0.0.
                            String.format(Locale.US,"%.1f", player.statValue ?: 0.0f)
                        }

                        // Shows statValue minus statValue2 as whole numbers, with either null
                        // counted as 0. For example, 15.0 and 4.0 give 11.
                        BaseballStatType.BASEBALL_STAT_WINS -> {
                            ((player.statValue?.toInt() ?: 0) - (player.statValue2?.toInt()
                                ?: 0)).toString()
                        }

                        // The reverse difference, statValue2 minus statValue. For example,
                        // statValue 4.0 and statValue2 15.0 give 11.
                        BaseballStatType.BASEBALL_STAT_LOSSES -> {
                            ((player.statValue2?.toInt() ?: 0) - (player.statValue?.toInt()
                                ?: 0)).toString()
                        }

                        else -> {
                            (player.statValue?.toInt() ?: 0).toString()
                        }
                    }
                }

                2 -> {
                    when (FootballStatType.from(statTypeId)) {
                        FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS,
                        FootballStatType.FOOTBALL_STAT_FIELDGOALPCT -> {
                            // %% prints a literal percent sign, so 64.25 shows 64.3%. The value is
                            // used as given, not multiplied by 100.
                            String.format(Locale.US, "%.1f%%", player.statValue ?: 0.0f)
                        }

                        FootballStatType.FOOTBALL_STAT_SACKS,
                        FootballStatType.FOOTBALL_STAT_AVGPUNT,
                        FootballStatType.FOOTBALL_STAT_RUSHINGAVG,
                        FootballStatType.FOOTBALL_STAT_RECEIVINGAVG,
                        FootballStatType.FOOTBALL_STAT_QBRATING -> {
                            // These averages and ratings use one decimal place, e.g. 4.56 shows
                            // 4.6.
                            String.format(Locale.US, "%.1f", player.statValue ?: 0.0f)
                        }

                        else -> {
                            (player.statValue?.toInt() ?: 0).toString()
                        }
                    }
                }

                3 -> {
                    when (BasketballStatType.from(statTypeId)) {
                        BasketballStatType.BASKETBALL_STAT_POINTS,
                        BasketballStatType.BASKETBALL_STAT_REBOUNDS,
                        BasketballStatType.BASKETBALL_STAT_ASSISTS,
                        BasketballStatType.BASKETBALL_STAT_TURNOVERS -> {
                            // These stats use one decimal place, e.g. 27.35 shows 27.4.
                            String.format(Locale.US, "%.1f", player.statValue ?: 0.0f)
                        }

                        BasketballStatType.BASKETBALL_STAT_STEALS,
                        BasketballStatType.BASKETBALL_STAT_BLOCKS -> {
                            // Steals and blocks keep two decimal places, so 1.234 shows 1.23.
                            String.format(Locale.US, "%.2f", player.statValue ?: 0.0f)
                        }

                        BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT,
                        BasketballStatType.BASKETBALL_STAT_FREETHROWPCT,
                        BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT -> {
                            // Percentages are printed as given with a percent sign, e.g. 47.25
                            // shows 47.3%.
                            String.format(Locale.US, "%.1f%%", player.statValue ?: 0.0f)
                        }

                        else -> {
                            // Any other basketball stat yields null, which becomes an empty label.
                            null
                        }
                    }
                }

                4 -> {
                    when (HockeyStatType.from(statTypeId)) {
                        HockeyStatType.HOCKEY_STAT_PLUSMINUS -> {
                            // The value is truncated first, and only a positive result gets an
                            // explicit plus sign: 7.9 shows +7, while 0 and negatives such as -3
                            // print unchanged. Values between 0 and 1 truncate to 0 and get no
                            // sign.
                            if ((player.statValue?.toInt() ?: 0) > 0) {
                                String.format(Locale.US, "+%d", player.statValue?.toInt() ?: 0)
                            } else {
                                (player.statValue?.toInt() ?: 0).toString()
                            }
                        }

                        HockeyStatType.HOCKEY_STAT_SAVES -> {
                            // Uses the same leading-zero trimming as the baseball rate stats, so
                            // 0.9154 shows .915 and 1.0 shows 1.000.
                            if ((player.statValue ?: 0.0f) >= 1.0f) {
                                String.format(Locale.US,"%.3f", player.statValue ?: 0.0f)
                            } else {
                                val value = String.format(Locale.US,"%.3f", player.statValue ?: 0.0f)
                                value.substring(value.indexOf('.'))
                            }
                        }

                        HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> {
                            // Two decimal places, so 2.456 shows 2.46.
                            String.format(Locale.US,"%.2f", player.statValue ?: 0.0f)
                        }

                        // The stats listed here are shown as whole numbers, with any fraction
                        // truncated.
                        HockeyStatType.HOCKEY_STAT_GOALS,
                        HockeyStatType.HOCKEY_STAT_ASSISTS,
                        HockeyStatType.HOCKEY_STAT_POINTS,
                        HockeyStatType.HOCKEY_STAT_SHOTSONGOAL,
                        HockeyStatType.HOCKEY_STAT_HITS,
                        HockeyStatType.HOCKEY_STAT_PENALTYMINUTES,
                        HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS,
                        HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS,
                        HockeyStatType.HOCKEY_STAT_WINS,
                        HockeyStatType.HOCKEY_STAT_SHUTOUTS -> {
                            (player.statValue?.toInt() ?: 0).toString()
                        }

                        else -> {
                            // Any hockey stat not listed above yields null, which becomes an empty
                            // label.
                            null
                        }
                    }
                }

                else -> {
                    // Sport ids outside 1 to 4 give null for every stat type.
                    null
                }
            }
        }
        // A null stat is shown as an empty string, so the row keeps the same layout.
        Text(
            statValue ?: "",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(end = 10.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
