package dalvilin.sports.appwidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * WorkManager runs work itself only in the app's own process, which Android names in the
     * application info; Robolectric leaves the name out, and the work went to the job scheduler
     * alone, which runs nothing here. WorkManager is also one per process and would keep the
     * application of the test that first used it, so it starts afresh on this test's application.
     */
    @Before
    fun workManagerOfThisApp() {
        app.applicationInfo.processName = app.packageName
        resetWorkManager()
    }

    /** No work of this test is left for the tests after it. */
    @After
    fun stopWork() {
        WorkManager.getInstance(app).cancelAllWork()
        // The instance must be reset after cancelAllWork, which still needs the instance of this
        // test's application.
        resetWorkManager()
    }

    /**
     * Clearing both static instances makes the next getInstance build WorkManager on this test's
     * application. These are private field names read by reflection, so a rename inside
     * WorkManager makes this throw.
     */
    private fun resetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
        .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }

    /**
     * A widget is placed and set up; its settings' Done schedules the refresh as the app does: the
     * worker stores the day's games, the widget shows its list, and the list gives a row for each.
     */
    @Test
    fun refreshStoresTheDaysGamesForTheList() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget gets an id and the widget_games layout as its view, as a launcher would place
        // it.
        val widgetId = widgets.createWidget(AlertsAppWidgetProvider::class.java, R.layout.widget_games)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, AlertsAppWidgetSettingsActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val settings = Robolectric.buildActivity(AlertsAppWidgetSettingsActivity::class.java, configure).setup().get()
        assertTrue(waitFor { "Pro Basketball" in shownTexts(settings) })
        // Done is what schedules the refresh. Nothing is stored for the widget before it.
        assertTrue(clickText(settings, "Done"))

        // The list only becomes visible once the worker has run and the provider has updated the
        // widget, so this waits for the whole refresh.
        assertTrue(waitFor { widgets.getViewFor(widgetId).findViewById<View>(R.id.gv_games).visibility == View.VISIBLE })
        // The stored games keep the day's order, so the rows below follow it too.
        assertEquals(listOf(1006, 1007), LocalStorage.from(app).getActiveEventsForWidget(widgetId).map { (it as Game).GameID })

        // The list's rows, from the list service the provider names for this widget and league
        val list = Intent(app, AlertsAppWidgetListService::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("leagueID", 4)
        // The factory comes straight from the service with the same extras the provider gives the
        // widget, so no widget host is needed.
        val factory = Robolectric.buildService(AlertsAppWidgetListService::class.java, list).create().get().onGetViewFactory(list)
        // A widget host calls onDataSetChanged before asking for rows, and so does this.
        factory.onDataSetChanged()
        // Each row is a RemoteViews. Applying it into a throwaway parent gives real TextViews to
        // read.
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }.map { row ->
            listOf(R.id.tvTeam1Name, R.id.tvTeam1Score, R.id.tvTeam2Name, R.id.tvTeam2Score).map { row.findViewById<TextView>(it).text.toString() }
        }
        // The second game has no scores, and its score texts are empty rather than missing.
        assertEquals(listOf(listOf("SLS", "78", "GFR", "81"), listOf("Pioneers", "", "Herons", "")), rows)
    }
}
