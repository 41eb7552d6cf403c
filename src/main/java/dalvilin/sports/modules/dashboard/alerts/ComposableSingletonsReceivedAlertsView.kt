/*
 * Defines a shared composable lambda that draws the outlined delete icon.
 */
package dalvilin.sports.modules.dashboard.alerts

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * With a null contentDescription, accessibility services treat the icon as decorative; its size is
 * fixed at 24 dp.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Delete,
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
