/*
 * Renders a pull-to-refresh list of teams for one league statistic, where each row shows the
 * team's place, logo, name and a formatted stat value. TeamsList wraps a LazyColumn in a
 * PullToRefreshBox and draws one LeagueTeamCell and a divider for each team, in the order of the
 * list it is given. Tapping a row starts TeamActivity with the league and team identifiers as
 * extras. LeagueTeamCell picks a logo URL by league ID, then formats statValue by the sport
 * derived from that league ID and by the stat type decoded from statTypeId.
 */
package dalvilin.sports.modules.dashboard.leaders

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.util.Locale
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions

/**
 * The caller owns the refresh flag: onRefresh only asks for new data, and the indicator keeps
 * showing until the caller passes isRefreshing as false again.
 */
@Composable
fun TeamsList(
    league: League,
    statTypeId: Int,
    teams: List<Team>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    val context = LocalContext.current

    // Remembering the state keeps the pull position across recompositions instead of resetting it
    // on every redraw.
    val state = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = state,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Rows follow the order of the teams list as given, since nothing here sorts it, so
            // the ranking order must already be in the list and in each team's place.
            items(teams) { team ->
                LeagueTeamCell(
                    league = league,
                    statTypeId = statTypeId,
                    team = team,
                    onClick = {
                        val intent = Intent(context, TeamActivity::class.java).apply {
                            // These extra key strings are the only link to where TeamActivity
                            // reads them, so a key renamed here must also be renamed there.
                            putExtra("leagueID", league.LeagueID)
                            putExtra("teamID", team.TeamID)
                            putExtra("teamName", team.TeamName)
                            putExtra("teamNickname", team.Nickname)
                        }
                        context.startActivity(intent)
                    },
                )
                // A divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}

@Suppress("DEPRECATION")
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LeagueTeamCell(
    league: League,
    statTypeId: Int,
    team: Team,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // League ID 1 uses the alternate image URL and every other league uses the full logo URL; the
    // URL is worked out again on each recomposition.
    val teamLogoUrl = if (league.LeagueID == 1) {
        Functions.getTeamAltImageURL(context, team.TeamID)
    } else {
        Functions.getTeamLogoFullUrl(context, team.TeamID)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Keeping the place text between 32 and 40 dp wide keeps the logos lined up whether the
        // place has one digit or two.
        Text(
            modifier = Modifier.widthIn(32.dp, 40.dp),
            text = team.place,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        GlideImage(
            model = teamLogoUrl,
            contentDescription = null,
            modifier = Modifier
                .width(30.dp)
                .height(30.dp),
        )
        // Weight 1f gives the name all the width left over, which pushes the stat text to the
        // row's right edge.
        Text(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            text = team.TeamName,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
        )
        // Sport IDs 1 to 4 choose a format and any other ID leaves the stat blank; a null
        // statValue shows as zero in every branch. Locale.US keeps '.' as the decimal separator on
        // any device, which the substring on '.' below relies on.
        val statText = when (League.sportIDFromID(league.LeagueID)) {
            1 -> {
                when (BaseballStatType.from(statTypeId)) {
                    // Two decimal places, so 4.567 shows as "4.57".
                    BaseballStatType.BASEBALL_STAT_RUNSSCORED,
                    BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG,
                    BaseballStatType.BASEBALL_STAT_WHIP,
                    ->
                        String.format(Locale.US, "%.2f", team.statValue ?: 0f)

                    BaseballStatType.BASEBALL_STAT_BATTINGAVG,
                    BaseballStatType.BASEBALL_STAT_ONBASEPCT,
                    BaseballStatType.BASEBALL_STAT_SLUGGINGPCT,
                    ->
                        team.statValue.let {
                            // For example, 0.2996 formats as "0.300" and is cut from the '.'
                            // onward to ".300", while 1.0 is not below 1 and stays "1.000".
                            val statValue = it ?: 0f
                            if (statValue >= 1f)
                                String.format(Locale.US, "%.3f", statValue)
                            else {
                                // Values below 1 are shown without the leading zero, e.g. ".300"
                                val s = String.format(Locale.US, "%.3f", statValue)
                                // indexOf finds the '.' because "%.3f" with Locale.US always
                                // writes one.
                                s.substring(s.indexOf('.'))
                            }
                        }

                    else ->
                        String.format(
                            Locale.US,
                            "%d",
                            (team.statValue ?: 0f).toInt(),
                        )
                }
            }

            // Football values that are not percentages or time of possession show one decimal
            // place, so 23.46 shows as "23.5".
            2 -> {
                when (FootballStatType.from(statTypeId)) {
                    // "%%" prints a literal percent sign, and the value is printed as it is
                    // without scaling, so 45.26 shows as "45.3%".
                    FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT,
                    FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT,
                    ->
                        String.format(
                            Locale.US,
                            "%.1f%%",
                            team.statValue ?: 0f,
                        )

                    FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION -> {
                        // statValue is read as whole seconds, with any fraction dropped, and shown
                        // as minutes:seconds; for example, 1865 gives 31 and 5, shown as "31:05".
                        val seconds = team.statValue?.toInt() ?: 0
                        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
                    }

                    else -> String.format(Locale.US, "%.1f", team.statValue ?: 0f)
                }
            }

            // Basketball shooting percentages get a percent sign and all other basketball stats
            // show one decimal place.
            3 -> {
                when (BasketballStatType.from(statTypeId)) {
                    BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT,
                    BasketballStatType.BASKETBALL_STAT_FREETHROWPCT,
                    BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT,
                    ->
                        String.format(
                            Locale.US,
                            "%.1f%%",
                            team.statValue ?: 0f,
                        )

                    else -> String.format(Locale.US, "%.1f", team.statValue ?: 0f)
                }
            }

            4 ->
                when (HockeyStatType.from(statTypeId)) {
                    // Hockey percentage stats are printed as they are with one decimal place and a
                    // percent sign.
                    HockeyStatType.HOCKEY_STAT_POWERPLAYPCT,
                    HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT,
                    HockeyStatType.HOCKEY_STAT_FACEOFFPCT,
                    ->
                        String.format(
                            Locale.US,
                            "%.1f%%",
                            team.statValue ?: 0f,
                        )

                    // Short-handed goals are a count, so toInt drops any fraction, and 3.0 shows
                    // as "3".
                    HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS ->
                        String.format(Locale.US, "%d", (team.statValue ?: 0f).toInt())

                    else ->
                        String.format(Locale.US, "%.1f", team.statValue ?: 0f)
                }

            else -> ""
        }
        // The stat stays at its natural width and sits after the weighted name, with 10 dp of
        // padding on its right.
        Text(
            modifier = Modifier
                .padding(end = 10.dp),
            text = statText,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
