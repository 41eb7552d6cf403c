/*
 * Stores baseball daily leaders in statLeaders and turns an empty result into an error carrying
 * the given message.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.network.Resource

internal fun EventsPageViewModel.getBaseballLeadersCoroutine(response: BaseballDailyStatLeaders, noLeadersText: String) {
    // Zero players counts as no data.
    if (response.totalPlayers() == 0) {
        statLeaders = Resource.Error(noLeadersText)
    } else {
        statLeaders = Resource.Success(response)
    }
}
