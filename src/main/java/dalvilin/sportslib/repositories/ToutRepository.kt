/*
 * Passes each tout request straight to the WebService it is built with, adding no caching, mapping
 * or error handling, so callers get whatever the service returns or throws. Every method is
 * suspend and must run inside a coroutine.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPackagePromo
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickCount
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class ToutRepository(private val webService: WebService) {

    suspend fun getTout(toutId: Int): Tout = webService.getTout(toutId)

    suspend fun getTouts(leagueId: Int? = null): List<Tout> = webService.getTouts(leagueId)

    /**
     * The includeExternal flag is handed unchanged to the service's games pick-count call.
     */
    suspend fun getToutPickCounts(includeExternal: Int): List<Parameter> = webService.getGamesToutPickCounts(includeExternal)

    suspend fun getPicksForTout(toutId: Int, appId: String, leagueId: Int?): List<ToutPick> = webService.getPicksForTout(toutId, appId, leagueId)

    suspend fun getToutPicksForGame(gameId: Int, appId: String, includeExternal: Int?): List<ToutPick> = webService.getToutPicksForGame(gameId, appId, includeExternal)

    /**
     * Only this call returns the raw Retrofit Response, so the caller must check its status and
     * body itself.
     */
    suspend fun getToutPickCountsTodayTomorrow(toutId: Int): Response<List<ToutPickCount>> = webService.getToutPickCountsTodayTomorrow(toutId)
    suspend fun getToutPickPackagesPromoText(toutId: Int): List<ToutPackagePromo> = webService.getToutPickPackagesPromoText(toutId)
}
