/*
 * Records the MLB wager unit total as a float and stamps the update time in epoch milliseconds.
 */
package dalvilin.sports.modules.dashboard.events

import java.util.Date

import dalvilin.sportsdata.model.GameWagersTotals

internal fun EventsPageViewModel.mlbWagersTotalsCoroutine(response: GameWagersTotals) {
    totalUnits = response.totalUnits.toFloat()
    lastMLBWagersTotalsUpdate = Date().time
}
