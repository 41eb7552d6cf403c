/*
 * Renders one game as a compact list row: two team lines with logos, names and either records or
 * scores, a status column on the right, and optional odds and stat lines below. DefaultGameItem
 * first works out every display string from the game's Status, its sport id and the flags passed
 * in, keeping them in local variables, and then lays them out. TeamRow draws a single team line
 * from those values. For sport id 5 the home team is placed in the upper slot and the away team in
 * the lower one, so names, IDs, records, scores and winner flags are swapped before they reach
 * TeamRow. Taps and long presses go to the caller's callbacks, and the inside edge image has its
 * own click callback.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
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
import dalvilin.sports.theme.md_theme_dark_blue_text
import dalvilin.sports.theme.md_theme_dark_green_text
import dalvilin.sports.theme.md_theme_dark_red_text
import dalvilin.sports.utilities.DateUtils
import dalvilin.sports.views.FootballFieldView
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import java.util.Locale
import kotlin.math.ceil

/**
 * Builds the whole row in two passes. The first pass fills the nullable text and flag variables
 * declared below, where a null text means its section is not drawn. The second pass emits the team
 * rows, the status column, the alert icon and the optional stat lines in a fixed order.
 */
@Composable
fun DefaultGameItem(
    game: Game,
    isAlert: Boolean,
    showInsideEdgeReasons: Boolean,
    showOdds: Boolean,
    abbreviateLine: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onClickInsideEdgeButton: () -> Unit
) {
    // Padding is applied after combinedClickable, so the 6dp margin is part of the touch area for
    // both tap and long press.
    Column(
        modifier = Modifier
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(6.dp)
    ) {
        // The sport id is derived from the league id and drives most branches below. League_2 is
        // also checked directly where only certain leagues get a feature.
        val sportId = League.sportIDFromID(game.League_2)
        val context = LocalContext.current
        val status = game.Status

        // Declared with no initial value. Every branch of the status if/else chain below assigns
        // it, which is what lets Kotlin accept its use in the layout.
        var statusText: String
        var awayScoreText: String? = null
        var homeScoreText: String? = null
        var awayIsWinner = false
        var homeIsWinner = false
        var awayRecord: String? = null
        var homeRecord: String? = null
        var seriesText: String? = null
        var lineText: String? = null
        var overUnderText: String? = null
        var downAndDistanceText: String? = null
        var awayTotalYardsText: String? = null
        var homeTotalYardsText: String? = null
        var awayShotsText: String? = null
        var homeShotsText: String? = null
        var awayLeaderText: String? = null
        var homeLeaderText: String? = null
        var halftimeLineText: String? = null
        var halftimeOverUnderText: String? = null

        // For status 1 the status column shows the start time. For sport 2 it shows the date and
        // the time on two lines instead.
        if (status == 1) {
            statusText = if (sportId == 2) {
                String.format(
                    "%s\n%s",
                    DateUtils.formatGameDate(game, false, context),
                    DateUtils.formatGameTime(game, context)
                )
            } else {
                DateUtils.formatGameTime(game, context)
            }
            if (sportId != 5) {
                // Series text takes the place of records, and only when odds are shown, SeasonType
                // is 3 and the league is 4 or 6. For example, away 3 wins and home 1 gives "<away
                // name> leads series 3-1", and 2-2 gives "series tied 2-2".
                if (showOdds && game.SeasonType == 3 && (game.League_2 == 4 || game.League_2 == 6)) {
                    seriesText = if (game.AwayTeamWins > game.HomeTeamWins) {
                        String.format(Locale.US, "%s leads series %d-%d", game.AwayTeamName, game.AwayTeamWins, game.HomeTeamWins)
                    } else if (game.HomeTeamWins > game.AwayTeamWins) {
                        String.format(Locale.US, "%s leads series %d-%d", game.HomeTeamName, game.HomeTeamWins, game.AwayTeamWins)
                    } else {
                        String.format(Locale.US, "series tied %d-%d", game.AwayTeamWins, game.HomeTeamWins)
                    }
                } else if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || (game.AwayTeamTies ?: 0) > 0) {
                    awayRecord = if ((game.AwayTeamTies ?: 0) > 0) {
                        String.format(Locale.US, "%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies)
                    } else {
                        String.format(Locale.US, "%d-%d", game.AwayTeamWins, game.AwayTeamLosses)
                    }
                    homeRecord = if ((game.HomeTeamTies ?: 0) > 0) {
                        String.format(Locale.US, "%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies ?: 0)
                    } else {
                        String.format(Locale.US, "%d-%d", game.HomeTeamWins, game.HomeTeamLosses)
                    }
                }
                // The line and over/under are computed independently, so either one can appear
                // alone. The false argument asks for the full-game figures, while the halftime
                // branch further down passes true.
                if ((game.Favorite != null || game.OverUnder != null) && showOdds) {
                    lineText = if (game.Favorite != null) game.getLineText(false, abbreviateLine) else null
                    overUnderText = if (game.OverUnder != null) game.getOverUnderText(false) else null
                }
            } else {
                // Soccer lists the home team first, records as wins-ties-losses
                if (game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 || (game.HomeTeamTies ?: 0) > 0) {
                    // Unlike the other sports, each slot is filled only when its own team has
                    // results. This means one record can appear without the other.
                    awayRecord = String.format(Locale.US, "%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies ?: 0, game.HomeTeamLosses)
                }
                if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || (game.AwayTeamTies ?: 0) > 0) {
                    homeRecord = String.format(Locale.US, "%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies ?: 0, game.AwayTeamLosses)
                }
            }
        } else if (status == 2 || status == 3 || status == 4 || status == 7) {
            if (sportId == 5) {
                if (game.AwaySubScore == null && game.HomeSubScore == null) {
                    awayScoreText = game.HomeScore.toString()
                    homeScoreText = game.AwayScore.toString()
                } else {
                    awayScoreText = String.format(Locale.US, "%d (%d)", game.HomeScore, game.HomeSubScore)
                    homeScoreText = String.format(Locale.US, "%d (%d)", game.AwayScore, game.AwaySubScore)
                }
            } else {
                awayScoreText = game.AwayScore.toString()
                homeScoreText = game.HomeScore.toString()
            }

            // For sport 5, any status other than 2 shows the period as is. During status 2,
            // periods starting with "Half" or "End" are shown as is, with "Halftime" shortened to
            // "Half". Otherwise a running minute is shown: GameTimeFrac 2710 gives ceil(45.17) =
            // "46'". With ExtraTime set, ceil(2710 % 60) = 10 is appended, giving "46' +10'".
            if (sportId == 5) {
                if (game.Status != 2) {
                    statusText = "${game.Period}"
                } else if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true) {
                    statusText = "${game.Period}"
                    if (game.Period == "Halftime") {
                        statusText = "Half"
                    }
                } else {
                    statusText = String.format(Locale.US, "%.0f'", ceil(game.GameTimeFrac / 60))
                    if (game.ExtraTime != 0) {
                        statusText += String.format(Locale.US, " +%.0f'", ceil(game.GameTimeFrac % 60))
                    }
                }
            } else {
                // For other sports the clock is appended on a second line only during status 2,
                // and never for sport 1. It is also skipped when the period starts with Half, End
                // or Start. In leagues 4 and 5 under a minute shows tenths, so 5.2 gives ":05.2".
                // Otherwise it shows m:ss from whole seconds, so 125.9 becomes 125 and gives
                // "2:05".
                statusText = "${game.Period}"
                if (game.Status == 2 && sportId != 1) {
                    if (!(game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true || game.Period?.startsWith("Start") == true)) {
                        statusText += if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60f) {
                            String.format(Locale.US, "\n:%04.1f", game.GameTimeFrac)
                        } else {
                            String.format(Locale.US, "\n%d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                        }
                    }
                    if (game.Period == "Halftime") {
                        statusText = "Half"
                    }
                }

                // Statuses 2 to 7 reach here with statusText equal to the period, because sport 1
                // never gets the clock. For a period such as "Top 5th" (7 characters) the last two
                // characters are dropped and the out count is added, giving "Top 5" then "2 out"
                // on a new line. The length check makes sure there are characters to drop.
                if (sportId == 1 && game.League_2 != 98) {
                    if (game.Period?.startsWith("Top") == true || game.Period?.startsWith("Bot") == true) {
                        if ((game.Period ?: "").length >= 7) {
                            statusText = statusText.removeRange(statusText.length - 2, statusText.length)
                            statusText += String.format(Locale.US, "\n%d out", game.Outs)
                        }
                    }
                }
            }

            // Shortens long status words so they fit the 80dp status column. Only text that starts
            // with the word is changed.
            if (statusText.startsWith("Suspended")) {
                statusText = statusText.replace("Suspended", "Susp")
            } else if (statusText.startsWith("Delayed")) {
                statusText = statusText.replace("Delayed", "Delay")
            }

            // Winners are bolded only for status 3, and a tie leaves both flags false. For sport 5
            // the upper slot holds the home team, so awayIsWinner means the home side won. That
            // branch also counts a larger sub score as a win, with a null sub score treated as 0.
            if (game.Status == 3) {
                if (sportId == 5) {
                    if (game.HomeScore > game.AwayScore || (game.HomeSubScore ?: 0) > (game.AwaySubScore ?: 0)) {
                        awayIsWinner = true
                    } else if (game.AwayScore > game.HomeScore || (game.AwaySubScore ?: 0) > (game.HomeSubScore ?: 0)) {
                        homeIsWinner = true
                    }
                } else if (game.AwayScore > game.HomeScore) {
                    awayIsWinner = true
                } else if (game.HomeScore > game.AwayScore) {
                    homeIsWinner = true
                }
            }

            // Extra stats need showOdds. Outside sport 2, leagues 4, 5 and 9 show each side's
            // first scoring leader, or "n/a" when the list is null or empty, and league 6 shows
            // shots on goal. Other leagues add nothing here.
            if (showOdds) {
                if (sportId != 2) {
                    when (game.League_2) {
                        4, 5, 9 -> {
                            val awayLeader = game.AwayScoringLeaders?.firstOrNull()
                            awayLeaderText = if (awayLeader != null) {
                                String.format(Locale.US, "%s -- %d pts", awayLeader.PlayerName, awayLeader.Points)
                            } else {
                                "n/a"
                            }
                            val homeLeader = game.HomeScoringLeaders?.firstOrNull()
                            homeLeaderText = if (homeLeader != null) {
                                String.format(Locale.US, "%s -- %d pts", homeLeader.PlayerName, homeLeader.Points)
                            } else {
                                "n/a"
                            }
                        }
                        6 -> {
                            awayShotsText = String.format(Locale.US, "%s: %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal)
                            homeShotsText = String.format(Locale.US, "%s: %d", game.HomeTeamAbbrev, game.HomeShotsOnGoal)
                        }
                    }
                } else if (game.Status == 2) {
                    // During halftime the second-half line and over/under take the place of the
                    // down-and-distance text. The halftime figures are used only if at least one
                    // of them exists.
                    val isHalf = game.Period?.startsWith("Half") == true
                    if (isHalf && (game.HalftimeFavorite != null || game.HalftimeOverUnder != null)) {
                        halftimeLineText = if (game.HalftimeFavorite != null) game.getLineText(true, abbreviateLine) else null
                        halftimeOverUnderText = if (game.HalftimeOverUnder != null) game.getOverUnderText(true) else null
                    } else if (game.Possession != null && game.Down != 0 && game.YardsToGo != 0) {
                        var possessionTeam = ""
                        if (game.Possession == "A") {
                            possessionTeam = "${game.AwayTeamName}"
                        } else if (game.Possession == "H") {
                            possessionTeam = "${game.HomeTeamName}"
                        }
                        var text = "$possessionTeam "
                        when (game.Down) {
                            1 -> text += "1st"
                            2 -> text += "2nd"
                            3 -> text += "3rd"
                            4 -> text += "4th"
                        }
                        text += " & "
                        // The distance reads "GOAL" when the yards to go equal the ball's yard
                        // line on the opponent's side. For example, away possession at H 8 with 8
                        // to go gives "& GOAL".
                        text = if (game.YardsToGo == game.BallSpotYard
                            && (game.Possession == "A" && game.BallSpotField == "H"
                                || game.Possession == "H" && game.BallSpotField == "A")
                        ) {
                            text + "GOAL"
                        } else {
                            "$text${game.YardsToGo}"
                        }
                        // A ball spot of 0 leaves the spot out entirely. At 50 only the number is
                        // added ("on 50"), because midfield belongs to neither side. Otherwise the
                        // abbreviation of the side the ball is on comes before the yard line.
                        if (game.BallSpotYard != 0) {
                            var spot = "$text on "
                            if (game.BallSpotYard != 50) {
                                if (game.BallSpotField == "A") {
                                    spot += game.AwayTeamAbbrev
                                } else if (game.BallSpotField == "H") {
                                    spot += game.HomeTeamAbbrev
                                }
                                spot += " "
                            }
                            text = "$spot${game.BallSpotYard}"
                        }
                        downAndDistanceText = text
                    }
                } else if (game.Status == 3 && game.AwayTotalYards != null && game.HomeTotalYards != null) {
                    awayTotalYardsText = String.format(Locale.US, "%s: %d", game.AwayTeamAbbrev, game.AwayTotalYards)
                    homeTotalYardsText = String.format(Locale.US, "%s: %d", game.HomeTeamAbbrev, game.HomeTotalYards)
                }
            }
        } else {
            // Any status not handled above gets "PPD" for 5, "CNCL" for 6 and an empty status
            // column otherwise.
            statusText = when (game.Status) {
                5 -> "PPD"
                6 -> "CNCL"
                else -> ""
            }
        }

        var aggregateText: String? = null
        var statusIndicatorText: String? = null
        var statusIndicatorColor: Color? = null
        var awayHasPossession = false
        var homeHasPossession = false
        var indicatorOnHome = false

        // For sport 5 the aggregate lists home first to match the swapped rows, for example
        // "aggregate: 3-2". This sport never gets a status indicator or possession icon.
        if (sportId == 5) {
            if (showOdds && (game.AwayAggregateScore != null || game.HomeAggregateScore != null)) {
                aggregateText = String.format(Locale.US, "aggregate: %d-%d", game.HomeAggregateScore, game.AwayAggregateScore)
            }
        } else if (game.Status == 2) {
            if (game.PowerPlay != null || game.statusIndicator != null) {
                // A power play takes precedence over statusIndicator. Only "H" puts the PP badge
                // on the home row, and any other value puts it on the away row.
                if (game.PowerPlay != null) {
                    indicatorOnHome = game.PowerPlay == "H"
                    statusIndicatorColor = md_theme_dark_blue_text
                    statusIndicatorText = "PP"
                } else {
                    // Even indicator values belong to the home team
                    indicatorOnHome = game.statusIndicator % 2 == 0
                    // Values 1 to 8 map to TD, FG and RZ badges. Any other value leaves the text
                    // null, so no badge is drawn even though indicatorOnHome has been set.
                    when (game.statusIndicator) {
                        1, 2, 3, 4 -> {
                            statusIndicatorColor = md_theme_dark_green_text
                            statusIndicatorText = "TD"
                        }
                        5, 6 -> {
                            statusIndicatorColor = md_theme_dark_green_text
                            statusIndicatorText = "FG"
                        }
                        7, 8 -> {
                            statusIndicatorColor = md_theme_dark_red_text
                            statusIndicatorText = "RZ"
                        }
                    }
                }
            } else {
                // Possession icons appear only when no badge is shown, so a row never has both.
                awayHasPossession = game.Possession == "A"
                homeHasPossession = game.Possession == "H"
            }
        }

        Box {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    // For sport 5 the names are swapped and ranks are ignored. Otherwise a
                    // non-zero rank becomes a prefix, for example "(12) Name". The !! on the names
                    // below throws if a team name is null, so both names must be present.
                    val awayName = if (sportId == 5) {
                        game.HomeTeamName
                    } else if (game.AwayTeamRank != 0) {
                        String.format(Locale.US, "(%d) %s", game.AwayTeamRank, game.AwayTeamName)
                    } else {
                        game.AwayTeamName
                    }
                    val homeName = if (sportId == 5) {
                        game.AwayTeamName
                    } else if (game.HomeTeamRank != 0) {
                        String.format(Locale.US, "(%d) %s", game.HomeTeamRank, game.HomeTeamName)
                    } else {
                        game.HomeTeamName
                    }
                    Row {
                        // The badge text goes only to the row it belongs to. The color is passed
                        // to both rows, and TeamRow draws a badge only when both the text and the
                        // color are non-null.
                        TeamRow(
                            teamId = if (sportId == 5) game.HomeTeamID else game.AwayTeamID,
                            teamName = awayName!!,
                            isBold = awayIsWinner,
                            record = awayRecord,
                            score = awayScoreText,
                            statusIndicator = if (!indicatorOnHome) statusIndicatorText else null,
                            statusIndicatorColor = statusIndicatorColor,
                            hasPossession = awayHasPossession
                        )
                    }
                    Row(modifier = Modifier.padding(top = 4.dp)) {
                        TeamRow(
                            teamId = if (sportId == 5) game.AwayTeamID else game.HomeTeamID,
                            teamName = homeName!!,
                            isBold = homeIsWinner,
                            record = homeRecord,
                            score = homeScoreText,
                            statusIndicator = if (indicatorOnHome) statusIndicatorText else null,
                            statusIndicatorColor = statusIndicatorColor,
                            hasPossession = homeHasPossession
                        )
                    }
                }
                // The 80dp width matches the score column in TeamRow, so the status text and the
                // scores line up vertically. Centered alignment keeps two-line status text tidy.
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

            // The alert icon is drawn over the top-right corner of the Box, on top of the status
            // column.
            if (isAlert) {
                Image(
                    painter = painterResource(id = R.drawable.alert_icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondaryContainer),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 4.dp, end = 4.dp)
                        .width(16.dp)
                        .height(16.dp)
                )
            }
        }

        Box {
            Column {
                // The label for each figure is drawn only when its value exists, so a row can show
                // just the line or just the O/U.
                if (lineText != null || overUnderText != null) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        if (lineText != null) {
                            Text(
                                text = "line:",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp
                            )
                            // The fixed width keeps the "O/U:" label at the same horizontal offset
                            // whatever the length of the line text.
                            Text(
                                text = lineText,
                                modifier = Modifier
                                    .padding(start = 6.dp)
                                    .width(80.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp
                            )
                        }
                        if (overUnderText != null) {
                            Text(
                                text = "O/U:",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp
                            )
                            Text(
                                text = overUnderText,
                                modifier = Modifier.padding(start = 6.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                if (aggregateText != null) {
                    Text(
                        text = aggregateText,
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )
                }

                if (seriesText != null) {
                    Text(
                        text = seriesText,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp
                    )
                }

                // Football stats
                if (downAndDistanceText != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The factory creates the FootballFieldView once. The update lambda passes
                        // the current game on each recomposition, so the field stays in step with
                        // the down-and-distance text beneath it.
                        AndroidView(
                            factory = { ctx -> FootballFieldView(ctx) },
                            modifier = Modifier
                                .width(260.dp)
                                .height(24.dp),
                            update = { fv -> fv.setGame(game) }
                        )
                        Text(
                            text = downAndDistanceText,
                            modifier = Modifier.padding(top = 10.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }

                // Both texts are always set together above. The check on both also keeps the Text
                // arguments non-null.
                if (awayTotalYardsText != null && homeTotalYardsText != null) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "total yards:",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = awayTotalYardsText,
                            modifier = Modifier.padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = homeTotalYardsText,
                            modifier = Modifier.padding(start = 16.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }

                // Only league 6 with odds shown fills these, one "ABBR: n" entry per side.
                if (awayShotsText != null && homeShotsText != null) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "shots on goal:",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = awayShotsText,
                            modifier = Modifier.padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = homeShotsText,
                            modifier = Modifier.padding(start = 16.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }

                // The leader lines go on two rows, away then home. Each row is labeled with the
                // team abbreviation and shows the leader's name and points.
                if (awayLeaderText != null && homeLeaderText != null) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "${game.AwayTeamAbbrev}:",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = awayLeaderText,
                            modifier = Modifier.padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                    }
                    Row {
                        Text(
                            text = "${game.HomeTeamAbbrev}:",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                        Text(
                            text = homeLeaderText,
                            modifier = Modifier.padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }

                // Halftime odds line
                if (halftimeLineText != null || halftimeOverUnderText != null) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        // This label uses the default Text style, unlike the themed labels beside
                        // it.
                        Text(text = "2nd Half")
                        if (halftimeLineText != null) {
                            Text(
                                text = "line:",
                                modifier = Modifier.padding(start = 10.dp),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp
                            )
                            Text(
                                text = halftimeLineText,
                                modifier = Modifier.padding(start = 6.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp
                            )
                        }
                        if (halftimeOverUnderText != null) {
                            Text(
                                text = "O/U:",
                                modifier = Modifier.padding(start = 16.dp),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp
                            )
                            Text(
                                text = halftimeOverUnderText,
                                modifier = Modifier.padding(start = 6.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                // The logo resource comes from LocalAppResources. Its click calls only
                // onClickInsideEdgeButton, not the row's onClick.
                if (showInsideEdgeReasons) {
                    val appResources = LocalAppResources.current
                    Image(
                        painter = painterResource(id = appResources.insideEdgeReasonsLogo),
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable { onClickInsideEdgeButton() }
                    )
                }
            }
        }
    }
}

/**
 * Draws one team line: logo, name, optional badge, possession icon and record on the left, and the
 * score in a fixed 80dp column on the right. The inner Row takes weight 1, so the score column
 * stays at the right edge and lines up with the status column in DefaultGameItem.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TeamRow(
    teamId: Int,
    teamName: String,
    isBold: Boolean,
    record: String?,
    score: String?,
    statusIndicator: String?,
    statusIndicatorColor: Color?,
    hasPossession: Boolean?
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            val context = LocalContext.current
            // The logo is loaded by Glide from the URL that Functions.getTeamLogoFullUrl builds
            // from the team id. It is shown at a fixed 20dp square.
            GlideImage(
                model = Functions.getTeamLogoFullUrl(context, teamId),
                contentDescription = null,
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
            )
            // weight with fill = false lets the name take only the width it needs, capped at
            // 160dp. As a result the badge, icon and record follow right after the name instead of
            // being pushed to the far edge.
            AutoResizeText(
                Modifier
                    .weight(1f, fill = false)
                    .widthIn(max = 160.dp)
                    .padding(start = 10.dp, end = 16.dp),
                teamName,
                MaterialTheme.colorScheme.onPrimaryContainer,
                16.sp,
                12.sp,
                if (isBold) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1
            )

            // The card is drawn only when both the text and the color are given. DefaultGameItem
            // passes null text to the row that does not own the indicator.
            if (statusIndicator != null && statusIndicatorColor != null) {
                Card(
                    modifier = Modifier.padding(2.dp),
                    shape = RoundedCornerShape(4.dp)
                ) {
                    Text(text = statusIndicator, fontSize = 12.sp)
                }
            }

            // The parameter is nullable, so only an explicit true shows the icon.
            if (hasPossession == true) {
                val appResources = LocalAppResources.current
                Image(
                    painter = painterResource(id = appResources.footballPossessionIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .width(18.dp)
                        .height(14.dp)
                )
            }

            if (record != null) {
                Text(
                    text = record,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp
                )
            }
        }

        // A null score, as in statuses that show records instead, leaves the 80dp score column out
        // of the row.
        if (score != null) {
            Text(
                text = score,
                modifier = Modifier.width(80.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
