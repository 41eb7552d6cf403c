/*
 * Backs the settings screen with properties that read from and write to LocalStorage on every
 * access, so the view model caches no values itself. soundOptions builds the alert sound choices
 * from two resource arrays named in app metadata. It then adds the device's notification ringtones
 * when storage read permission is granted. deleteAlerts asks the server to remove the user's
 * notifications, clears the local notification maps only after that call returns, and reports the
 * outcome through a new LiveData.
 */
package dalvilin.sports.modules.settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.NotificationRepository

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val notificationRepository: NotificationRepository =
        NotificationRepository(RestClient.getRetrofit(application).create(WebService::class.java))


    // — persisted preferences —

    var isPremium: Boolean
        get() = localStorage.isPremium()
        set(v) { localStorage.setPremium(v) }

    val userUID: String
        get() = localStorage.getUserUID()

    /**
     * Holds either an entry of the alertSoundValues array or a ringtone URI string, the two kinds
     * of value that soundOptions offers.
     */
    var alertSound: String
        get() = localStorage.getAlertSound()
        set(v) { localStorage.setAlertSound(v) }

    /** Builds the list of (value, display-name) sound options, plus device notification sounds if readable. */
    val soundOptions: List<Pair<String, String>> get() {
        val app = getApplication<SportsApplication>()
        val options = mutableListOf<Pair<String, String>>()

        // Display names are matched to values by index, so the display array needs at least as
        // many entries as the values array or the loop below throws.
        val soundArray = app.resources.getStringArray(Functions.getMetaIntValue(app, "alertSoundValues"))
        val soundArrayDisplay = app.resources.getStringArray(Functions.getMetaIntValue(app, "alertSoundDisplay"))
        for ((index, item) in soundArray.withIndex()) {
            options.add(Pair(item, soundArrayDisplay[index]))
        }

        // Without this permission, only the resource-based options are returned.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val ringtoneManager = RingtoneManager(app)
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION)
            val cursor = ringtoneManager.cursor
            // A fresh cursor sits before the first row, so the first move(1) lands on row 0, and
            // the loop stops once a move would pass the last row.
            while (cursor.move(1)) {
                val id = cursor.position
                val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                // The cursor position doubles as the ringtone index, and rows lacking a title or
                // URI are skipped.
                val uri = ringtoneManager.getRingtoneUri(id)
                if (title != null && uri != null) {
                    options.add(Pair(uri.toString(), title))
                }
            }
        }
        return options
    }

    var vibrate: Boolean
        get() = localStorage.isAlertVibrate()
        set(v) { localStorage.setAlertVibrate(v) }

    /**
     * Null when no selected leagues are stored, otherwise the number of selected leagues.
     */
    val activeLeagues: Int?
        get() = localStorage.getSelectedLeagues()?.size

    var detailedGame: Boolean
        get() = localStorage.isIncludeGameDetails()
        set(v) { localStorage.setIncludeGameDetails(v) }

    var keepScreenOn: Boolean
        get() = localStorage.getKeepScreenOn()
        set(v) { localStorage.setKeepScreenOn(v) }

    var oddsFormat: Int
        get() = localStorage.getOddsFormat()
        set(v) { localStorage.setOddsFormat(v) }

    fun saveActiveTheme(activeTheme: Int) {
        localStorage.setActiveTheme(activeTheme)
    }

    // — delete alerts —

    /** Calls the server to delete all notifications, then clears local alert storage. */
    fun deleteAlerts(): LiveData<Boolean> {
        val resultLiveData = MutableLiveData<Boolean>()
        // The work runs off the main thread, which is why results are delivered with postValue
        // rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notificationRepository.deleteAllNotifications(
                    Functions.getMetaStringValue(getApplication(), "appID"),
                    userUID
                )
                // Reached only if the server call did not throw, so a failure there leaves every
                // local map untouched and posts false.
                localStorage.setNotificationsTeams(HashMap())
                localStorage.setNotificationsLeagues(HashMap())
                localStorage.setNotificationsGames(HashMap())
                localStorage.setTennisMatchNotifications(HashMap())
                localStorage.setCustomTeamNotifications(HashMap())
                resultLiveData.postValue(true)
            } catch (e: Exception) {
                resultLiveData.postValue(false)
            }
        }
        return resultLiveData
    }
}
