/*
 * Manages which leagues a tout's pick notifications cover. initializeLeagues must run first: it
 * builds the league list and seeds the Compose-observable selection from local storage.
 * toggleLeague edits that selection, and saveNotifications pushes it to the repository and mirrors
 * it into the locally stored pickNotifications map keyed by tout id.
 */
package dalvilin.sports.modules.notifications.tout

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.repositories.NotificationRepository
import dalvilin.sportslib.utils.ApplicationUtils

@HiltViewModel
class ToutNotificationsViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val notificationRepository: NotificationRepository
) : ViewModel() {
    var allLeagues: List<League> = emptyList()

    val selectedLeagues = mutableStateListOf<Int>()

    fun initializeLeagues(toutId: Int, activeLeague: League) {
        // In the all-sports app, fixed ids are looked up among the stored leagues, and mapNotNull
        // drops any id that is not found, so the list can hold fewer than seven leagues.
        allLeagues = if (ApplicationUtils.isAllSportsApp()) {
            listOf(1, 2, 3, 4, 5, 6, 12).mapNotNull {id ->
                ApplicationUtils.getLeagueById(localStorage.getLeagues(), id)
            }
        } else {
            listOf(activeLeague)
        }

        selectedLeagues.clear()
        val savedLeagues = localStorage.getPickNotificationsForTout(toutId)

        // Nothing saved means every league is selected: with leagues 1, 2 and 3 available, the
        // selection becomes [1, 2, 3].
        if (savedLeagues.isEmpty()) {
            selectedLeagues.addAll(allLeagues.map { it.LeagueID })
        } else {
            selectedLeagues.addAll(savedLeagues)
        }
    }

    fun toggleLeague(league: League, checked: Boolean) {
        if (checked) {
            selectedLeagues.add(league.LeagueID)
        } else {
            selectedLeagues.remove(league.LeagueID)
        }
    }

    suspend fun saveNotifications(toutId: Int): Boolean {
        val userUid = localStorage.userUID
        return try {
            withContext(Dispatchers.IO) {
                // The whole map is read, changed for this tout and written back below.
                val pickNotificationsHash = localStorage.pickNotifications

                if (selectedLeagues.isNotEmpty()) {
                    // Ids are sent comma-joined, so [1, 3] becomes "1,3".
                    val leagueIds = selectedLeagues.joinToString(",")
                    notificationRepository.updateToutPickNotification(userUid!!, toutId, leagueIds)
                    pickNotificationsHash[toutId] = selectedLeagues.toList()
                } else {
                    // An empty selection deletes the server entry and the local one instead of
                    // saving an empty list.
                    notificationRepository.deleteToutPickNotification(userUid!!, toutId)
                    pickNotificationsHash.remove(toutId)
                }

                localStorage.pickNotifications = pickNotificationsHash
            }
            // Any exception returns false. Because an exception skips the write-back above, the
            // local map is updated only after the repository call succeeds.
            true
        } catch (e: Exception) { false }
    }
}
