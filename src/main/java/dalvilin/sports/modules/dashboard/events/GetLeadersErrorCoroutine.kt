/*
 * Replaces statLeaders with an error holding a fixed message text.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.network.Resource

internal fun EventsPageViewModel.getLeadersErrorCoroutine() {
    statLeaders = Resource.Error(
        "error loading leaders"
    )
}
