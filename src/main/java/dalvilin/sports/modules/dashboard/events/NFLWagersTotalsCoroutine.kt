/*
 * Records the NFL wager unit total as a float and stamps the update time in epoch milliseconds.
 */
package dalvilin.sports.modules.dashboard.events

import java.util.Date

import dalvilin.sportsdata.model.GameWagersTotals

internal fun EventsPageViewModel.nflWagersTotalsCoroutine(response: GameWagersTotals) {
    totalUnits = response.totalUnits.toFloat()
    lastNFLWagersTotalsUpdate = Date().time
}
