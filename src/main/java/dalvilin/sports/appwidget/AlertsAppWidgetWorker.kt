/*
 * A WorkManager job that refreshes the data shown by one home-screen widget.
 * requestWidgetDataUpdate enqueues one unique job per widget, either delayed by that widget's
 * stored interval or expedited. doWork first pushes a loading state to the widget. It then
 * resolves the widget's league, falling back to the app's current league, and fetches either games
 * or tennis matches for it. The sorted list is stored per widget and broadcast to
 * AlertsAppWidgetProvider. Errors while loading are caught and posted as an empty update, so the
 * job ends with success.
 */
package dalvilin.sports.appwidget

import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.NotificationHelper
import dalvilin.sportsdata.data.CompareEvent
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.appwidget.AppWidgetUtils
import dalvilin.sportslib.extensions.minToMillis
import dalvilin.sportslib.repositories.EventRepository
import retrofit2.Response

class AlertsAppWidgetWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Fixed day offset passed only to the favorite-teams games request.
         */
        private const val kDayOffset = 0

        /**
         * shouldDelay defaults to false, so a call without it, like the settings screen's, asks
         * for an immediate run.
         */
        fun requestWidgetDataUpdate(context: Context, appWidgetId: Int, shouldDelay: Boolean = false) {
            val updateRequest = OneTimeWorkRequestBuilder<AlertsAppWidgetWorker>()
                    .setInputData(workDataOf("appWidgetId" to appWidgetId))

            // Either wait for the widget's update interval or run as soon as possible
            if(shouldDelay) {
                // The delay comes from the interval saved for this widget, passed through
                // minToMillis and applied in milliseconds.
                val interval = LocalStorage.from(context).getUpdateIntervalForWidget(appWidgetId)
                updateRequest.setInitialDelay(interval.minToMillis().toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Expedited work that falls back to ordinary work instead of failing when the
                // app's expedited quota is used up.
                updateRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }


            // Unique name per widget with REPLACE: a new request replaces the pending or running
            // job for the same widget, while other widgets keep their own jobs.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("widget-update-$appWidgetId",
                            ExistingWorkPolicy.REPLACE,
                            updateRequest.build())
        }
    }

    private val localStorage = LocalStorage.from(appContext)

    /**
     * Falls back to INVALID_APPWIDGET_ID when the request carries no id.
     */
    private val appWidgetId = inputData.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)

    private val webService = RestClient.getRetrofit(appContext).create(WebService::class.java)
    private val eventRepository = EventRepository(webService)

    /**
     * WorkManager can ask for this when running the expedited request as foreground work; every
     * widget's job uses notification id 1.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(1, createNotification())
    }

    /**
     * The loading state is shown before the network call so the widget reacts at once.
     */
    override suspend fun doWork(): Result {
        showProgressBar()
        loadWidgetData()
        return Result.success()
    }

    /**
     * A stored 0 means no league chosen yet. The fallback is saved, so the three calls made in one
     * run (progress, load, post) agree. If nothing is stored and the app has no league, 0 is
     * returned and reaches the plain getGames branch.
     */
    private fun getActiveLeagueForWidget() : Int {
        var activeId = localStorage.getActiveLeagueForWidget(appWidgetId)

        // Fall back to the league currently selected in the app and remember it for this widget
        if (activeId == 0 && SportsApplication.league != null) {
            activeId = SportsApplication.league.LeagueID!!
            localStorage.setActiveLeagueForWidget(appWidgetId, activeId)
        }

        return activeId
    }

    /**
     * Show progress bar while data is getting loaded
     */
    private fun showProgressBar() {
        val views = if (League.isTennis(getActiveLeagueForWidget()))
            RemoteViews(applicationContext.packageName, R.layout.widget_tennis_matches)
        else
            RemoteViews(applicationContext.packageName, R.layout.widget_games)

        // The refresh button is hidden while the small spinner runs.
        views.setViewVisibility(R.id.btn_refresh, View.GONE)
        views.setViewVisibility(R.id.progress_small, View.VISIBLE)

        // Only show the larger progress bar if there isn't game info already there
        val games = localStorage.getActiveEventsForWidget(appWidgetId)
        // With cached events, the old list stays visible and only the small spinner shows. With
        // none, the large spinner replaces the status text and grid.
        if (games == null || games.isEmpty()) {
            views.setViewVisibility(R.id.progress_large, View.VISIBLE)
            views.setViewVisibility(R.id.txt_games_status, View.INVISIBLE)
            views.setViewVisibility(R.id.gv_games, View.INVISIBLE)
        }

        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Any exception from fetching or handling is turned into an update with no events and no
     * message, so the provider still receives a broadcast.
     */
    private suspend fun loadWidgetData() {
        try {
            loadEvents()
        } catch (e : Exception) {
            postWidgetData(null, null)
        }
    }

    private suspend fun loadEvents() {
        val activeLeagueId = getActiveLeagueForWidget()

        // -1 selects the user's favorite teams rather than a single league.
        if (activeLeagueId == -1)
            handleGamesResponse(eventRepository.getFavoriteTeamsGames(localStorage.userUID, null, kDayOffset, null, null))
        else if (AppWidgetUtils.hasConferences(activeLeagueId)) {
            // The conference filter is saved per widget and per league.
            val conferenceId = localStorage.getConferenceIdForLeagueWidget(appWidgetId, activeLeagueId)
            handleGamesResponse(eventRepository.getGames("games", activeLeagueId, null, null, conferenceId))
        } else if (League.sportIDFromID(activeLeagueId) == 6) {
            // Tennis
            val timeOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
            handleTennisMatchesResponse(eventRepository.getTennisMatches(activeLeagueId, timeOffset, null, null, 1, null))
        } else
            handleGamesResponse(eventRepository.getGames("games", activeLeagueId, null, null, null))

    }

    private fun handleGamesResponse(response : Response<List<Game>>) {
        // Retrofit leaves body() null for unsuccessful responses. In that case the server's
        // Display-Message header, possibly null, is posted instead of games.
        val apiGames = response.body()?.sortedWith(CompareEvent)

        if (apiGames == null) {
            postWidgetData(null, response.headers().get("Display-Message"))

            return
        }

        // Put favorite teams first
        val teamFavorites = localStorage.teamFavorites ?: emptyList()
        val favoriteGames = ArrayList<Game>()
        for (game in apiGames) {
            for (favoriteTeam in teamFavorites) {
                if (favoriteTeam.teamID == game.AwayTeamID || favoriteTeam.teamID == game.HomeTeamID) {
                    favoriteGames.add(game)
                    break
                }
            }
        }

        // The same team test inverted, so every game lands in exactly one of the two lists.
        val otherGames = ArrayList<Game>()
        for (game in apiGames) {
            var isFavorite = false
            for (favoriteTeam in teamFavorites) {
                if (favoriteTeam.teamID == game.AwayTeamID || favoriteTeam.teamID == game.HomeTeamID) {
                    isFavorite = true
                    break
                }
            }
            if (!isFavorite) {
                otherGames.add(game)
            }
        }

        val nextGames = favoriteGames + otherGames

        postWidgetData(nextGames, null)
    }

    /**
     * Tennis matches are only sorted; no favorite reordering applies.
     */
    private fun handleTennisMatchesResponse(response : Response<List<TennisMatch>>) {
        val tennisMatches = response.body()?.sortedWith(CompareEvent)
        if (tennisMatches == null) {
            postWidgetData(null, response.headers().get("Display-Message"))
        } else {
            postWidgetData(tennisMatches, null)
        }
    }

    private fun postWidgetData(events : List<Event>?, displayMsg : String?) {
        // The stored list is what showProgressBar checks next run to choose the large or small
        // spinner. Storing null on failure makes that run show the large spinner.
        localStorage.setActiveEventsForWidget(appWidgetId, events)

        val data = Intent(AlertsAppWidgetProvider.kActionWidgetUpdate)
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        data.putExtra("EXTRA_DISPLAY_MESSAGE", displayMsg)
        data.putExtra("leagueID", getActiveLeagueForWidget())
        // Builds a data URI from the intent's own contents, so intents for different widgets
        // differ under Intent.filterEquals.
        data.data = Uri.parse(data.toUri(Intent.URI_INTENT_SCHEME))
        // An explicit component sends the broadcast only to AlertsAppWidgetProvider.
        data.component = ComponentName(applicationContext, AlertsAppWidgetProvider::class.java)
        applicationContext.sendBroadcast(data)
    }

    private fun createNotification() : Notification {
        // From Android O a notification needs a channel, taken from NotificationHelper. Older
        // versions use the compat builder with a priority instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, NotificationHelper.createPrimaryChannel(applicationContext)).
            setContentTitle(applicationContext.getString(R.string.app_name)).
            setContentText(applicationContext.getString(R.string.widget_updating_widget_events)).
            setSmallIcon(R.drawable.ic_app_image).
            setAutoCancel(true).
            build()
        } else {
            NotificationCompat.Builder(applicationContext).setPriority(Notification.PRIORITY_DEFAULT).
            setContentTitle(applicationContext.getString(R.string.app_name)).
            setContentText(applicationContext.getString(R.string.widget_updating_widget_events)).
            setSmallIcon(R.drawable.ic_app_image).
            setAutoCancel(true).
            build()
        }
    }
}
