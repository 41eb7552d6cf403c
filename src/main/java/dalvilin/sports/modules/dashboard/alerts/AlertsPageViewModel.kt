/*
 * Holds the alerts screen's state. On creation it fetches the user's sent notifications off the
 * main thread, publishes them as a Resource and marks them as no longer new. appId and userUID are
 * read once at construction and reused by every repository call. deleteNotifications clears the
 * notifications remotely and empties the list, and generateNewsItemURL builds a web link to one
 * news item with platform, time zone, ad and theme parameters.
 */
package dalvilin.sports.modules.dashboard.alerts

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.SentNotification
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.NotificationRepository

@HiltViewModel
class AlertsPageViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {

    private val appId: String = Functions.getMetaStringValue(application, "appID")
    private val userUID: String = localStorage.getUserUID()
    /**
     * Starts as Loading so the UI shows progress until loadNotifications replaces it with Success
     * or Error; only this class can assign it.
     */
    var notifications by mutableStateOf<Resource<List<SentNotification>>>(Resource.Loading())
        private set

    init {
        loadNotifications()
    }

    private fun loadNotifications() {
        viewModelScope.launch {
            notifications = try {
                val data = withContext(Dispatchers.IO) {
                    notificationRepository.getNotifications(appId, userUID, 1, 1)
                }
                // Marking as not new runs only when something was fetched, and its failure is
                // swallowed inside, so the fetched list is still published as Success.
                if (data.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        try {
                            notificationRepository.setNotificationsNotNew(appId, userUID)
                        } catch (e: Exception) {
                            // errors here are ignored
                        }
                    }
                }
                Resource.Success(data)
            } catch (e: Exception) {
                // Any exception from the fetch becomes an Error, using "Unknown error" when the
                // exception carries no message.
                Resource.Error(e.message ?: "Unknown error")
            }
        }
    }

    /**
     * Runs on the caller's coroutine context; if the delete throws, the exception is dropped and
     * notifications keeps its previous value.
     */
    suspend fun deleteNotifications() {
        try {
            notificationRepository.deleteSentNotifications(appId, userUID)
            notifications = Resource.Success(listOf())
        } catch (e: Exception) {

        }
    }

    fun generateNewsItemURL(newsItemId: Int, leagueId: Int, teamId: Int, isDarkTheme: Boolean): String {
        var url = application.getString(R.string.webBaseURL) + "/TeamNewsItem.aspx?"
        url += "newsItemID=$newsItemId&leagueID=$leagueId&teamID=$teamId"

        // Platform - Android
        url += "&platform=Android"

        // TimeZone
        val tz = TimeZone.getDefault()
        // The display name is the standard-time long name because the daylight flag is false; the
        // offset that follows turns milliseconds into minutes, e.g. 7,200,000 / 60 / 1000 = 120.
        url += "&timeZone=${tz.getDisplayName(false, TimeZone.LONG, Locale.getDefault())}"

        // Timezone Offset - needs to be in minutes
        url += "&timeZoneOffset=${(tz.getOffset(Date().time) / 60 / 1000)}"

        // DisplayAd
        url += "&displayAd=" + if (!localStorage.isPremium()) 1 else 0

        // Theme
        url += "&theme=" + (if (isDarkTheme) "dark" else "light")

        return url
    }
}
