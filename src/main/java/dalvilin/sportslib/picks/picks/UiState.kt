/*
 * Holds whether packages exist and the optional resource-wrapped tout pick list.
 */
package dalvilin.sportslib.picks.picks

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.network.Resource

data class UiState(
    var hasPackages: Boolean = false,
    var toutPicks: Resource<List<ToutPick>>? = null)
