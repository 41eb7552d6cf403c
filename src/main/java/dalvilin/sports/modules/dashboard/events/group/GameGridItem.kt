/*
 * Renders one game as a clickable card in a grid, with two team rows, a centred status line and
 * optional line, detail, aggregate, count and pitcher lines. GameGridItem first turns the game's
 * sport and status into local display values: names, scores, records, icons, badges, status text
 * and color. It then lays these out and passes each side's values to TeamRow. The left row is the
 * away team and the right row the home team, except for sport 5, where the order is swapped.
 * Nothing is kept between compositions, so every value is rebuilt from the Game on each
 * recomposition.
 */
package dalvilin.sports.modules.dashboard.events.group

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dalvilin.sports.R
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sports.views.BaseballDetailsRunnersView
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import java.util.Locale
import kotlin.comparisons.compareValues
import kotlin.math.ceil

/**
 * Builds the card for one game. showDetails turns on the extra lines: betting line, pitchers, down
 * and distance, leaders, shots, aggregate and ball-strike count. includeLine is only passed
 * through to getLineText. Tap and long press both act on the whole padded card body.
 */
@Composable
fun GameGridItem(
    game: Game,
    showDetails: Boolean,
    includeLine: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The sport ID drives most branches below. Some checks use the raw league ID game.League_2
    // instead, such as 1, 4, 5 and 98.
    val sport = League.sportIDFromID(game.League_2)
    val context = LocalContext.current
    val awayTeamLogoUrl = Functions.getTeamLogoFullUrl(context, game.AwayTeamID)
    val homeTeamLogoUrl = Functions.getTeamLogoFullUrl(context, game.HomeTeamID)
    // Sport 5 lists the home team first
    val teamLogoLeftUrl = if (sport == 5) homeTeamLogoUrl else awayTeamLogoUrl
    val teamLogoRightUrl = if (sport == 5) awayTeamLogoUrl else homeTeamLogoUrl
    // Outside sport 5, a nonzero rank is put before the abbreviation, so rank 7 with abbreviation
    // ABC gives "7 ABC". Rank 0 means no prefix.
    val (leftName, rightName) = when (sport) {
        5 -> game.HomeTeamAbbrev to game.AwayTeamAbbrev
        else -> {
            val a = if (game.AwayTeamRank != 0) "${game.AwayTeamRank} ${game.AwayTeamAbbrev}" else game.AwayTeamAbbrev
            val h = if (game.HomeTeamRank != 0) "${game.HomeTeamRank} ${game.HomeTeamAbbrev}" else game.HomeTeamAbbrev
            a to h
        }
    }

    // These defaults mean "nothing to show": null hides the score, record, text line, icon or
    // badge, and false keeps the name at normal weight. Each branch of the status switch fills
    // only what it needs.
    var leftWin = false
    var rightWin = false
    var leftScore: String? = null
    var rightScore: String? = null
    var leftRecord: String? = null
    var rightRecord: String? = null
    var status = ""
    var statusColor = MaterialTheme.colorScheme.onPrimaryContainer
    var lineText: String? = null
    var details: String? = null
    var awayPitchersText: String? = null
    var homePitchersText: String? = null
    var leftIcon: Int? = null
    var rightIcon: Int? = null
    var leftBadge: Pair<String, Color>? = null
    var rightBadge: Pair<String, Color>? = null
    var showCount = false

    // Status 1 fills time and records, statuses 2, 3, 4 and 7 fill scores and period, and 5 and 6
    // fill a red label. Any other status leaves the status text empty and every optional part
    // hidden.
    when (game.Status) {
        1 -> {
            // For sport 2 the status shows weekday, month/day and time, or the weekday and date
            // plus "TBD". Other sports show only the time, or just "TBD" when StartTimeTBD is set.
            status = when (sport) {
                2 -> if (game.StartTimeTBD) {
                    "${DateFormat.format("ccc M/d", game.getStartTime())} TBD"
                } else DateFormat.format("ccc M/d h:mm a", game.getStartTime()).toString()
                else -> if (game.StartTimeTBD) "TBD"
                else DateFormat.format("h:mm a", game.getStartTime()).toString()
            }
            // Sport 5 records are always shown, in wins-ties-losses order with a missing tie count
            // as 0. For example, 3 wins, null ties and 2 losses give "3-0-2".
            if (sport == 5) {
                leftRecord = "${game.HomeTeamWins}-${game.HomeTeamTies ?: 0}-${game.HomeTeamLosses}"
                rightRecord = "${game.AwayTeamWins}-${game.AwayTeamTies ?: 0}-${game.AwayTeamLosses}"
            } else {
                // Other sports use wins-losses and add ties last only when ties is non-null. 10
                // wins and 5 losses give "10-5" with null ties and "10-5-2" with 2 ties. A team
                // whose counts are all zero shows no record.
                leftRecord = if (game.AwayTeamWins + game.AwayTeamLosses + (game.AwayTeamTies ?: 0) == 0) null
                else if (game.AwayTeamTies != null) "${game.AwayTeamWins}-${game.AwayTeamLosses}-${game.AwayTeamTies ?: 0}"
                else "${game.AwayTeamWins}-${game.AwayTeamLosses}"
                rightRecord = if (game.HomeTeamWins + game.HomeTeamLosses + (game.HomeTeamTies ?: 0) == 0) null
                else if (game.HomeTeamTies != null) "${game.HomeTeamWins}-${game.HomeTeamLosses}-${game.HomeTeamTies ?: 0}"
                else "${game.HomeTeamWins}-${game.HomeTeamLosses}"
                // These pre-game extras are built only outside sport 5.
                if (showDetails) {
                    if (game.Favorite != null) {
                        // The over/under is appended only inside the favorite check, so an
                        // over/under without a favorite is not shown.
                        lineText = game.getLineText(false, includeLine)
                        if (game.OverUnder != null) lineText += "   o/u: ${game.getOverUnderText(false)}"
                    }
                    // Probable pitchers are keyed by league ID 1. A side with a pitcher ID but no
                    // name shows "-" after its abbreviation.
                    if (game.League_2 == 1) {
                        if (game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null) {
                            awayPitchersText = if (game.AwayStartingPitcherName != null)
                                "${game.AwayTeamAbbrev}: ${game.AwayStartingPitcherName}" else "${game.AwayTeamAbbrev}: -"
                            homePitchersText = if (game.HomeStartingPitcherName != null)
                                "${game.HomeTeamAbbrev}: ${game.HomeStartingPitcherName}" else "${game.HomeTeamAbbrev}: -"
                        }
                    }
                }
            }
        }
        // Statuses 2, 3, 4 and 7 all show scores. Status 2 adds the clock, outs, possession or
        // badges, and only status 3 can mark a winner.
        2, 3, 4, 7 -> {
            if (sport == 5) {
                // When either side has a sub-score, both sides show it in parentheses after the
                // main score, such as "2(4)".
                if (game.AwaySubScore == null && game.HomeSubScore == null) {
                    leftScore = game.HomeScore.toString()
                    rightScore = game.AwayScore.toString()
                } else {
                    leftScore = "${game.HomeScore}(${game.HomeSubScore})"
                    rightScore = "${game.AwayScore}(${game.AwaySubScore})"
                }
                // Outside status 2 the period text is shown as it is. In status 2, a period
                // starting with "Half" or "End" is also shown as it is; otherwise a minute count
                // is built.
                status = if (game.Status != 2) game.Period
                else if (game.Period != null && game.Period!!.startsWith("Half") ||
                        game.Period != null && game.Period!!.startsWith("End")) game.Period
                else {
                    // Elapsed minutes, plus stoppage time when present
                    var s = "%.0f'".format(Locale.US, ceil(game.GameTimeFrac) / 60)
                    // For example, GameTimeFrac 2710 gives 2710 / 60 = 45.17, printed with no
                    // decimals as "45'". ExtraTime 130 then adds " +2'", giving "45' +2'".
                    if (game.ExtraTime != 0) {
                        s += " +%.0f'".format(Locale.US, ceil(game.ExtraTime.toFloat()) / 60)
                    }
                    s
                }
                // The left (home) side wins if its score is higher or its sub-score compares
                // greater. This test runs first, so it decides whenever it passes, and
                // compareValues ranks null below any value. For example, 1-1 with sub-scores 4 and
                // 3 marks the home side.
                if (game.Status == 3) {
                    if (game.HomeScore > game.AwayScore || compareValues(game.HomeSubScore, game.AwaySubScore) > 0) {
                        leftWin = true
                    } else if (game.AwayScore > game.HomeScore || compareValues(game.AwaySubScore, game.HomeSubScore) > 0) {
                        rightWin = true
                    }
                }
            } else {
                // Outside sport 5 the left row is the away team, so the away score goes left.
                leftScore = game.AwayScore.toString()
                rightScore = game.HomeScore.toString()
                status = game.Period.orEmpty()
                if (game.Status == 2) {
                    // Sport 1 appends outs only during "Top" or "Bot" periods and never for league
                    // 98, so "Top 5th" with 2 outs becomes "Top 5th,  2 out". The bat icon marks
                    // the away row on Top and the home row on Bot.
                    if (sport == 1) {
                        if (game.League_2 != 98 &&
                            (status.startsWith("Top") || status.startsWith("Bot")))
                            status += ",  ${game.Outs} out"
                        if (status.startsWith("Top")) leftIcon = R.drawable.ic_baseball_bat
                        else if (status.startsWith("Bot")) rightIcon = R.drawable.ic_baseball_bat
                        // The ball-strike row needs showDetails, a league other than 98 and a
                        // SeasonType other than 1.
                        if (showDetails && game.League_2 != 98 && game.SeasonType != 1)
                            showCount = true
                    } else {
                        // The clock is appended unless the period starts with Half, End or Start.
                        // Leagues 4 and 5 under 60 show seconds with one decimal, so 45.3 gives ",
                        // :45.3". Otherwise the time shows as whole minutes and seconds: 754.9
                        // truncates to 754 and gives ",  12:34".
                        if (!status.startsWith("Half") && !status.startsWith("End") && !status.startsWith("Start")) {
                            status += if ((game.League_2 == 4 || game.League_2 == 5) &&
                                game.GameTimeFrac < 60)
                                ",  :%04.1f".format(Locale.US, game.GameTimeFrac)
                            else ",  %d:%02d".format(
                                Locale.US,
                                game.GameTimeFrac.toInt() / 60,
                                game.GameTimeFrac.toInt() % 60
                            )
                        }
                        when (sport) {
                            2 -> {
                                // A scoring indicator takes precedence over the possession icon.
                                // Indicators 1, 3, 5 and 7 badge the left (away) row, and 2, 4, 6
                                // and 8 badge the right (home) row; only RZ is red. Any other
                                // indicator value shows neither a badge nor a possession icon.
                                if (game.StatusIndicator != null) {
                                    when (game.StatusIndicator) {
                                        1, 3 -> leftBadge = "TD" to LocalAppResources.current.greenTextColor
                                        2, 4 -> rightBadge = "TD" to LocalAppResources.current.greenTextColor
                                        5 -> leftBadge = "FG" to LocalAppResources.current.greenTextColor
                                        6 -> rightBadge = "FG" to LocalAppResources.current.greenTextColor
                                        7 -> leftBadge = "RZ" to LocalAppResources.current.redTextColor
                                        8 -> rightBadge = "RZ" to LocalAppResources.current.redTextColor
                                    }
                                } else if (game.Possession != null) {
                                    if (game.Possession == "A") leftIcon = R.drawable.ic_sport_football_dark
                                    else if (game.Possession == "H") rightIcon = R.drawable.ic_sport_football_dark
                                }
                                if (showDetails) {
                                    // Down and distance need possession, a nonzero down and
                                    // nonzero yards to go. A down outside 1 to 4 leaves only " &
                                    // ".
                                    if (game.Possession != null && game.Down != 0 && game.YardsToGo != 0) {
                                        details = when (game.Down) {
                                            1 -> "1st"
                                            2 -> "2nd"
                                            3 -> "3rd"
                                            4 -> "4th"
                                            else -> ""
                                        } + " & "
                                        // "G" replaces the distance when yards to go equal the
                                        // ball's yard line and the ball is on the opponent's side.
                                        // For example, away possession at the home 8 with 8 to go
                                        // gives "1st & G".
                                        details += if ((game.YardsToGo == game.BallSpotYard) &&
                                            ((game.Possession == "A" && game.BallSpotField == "H") ||
                                                    (game.Possession == "H" && game.BallSpotField == "A"))
                                        ) "G" else game.YardsToGo.toString()
                                        // The spot is skipped when BallSpotYard is 0 and carries
                                        // no team at 50, giving "on 50". For example, down 3, 7 to
                                        // go and the ball at the home side's 35 give "3rd & 7 on
                                        // HOM 35", with the home abbreviation in place of HOM.
                                        if (game.BallSpotYard != 0) {
                                            details += " on "
                                            if (game.BallSpotYard != 50) {
                                                if (game.BallSpotField == "A") details += game.AwayTeamAbbrev
                                                else if (game.BallSpotField == "H") details += game.HomeTeamAbbrev
                                                details += " "
                                            }
                                            details += game.BallSpotYard.toString()
                                        }
                                    }
                                }
                            }
                            4 -> {
                                // The power-play badge goes on whichever side PowerPlay names, "A"
                                // left or "H" right.
                                if (game.PowerPlay == "A") leftBadge = "PP" to LocalAppResources.current.primaryTintColor
                                else if (game.PowerPlay == "H") rightBadge = "PP" to LocalAppResources.current.primaryTintColor
                            }
                        }
                    }
                } else if (game.Status == 3) {
                    // In status 3 with details on, sport 1 shows the winning pitcher on the first
                    // line and the losing pitcher on the second. Sport 2 shows total yards when
                    // either side has a value.
                    if (showDetails) {
                        if (sport == 1) {
                            if (game.WinningPitcherID != null || game.LosingPitcherID != null) {
                                awayPitchersText = if (game.WinningPitcherName != null)
                                    "WP: ${game.WinningPitcherName}" else "WP: -"
                                homePitchersText = if (game.LosingPitcherName != null)
                                    "LP: ${game.LosingPitcherName}" else "LP: -"
                            }
                        } else if (sport == 2 && (game.AwayTotalYards != null || game.HomeTotalYards != null)) {
                            details = "yds: %s %d, %s %d".format(
                                Locale.US,
                                game.AwayTeamAbbrev, game.AwayTotalYards,
                                game.HomeTeamAbbrev, game.HomeTotalYards
                            )
                        }
                    }
                }
                // This block runs for every status in this group, not only live games, so leaders
                // and shots also appear for statuses 3, 4 and 7.
                if (showDetails) {
                    if (sport == 3) {
                        if (game.AwayScoringLeaders != null || game.HomeScoringLeaders != null) {
                            val away = game.AwayScoringLeaders?.getOrNull(0)
                            val home = game.HomeScoringLeaders?.getOrNull(0)
                            // compareValues ranks null below any number, so the away leader is
                            // picked only with strictly more points. A tie or a missing away entry
                            // picks the home leader, and nothing is shown when both lists give
                            // null.
                            val leader = if (compareValues(away?.Points, home?.Points) > 0) away else home
                            if (leader != null) {
                                details = "${leader.PlayerName} - ${leader.Points} pts"
                            }
                        }
                    } else if (sport == 4 && (game.AwayShotsOnGoal > 0 || game.HomeShotsOnGoal > 0)) {
                        details = "SOG: %s %d, %s %d".format(
                            Locale.US,
                            game.AwayTeamAbbrev, game.AwayShotsOnGoal,
                            game.HomeTeamAbbrev, game.HomeShotsOnGoal
                        )
                    }
                }
                // Outside sport 5 only the main scores decide, and a tie marks no winner.
                if (game.Status == 3) {
                    if (game.AwayScore > game.HomeScore) leftWin = true
                    else if (game.HomeScore > game.AwayScore) rightWin = true
                }
            }
        }
        // Statuses 5 and 6 show only a red label, with no scores, records, icons or badges.
        5, 6 -> {
            val colors = LocalAppResources.current
            statusColor = colors.redTextColor
            status = when (game.Status) {
                5 -> "Postponed"
                else -> "Cancelled"
            }
        }
    }

    // The card background is primaryContainer, which pairs with the onPrimaryContainer default
    // status color.
    val gridBackgroundColor = MaterialTheme.colorScheme.primaryContainer

    Card(
        colors = CardDefaults.cardColors(
            containerColor = gridBackgroundColor,
        ),
    ) {
        // combinedClickable comes before padding in the modifier chain, so the padded margin also
        // takes taps and long presses.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick,
                )
                .padding(6.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The !! throws if getTeamLogoFullUrl returned null, so both team IDs must resolve
                // to a URL before this card can draw.
                TeamRow(teamLogoLeftUrl!!, leftName, leftWin, leftRecord, leftScore, leftIcon, leftBadge)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = 4.dp),
            ) {
                TeamRow(teamLogoRightUrl!!, rightName, rightWin, rightRecord, rightScore, rightIcon, rightBadge)
            }

            // The status line is always drawn, even as an empty string for statuses outside the
            // handled set.
            Text(
                status,
                color = statusColor,
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
            )

            if (lineText != null) {
                Text(
                    lineText,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                )
            }

            if (details != null) {
                Text(
                    details,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }

            // The aggregate is printed home first, matching the sport 5 row order where home is on
            // the left.
            if (sport == 5) {
                if (showDetails && (game.awayAggregateScore != null || game.homeAggregateScore != null)) {
                    Text(
                        "agg: ${game.homeAggregateScore}-${game.awayAggregateScore}",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                    )
                }
            }

            // The text column takes the remaining width through weight, which leaves a fixed 36dp
            // square for the runners view.
            if (showCount) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                "B-S:",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 12.sp,
                            )
                            Text(
                                "${game.Balls}-${game.Strikes}",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp,
                                modifier = Modifier.padding(start = 10.dp),
                            )
                        }

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                "AB:",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 12.sp,
                            )
                            Text(
                                if (game.CurrentBatterJerseyNumber != null) "#${game.CurrentBatterJerseyNumber}" else "-",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp,
                                modifier = Modifier.padding(start = 10.dp),
                            )
                        }
                    }

                    // The factory creates the runners view once, and update pushes the game's
                    // current RunnersOnBase into it.
                    AndroidView(
                        factory = { BaseballDetailsRunnersView(it) },
                        update = { runnersView ->
                            runnersView.setRunnersOnBase(game.RunnersOnBase)
                        },
                        modifier = Modifier
                            .width(36.dp)
                            .height(36.dp),
                    )
                }
            }

            // These two lines carry either the pre-game probable starters or the status 3 winning
            // and losing pitchers, because both branches write the same variables.
            if (awayPitchersText != null) {
                Text(
                    awayPitchersText,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }

            if (homePitchersText != null) {
                Text(
                    homePitchersText,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}

/**
 * Draws one side's row: logo, name, optional record and score, then a fixed 20dp slot for an icon
 * or badge. The slot keeps its width even when empty, so names, records and scores line up across
 * the two rows. A winning side's name is bold.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TeamRow(
    logoUrl: String,
    name: String,
    isWinner: Boolean,
    record: String?,
    score: String?,
    icon: Int?,
    badge: Pair<String, Color>?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlideImage(
            model = logoUrl,
            contentDescription = null,
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
        )

        // The name takes the leftover width through weight(1f), which pushes the record, score and
        // slot to the right edge.
        AutoResizeText(
            Modifier
                .padding(start = 4.dp, end = 16.dp)
                .weight(1f),
            name,
            MaterialTheme.colorScheme.onPrimaryContainer,
            16.sp,
            12.sp,
            if (isWinner) FontWeight.Bold else FontWeight.Normal,
        )

        if (record != null) {
            Text(
                record,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp
            )
        }

        // The score has a fixed 32dp width, so both rows' scores sit in the same column.
        if (score != null) {
            AutoResizeText(
                Modifier.width(32.dp),
                score,
                MaterialTheme.colorScheme.onPrimaryContainer,
                17.sp,
                textAlign = TextAlign.Center,
            )
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(20.dp),
        ) {
            // Icon and badge share this box at top-start. In GameGridItem a side gets either an
            // icon or a badge but never both, so they do not overlap.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalAppResources.current.blueTextColor),
                    modifier = Modifier
                        .width(12.dp)
                        .height(12.dp),
                )
            }

            if (badge != null) {
                Text(
                    badge.first,
                    color = badge.second,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
