/*
 * Loads the odds of one game in a league from the web service.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.network.WebService

class OddsRepository(private val webService: WebService) {

    suspend fun getGameOdds(gameId: Int, leagueId: Int): GameOdds = webService.getGameOdds(gameId, leagueId)
}
