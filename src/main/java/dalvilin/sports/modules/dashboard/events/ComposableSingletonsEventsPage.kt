/*
 * Holds three prebuilt composable lambdas for the events page: a 20dp leaders icon for a row slot,
 * a padded row with a logo and the word "Reasons" for a column slot, and a "LIVE GAMES" title.
 * Each one is created once in `init` and then reused, and only this object can assign them.
 * Colours come from `MaterialTheme` when each lambda is composed, not when it is created.
 */
package dalvilin.sports.modules.dashboard.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources

internal object ComposableSingletonsEventsPage {

    internal lateinit var leadersButtonIcon: @Composable (RowScope.() -> Unit)
        private set
    internal lateinit var reasonsButtonContent: @Composable (ColumnScope.() -> Unit)
        private set
    internal lateinit var liveGamesTitle: @Composable (() -> Unit)
        private set

    init {
        leadersButtonIcon = @Composable {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // and the tint follows the theme's onPrimaryContainer colour.
            Icon(
                painter = painterResource(id = R.drawable.leaders_icon),
                contentDescription = null,
                modifier = Modifier.width(width = 20.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        // The lambda is typed for a ColumnScope slot, but it lays out its content horizontally in
        // its own Row.
        reasonsButtonContent = @Composable {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 4.dp)
            ) {
                // The logo resource is read from `LocalAppResources` at composition, so it follows
                // whatever that local provides at the call site.
                Image(
                    painter = painterResource(
                        id = LocalAppResources.current.insideEdgeReasonsLogo
                    ), contentDescription = null, modifier = Modifier
                            .width(width = 20.dp)
                            .height(height = 20.dp)
                )
                // The 6dp start padding spaces the label away from the 20dp logo.
                Text(
                    text = "Reasons",
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp
                )
            }
        }
        liveGamesTitle = @Composable {
            Text(text = "LIVE GAMES", fontSize = 14.sp)
        }
    }
}
