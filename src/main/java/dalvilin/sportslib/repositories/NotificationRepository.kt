/*
 * Forwards notification subscription changes and sent-notification queries for a device or user to
 * the injected WebService, and returns its result to the caller. Most methods hand over their
 * arguments unchanged and return the Retrofit Response, which leaves the HTTP status for the
 * caller to check; three return nothing, so the caller sees only thrown failures. The team add and
 * update methods take optional lists of ids and join each one into a comma-separated string before
 * the call, keeping null as null. Game, league and team calls identify the target by appId and
 * deviceId, while custom team, tennis player and tout calls use a userId alone.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.SentNotification
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class NotificationRepository(private val webService: WebService) {

    suspend fun deleteAllNotifications(appId: String?, deviceId: String?) : Response<Unit>{
        return webService.deleteAllNotifications(appId, deviceId)
    }

    suspend fun setGameNotifications(appId: String?, deviceId: String?, gameId: Int, notifications: String?) : Response<Unit>{
        return webService.setGameNotifications(appId, deviceId, gameId, notifications)
    }

    /**
     * lineSubTypes, lineTypes and sportsBooks already arrive as strings, so unlike the team
     * methods nothing is joined here.
     */
    suspend fun addGameNotification(appId: String?, deviceId: String?, gameId: Int, notificationTypeId: Int, lineSubTypes: String?, lineTypes: String?, sportsBooks: String?, oddsFormat: Int) : Response<Unit>{
        return webService.addGameNotification(appId, deviceId, gameId, notificationTypeId, lineSubTypes, lineTypes, sportsBooks, oddsFormat)
    }

    /**
     * The include flags are nullable Ints passed through as is; there is no Boolean-to-0/1 mapping
     * here, unlike the event queries in LeagueRepository.
     */
    suspend fun getNotifications(appId: String?, userId: String?, includeNewsAlerts: Int?, includePlayersAlerts: Int?) : List<SentNotification>{
        return webService.getSentNotifications(appId, userId, includeNewsAlerts, includePlayersAlerts)
    }

    suspend fun setNotificationsNotNew(appId: String?, userId: String?) : Response<Unit>{
        return webService.setNotificationsNotNew(appId, userId)
    }

    /**
     * Discards whatever the service call returns, so only a thrown exception tells the caller that
     * something failed.
     */
    suspend fun deleteSentNotifications(appId: String?, userId: String?){
        webService.deleteSentNotifications(appId, userId)
    }

    suspend fun addLeagueNotification(appId: String?, deviceId: String?, leagueId: Int, notificationTypeId: Int){
        webService.addLeagueNotification(appId, deviceId, leagueId, notificationTypeId)
    }

    suspend fun deleteLeagueNotification(appId: String?, deviceId: String?, leagueId: Int, notificationTypeId: Int){
        webService.deleteLeagueNotification(appId, deviceId, leagueId, notificationTypeId)
    }

    /**
     * Each optional list becomes a comma-separated string before the call; for example,
     * reminderTimes listOf(15, 60) is sent as "15,60", and a null list is sent as null. The null
     * defaults let callers leave out any of the four lists.
     */
    suspend fun addTeamNotification(appId: String?, deviceId: String?, teamId: Int, notificationTypeId: Int, newsSources: List<Int>? = null, lineSubTypes: List<Int>? = null,lineTypes: List<Int>? = null, reminderTimes: List<Int>? = null) : Response<Unit>{
        return webService.addTeamNotification(appId, deviceId, teamId, notificationTypeId, newsSources?.joinToString(","), lineSubTypes?.joinToString(","), lineTypes?.joinToString(","), reminderTimes?.joinToString(","))
    }

    suspend fun deleteTeamNotification(appId: String?, deviceId: String?, teamId: Int, notificationTypeId: Int): Response<Unit> {
        return webService.deleteTeamNotification(appId, deviceId, teamId, notificationTypeId)
    }

    /**
     * The lists are joined the same way as in addTeamNotification before the call.
     */
    suspend fun updateTeamNotificationSettings(appId: String?, deviceId: String?, teamId: Int, notificationTypeId: Int, newsSources: List<Int>? = null, lineSubTypes: List<Int>? = null, lineTypes: List<Int>? = null, reminderTimes: List<Int>? = null): Response<Unit> {
        return webService.updateTeamNotificationSettings(appId, deviceId, notificationTypeId, teamId, newsSources?.joinToString(","), lineTypes?.joinToString(","), lineSubTypes?.joinToString(","), reminderTimes?.joinToString(","))
    }

    suspend fun addCustomTeamNotification(userId: String?, customTeamId: Int, notificationTypeId: Int): Response<Unit> {
        return webService.addCustomTeamNotification(userId, customTeamId, notificationTypeId)
    }

    suspend fun deleteCustomTeamNotification(userId: String?, customTeamId: Int, notificationTypeId: Int): Response<Unit> {
        return webService.deleteCustomTeamNotification(userId, customTeamId, notificationTypeId)
    }

    suspend fun addTennisPlayerNotification(userId: String?, playerId: Int, notificationTypeId: Int, oddsFormat: Int?): Response<Unit> {
        return webService.addTennisPlayerNotification(userId, playerId, notificationTypeId, oddsFormat)
    }

    suspend fun deleteTennisPlayerNotification(userId: String?, playerId: Int, notificationTypeId: Int): Response<Unit> {
        return webService.deleteTennisPlayerNotification(userId, playerId, notificationTypeId)
    }

    suspend fun updateToutPickNotification(userId: String?, toutId: Int, leagueIDList: String?): Response<Unit> {
        return webService.updateToutPickNotification(userId, toutId, leagueIDList)
    }

    suspend fun deleteToutPickNotification(userId: String?, toutId: Int): Response<Unit> {
        return webService.deleteToutPickNotification(userId, toutId)
    }
}
