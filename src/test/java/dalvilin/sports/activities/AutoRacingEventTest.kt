/*
 * Opens the auto racing event screen the way the schedule does, with the event as JSON under
 * EXTRA_EVENT. It checks the race details shown and that the toolbar's up arrow finishes the
 * screen. The event comes through leagueRepository from the test API, so the screen gets exactly
 * the object the repository built for league 61.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import dalvilin.sports.R
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.testing.ApiServerRule
import dalvilin.testing.leagueRepository
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoRacingEventTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A finished race from the schedule: its name in the bar, its place, track, laps, miles and TV, and Final; the up arrow closes it. */
    @Test
    fun raceScreenShowsTheRace() {
        val event = runBlocking {
            // first throws if event 6101 is missing from the served events, which fails the test
            // before any screen is built.
            leagueRepository().getAutoRacingEvents(61, false).first { it.EventID == 6101 }
        }
        // The event goes in as JSON text built by JSONObjectCreator, not as a Parcelable.
        val intent = Intent(app, AutoRacingEventActivity::class.java).putExtra("EXTRA_EVENT", JSONObjectCreator.createJson(event))
        val screen = Robolectric.buildActivity(AutoRacingEventActivity::class.java, intent).setup().get()

        assertTrue(waitFor { "Harbor Speedway" in shownTexts(screen) })
        val texts = shownTexts(screen)
        // Passing the texts as the message prints everything shown when a value is missing; "200"
        // and "400.0" are the laps and miles the test's description lists.
        assertTrue(texts.toString(), texts.containsAll(listOf("Harbor 400", "Harbor Bay, CA", "200", "400.0", "Channel 7", "Final")))

        val toolbar = screen.findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
    }
}
