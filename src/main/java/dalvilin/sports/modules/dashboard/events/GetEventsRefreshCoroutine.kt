/*
 * Ends the refresh state by clearing the refreshing flag.
 */
package dalvilin.sports.modules.dashboard.events

internal fun EventsPageViewModel.getEventsRefreshCoroutine() {
    refreshing = false
}
