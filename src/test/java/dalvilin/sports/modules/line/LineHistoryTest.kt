/*
 * Opens the details of game 1007 through the gameID extra, waits for the line moves button, clicks
 * it and builds the line history screen from the recorded intent. It then checks the two team
 * abbreviations and the page the web view loaded.
 */
package dalvilin.sports.modules.line

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp")
class LineHistoryTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The line moves button of an upcoming game's details opens the spread's history page. */
    @Test
    fun lineMovesOfAGameLoadTheSpreadHistory() {
        startApp()
        val game = Robolectric.buildActivity(GameActivity::class.java, Intent(app, GameActivity::class.java).putExtra("gameID", 1007)).setup().get()
        // The safe call makes a missing button count as not yet shown, so the wait keeps polling
        // instead of failing on a null view.
        assertTrue(waitFor { game.findViewById<View>(R.id.btnLineMoves)?.isShown == true })
        game.findViewById<View>(R.id.btnLineMoves).performClick()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(LineHistoryActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LineHistoryActivity::class.java, intent).setup().get()
        assertTrue(shownTexts(activity).containsAll(listOf("PRP", "HCH")))
        val url = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The expected text runs from the page path through a trailing '&', so leagueID 4, eventId
        // 1007 and both line type parameters must appear first and in this order; further
        // parameters may follow.
        assertTrue(url, url.contains("/LineHistory.aspx?leagueID=4&eventId=1007&lineType=1&lineSubType=1&"))
    }
}
