/*
 * Fetches the 2026 playoff series of league 4 straight from the web service, launches the games
 * screen for it and checks the listed games before opening one.
 */
package dalvilin.sports.modules.playoff.games

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.sports.activities.GameActivity
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.pauseFrames
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PlayoffGamesTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun seriesGamesAreListedAndOpenTheGame() {
        pauseFrames()
        startApp()
        // single() fails unless exactly one series comes back, so the test always knows which
        // series it launches.
        val series = runBlocking { RestClient.getRetrofit(app).create(WebService::class.java).getPlayoffSeriesForLeague(4, "2026") }.single()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayoffGamesActivity.launch(caller, 4, series)
        val activity = Robolectric.buildActivity(PlayoffGamesActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // Two games share the "Coyotes @ Herons" label; the wait counts both, so the list has
        // fully loaded before the click.
        assertTrue(waitFor { shownTexts(activity).count { it == "Coyotes @ Herons" } == 2 })
        assertTrue("Herons vs Coyotes" in shownTexts(activity))
        // Of the two rows with this label, the one clicked must open game 1013.
        assertTrue(clickText(activity, "Coyotes @ Herons"))
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component?.className)
        assertEquals(1013, game.getIntExtra("gameID", 0))
    }
}
