/*
 * Lets coroutine code start the dashboard by forwarding to the activity's launchDashboard.
 */
package dalvilin.sports.modules.startup

import kotlinx.coroutines.CoroutineScope

/**
 * Launch the dashboard.
 */
internal suspend fun CoroutineScope.launchDashboardFrom(activity: StartupActivity) {
    activity.launchDashboard()
}
