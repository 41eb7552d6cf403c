/*
 * Holds one reusable composable lambda for a lazy list item, which draws a 24 dp tall Spacer, so
 * the list can add it as an item.
 */
package dalvilin.sports.modules.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSetNotificationsView {

    // Bottom spacer item of the notifications list
    internal val `lambda$-1845706001`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
