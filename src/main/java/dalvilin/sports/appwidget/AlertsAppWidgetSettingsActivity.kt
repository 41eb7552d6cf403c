/*
 * Starts this widget's worker with its configured id as soon as settings finish.
 */
package dalvilin.sports.appwidget

import dalvilin.sportslib.appwidget.WidgetSettingsActivity

class AlertsAppWidgetSettingsActivity : WidgetSettingsActivity() {

    override fun startWidgetWorker() {
        AlertsAppWidgetWorker.requestWidgetDataUpdate(applicationContext, viewModel.appWidgetId)
    }
}
