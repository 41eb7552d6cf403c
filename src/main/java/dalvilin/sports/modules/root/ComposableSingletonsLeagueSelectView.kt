package dalvilin.sports.modules.root

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared list item content used by the league select view.
 */
object ComposableSingletonsLeagueSelectView {
    /**
     * A 6dp horizontal spacer item.
     */
    internal val firstSpacerItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.width(6.dp))
        }

    /**
     * A vertical divider item.
     */
    internal val secondDividerItem: @Composable LazyItemScope.() -> Unit =
        {
            VerticalDivider()
        }

    /**
     * A vertical divider item.
     */
    internal val firstDividerItem: @Composable LazyItemScope.() -> Unit =
        {
            VerticalDivider()
        }

    /**
     * A 6dp horizontal spacer item.
     */
    internal val secondSpacerItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.width(6.dp))
        }
}
