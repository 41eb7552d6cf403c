/*
 * Drives the alerts home screen widget: it renders each widget instance from the events and league
 * stored for its widget id, wires its list, settings and refresh buttons, and schedules data
 * updates. Rendering happens in handleWidgetUpdate, reached from standard onUpdate calls and from
 * kActionWidgetUpdate broadcasts. It picks a tennis or games layout, then shows an error or empty
 * message or binds the list to AlertsAppWidgetListService, and then asks for the next data update.
 * Data fetching goes through requestWidgetDataUpdate, triggered on boot, on option changes, by the
 * refresh button and after each render while the widget still exists.
 */
package dalvilin.sports.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.flurry.android.FlurryAgent

import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.appwidget.AlertsAppWidgetWorker.Companion.requestWidgetDataUpdate
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.League

class AlertsAppWidgetProvider : AppWidgetProvider() {
    /**
     * Any change to the widget's options, such as a resize by the host, schedules a data update
     * for that widget only.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        //schedule worker to update the widget data
        requestWidgetDataUpdate(context, appWidgetId)
    }

    /**
     * Runs when the first instance of this widget is placed. Analytics failures are caught and
     * printed, so they never stop the widget from being enabled.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        //flurry
        try {
            FlurryAgent.logEvent("Widget_Enabled")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Calling super first lets AppWidgetProvider route the standard widget broadcasts to
        // onUpdate and the other callbacks. The custom actions below are then matched by action
        // string.
        super.onReceive(context, intent)
        // After a reboot, every placed instance of this provider gets a data update request.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Request updates for all widgets
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
            for (appWidgetId in appWidgetIds) {
                requestWidgetDataUpdate(context, appWidgetId)
            }
        } else if (intent?.action == kActionRefresh) {
            // 0 marks a missing widget id extra, so refresh broadcasts without one are dropped.
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            if (appWidgetId != 0) {
                requestWidgetDataUpdate(context, appWidgetId)
            }
        } else if (intent?.action == kActionWidgetUpdate) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
            if (appWidgetId != 0) {
                // A widget update broadcast redraws from storage and may carry a display message,
                // which is used only when the stored events are null.
                handleWidgetUpdate(context, appWidgetId, intent.getStringExtra("EXTRA_DISPLAY_MESSAGE"))
            }
        }
    }

    /**
     * System updates only redraw from stored data; handleWidgetUpdate then queues the next data
     * update.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            handleWidgetUpdate(context, appWidgetId)
        }
    }

    /**
     * Renders one widget completely from storage. Example: null events with a null displayMessage
     * show the widget_error_loading_games string, an empty list shows a league-specific message,
     * and a non-empty list shows gv_games backed by the list service.
     */
    private fun handleWidgetUpdate(context: Context, appWidgetId: Int, displayMessage: String? = null) {
        //0 is not a valid widget id
        val invalidWidgetId = 0
        if (appWidgetId == invalidWidgetId) {
            return
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)

        //load the configuration for widget id
        val events = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId)
        val leagueID = LocalStorage.from(context).getActiveLeagueForWidget(appWidgetId)

