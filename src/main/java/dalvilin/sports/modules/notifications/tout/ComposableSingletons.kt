/*
 * Holds one shared composable lambda for lazy list items in the tout notifications modal, which
 * draws a 20 dp spacer followed by a horizontal divider.
 */
package dalvilin.sports.modules.notifications.tout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    object ToutNotificationsModal {
        /**
         * Exposed as a plain static field, with no getter.
         */
        @JvmField
        val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider()
        }
    }
}
