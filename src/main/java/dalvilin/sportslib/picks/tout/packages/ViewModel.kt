package dalvilin.sportslib.picks.tout.packages

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.PickRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.utils.ApplicationUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * The packages of one tout (extra "tout", the tout as JSON) and the purchases of them. The server
 * records each purchase; the packages bought on this device are kept per tout in the same cache
 * file the picks screen reads (purchasedPicksPackages.json).
 */
class ViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val pickRepository = PickRepository(webService)
    private val toutRepository = ToutRepository(webService)

    private val appId = Functions.getMetaStringValue(application, "appID")
    /**
     * Parses the server's game date: month, day, two-digit year, no zero padding, at midnight UTC.
     */
    private val dateFormatter = DateTimeFormat.forPattern("M-d-yy").withZone(DateTimeZone.UTC)
    /** The format of the package purchase dates. */
    private val purchaseDateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy").withZone(DateTimeZone.UTC)

    private val _uiState = MutableStateFlow(
        UiState(tout = JSONObjectCreator.createObject(savedStateHandle["tout"], Tout::class.java) ?: Tout())
    )
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Read once; shown code only ever changes packages and promoTextMap in the state, never the
     * tout.
     */
    val toutId: Int = _uiState.value.tout.ToutID
    /** Read when needed: the startup screen sets it before any purchase. */
    val userUId: String
        get() = localStorage.userUID

    /**
     * The day of the current slate of games, at 00:00 UTC; refreshed from the server with the
     * packages.
     */
    var gameDate: DateTime = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay()
        private set

    /**
     * Read from the file once; after that this map is the source, and each purchase rewrites the
     * whole file from it.
     */
    val purchasedPickPackagesMap: HashMap<Int, List<ToutPickPackagePurchase>> = readPurchasedPickPackages()

    /** The package whose store purchase is under way, and the first day it covers. */
    var purchasingPickPackage: ToutPickPackage? = null
    /**
     * Takes gameDate at construction and does not follow its later refresh from the server.
     */
    var purchasingPackageStartDate: DateTime = gameDate

    init {
        // Must stay after the properties above, which both loads use.
        getPackages()
        getPromoText()
    }

    fun getPackages() {
        // Every reload shows Loading again before the request.
        _uiState.update { it.copy(packages = Resource.Loading()) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Backslashes are stripped before parsing, as on the picks screen.
                gameDate = dateFormatter.parseDateTime(pickRepository.getCurrentGameDate().replace("\\", ""))
            } catch (_: Exception) { }

            try {
                // The all-sports app lists the packages of every league, other apps their own.
                val leagueId = if (ApplicationUtils.isAllSportsApp()) null else SportsLibraryApplication.league.LeagueID
                val packagesMap = HashMap<Int, List<ToutPickPackage>>()
                // groupBy keeps each league's order as received; leagues without packages get no
                // key.
                pickRepository.getToutPickPackages(toutId, appId, leagueId)
                    .groupBy { it.LeagueID }
                    .forEach { (id, packages) -> packagesMap[id] = packages }
                _uiState.update { it.copy(packages = Resource.Success(packagesMap)) }
            } catch (e: Exception) {
                // A null message becomes an empty string.
                _uiState.update { it.copy(packages = Resource.Error(e.message ?: "")) }
            }
        }
    }

    private fun getPromoText() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val promoTextMap = HashMap<Int, String>()
                // Promos without text are dropped; a later promo for the same ToutID replaces an
                // earlier one.
                toutRepository.getToutPickPackagesPromoText(toutId).forEach { promo ->
                    promo.PromoText?.let { promoTextMap[promo.ToutID] = it }
                }
                // On failure the previous promo texts stay.
                _uiState.update { it.copy(promoTextMap = promoTextMap) }
            } catch (_: Exception) { }
        }
    }

    /**
     * Null when the counts could not be loaded.
     */
    fun getGameCounts(leagueIds: String): LiveData<List<Parameter>?> {
        val data = MutableLiveData<List<Parameter>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue, since this runs off the main thread.
                data.postValue(pickRepository.getStartedUpcomingGameCounts(leagueIds))
            } catch (e: Exception) {
                data.postValue(null)
            }
        }
        return data
    }

    /**
     * Activates on this device a package bought on another one, from the user key and code shown
     * to the buyer. Success carries the message to show.
     */
    fun activatePackagePurchase(userKey: String, activationCode: String): LiveData<Resource<String>> {
        // Starts as Loading so observers see it before the request returns.
        val data = MutableLiveData<Resource<String>>(Resource.Loading())
        val failedMessage = getApplication<Application>().getString(R.string.tout_packages_activity_activation_failed)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = pickRepository.activatePickPackagePurchase(appId, userUId, userKey, activationCode)
                val purchase = response.body()
                // An HTTP error and an empty body both count as failure.
                if (response.isSuccessful && purchase != null) {
                    // Cached before Success is posted.
                    addPurchasedPickPackage(purchase)
                    data.postValue(Resource.Success(getApplication<Application>().getString(R.string.tout_packages_activity_activated)))
                } else {
                    data.postValue(Resource.Error(failedMessage))
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(failedMessage))
            }
        }
        return data
    }

    /**
     * Has the server verify and record the store purchase of purchasingPickPackage, starting on
     * purchasingPackageStartDate. Null when it could not be recorded.
     */
    fun completePickPackagePurchase(purchase: Purchase): LiveData<ToutPickPackagePurchase?> {
        val data = MutableLiveData<ToutPickPackagePurchase?>()
        val toutPickPackage = purchasingPickPackage
        // Set with value, not postValue, so the null is there on return; this needs the main
        // thread.
        if (toutPickPackage == null) {
            data.value = null
            return data
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sent as the string "true" or "false".
                val testMode = if (ApplicationUtils.isDebugBuild()) "true" else "false"
                val pickPackagePurchase = pickRepository.completePickPackagePurchase(
                    appId,
                    userUId,
                    toutPickPackage.ToutPickPackageID,
                    purchase.originalJson,
                    purchase.signature,
                    purchaseDateFormatter.print(purchasingPackageStartDate),
                    testMode
                )
                // Cached only once the server has recorded the purchase.
                addPurchasedPickPackage(pickPackagePurchase)
                data.postValue(pickPackagePurchase)
            } catch (e: Exception) {
                data.postValue(null)
            }
        }
        return data
    }

    private fun addPurchasedPickPackage(pickPackagePurchase: ToutPickPackagePurchase) {
        // Appends to this tout's list; other touts' entries stay.
        purchasedPickPackagesMap[toutId] = (purchasedPickPackagesMap[toutId] ?: listOf()) + pickPackagePurchase
        val file = File(getApplication<Application>().cacheDir, PURCHASED_PACKAGES_FILE)
        try {
            // An empty JSON object is written if serialising gives null; a failed write is only
            // logged, and the map keeps the purchase.
            file.writeText(JSONObjectCreator.createJson(purchasedPickPackagesMap) ?: "{}")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun readPurchasedPickPackages(): HashMap<Int, List<ToutPickPackagePurchase>> {
        val file = File(getApplication<Application>().cacheDir, PURCHASED_PACKAGES_FILE)
        if (file.exists()) {
            try {
                // The TypeToken has the map's JSON keys read back as Int.
                val map: HashMap<Int, List<ToutPickPackagePurchase>>? = JSONObjectCreator.createObjectCollection(
                    file.readText(),
                    object : TypeToken<HashMap<Int, List<ToutPickPackagePurchase>>>() {}.type
                )
                if (map != null) {
                    return map
                }
            } catch (_: Exception) { }
        }
        return HashMap()
    }

    private companion object {
        /**
         * The picks screen reads this same file, so the name and format must stay in step with it.
         */
        const val PURCHASED_PACKAGES_FILE = "purchasedPicksPackages.json"
    }
}
