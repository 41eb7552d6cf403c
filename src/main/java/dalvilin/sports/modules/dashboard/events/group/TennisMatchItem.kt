/*
 * Draws one tennis match row: a full-width clickable box whose layout follows the match status,
 * with an alert icon drawn over its top-right corner when alerts exist.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dalvilin.sports.R
import dalvilin.sportsdata.model.TennisMatch

/**
 * isSelected goes unchanged to whichever layout is chosen, while alertCount only decides whether
 * the icon shows, so the count itself is never displayed.
 */
@Composable
fun TennisMatchItem(
    match: TennisMatch,
    isSelected: Boolean,
    alertCount: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Padding comes after combinedClickable, so the 6 dp inset lies inside the touch area and the
    // whole width responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            )
            .padding(6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Statuses 1, 5 and 6 use the pre-match layout, all others the post-match one
        when (match.Status) {
            1, 5, 6 -> {
                TennisPreMatchItem(match, isSelected)
            }

            else -> {
                TennisPostMatchItem(match, isSelected)
            }
        }

        // The icon is drawn after the match layout inside the Box, so it sits on top. Any nonzero
        // count shows it, negatives included: 3 and -1 both show it, and 0 hides it.
        if (alertCount != 0) {
            Image(
                painter = painterResource(R.drawable.alert_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp, end = 4.dp)
                    .width(16.dp)
                    .height(16.dp)
            )
        }
    }
}
