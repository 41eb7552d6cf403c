/*
 * Checks the widget settings activity when it is started with ACTION_APPWIDGET_CONFIGURE for
 * widget id 7. It starts from fresh storage, waits for the league list from the test API and
 * accepts what is shown with Done. It then reads LocalStorage for that widget and checks the
 * activity's result.
 */
package dalvilin.sports.appwidget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import dalvilin.sports.storage.LocalStorage
import dalvilin.testing.ApiServerRule
import dalvilin.testing.freshStorage
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetSettingsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The launcher opens the widget's settings as its configure activity; the league (loaded from
     * the API) and the update interval are saved for that widget, and the launcher is told OK.
     */
    @Test
    fun settingsAreSavedForTheWidget() {
        freshStorage()
        // No widget is created through AppWidgetManager; only the intent carries this id.
        val widgetId = 7
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, AlertsAppWidgetSettingsActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(AlertsAppWidgetSettingsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "Pro Basketball" in shownTexts(activity) })

        // Done is pressed without choosing anything, so the values saved below, league 4 and
        // interval 5, must be the ones the screen showed.
        assertTrue("5 min" in shownTexts(activity))
        assertTrue(clickText(activity, "Done"))

        val storage = LocalStorage.from(app)
        assertEquals(4, storage.getActiveLeagueForWidget(widgetId))
        assertEquals(5, storage.getUpdateIntervalForWidget(widgetId))
        assertTrue(activity.isFinishing)
        // RESULT_OK with the widget id in the result intent is how a configure activity tells the
        // launcher to go on adding the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }
}
