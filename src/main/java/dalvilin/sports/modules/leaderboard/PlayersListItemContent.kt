/*
 * Builds one leaderboard row in a lazy list for a golf tournament player, in one of two layouts.
 * The class holds the player list, the number of rounds counting playoffs, and a shared Boolean
 * state. Each call to invoke looks up one player by index and derives the position, score and
 * total-strokes strings. It then lays out a single Row followed by a divider. Because the row
 * reads isDisplayingAllRounds.value while composing, changing that state elsewhere recomposes rows
 * between the live columns and the per-round stroke columns.
 */
package dalvilin.sports.modules.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.utilities.DateUtils
import dalvilin.sportsdata.model.GolfTournamentPlayer

/**
 * The caller owns isDisplayingAllRounds; this class only reads it. totalPlusPlayoffRounds decides
 * whether the fourth and fifth round columns appear.
 */
class PlayersListItemContent(
    private val items: List<GolfTournamentPlayer>,
    private val totalPlusPlayoffRounds: Int,
    private val isDisplayingAllRounds: MutableState<Boolean>
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        val player = items[itemIndex]

        // Made-cut players show a placing: "MDF" for cut reason 4, the place with a "T" suffix
        // when tied (place 3 tied gives "3T"), otherwise the bare place, or an empty string when
        // no place is set.
        val position = if(player.madeCut)
        {
            if(player.CutReason == 4) //MDF
            {
                "MDF"
            }
            else if(player.PlaceTied)
            {
                player.Place.toString()+"T"
            }
            else
            {
                player.Place?.toString() ?: ""
            }
        }
        else
        {
            // Players who missed the cut map reason codes 1, 2 and 3 to CUT, WD and DQ. Any other
            // code shows "-".
            when(player.CutReason)
            {
                1 -> "CUT"
                2 -> "WD"
                3 -> "DQ"
                else -> {
                    "-"
                }
            }
        }

        // Both strings stay empty unless TotalStrokes is present, so a player with no strokes yet
        // shows blank score and total cells rather than "-".
        var score = ""
        var totalStrokes = ""
        if (player.TotalStrokes != null) {
            // Zero is shown as "E" and positive scores get a plus sign, so 3 becomes "+3".
            // Negative scores keep their own sign, so -2 stays "-2".
            score = when (player.TotalScore) {
                null -> "-"
                0 -> "E"
                else -> if (player.TotalScore!! > 0) "+" + player.TotalScore.toString() else player.TotalScore.toString()
            }

            totalStrokes = player.TotalStrokes!!.toString()
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each cell has a fixed width, so the columns line up from one row to the next
            // whatever the text lengths are.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .padding(6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The position gets only 30dp, and the auto-resizing text keeps longer labels such
                // as "MDF" inside that width.
                AutoResizeText(
                    modifier = Modifier.width(30.dp),
                    position, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, textAlign = TextAlign.Center
                )

                // Long names are cut to one line with an ellipsis instead of wrapping, so every
                // row keeps the same height.
                Text(
                    text = player.firstName + " " + player.lastName,
                    modifier = Modifier.padding(start = 6.dp).width(134.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // The compact view shows today's score, the current hole, and the total score.
                if (!isDisplayingAllRounds.value) {
                    // Both live columns appear if either value is known, and each falls back to
                    // "-" on its own when it is null.
                    if (player.CurrentRoundScore != null || player.CurrentHole != null) {
                        Text(
                            text = when (player.CurrentRoundScore) {
                                null -> "-"
                                0 -> "E"
                                else -> if (player.CurrentRoundScore!! > 0) "+" + player.CurrentRoundScore.toString() else player.CurrentRoundScore.toString()
                            },
                            modifier = Modifier.padding(start = 6.dp).width(40.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )

                        Text(
                            text = when (player.CurrentHole) {
                                null -> "-"
                                // Hole 18 is shown as "F". Any other hole shows its number.
                                18 -> "F"
                                else -> player.CurrentHole.toString()
                            },
                            modifier = Modifier.padding(start = 6.dp).width(40.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // With no live data, a made-cut player with a tee time gets one wide cell.
                        // Its 6dp padding plus 86dp width matches two 40dp cells with 6dp padding
                        // each (46 + 46 = 92), so the score column stays aligned.
                        val nextRoundTeeTime = player.nextRoundTeeTimeStr
                        if (nextRoundTeeTime != null && player.madeCut) {
                            Text(
                                text = DateUtils.formatDateTime(
                                    nextRoundTeeTime, "M/d/yyyy H:mm", "h:mm a"
                                ),
                                modifier = Modifier.padding(start = 6.dp).width(86.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            // Two placeholder cells fill the same space as the round-score and
                            // hole cells, keeping the score column in place.
                            Text(
                                text = "-",
                                modifier = Modifier.padding(start = 6.dp).width(40.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )

                            Text(
                                text = "-",
                                modifier = Modifier.padding(start = 6.dp).width(40.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // The total score appears in the compact view whichever branch above was
                    // taken.
                    Text(
                        text = score,
                        modifier = Modifier.padding(start = 6.dp).width(40.dp),
                        color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Rounds 1 to 3 are always shown in the all-rounds view. Each cell reads its
                    // value through getRoundStrokes.
                    Text(
                        text = getRoundStrokes(player, 1),
                        modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                        color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        text = getRoundStrokes(player, 2),
                        modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                        color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        text = getRoundStrokes(player, 3),
                        modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                        color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )

                    // Round columns depend on totalPlusPlayoffRounds. A value of 4 adds round 4, a
                    // value of 5 also adds round 5, and larger values add no further columns.
                    if (totalPlusPlayoffRounds >= 4) {
                        Text(
                            text = getRoundStrokes(player, 4),
                            modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    if (totalPlusPlayoffRounds >= 5) {
                        Text(
                            text = getRoundStrokes(player, 5),
                            modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    // The strokes total comes last and is blank when TotalStrokes is null.
                    Text(
                        text = totalStrokes,
                        modifier = Modifier.padding(start = 2.dp).width(30.dp), //width = padding + 28
                        color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The divider sits below every row, including the last one in the list.
            HorizontalDivider()
        }
    }

    /**
     * The strokes of one round (1 = first), or "-" when the player has none for it.
     */
    private fun getRoundStrokes(player: GolfTournamentPlayer, round: Int): String {
        // round is 1-based, so round 1 reads index 0. A missing list, an index past its end (round
        // 4 with three entries), or a null entry all yield "-".
        return player.RoundStrokes?.getOrNull(round - 1)?.toString() ?: "-"
    }
}
