package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.WebService
import retrofit2.HttpException
import retrofit2.Response

/**
 * Picks and pick packages bought or unlocked by the user. The server decides what is unlocked;
 * exceptions from the network propagate to the caller.
 */
class PickRepository(private val webService: WebService) {

    /**
     * A null answer becomes an empty list, so callers cannot tell "no picks" from "no list". The
     * getters below do the same with false and 0.
     */
    suspend fun getPurchasedPicks(appId: String, userUID: String): List<ToutPick> =
        webService.getPurchasedPicks(appId, userUID) ?: listOf()

    suspend fun getPicksInActivePackages(appId: String, userUID: String): List<ToutPick> =
        webService.getPicksInActivePackages(appId, userUID) ?: listOf()

    /**
     * The date of the current slate of games as "M-d-yy".
     */
    suspend fun getCurrentGameDate(): String = webService.getCurrentGameDate()

    suspend fun getHasActivePickPackages(toutId: Int, appId: String): Boolean =
        webService.getHasActivePickPackages(toutId, appId) ?: false

    suspend fun getToutPickCredits(userUID: String): Int = webService.getToutPickCredits(userUID) ?: 0

    /**
     * There is no fallback here: a failed call throws rather than returning a pick.
     */
    suspend fun activateFreePick(appId: String, userUID: String, toutPickId: Int): ToutPick =
        webService.activateFreePick(appId, userUID, toutPickId)

    suspend fun purchasePickUsingCredits(appId: String, userUID: String, toutPickId: Int): ToutPick =
        webService.purchasePickUsingCredits(appId, userUID, toutPickId)

    suspend fun completeTipPurchase(appId: String, userUID: String, toutPickId: Int, purchaseData: String, signature: String, testMode: String): ToutPick =
        webService.completeTipPurchase(appId, userUID, toutPickId, purchaseData, signature, testMode)

    /**
     * Has the server verify and record a store purchase of a product. A refusal by the server
     * throws, like a network failure.
     */
    suspend fun completeProductPurchase(appId: String, userUID: String, transaction: String, signature: String) {
        // The outcome is judged by the HTTP status alone, and the body is not read.
        val response = webService.completeProductPurchase(appId, userUID, transaction, signature)
        if (!response.isSuccessful) {
            // The exception carries the response, so the caller can still read the status code and
            // the error body.
            throw HttpException(response)
        }
    }

    /**
     * A null leagueId is passed on unchanged.
     */
    suspend fun getToutPickPackages(toutId: Int, appId: String, leagueId: Int?): List<ToutPickPackage> =
        webService.getToutPicksPackages(toutId, appId, leagueId) ?: listOf()

    suspend fun completePickPackagePurchase(appId: String, userUID: String, toutPickPackageId: Int, purchaseData: String, signature: String, startDate: String, testMode: String): ToutPickPackagePurchase =
        webService.completePickPackagePurchase(appId, userUID, toutPickPackageId, purchaseData, signature, startDate, testMode)

    /**
     * Returns the raw Response, so the caller checks the status and the body.
     */
    suspend fun activatePickPackagePurchase(appId: String, userUID: String, userKey: String, activationCode: String): Response<ToutPickPackagePurchase> =
        webService.activatePickPackagePurchase(appId, userUID, userKey, activationCode)

    /**
     * The counts of today's games that have started and that are still upcoming, as Parameters
     * "started" and "upcoming". Null when the server gives no list.
     */
    suspend fun getStartedUpcomingGameCounts(leagueIds: String): List<Parameter>? =
        webService.getStartedUpcomingGameCountsToday(leagueIds)?.body()
}
