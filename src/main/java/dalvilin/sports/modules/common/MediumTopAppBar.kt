package dalvilin.sports.modules.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.theme.LocalAppResources

/**
 * Skeleton composable for the M3 [MediumTopAppBar](https://m3.material.io/components/top-app-bar/overview).
 * @param title The title of the app bar.
 * @param scrollBehavior Optional scroll behavior.
 * @param expandedHeight Optional expanded height.
 * @param actions Optional composable invoked to define the 'actions' slot for the app bar.
 * Typically this showcases [IconButton]s.
 * @param onBack callback for when the back button is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediumTopAppBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    expandedHeight: Dp = TopAppBarDefaults.MediumAppBarExpandedHeight,
    actions: @Composable (RowScope.() -> Unit) = {},
    onBack: () -> Unit
) {
    // The surface draws a 3dp shadow under the bar, because the bar's own colors give no edge
    // against content scrolled beneath it.
    Surface(
        shadowElevation = 3.dp
    ) {
        // This calls the Material 3 overload, not this function: the argument list matches that
        // signature, so there is no recursion.
        MediumTopAppBar(
            title = {
                Text(
                    text = title,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
            },
            modifier = Modifier,
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The auto-mirrored arrow flips in right-to-left layouts.
                    Icon(
                        Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = "back"
                    )
                }
            },
            actions = actions,
            collapsedHeight = 56.dp,
            colors = TopAppBarDefaults.mediumTopAppBarColors(LocalAppResources.current.appBarBgColor, LocalAppResources.current.appBarBgColor, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimaryContainer),
            expandedHeight = expandedHeight,
            scrollBehavior = scrollBehavior
        )
    }
}