        //Decide what remoteView to create
        var remoteViews: RemoteViews
        // Both layouts must contain the ids set below, since the rest of this method does not
        // depend on which one is chosen.
        if (League.isTennis(leagueID)) {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_tennis_matches)
        } else {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_games)
        }

        if (events == null) { //ERROR
            remoteViews.setViewVisibility(R.id.gv_games, View.GONE)
            remoteViews.setViewVisibility(R.id.txt_games_status, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.txt_games_status, displayMessage ?: context.getString(R.string.widget_error_loading_games)
            )
        } else if (events.isEmpty()) {
            //create appropriate message
            var noGamesMessage: String
            // leagueID -1 means following games. Otherwise the league's sport id picks the
            // wording: sport ids 2 and 5 get their own messages, and all others get the today
            // message.
            if (leagueID == -1) {
                //following games
                noGamesMessage = context.getString(R.string.widget_no_following_games)
            } else if (League.sportIDFromID(leagueID) == 2) {
                noGamesMessage = context.getString(R.string.widget_no_games_this_week)
            }
            else if (League.sportIDFromID(leagueID) == 5) {
                noGamesMessage = context.getString(R.string.widget_no_matches_today)
            }
            else { //play today/this week
                noGamesMessage = context.getString(R.string.widget_no_games_today)
            }
            remoteViews.setViewVisibility(R.id.gv_games, View.GONE)
            remoteViews.setViewVisibility(R.id.txt_games_status, View.VISIBLE)
            remoteViews.setTextViewText(R.id.txt_games_status, noGamesMessage)
        } else {
            remoteViews.setViewVisibility(R.id.gv_games, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.txt_games_status, View.GONE)

            //create new intent for the service to run
            remoteViews.setRemoteAdapter(
                R.id.gv_games,
                Intent(context, AlertsAppWidgetListService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    putExtra("leagueID", leagueID)
                    // Intent equality ignores extras, so the data URI makes each widget's adapter
                    // intent distinct and keeps different widgets from sharing one factory.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
            )

            //set an intent template that all of the items in this gridview will be based on, with a fillIn intent to distinguish the items
            remoteViews.setPendingIntentTemplate(
                R.id.gv_games,
                getOnClickEventPendingIntent(
                    context,
                    appWidgetId
                )
            )
        }

        //set on click listener for the settings config button
        remoteViews.setOnClickPendingIntent(
            R.id.btn_settings,
            getOnClickSettingsPendingIntent(
                context,
                appWidgetId
            )
        )
        //set on click listener for the refresh button
        remoteViews.setOnClickPendingIntent(
            R.id.btn_refresh,
            getOnClickRefreshPendingIntent(
                context,
                appWidgetId
            )
        )

        //hide loading spinners
        remoteViews.setViewVisibility(R.id.progress_large, View.GONE)
        remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.progress_small, View.GONE)

        // Instruct the widget manager to update the widget
        //TODO: need to handle exceptions
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // This makes the list factory run onDataSetChanged again, so the rows match the events
        // just read.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gv_games)

        //handle adding next time update
        enqueueNextWidgetUpdate(context, appWidgetId)
    }

    /**
     * Requests the next data update only while appWidgetId is still among this provider's placed
     * widgets, so removed widgets stop being rescheduled. It passes true as the third argument,
     * unlike the other callers in this class.
     */
    private fun enqueueNextWidgetUpdate(context: Context, appWidgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
        var isAppWidgetActive = false
        for (appWidget in appWidgetIds) {
            if (appWidget == appWidgetId) {
                isAppWidgetActive = true
                break
            }
        }
        if (isAppWidgetActive) {
            requestWidgetDataUpdate(
                context,
                appWidgetId,
                true
            )
        }
    }

    //PENDING INTENTS
    private fun getOnClickSettingsPendingIntent(
        context: Context,
        appWidgetId: Int
    ): PendingIntent {
        //setup the configuration activity to run when someone clicks this button
        // On click intent
        val launchConfigurationIntent =
            Intent(context, AlertsAppWidgetSettingsActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                // NEW_TASK is required to start an activity from a non-activity context, and
                // CLEAR_TASK starts the settings screen in a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        // The request code is the widget id and the data URI is unique per widget, so each widget
        // keeps its own PendingIntent and FLAG_UPDATE_CURRENT refreshes only that one.
        // FLAG_IMMUTABLE exists from API 23, hence the version check.
        return PendingIntent.getActivity(
            context,
            appWidgetId,
            launchConfigurationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getOnClickRefreshPendingIntent(
        context: Context,
        appWidgetId: Int
    ): PendingIntent {
        //send a refresh broadcast when someone clicks this button
        // On click intent
        val launchRefreshIntent =
            Intent(context, AlertsAppWidgetProvider::class.java).apply {
                // An explicit broadcast back to this provider; onReceive matches kActionRefresh
                // and requests a data update.
                action = kActionRefresh
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            launchRefreshIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getOnClickEventPendingIntent(
        context: Context,
        appWidgetId: Int
    ): PendingIntent {
        // The league is read from storage again here to choose which activity opens when a row is
        // tapped.
        val leagueId = LocalStorage.from(context).getActiveLeagueForWidget(appWidgetId)
        val gameActivityIntent = if (League.isTennis(leagueId)) {
            Intent(
                context,
                TennisMatchActivity::class.java
            )
        } else {
            Intent(
                context,
                GameActivity::class.java
            )
        }
        gameActivityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        gameActivityIntent.data = Uri.parse(gameActivityIntent.toUri(Intent.URI_INTENT_SCHEME))
        gameActivityIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // On API 31 and above, the template must be mutable so the row fill-in intents can add
        // their extras; FLAG_MUTABLE exists only from that level.
        return PendingIntent.getActivity(
            context,
            appWidgetId,
            gameActivityIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * kActionWidgetUpdate is public and triggers a redraw in onReceive, while kActionRefresh
     * triggers a data update.
     */
    companion object {
        //actions
        private const val kActionRefresh = "dalvilin.sports.ACTION_REFRESH"
        const val kActionWidgetUpdate = "dalvilin.sports.ACTION_WIDGET_UPDATE"
    }
}
