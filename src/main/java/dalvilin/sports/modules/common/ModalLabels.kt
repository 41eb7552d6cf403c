/*
 * Three composables draw fixed button words, Confirm, Cancel and OK, all in the same style: the
 * theme's primary color at 14 sp.
 */
package dalvilin.sports.modules.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// Button labels of ConfirmModal and ErrorModal

@Composable
fun confirmLabel() {
    Text(text = "Confirm", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
}

@Composable
fun dismissLabel() {
    Text(text = "Cancel", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
}

@Composable
fun okLabel() {
    Text(text = "OK", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
}
