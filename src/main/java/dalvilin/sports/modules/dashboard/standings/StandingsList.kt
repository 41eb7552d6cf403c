/*
 * Renders a league's standings screen as a pull-to-refresh list: an optional notice item, one row
 * per standings item, a footer legend chosen by league, and a trailing spacer. StandingsList picks
 * the footer. Soccer leagues get SoccerFooterView. Other leagues get DefaultFooterView, except
 * NCAA leagues and LeagueID 12 and 78, which get none. SoccerFooterView builds its legend from
 * SoccerFooterItem lines, one per positive count on the league, while DefaultFooterView explains
 * the clinch markers, filtered by LeagueID. The caller owns the refresh state through isRefreshing
 * and onRefresh.
 */
package dalvilin.sports.modules.dashboard.standings

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.model.League

/**
 * Stateless except for the pull gesture state; every list entry is derived from the arguments on
 * each recomposition, so a new standingItems list or league redraws the whole list.
 */
@Composable
fun StandingsList(
    league: League,
    standingItems: List<ConferencesStandingsItem>,
    hideNotice: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
) {
    // Remembered so the indicator's drag position survives recomposition instead of being reset
    // each time the caller passes new data.
    val pullState = rememberPullToRefreshState()

    // The indicator shows while isRefreshing is true, and onRefresh fires when the user pulls past
    // the threshold; the caller must set isRefreshing back to false, or the spinner stays up.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = pullState
    ) {
        // Rows are keyed by position (key is null), so if the standings reorder, item state
        // follows the index rather than the team.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {

            // Notice (optional)
            if (!hideNotice) {
                // When shown, the notice is always the first entry, above all standings rows.
                item {
                    standingsBannerAdItem()
                }
            }

            // Standings rows
            items(standingItems,
                key = null,
                contentType = { _ -> null }) { row ->
                standingsRow(row, league)
            }

            // Footer
            if (league.isSoccerLeague()) {
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HorizontalDivider()
                        SoccerFooterView(league)
                    }
                }
            } else if (!league.isNCAALeague() && league.LeagueID != 12 && league.LeagueID != 78) {
                // Reached only for non-soccer leagues; for example, LeagueID 12 or an NCAA league
                // gets no footer, so the list ends with the spacer right after the rows.
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HorizontalDivider()
                        DefaultFooterView(league)
                    }
                }
            }

            // Trailer
            item {
                // Added unconditionally, so even with an empty standingItems list the column holds
                // the spacer, plus any notice and footer.
                standingsBottomSpacerItem()
            }
        }
    }
}

/**
 * Legend for playoff clinch markers; each line is a bold marker followed by its meaning, and extra
 * lines appear only for specific LeagueID values.
 */
@Composable
fun DefaultFooterView(league: League) {
    Column(
        modifier = Modifier.padding(
            start = 14.dp, top = 6.dp, end = 14.dp, bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first marker line is shown for every league that reaches this view.
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        stringResource(R.string.standings_footer_playoff_x)
                    )
                }
                // Plain space so the bold marker and the unbolded description don't run together.
                append(" ")
                append(stringResource(R.string.standings_footer_clinched_playoff_spot))
            },
            modifier = Modifier.padding(bottom = 6.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp
        )

        // Only LeagueID 9 skips this line; combined with the checks below, LeagueID 9 shows just
        // the first line.
        if (league.LeagueID != 9) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(
                            stringResource(R.string.standings_footer_playoff_y)
                        )
                    }
                    append(" ")
                    append(stringResource(R.string.standings_footer_clinched_division))
                },
                modifier = Modifier.padding(bottom = 6.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp
            )
        }

        // Shown only for LeagueID 2, 4, 6 and 79.
        if (league.LeagueID in listOf(2, 4, 6, 79)) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(
                            stringResource(R.string.standings_footer_playoff_z)
                        )
                    }
                    append(" ")
                    append(stringResource(R.string.standings_footer_clinched_top_seed))
                },
                modifier = Modifier.padding(bottom = 6.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp
            )
        }

        // Shown for the same four leagues plus LeagueID 1; for example, LeagueID 1 shows the x, y
        // and e lines but not z.
        if (league.LeagueID == 1 || league.LeagueID in listOf(2, 4, 6, 79)) {
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(
                            stringResource(R.string.standings_footer_playoff_e)
                        )
                    }
                    append(" ")
                    append(stringResource(R.string.standings_footer_eliminated_from))
                },
                modifier = Modifier.padding(bottom = 6.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Legend for soccer table colors; the order of the checks fixes the legend order, and each entry
 * appears only when its count is positive, so zero or negative counts hide it. If every count is
 * zero the Column is empty but still takes its top padding.
 */
@Composable
fun SoccerFooterView(league: League) {
    Column(
        modifier = Modifier.padding(
            start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (league.ChampionsLeagueCount > 0) {
            SoccerFooterItem(R.color.champions_league_color, R.string.standings_champions_league)
        }
        if (league.ChampionsQualifyingCount > 0) {
            SoccerFooterItem(
                R.color.champions_qualifying_color,
                R.string.standings_champions_league_qualifying
            )
        }
        // Promotion reuses the Champions League colors, so both entries share the same swatch and
        // differ only by label.
        if (league.PromotionCount > 0) {
            SoccerFooterItem(R.color.champions_league_color, R.string.standings_promotion)
        }
        if (league.PromotionQualifyingCount > 0) {
            SoccerFooterItem(R.color.champions_qualifying_color, R.string.standings_promotion_qualifying)
        }
        if (league.KnockoutStageCount > 0) {
            SoccerFooterItem(
                R.color.champions_league_color,
                R.string.standings_qualifies_for_next_stage
            )
        }

        if (league.KnockoutStagePossibleCount > 0) {
            // Only LeagueID 17 and 18 replace the generic label; for example, LeagueID 17 with a
            // KnockoutStagePossibleCount of 2 shows the Europa League playoff text with the
            // qualifying color.
            val textRes = when (league.LeagueID) {
                17 -> R.string.qualifies_for_europa_league_playoff
                18 -> R.string.europa_conference_league_final_stage
                else -> R.string.standings_next_stage_possible
            }

            SoccerFooterItem(R.color.champions_qualifying_color, textRes)
        }
        if (league.EuropaLeagueCount > 0) {
            SoccerFooterItem(R.color.europa_league_color, R.string.standings_europa_league)
        }
        if (league.EuropaQualifyingCount > 0) {
            SoccerFooterItem(
                R.color.europa_qualifying_color,
                R.string.standings_europa_league_qualifying
            )
        }
        if (league.RelegationCount > 0) {
            SoccerFooterItem(R.color.relegation_color, R.string.standings_relegation)
        }
        if (league.RelegationPlayoffCount > 0) {
            SoccerFooterItem(R.color.relegation_playoff_color, R.string.standings_relegation_playoff)
        }
    }
}

/**
 * One legend line: a 16dp square swatch in colorRes, then the textRes label, vertically centered
 * in the row. The swatch is clipped to a 2dp rounded shape before its background is drawn, so the
 * fill itself gets rounded corners.
 */
@Composable
fun SoccerFooterItem(@ColorRes colorRes: Int, @StringRes textRes: Int) {
    Row(
        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color swatch with rounded corners
        Box(
            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .clipToBounds()
                .clip(RoundedCornerShape(2.dp))
                .background(colorResource(colorRes)))

        // The 10dp start padding keeps the label off the swatch; the label uses the same color and
        // size as DefaultFooterView's lines, so both footers look alike.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp
        )
    }
}
