/*
 * Passes the chosen conferences straight to updateActiveConference and suspends until it returns.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.data.Conference

internal suspend fun EventsPageViewModel.changeLeagueCoroutine(conferences: List<Conference>) {
    updateActiveConference(conferences)
}
