/*
 * Holds two composable lambdas that a lazy list can pass as item content: one draws a 20dp gap and
 * then a padded bold heading, and the other delegates to BaseballLineupBattersHeaderView. Since
 * they are vals in a Kotlin object, each lambda is created once and then shared by every caller.
 */
package dalvilin.sports.modules.event.game.lineup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R

/**
 * Being internal, these lambdas can only be reached from code in the same module.
 */
@Suppress("unused")
internal object ComposableSingletonsBaseballLineupsActivity {

    // List item: spacing followed by the bold "starting pitcher" heading
    internal val startingPitcherHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = Modifier.padding(8.dp)) {
            // The heading text is looked up from resources, and the color is read from the current
            // MaterialTheme, so both follow the active locale and color scheme.
            Text(
                text = stringResource(
                    R.string.lineup_activity_starting_pitcher
                ),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp)
        }
    }

    // List item: column header row for the batters
    internal val battersHeader: @Composable LazyItemScope.() -> Unit = {
        BaseballLineupBattersHeaderView()
    }
}
