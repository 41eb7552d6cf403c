/*
 * Draws one baseball game as a tile that answers both tap and long press, with its body chosen by
 * the game's Status code. Pre-game codes get the pre-game layout, which is fed the selected,
 * compact and favorite flags as its odds, spread and inside-edge switches. In-game and post-game
 * layouts take only the game, and any other code draws no body. If showAlert is true, a tinted
 * alert icon is layered over the top-end corner.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game

@Composable
fun BaseballGameItem(
    game: Game,
    selected: Boolean,
    favorite: Boolean,
    showAlert: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onClickInsideEdgeButton: () -> Unit
) {
    // Padding comes after the click modifier, so the 6 dp margin is clickable too.
    Box(modifier = Modifier
        .combinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
        .padding(6.dp)) {
        // Status codes: 1, 5, 6 before the game; 2, 4, 7 during it; 3 after it
        when (game.Status) {
            // For example, Status 5 with selected true and compact false shows odds but no spread.
            1, 5, 6 -> {
                BaseballPreGameItem(
                    game = game,
                    showOdds = selected,
                    showSpread = compact,
                    showInsideEdge = favorite,
                    onClickInsideEdgeButton = onClickInsideEdgeButton
                )
            }

            2, 4, 7 -> BaseballInGameItem(
                game = game
            )

            3 -> BaseballPostGameItem(
                game = game
            )

            else -> {}
        }
        // The icon is drawn after the body, so Box paints it on top of the body.
        if (showAlert) {
            Image(
                painter = painterResource(id = R.drawable.alert_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondaryContainer),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .width(12.dp)
                    .height(12.dp)
            )
        }
    }
}
