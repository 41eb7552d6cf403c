/*
 * Holds a navigation destination body that shows AlertsContainerPage, ignoring the back stack
 * entry passed to it.
 */
package dalvilin.sports.modules.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import dalvilin.sports.modules.dashboard.alerts.AlertsContainerPage

internal object ComposableSingletonsRootActivityKt {
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AlertsContainerPage()
    }
}
