/*
 * Builds the "Today" and "Live Games" 14sp text labels once, in `init`, so every caller reuses the
 * same RowScope composable instances; the private setters leave assignment to this object alone.
 */
package dalvilin.sports.modules.dashboard.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsDatePickerModal {

    internal lateinit var todayLabel: @Composable RowScope.() -> Unit
        private set
    internal lateinit var liveGamesLabel: @Composable RowScope.() -> Unit
        private set

    init {
        todayLabel = @Composable {
            Text(text = "Today", fontSize = 14.sp)
        }
        liveGamesLabel = @Composable {
            Text(text = "Live Games", fontSize = 14.sp)
        }
    }
}
