/*
 * Renders a screen header: a Material 3 top app bar inside a shadowed Surface, with the given
 * title, a back arrow that calls onBack, and optional trailing actions placed in the bar's
 * RowScope.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.theme.LocalAppResources

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    actions: @Composable (RowScope.() -> Unit) = { },
    onBack: () -> Unit,
) {
    // The Surface supplies the 3 dp shadow under the bar, so the inner bar needs no elevation of
    // its own.
    Surface(shadowElevation = 3.dp) {
        val appResources = LocalAppResources.current
        // The container color comes from the app's LocalAppResources, while the back icon and
        // title take their colors from the current MaterialTheme color scheme.
        val appBarTheme = TopAppBarDefaults.topAppBarColors(
            containerColor = appResources.appBarBgColor,
            navigationIconContentColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        // Fully qualified so that it calls the Material 3 composable rather than recursing into
        // this same-named TopAppBar.
        androidx.compose.material3.TopAppBar(
            title = { Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Medium) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "back") }
            },
            actions = actions,
            colors = appBarTheme
        )
    }
}
