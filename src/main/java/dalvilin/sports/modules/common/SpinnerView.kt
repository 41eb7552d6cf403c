/*
 * Draws a card with 10 dp rounded corners in the theme's primary container color around an
 * indeterminate circular spinner; it takes no parameters and keeps no state.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A small card with a progress spinner, shown inside SpinnerModal while work runs.
 */
@Composable
fun SpinnerView() {
    Card(
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        // 20 dp of padding on each side around the 32 dp spinner makes the content 72 dp square.
        Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
    }
}
