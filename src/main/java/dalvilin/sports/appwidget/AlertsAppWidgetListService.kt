/*
 * Chooses the list factory for a widget from the intent the provider sets as its remote adapter:
 * tennis leagues get the tennis match factory and other leagues the games factory, both keyed by
 * widget id.
 */
package dalvilin.sports.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

import dalvilin.sportsdata.model.League

class AlertsAppWidgetListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        val leagueID = intent.getIntExtra("leagueID", 0)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        return if (League.isTennis(leagueID)) {
            AlertsAppTennisMatchesFactory(applicationContext, appWidgetId)
        } else {
            AlertsAppGamesFactory(applicationContext, appWidgetId)
        }
    }
}
