/*
 * Holds two composable lazy-item lambdas that each emit an 8 dp horizontal gap with no content.
 */
package dalvilin.sports.modules.root

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMainTabViewKt {
    /**
     * Only the width is set, so this adds horizontal space within a lazy row.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(8.dp))
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(8.dp))
    }
}
