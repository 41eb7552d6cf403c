/*
 * Stores football weekly leaders in statLeaders and turns an empty result into an error with the
 * given message.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.network.Resource

internal fun EventsPageViewModel.getFootballLeadersCoroutine(response: FootballWeeklyStatLeaders, noLeadersText: String) {
    // No players yields the error state.
    if (response.totalPlayers() == 0) {
        statLeaders = Resource.Error(noLeadersText)
    } else {
        statLeaders = Resource.Success(response)
    }
}
