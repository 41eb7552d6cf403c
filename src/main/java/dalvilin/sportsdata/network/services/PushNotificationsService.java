/*
 * Declares the notification API. It fetches and clears a user's sent notifications, registers a
 * device's push token, and adds, updates or deletes alert subscriptions for teams, leagues, games,
 * combat events, custom teams and tennis players or matches. Reads are GET requests that carry the
 * ids in the path. Most writes are form-encoded POSTs that identify the subscriber either by appID
 * plus deviceID or by appUserUID. No POST reads a response body, so the caller can judge success
 * only from the HTTP status of the response. Multi-value settings such as lineTypes or
 * reminderTimes are passed as single strings that the caller has already joined.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.NotificationsSet;
import dalvilin.sportsdata.data.SentNotification;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PushNotificationsService {


	/**
	 * Both ids fill path segments, so a null in either makes Retrofit throw before any request is
	 * sent.
	 */
	@GET("notifications/{appId}/{userId}")
	Call<NotificationsSet> getSetNotifications(@Path("appId") String appId,
                                               @Path("userId") String userId);
	
	/**
	 * Both include flags are ints, so each is sent on every call.
	 */
	@GET("sentNotifications/{appId}/{userId}")
	Call<List<SentNotification>> getNotifications(@Path("appId") String appId,
                                final @Path("userId") String userId,
				@Query("includeNewsAlerts") int includeNewsAlerts,
				@Query("includePlayerAlerts") int includePlayerAlerts);

	/**
	 * This POST has no form body. The double id is turned into text with its toString form, so 42
	 * appears in the path as 42.0, and the parameter named appUserUID fills the userId segment.
	 */
	@POST("deleteSentNotification/{userId}/{notificationId}")
	Call<Void> deleteNotification(
			@Path("userId") String appUserUID, @Path("notificationId") double notificationID);
	
	/**
	 * Carries only the two path ids and sends no body fields.
	 */
	@POST("deleteSentNotifications/{appId}/{userId}")
	Call<Void> deleteNotifications(
			@Path("appId") String appId, @Path("userId") String userId);
	
	@POST("setNotificationsNotNew/{appId}/{userId}")
	Call<Void> setNotificationsRead(@Path("appId") String appId, @Path("userId") String userId);
	
	/**
	 * Uses the same path as getNotifications but sends onlyNew in place of includePlayerAlerts.
	 */
	@GET("sentNotifications/{appId}/{userId}")
	Call<List<SentNotification>> getSentNotificationsSoccer(@Path("appId") String appId,
                                  @Path("userId") String userId,
                                  @Query("includeNewsAlerts") int includeNewsAlerts,
                                  @Query("onlyNew") int onlyNew
	);
	
	/**
	 * Posts to the same path as the other updatePushRegID method but sends the token in a
	 * different field and no clientVersion; a null token is dropped from the body.
	 */
	@FormUrlEncoded
	@POST("updatePushRegID")
	Call<Void> amazonUpdateRegistrationId(
			@Field("deviceID") String deviceID, 
			@Field("appID") String appID,
			@Field("amazonRegID") String amazonRegID
			);
	
	/**
	 * Sends the token as pushRegID; clientVersion is an int and is always present.
	 */
	@FormUrlEncoded
	@POST("updatePushRegID")
	Call<Void> googleUpdateRegistrationId(
			@Field("deviceID") String deviceID, 
			@Field("appID") String appID,
			@Field("pushRegID") String pushRegID,
			@Field("clientVersion") int clientVersion
			);
	
	/**
	 * notificationTypeID is a String here, unlike the int version in addTeamNotification, so the
	 * caller supplies it as text.
	 */
	@FormUrlEncoded
	@POST("setTeamNotifications")
	Call<Void> setClubNotifications(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("teamID") int teamID, 
			@Field("notificationTypeID") String notificationTypeID 
			);
	
	/**
	 * Every parameter is boxed or a String, so any null argument is dropped from the body and only
	 * the supplied settings are sent.
	 */
	@FormUrlEncoded
	@POST("updateTeamNotificationSettings")
	Call<Void> updateTeamNotificationSettings(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("notificationTypeID") Integer notificationTypeID, 
			@Field("teamID") Integer teamID, 
			@Field("newsSources") String newsSources, 
			@Field("lineTypes") String lineTypes,
			@Field("lineSubTypes") String lineSubTypes, 
			@Field("reminderTimes") String reminderTimes 
			);
	
	/**
	 * Follows the same rule as updateTeamNotificationSettings, keyed by game and without
	 * newsSources.
	 */
	@FormUrlEncoded
	@POST("updateGameNotificationSettings")
	Call<Void> updateGameNotificationSettings(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("notificationTypeID") Integer notificationTypeID, 
			@Field("gameID") Integer gameID, 
			@Field("lineTypes") String lineTypes,
			@Field("lineSubTypes") String lineSubTypes, 
			@Field("reminderTimes") String reminderTimes );
	
	@FormUrlEncoded
	@POST("deleteTeamNotification")
	Call<Void> deleteTeamNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("teamID") int teamID, 
			@Field("notificationTypeID") int notificationTypeID, 
			@Field("newsSources") String newsSources 
			);
	
	@FormUrlEncoded
	@POST("setLeagueNotifications")
	Call<Void> setLeagueNotifications(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("leagueID") int leagueID, 
			@Field("notificationTypeID") String notificationTypeID 
			);

	/**
	 * The parameter named appID supplies the appUserUID field, and a null eventID is left out.
	 */
	@FormUrlEncoded
	@POST("setCombatEventNotifications")
	Call<Void> setCombatEventNotifications(
			@Field("appUserUID") String appID,
			@Field("eventID") Integer eventID,
			@Field("notificationTypeID") String notificationTypeID
	);

	/**
	 * All match ids travel in one string field, and it is dropped when null.
	 */
	@FormUrlEncoded
	@POST("updateCombatEventNotificationSettings")
	Call<Void> updateCombatEventNotificationSettings(
			@Field("appUserUID") String appID,
			@Field("eventID") Integer eventID,
			@Field("notificationTypeID") String notificationTypeID,
			@Field("matchIDList") String matchIDList
	);


	
	@FormUrlEncoded
	@POST("setGameNotifications")
	Call<Void> setMatchesNotifications(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("gameID") int gameID, 
			@Field("notificationTypeID") String notificationTypeID 
			);
	
	@FormUrlEncoded
	@POST("deleteLeagueNotification")
	Call<Void> deleteLeagueNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("leagueID") int leagueID, 
			@Field("notificationTypeID") int notificationTypeID 
			);
	
	@FormUrlEncoded
	@POST("deleteGameNotification")
	Call<Void> deleteGameNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("gameID") int gameID, 
			@Field("notificationTypeID") int notificationTypeID 
			);
	
	@FormUrlEncoded
	@POST("deleteAllNotifications")
	Call<Void> deleteAllNotifications(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID
			);

	/**
	 * teamID and notificationTypeID are ints and are always sent; the four string settings are
	 * dropped when null.
	 */
	@FormUrlEncoded
	@POST("addTeamNotification")
	Call<Void> addTeamNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("teamID") int teamID, 
			@Field("notificationTypeID") int notificationTypeID, 
			@Field("newsSources") String newsSources, 
			@Field("lineSubTypes") String lineSubTypes, 
			@Field("lineTypes") String lineTypes, 
			@Field("reminderTimes") String reminderTimes 
			);

	@FormUrlEncoded
	@POST("addLeagueNotification")
	Call<Void> addLeagueNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("leagueID") int leagueID, 
			@Field("notificationTypeID") int notificationTypeID 
			);
	
	/**
	 * oddsFormat is an int and is always sent, while all selected sportsbooks go as one string.
	 */
	@FormUrlEncoded
	@POST("addGameNotification")
	Call<Void> addGameNotification(
			@Field("appID") String appID, 
			@Field("deviceID") String deviceID, 
			@Field("gameID") int gameID, 
			@Field("notificationTypeID") int notificationTypeID, 
			@Field("lineSubTypes") String lineSubTypes,
			@Field("lineTypes") String lineTypes, 
			@Field("reminderTimes") String reminderTimes, 
			@Field("sportsbooks") String sportsbooks, 
			@Field("oddsFormat") int oddsFormat
	);
	
	@FormUrlEncoded
	@POST("addCustomTeamNotification")
	Call<Void> addCustomTeamNotification(@Field("appUserUID") String appUserUID, 
			@Field("customTeamID") int customTeamID, 
			@Field("notificationTypeID") int notificationTypeID 
			);
	
	@FormUrlEncoded
	@POST("deleteCustomTeamNotification")
	Call<Void> deleteCustomTeamNotification(@Field("appUserUID") String appUserUID, 
			@Field("customTeamID") int customTeamID, 
			@Field("notificationTypeID") int notificationTypeID 
			);
	
	/**
	 * The parameter named gameID is sent as playerID and appID as appUserUID; oddsFormat is boxed
	 * and omitted when null.
	 */
	@FormUrlEncoded
	@POST("addTennisPlayerNotification")
	Call<Void> addTennisPlayerNotification(@Field("appUserUID") String appID, 
			@Field("playerID") int gameID, 
			@Field("notificationTypeID") int notificationTypeID,
			@Field("oddsFormat") Integer oddsFormat
			);
	
	/**
	 * Sends the same fields as addTennisPlayerNotification, with the same parameter-to-field
	 * renaming.
	 */
	@FormUrlEncoded
	@POST("deleteTennisPlayerNotification")
	Call<Void> deleteTennisPlayerNotification(@Field("appUserUID") String appID, 
			@Field("playerID") int gameID, 
			@Field("notificationTypeID") int notificationTypeID,
			@Field("oddsFormat") Integer oddsFormat
			);

	@FormUrlEncoded
	@POST("addTennisMatchNotification")
	Call<Void> addTennisMatchNotification(@Field("appUserUID") String appID,
								  @Field("matchID") int matchID,
								  @Field("notificationTypeID") int notificationTypeID,
								  @Field("oddsFormat") int oddsFormat
	);

	/**
	 * Unlike addTennisMatchNotification, this method sends no oddsFormat.
	 */
	@FormUrlEncoded
	@POST("deleteTennisMatchNotification")
	Call<Void> deleteTennisMatchNotification(@Field("appUserUID") String appID,
									 @Field("matchID") int matchID,
									 @Field("notificationTypeID") int notificationTypeID
	);
}
