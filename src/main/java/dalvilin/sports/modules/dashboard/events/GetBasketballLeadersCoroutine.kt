/*
 * Stores basketball daily leaders in statLeaders and turns an empty result into an error with the
 * given message.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.network.Resource

internal fun EventsPageViewModel.getBasketballLeadersCoroutine(response: BasketballDailyStatLeaders, noLeadersText: String) {
    // Zero players means nothing to show.
    if (response.totalPlayers() == 0) {
        statLeaders = Resource.Error(noLeadersText)
    } else {
        statLeaders = Resource.Success(response)
    }
}
