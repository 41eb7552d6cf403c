/*
 * Loads the betting picks shown for one game or one tout, marks which of them the user already
 * owns (bought singly or through a pick package), and publishes the list through a StateFlow.
 * Owned picks, picks from packages and the package list are cached as JSON files in the cache
 * directory: they are restored in init and rewritten after each server refresh. getPicks starts a
 * chain of coroutines that runs from purchased picks, through package picks, to tout picks. The
 * purchase methods each return their own LiveData, and they merge the bought pick into both the
 * cache and the displayed list.
 */
package dalvilin.sportslib.picks.picks

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.PickRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.utils.ApplicationUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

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
     * When present, getToutPicks keeps only the pick with this id and ignores the league filter.
     */
    private val featuredPickId: Int? = savedStateHandle["kFeaturedPickID"]

    /** Picks screen UI state */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Zero means no league filter: every pick returned by the server is kept.
     */
    val leagueId = savedStateHandle.get<Int>("leagueID") ?: 0
    /**
     * A full JSON tout under "tout" wins. Otherwise a Tout holding only an id and name is built.
     * The id is read as any Number so that Int or Long values both convert, and the !! throws if
     * the key exists with a null value.
     */
    val tout:Tout? by lazy {
        when {
            savedStateHandle.contains("tout") -> {
                JSONObjectCreator.createObject(savedStateHandle["tout"], Tout::class.java)
            }
            savedStateHandle.contains("toutID") -> {
                Tout().apply {
                    ToutID = (savedStateHandle.get<Any>("toutID")!! as Number).toInt()
                    ToutName = savedStateHandle["toutName"]
                }
            }
            else -> null
        }
    }
    /**
     * When non-null, getToutPicks fetches picks for this game instead of for the tout.
     */
    val game = Game.fromJson(savedStateHandle["EXTRA_EVENT"])
    val purchasedOnly = savedStateHandle.get<Boolean>("purchasedOnly") ?: false
    var purchasingToutPick:ToutPick?=null

    /**
     * Null means purchased picks have been loaded neither from cache nor from the server, and
     * getPicks uses that to decide whether to fetch them.
     */
    private var purchasedPicksMap: HashMap<Int, ToutPick>? = null
    /**
     * Keyed by ToutPickID. It is only ever added to and never cleared, so picks stay here after
     * their package expires.
     */
    private var purchasedPackagePicksMap = HashMap<Int, ToutPick>()
    /**
     * Keyed by tout id. Lists whose packages all end before the current game date are dropped by
     * removeExpiredPackages.
     */
    private var purchasedPickPackagesMap = HashMap<Int, List<ToutPickPackagePurchase>>()

    /**
     * Each cache file is read whole, with its lines joined without separators. Any read or parse
     * failure is swallowed, leaving the field at its default (null or an empty map).
     */
    init {
        application.cacheDir.let { cacheDir ->
            val f = File(cacheDir, "purchasedPicks.json")
            if (f.exists()) {
                try {
                    val reader = BufferedReader(FileReader(f))
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    reader.close()
                    // Once this succeeds the map is non-null, so later getPicks calls skip the
                    // server fetch of purchased picks and rely on this cached copy.
                    purchasedPicksMap =
                        JSONObjectCreator.createObjectCollection(
                            sb.toString(),
                            object : TypeToken<HashMap<Int, ToutPick>>() {}.type
                        )
                } catch (_: Exception) {

                }
            }
        }

        application.cacheDir.let { cacheDir ->
            val f = File(cacheDir, "purchasedPicksFromPackages.json")
            if (f.exists()) {
                try {
                    val reader = BufferedReader(FileReader(f))
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    reader.close()
                    purchasedPackagePicksMap = JSONObjectCreator.createObjectCollection(sb.toString(), object : TypeToken<HashMap<Int, ToutPick>>() {}.type)
                } catch (_: Exception) { }
            }
        }

        application.cacheDir.let { cacheDir ->
            val f = File(cacheDir, "purchasedPicksPackages.json")
            if (f.exists()) {
                try {
                    val reader = BufferedReader(FileReader(f))
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    reader.close()
                    purchasedPickPackagesMap = JSONObjectCreator.createObjectCollection(sb.toString(), object : TypeToken<HashMap<Int, List<ToutPickPackagePurchase>>>() {}.type)
                } catch (_: Exception) { }
            }
        }
    }

    /**
     * Backed by local storage, so the count outlives this ViewModel. getCredits overwrites it
     * after each server read.
     */
    var toutPickCredits: Int
        get() = localStorage.toutPicksCredit
        set(value) {
            localStorage.toutPicksCredit = value
        }

    /**
     * On a fresh start the map is null, so purchased picks are fetched first and the chain
     * continues from there. If the cache was loaded, it goes straight to package picks when
     * packages are known, or to tout picks otherwise.
     */
    fun getPicks() {
        if (purchasedPicksMap == null) {
            getPurchasedPicks()
        } else {
            if (purchasedPickPackagesMap.isNotEmpty()) {
                // Both calls launch separate coroutines, so pruning expired packages is not
                // ordered against the package pick fetch.
                getCurrentGameDate()
                getPicksInActivePackages()
            } else {
                getToutPicks()
            }
        }
    }

    /**
     * Only the fetch and save are covered by this catch. The follow-on steps launch their own
     * coroutines and report their own errors.
     */
    private fun getPurchasedPicks() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A fresh map replaces the old one, so picks the server no longer returns are
                // dropped rather than merged.
                purchasedPicksMap = hashMapOf()
                pickRepository.getPurchasedPicks(appId, localStorage.userUID).forEach {
                    purchasedPicksMap?.put(it.ToutPickID, it)
                }
                savePurchasedPicks()
                if (purchasedPickPackagesMap.isNotEmpty()) {
                    getPicksInActivePackages()
                } else {
                    getToutPicks()
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(e.message ?: "")) }
            }
        }
    }

    /**
     * Overwrites the file read in init. IO errors are only printed, so the in-memory map stays
     * current for this session. The cast requires the app's Application class to be
     * SportsLibraryApplication, and any other class throws ClassCastException.
     */
    private fun savePurchasedPicks() {
        val jsonString = JSONObjectCreator.createJson(purchasedPicksMap)
        val file = File((getApplication() as SportsLibraryApplication).cacheDir, "purchasedPicks.json")
        try {
            val out = BufferedWriter(FileWriter(file))
            out.write(jsonString)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun savePurchasedPickPackages() {
        val jsonString = JSONObjectCreator.createJson(purchasedPickPackagesMap)
        val file = File((getApplication() as SportsLibraryApplication).cacheDir, "purchasedPicksPackages.json")
        try {
            val out = BufferedWriter(FileWriter(file))
            out.write(jsonString)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun savePurchasedPackagePicks() {
        val jsonString = JSONObjectCreator.createJson(purchasedPackagePicksMap)
        val file = File((getApplication() as SportsLibraryApplication).cacheDir, "purchasedPicksFromPackages.json")
        try {
            val out = BufferedWriter(FileWriter(file))
            out.write(jsonString)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The server string has its backslashes removed and is then parsed as hyphenated
     * month-day-two-digit-year at midnight UTC. Any failure is swallowed, which leaves every
     * package in place.
     */
    private fun getCurrentGameDate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dateString = pickRepository.getCurrentGameDate().replace("\\", "")
                val dateFormatter = DateTimeFormat.forPattern("M-d-yy").withZone(DateTimeZone.UTC)
                val gameDate: DateTime = dateFormatter.parseDateTime(dateString)
                removeExpiredPackages(gameDate)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Iterates over a copy of the keys because entries are removed inside the loop. Items are
     * removed by descending index so that each removal does not shift items not yet checked.
     * isBefore is strict, so a package whose end date equals the game date's midnight is kept.
     */
    private fun removeExpiredPackages(gameDate: DateTime) {
        var dirty = false

        for (toutId in purchasedPickPackagesMap.keys.toList()) {
            var packages = purchasedPickPackagesMap[toutId]?.toMutableList()
            packages?.let {
                for (i in it.indices.reversed()) {
                    if (it[i].endDate.isBefore(gameDate)) {
                        it.removeAt(i)
                        dirty = true
                    }
                }
            }

            // A tout whose packages have all expired loses its entry entirely. Otherwise the
            // pruned copy replaces the stored list.
            if (packages?.isEmpty() == true) {
                purchasedPickPackagesMap.remove(toutId)
            } else {
                purchasedPickPackagesMap[toutId] = packages ?: listOf()
            }
        }

        // The file is rewritten only when at least one package was removed.
        if (dirty) {
            savePurchasedPickPackages()
        }
    }

    /**
     * Server results are put into the existing map instead of replacing it, then tout picks are
     * loaded so the new ownership is applied to them.
     */
    private fun getPicksInActivePackages() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pickRepository.getPicksInActivePackages(appId, localStorage.userUID).forEach {
                    purchasedPackagePicksMap[it.ToutPickID] = it
                }
                savePurchasedPackagePicks()
                getToutPicks()
            } catch (e: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(e.message ?: "")) }
            }
        }
    }

    /**
     * A game takes priority over a tout. The all-sports app passes a null league for a tout, while
     * other apps pass the current league. With neither a game nor a tout, allPicks is null and an
     * empty Success is published.
     */
    private fun getToutPicks() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val allPicks = when {
                    game != null -> {
                        toutRepository.getToutPicksForGame(game.GameID, appId, 1)
                    }
                    tout != null -> {
                        if (ApplicationUtils.isAllSportsApp()) {
                            toutRepository.getPicksForTout(tout!!.ToutID, appId, null)
                        } else {
                            toutRepository.getPicksForTout(
                                tout!!.ToutID,
                                appId,
                                SportsLibraryApplication.league.LeagueID
                            )
                        }
                    }
                    else -> null
                }

                // With leagueId 5, a pick with LeagueID 3 is skipped and one with LeagueID 5 is
                // kept. With featuredPickId set, only the single matching pick survives, whatever
                // its league.
                val filteredPicks = mutableListOf<ToutPick>()
                allPicks?.forEach { toutPick ->
                    if (featuredPickId != null) {
                        if (toutPick.ToutPickID == featuredPickId) {
                            filteredPicks.add(toutPick)
                        }
                    } else if (leagueId != 0 && leagueId != toutPick.LeagueID) {
                        // skip
                    } else {
                        filteredPicks.add(toutPick)
                    }
                }

                if (filteredPicks.isNotEmpty()) {
                    // The state was set to Loading at the start, so this normally only marks picks
                    // as owned. The list is published by the Success update below.
                    applyPurchasedPicks(filteredPicks)

                    // For a single pick in a game view, the package check runs in its own
                    // coroutine and sets hasPackages later. The game's league and team names are
                    // copied onto each pick.
                    if (game != null) {
                        if (filteredPicks.size == 1) {
                            getHasPickPackages(filteredPicks.first().ToutID)
                        }

                        filteredPicks.forEach { pick ->
                            pick.LeagueID = game.League_2
                            pick.AwayTeamName = game.AwayTeamName
                            pick.HomeTeamName = game.HomeTeamName
                        }
                    }
                }

                _uiState.update { it.copy(toutPicks = Resource.Success(filteredPicks)) }
            } catch (e: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(e.message ?: "")) }
            }
        }
    }

    /**
     * Picks are changed in place. The package pick is applied second, so its UID and text win when
     * a pick appears in both maps.
     */
    private fun applyPurchasedPicks(toutPicks: List<ToutPick>) {
        toutPicks.forEach { toutPick ->
            val purchasedPick = purchasedPicksMap?.get(toutPick.ToutPickID)
            if (purchasedPick != null) {
                toutPick.IsPurchased = true
                toutPick.ToutPickUID = purchasedPick.ToutPickUID
                toutPick.PickText = purchasedPick.PickText
            }

            val purchasedPackagePick = purchasedPackagePicksMap[toutPick.ToutPickID]
            if (purchasedPackagePick != null) {
                toutPick.IsPurchased = true
                toutPick.ToutPickUID = purchasedPackagePick.ToutPickUID
                toutPick.PickText = purchasedPackagePick.PickText
            }
        }

        // The list is re-emitted only when one is already shown as Success, so a refresh after a
        // purchase never overrides a Loading or Error state.
        if (_uiState.value.toutPicks is Resource.Success<*>) {
            _uiState.update { it.copy(toutPicks = Resource.Success(toutPicks)) }
        }
    }

    /**
     * A failure is swallowed and leaves hasPackages at its previous value.
     */
    fun getHasPickPackages(toutId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val hasPickPackages = pickRepository.getHasActivePickPackages(toutId, appId)
                _uiState.update { it.copy(hasPackages = hasPickPackages) }
            } catch (_: Exception) { }
        }
    }

    /**
     * Each call returns a new LiveData, which receives the server count or null on failure. A
     * successful count is also saved to local storage.
     */
    fun getCredits(): LiveData<Int?> {
        val data = MutableLiveData<Int?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val credits = pickRepository.getToutPickCredits(localStorage.userUID)
                toutPickCredits = credits
                data.postValue(credits)
            } catch (e: Exception) {
                data.postValue(null)
            }
        }
        return data
    }

    /**
     * The LiveData starts as Loading. The server returns the activated pick, which is then added
     * to the cache and to the shown list.
     */
    fun activateFreePick(toutPickToActivate: ToutPick): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val toutPick = pickRepository.activateFreePick(appId, localStorage.userUID, toutPickToActivate.ToutPickID)
                addPurchasedPick(toutPick)
                data.postValue(Resource.Success(toutPick))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return data
    }

    private fun addPurchasedPick(toutPick: ToutPick) {
        // If purchased picks have not been loaded yet, the map is null and the pick is not
        // recorded in memory, although the save still runs.
        purchasedPicksMap?.put(toutPick.ToutPickID, toutPick)
        savePurchasedPicks()

        // The shown list is re-marked with the new pick. Because applyPurchasedPicks emits only on
        // Success, the screen updates only after a load has finished.
        val currentPicks = _uiState.value.toutPicks?.data ?: arrayListOf()
        applyPurchasedPicks(currentPicks)
    }

    fun purchasePickUsingCredits(toutPickToPurchase: ToutPick): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val toutPick = pickRepository.purchasePickUsingCredits(appId, localStorage.userUID, toutPickToPurchase.ToutPickID)
                addPurchasedPick(toutPick)
                // The LiveData returned here is discarded, so the only effect is the refreshed
                // credit count in local storage.
                getCredits()
                data.postValue(Resource.Success(toutPick))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return data
    }

    /**
     * Passes the Play Billing purchase's original JSON and signature, together with the pick id,
     * and then records the returned pick exactly as the other purchase paths do.
     */
    fun completeTipPurchase(toutPickToComplete: ToutPick, purchase: Purchase): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tickPick = pickRepository.completeTipPurchase(
                    appId,
                    localStorage.userUID,
                    toutPickToComplete.ToutPickID,
                    purchase.originalJson,
                    purchase.signature,
                    "true"
                )
                addPurchasedPick(tickPick)
                data.postValue(Resource.Success(tickPick))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message ?: ""))
            }
        }
        return data
    }
}
