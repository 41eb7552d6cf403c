/*
 * Backs a notification settings screen for one entity: a league, team, custom team, tennis player
 * or single event. initializeUserNotifications must run first. It publishes the available
 * notification definitions as Compose state, loads the matching id-to-enabled-types map from
 * LocalStorage, and keeps that map and the current entity's list in fields. Each toggle method
 * flips the shown switch at once, calls NotificationRepository on Dispatchers.IO, and rolls the
 * switch back on failure; otherwise it edits the cached list and writes the whole map back through
 * saveNotifications. The team settings save methods store choices locally, then either toggle the
 * notification or update its settings on the server.
 */
package dalvilin.sports.modules.notifications

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.modules.notifications.SetNotificationsCategory.CategoryCustomTeam
import dalvilin.sports.modules.notifications.SetNotificationsCategory.CategoryEvent
import dalvilin.sports.modules.notifications.SetNotificationsCategory.CategoryLeague
import dalvilin.sports.modules.notifications.SetNotificationsCategory.CategoryPlayer
import dalvilin.sports.modules.notifications.SetNotificationsCategory.CategoryTeam
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Built by Hilt with the application, local storage and repository injected; the application
 * supplies string resources and the metadata lookup for appId.
 */
@HiltViewModel
class SetNotificationsViewModel
@Inject
constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    // Definitions shown on the screen; initializeUserNotifications and toggleNotification only
    // ever replace the list as a whole, since the setter is private and the property is read as
    // Compose state.
    var notifications: List<Notification> by mutableStateOf(listOf())
        private set

    // Maps an entity id (league, team, custom team, player, match or game id) to its enabled
    // notification types, as last loaded for the current category; saveNotifications edits it and
    // writes it back whole, so it must come from the same store the matching save branch writes
    // to.
    private var userNotificationsMap: HashMap<Int, LinkedList<Int>> = hashMapOf()

    // Enabled types for the entity being edited; when non-empty, saveNotifications puts this same
    // list object into userNotificationsMap, so the map entry and this field share later edits.
    private var userNotifications: LinkedList<Int> = LinkedList()

    // Read once at construction from app metadata under the key appID; passed to the league and
    // team repository calls but not to the custom team or player ones.
    private val appId = Functions.getMetaStringValue(application, "appID")
    // Captured once when the view model is built, so a later change of userUID in LocalStorage is
    // not seen here.
    private val userUID = localStorage.userUID

    // Builds the header sentence from a format string resource. It fills in a singular or plural
    // match/game word chosen by isSoccerOrTennis and, for teams and leagues, the team or league
    // name.
    fun getHeaderTitle(category: SetNotificationsCategory): String {

        val league: League = category.league

        return when {
            category is CategoryEvent -> {

                application.getString(R.string.set_notifications_fragment_checked_alerts).format(
                    if(league.isSoccerOrTennis())
                        application.getString(R.string.match_substring)
                    else
                        application.getString(R.string.game_substring)
                )
            }
            category is CategoryTeam -> {

                application.getString(R.string.set_notifications_fragment_checked_alerts_all)
                        .format(
                                category.teamName,
                                if (league.isSoccerOrTennis())
                                    application.getString(R.string.matches_substring)
                                else
                                    application.getString(R.string.games_substring)
                        )
            }
            category is CategoryLeague -> {

                // Only SportID 1 through 6 get a league sentence; any other sport yields null,
                // which the elvis at the end turns into an empty string, so a league with SportID
                // 9 gets a blank header.
                when (league.SportID) {
                    1, 2, 3, 4, 5, 6 ->
                        application.getString(R.string.set_notifications_fragment_checked_alerts_all)
                                .format(
                                        league.Name,
                                        if (league.isSoccerOrTennis())
                                            application.getString(R.string.matches_substring)
                                        else
                                            application.getString(R.string.games_substring)
                                )
                    else -> null
                }
            }
            category is CategoryCustomTeam -> {

                application.getString(R.string.set_notifications_custom_description)
            }
            // Reached only by categories that are none of the four kinds above; with SportID 6 the
            // category is cast to CategoryPlayer and its player name goes into a fixed English
            // sentence.
            category.league.SportID == 6 -> {

                String.format(
                        "selected alerts will be sent for all %s matches",
                        (category as CategoryPlayer).playerName
                )
            }
            else -> ""
        } ?: ""
    }

    // Must be called before any toggle or save. It fills notifications, picks the LocalStorage map
    // for the category's kind, keeps it in userNotificationsMap, and marks as On the definitions
    // whose type is already stored.
    fun initializeUserNotifications(category: SetNotificationsCategory) {

        // The available definitions depend on the category's category value and its league id.
        val notificationsCats = Notification.notificationsByCategory(category.category, category.league.LeagueID)

        notifications = notificationsCats

        val userNotifs = when {
            category is CategoryEvent -> {

                // An event is looked up by MatchID in the tennis match store or by GameID in the
                // game store; any other event type leaves the previous map in place and yields no
                // saved types.
                when {
                    category.event is TennisMatch -> {

                        userNotificationsMap = localStorage.getTennisMatchNotifications()

                        userNotificationsMap[(category.event as TennisMatch).MatchID]
                    }

                    category.event is Game -> {

                        userNotificationsMap = localStorage.getNotificationsGames()

                        userNotificationsMap[(category.event as Game).GameID]
                    }
                    else -> null
                }
            }
            category is CategoryTeam -> {

                userNotificationsMap = localStorage.getNotificationsTeams()

                userNotificationsMap[category.teamId]
            }
            category is CategoryLeague -> {

                userNotificationsMap = localStorage.getNotificationsLeagues()

                userNotificationsMap[category.league.LeagueID]
            }
            category is CategoryCustomTeam -> {

                userNotificationsMap = localStorage.getCustomTeamNotifications()

                userNotificationsMap[category.teamId]
            }
            else -> {

                val playerCat = category as CategoryPlayer

                userNotificationsMap = localStorage.getTennisPlayerNotifications()

                userNotificationsMap[playerCat.playerId]
            }
        }

        // With nothing stored, a fresh empty list is used so the toggles can add to it; it enters
        // the map only once saveNotifications sees it non-empty.
        userNotifications = userNotifs ?: LinkedList()

        // Only definitions whose type appears in the stored list get On set; for example, stored
        // [3, 7] with definitions of types 3, 5 and 7 turns on 3 and 7 and leaves 5 as it was.
        userNotifs?.let {
            for (notification in notifications) {
                if (userNotifs.contains(notification.NotificationType)) {
                    notification.On = true
                }
            }
        }
    }

    // Optimistic league toggle: the switch changes first, then the server add or delete runs on
    // the IO dispatcher. The method returns true only when both the remote call and the local save
    // finish without throwing; any exception flips the switch back and returns false. The
    // repository's return value is not inspected.
    suspend fun toggleLeagueNotification(category: CategoryLeague, notification: Notification, checked: Boolean): Boolean {

        toggleNotification(category, notification, checked)

        try {

            // If the server call throws, the method ends here, before the cached list or
            // LocalStorage is touched.
            withContext(Dispatchers.IO) {

                if (checked) {

                    notificationRepository.addLeagueNotification(
                            appId,
                            userUID,
                            category.league.LeagueID,
                            notification.NotificationType
                    )

                }
                else {

                    notificationRepository.deleteLeagueNotification(
                            appId,
                            userUID,
                            category.league.LeagueID,
                            notification.NotificationType
                    )
                }
            }
        }
        catch (exception: Exception) {

            toggleNotification(category, notification, !checked)

            return false
        }

        // The local list changes only after the server call returned, so the stored types follow
        // what was sent successfully.
        try {

            if (checked) {
                userNotifications.add(notification.NotificationType)
            }
            else {
                userNotifications.remove(notification.NotificationType)
            }

            saveNotifications(category)

            return true
        }
        catch (e: Exception) {}

        // Reached only when updating or saving the local list threw; the switch is reverted and
        // false is returned.
        toggleNotification(category, notification, !checked)

        return false
    }

    // Same flow as toggleLeagueNotification, keyed by teamId. The optional news source, line type,
    // line subtype and reminder time lists go to the server only when turning the notification on;
    // a delete sends just the type.
    suspend fun toggleTeamNotification(category: CategoryTeam,
                                       notification: Notification,
                                       checked: Boolean,
                                       newsSources: List<Int>? = null,
                                       lineTypes: List<Int>? = null,
                                       lineSubTypes: List<Int>? = null,
                                       reminderTimes: List<Int>? = null
    ): Boolean {


        toggleNotification(category, notification, checked)

        try {

            withContext(Dispatchers.IO) {

                if (checked) {

                    notificationRepository.addTeamNotification(
                            appId,
                            userUID,
                            category.teamId,
                            notification.NotificationType,
                            newsSources,
                            lineSubTypes,
                            lineTypes,
                            reminderTimes
                    )
                }
                else {

                    notificationRepository.deleteTeamNotification(
                            appId,
                            userUID,
                            category.teamId,
                            notification.NotificationType
                    )
                }
            }
        }
        catch (exception: Exception) {

            toggleNotification(category, notification, !checked)

            return false
        }

        try {
            if (checked) {
                userNotifications.add(notification.NotificationType)
            }
            else {
                userNotifications.remove(notification.NotificationType)
            }

            saveNotifications(category)

            return true
        }
        catch (e: Exception) {}

        toggleNotification(category, notification, !checked)

        return false
    }

    // Saves the news source selection locally first, whatever the server result. An empty
    // selection turns the notification off, and a selection for a notification not yet On turns it
    // on carrying the sources. Otherwise only its settings are updated on the server.
    suspend fun saveTeamNewsSources(category: CategoryTeam,
                                     notification: Notification,
                                     newsSources: List<Int>
    ): Boolean {

        localStorage.setTeamNewsSources(newsSources, category.teamId)

        if(newsSources.isEmpty()){

            return toggleTeamNotification(category, notification, false)
        }
        else if(!notification.On){

            return toggleTeamNotification(category, notification, true, newsSources = newsSources)
        }

        try {

            val response = withContext(Dispatchers.IO) {

                notificationRepository.updateTeamNotificationSettings(
                        appId,
                        userUID,
                        category.teamId,
                        notification.NotificationType,
                        newsSources = newsSources
                )
            }
            // Unlike the toggles, a response that arrives without success is reported as false
            // here as well; nothing stored locally is rolled back.
            if (!response.isSuccessful) return false
        }
        catch (exception: Exception) {

            return false
        }

        return true
    }

    // Line type counterpart of saveTeamNewsSources. It handles only CategoryTeam and returns false
    // for any other category without storing anything.
    suspend fun saveNotificationLineTypes(category: SetNotificationsCategory,
                                          notification: Notification,
                                          lineTypes: List<Int>,
                                          lineSubTypes: List<Int>
    ): Boolean {

        if(category is CategoryTeam) {

            localStorage.setTeamNotificationLineTypes(category.teamId, lineTypes)

            localStorage.setTeamNotificationLineSubTypes(category.teamId, lineSubTypes)

            // Only an empty subtype list turns the notification off; an empty lineTypes with
            // non-empty subtypes still enables or updates it.
            if(lineSubTypes.isEmpty()){

                return toggleTeamNotification(category, notification, false)
            }
            else if(!notification.On){

                return toggleTeamNotification(category, notification, true, lineTypes = lineTypes, lineSubTypes = lineSubTypes)
            }

            try {

                val response = withContext(Dispatchers.IO) {

                    notificationRepository.updateTeamNotificationSettings(
                            appId,
                            userUID,
                            category.teamId,
                            notification.NotificationType,
                            lineSubTypes = lineSubTypes,
                            lineTypes = lineTypes
                    )
                }
                if (!response.isSuccessful) return false
            }
            catch (exception: Exception) {

                return false
            }

            return true
        }

        return false
    }

    // Reminder time counterpart of saveTeamNewsSources, limited to CategoryTeam like
    // saveNotificationLineTypes; an empty list turns the notification off.
    suspend fun saveReminderTimes(category: SetNotificationsCategory,
                                   notification: Notification,
                                   reminderTimes: List<Int>
    ): Boolean {

        if(category is CategoryTeam) {

            localStorage.setTeamNotificationReminderTimes(category.teamId, reminderTimes)

            if(reminderTimes.isEmpty()){

                return toggleTeamNotification(category, notification, false)
            }
            else if(!notification.On){

                return toggleTeamNotification(category, notification, true, reminderTimes = reminderTimes)
            }

            try {

                val response = withContext(Dispatchers.IO) {

                    notificationRepository.updateTeamNotificationSettings(
                            appId,
                            userUID,
                            category.teamId,
                            notification.NotificationType,
                            reminderTimes = reminderTimes
                    )
                }
                if (!response.isSuccessful) return false
            }
            catch (exception: Exception) {

                return false
            }

            return true
        }

        return false
    }

    // Same optimistic flow for a custom team, keyed by teamId, except that the repository calls
    // take no appId.
    suspend fun toggleCustomTeamNotification(category: CategoryCustomTeam, notification: Notification, checked: Boolean): Boolean {

        toggleNotification(category, notification, checked)

        try {

            withContext(Dispatchers.IO) {

                if (checked) {

                    notificationRepository.addCustomTeamNotification(
                            userUID,
                            category.teamId,
                            notification.NotificationType
                    )

                } else {

                    notificationRepository.deleteCustomTeamNotification(
                            userUID,
                            category.teamId,
                            notification.NotificationType
                    )
                }
            }
        }
        catch (exception: Exception) {

            toggleNotification(category, notification, !checked)

            return false
        }

        try {

            if (checked) {
                userNotifications.add(notification.NotificationType)
            } else {
                userNotifications.remove(notification.NotificationType)
            }

            saveNotifications(category)

            return true
        }
        catch (e: Exception) {}

        toggleNotification(category, notification, !checked)

        return false
    }

    // Same optimistic flow for a tennis player, keyed by playerId; an add may also carry an odds
    // format.
    suspend fun togglePlayerNotification(category: CategoryPlayer, notification: Notification, checked: Boolean): Boolean {

        toggleNotification(category, notification, checked)

        try {

            withContext(Dispatchers.IO) {

                if (checked) {

                    // only notification type 76 carries an odds format: 2 stays 2, anything else is sent as 1
                    val oddsFormat = if(notification.NotificationType == 76)
                                        {
                                            if(localStorage.oddsFormat != 2)
                                                1
                                            else
                                                2
                                        }
                                        else
                                        {
                                            null
                                        }

                    // oddsFormat is null for every type except 76.
                    notificationRepository.addTennisPlayerNotification(
                            userUID,
                            category.playerId,
                            notification.NotificationType,
                            oddsFormat
                    )

                } else {

                    notificationRepository.deleteTennisPlayerNotification(
                            userUID,
                            category.playerId,
                            notification.NotificationType
                    )
                }
            }
        }
        catch (exception: Exception) {

            toggleNotification(category, notification, !checked)

            return false
        }

        try {

            if (checked) {
                userNotifications.add(notification.NotificationType)
            } else {
                userNotifications.remove(notification.NotificationType)
            }

            saveNotifications(category)

            return true
        }
        catch (e: Exception) {}

        toggleNotification(category, notification, !checked)

        return false
    }

    // Shows the new switch state for one notification type. It finds the first entry in
    // notifications with the same type and replaces it with a new Notification built from that
    // type, the category value and the league id. It then sets On and assigns the copied list as
    // the new state value. If no entry has the type, the index stays -1 and the assignment throws,
    // before any server call in the toggle methods.
    private fun toggleNotification(category: SetNotificationsCategory, notification: Notification, checked: Boolean) {

        var notificationIndex = -1

        for ((i, item) in notifications.withIndex()) {

            if (item.NotificationType == notification.NotificationType) {

                notificationIndex = i

                break
            }
        }

        val list = notifications.toMutableList()

        list[notificationIndex] = Notification(notification.NotificationType, category.category, category.league.LeagueID)

        list[notificationIndex].On = checked

        notifications = list
    }

    // Writes the cached list back into userNotificationsMap under the entity's id and saves the
    // whole map to the store matching the category. An empty list removes the id instead, so no
    // empty entries are stored: with league 12 holding [3, 5], turning 5 off stores [3], and then
    // turning 3 off drops key 12. CategoryEvent has no branch, so nothing is written for it.
    private fun saveNotifications(category: SetNotificationsCategory) {
        when {
            category is CategoryLeague -> {

                if (userNotifications.isNotEmpty()){

                    userNotificationsMap[category.league.LeagueID] = userNotifications
                }
                else {

                    userNotificationsMap.remove(category.league.LeagueID)
                }

                localStorage.setNotificationsLeagues(userNotificationsMap)
            }
            category is CategoryTeam -> {

                if (userNotifications.isNotEmpty()){

                    userNotificationsMap[category.teamId] = userNotifications
                }
                else {

                    userNotificationsMap.remove(category.teamId)
                }

                localStorage.setNotificationsTeams(userNotificationsMap)
            }
            category is CategoryCustomTeam -> {

                if (userNotifications.isNotEmpty()){

                    userNotificationsMap[category.teamId] = userNotifications
                }
                else {

                    userNotificationsMap.remove(category.teamId)
                }

                localStorage.setCustomTeamNotifications(userNotificationsMap)
            }
            category is CategoryPlayer -> {

                if (userNotifications.isNotEmpty()){

                    userNotificationsMap[category.playerId] = userNotifications
                }
                else {

                    userNotificationsMap.remove(category.playerId)
                }

                localStorage.setTennisPlayerNotifications(userNotificationsMap)
            }
        }
    }
}
