/*
 * Keeps reusable composable lambdas, each drawing one 20 dp wide drawable icon tinted with the
 * theme's onPrimaryContainer color, created once as object properties rather than on every
 * recomposition.
 */
package dalvilin.sports.modules.dashboard.leaders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dalvilin.sports.R

// Icon contents of the buttons on the league leaders page
internal object `ComposableSingletons$LeagueLeadersPageKt` {
    /**
     * The RowScope receiver lets this fill the content slot of a Row-based button. A null content
     * description marks the icon as decorative, so screen readers skip it.
     */
    val rosterIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.roster_icon_square),
            contentDescription = null,
            modifier = Modifier.width(20.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    /**
     * Same as rosterIcon, but with the teams drawable.
     */
    val teamsIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.teams_icon),
            contentDescription = null,
            modifier = Modifier.width(20.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
