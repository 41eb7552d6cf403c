/*
 * Holds two lambdas for lazy list items, each created once in the object and reused: one draws a
 * 20 dp gap and then a divider line, the other only the gap.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared list item content for the match list.
 * **/
internal object ComposableSingletonsMatchList {
    /**
     * Spacer followed by a horizontal divider.
     * **/
    val dividerItem: @Composable LazyItemScope.() -> Unit =
        {
            Column {
                // Same 20 dp height as spacerItem, so both kinds of separator leave the same gap.
                Spacer(modifier = Modifier.height(20.dp))
                // Inside the Column the divider is stacked under the spacer, so the line sits at
                // the bottom of the item.
                HorizontalDivider()
            }
        }

    /**
     * Plain vertical spacer.
     * **/
    val spacerItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(20.dp))
        }

}
