package dalvilin.sportslib.picks.tout.packages

import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource

/**
 * The tout, its packages by league id, and its promo texts by tout id.
 */
data class UiState(
    val tout: Tout,
    val packages: Resource<HashMap<Int, List<ToutPickPackage>>> = Resource.Loading(),
    val promoTextMap: Map<Int, String> = mapOf())
