/*
 * Signs in a stored fan, opens the dashboard and reads how many picks it says were made. The test
 * then follows "Update Picks" into the game-picks screen. It checks that finished or running games
 * cannot be picked, and picks the away team of one named game. It verifies the saved pick on the
 * server through FanWarsService. Finally it hands the activity result back to the dashboard and
 * expects a confirmation dialog and a count one higher.
 */
package dalvilin.fanwars.activity

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dalvilin.fanwars.R
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.FanWarsService
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for the whole dashboard and the week's games
class GamePicksTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The fan picks a team in one of this week's games; the pick is saved and the dashboard counts it. */
    @Test
    fun picksOfTheWeekAreSavedAndCounted() {
        // The credentials are stored before startApp() and the dashboard launch, so the dashboard
        // opens as this fan.
        LocalStorage.from(app).authUserId = "fw-user-2"
        LocalStorage.from(app).authToken = "fw-token-2"
        startApp()
        val dashboard = Robolectric.buildActivity(FWDashboardActivity::class.java).setup().get()
        // A lambda rather than a value, so each call reads the texts currently on screen.
        val caption = { shownTexts(dashboard).firstOrNull { it.contains(" picks made") } }
        assertTrue(waitFor { caption() != null })
        // For a caption such as "3 of 16 picks made", the text before " of " gives 3.
        val madeBefore = caption()!!.substringBefore(" of ").toInt()

        assertTrue(clickText(dashboard, "Update Picks"))
        // Robolectric records the started intent without launching anything, so the test builds
        // the activity itself from that intent.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(FWGamePicksActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(FWGamePicksActivity::class.java, intent).setup().get()
        assertTrue(clickText(activity, "Start"))
        assertTrue(waitFor { "Submit Picks" in shownTexts(activity) })

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling and idling the main looper make the RecyclerView bind a holder at that
        // position. Without this, findViewHolderForAdapterPosition returns null for off-screen
        // rows.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // Stays -1 if no row matches, and row(-1) then fails on the !!.
        var position = -1
        for (i in 0 until list.adapter!!.itemCount) {
            val view = row(i)
            // Games under way or over can't be picked.
            if (view.text(R.id.tvStatus) in listOf("completed", "in progress")) {
                assertFalse(view.findViewById<View>(R.id.layoutAwayTeam).isEnabled)
                assertFalse(view.findViewById<View>(R.id.layoutHomeTeam).isEnabled)
            }
            if (view.text(R.id.tvAwayTeamName) == "Foresters" && view.text(R.id.tvHomeTeamName) == "Anchors") position = i
        }
        val game = row(position)
        // Clicking the away side is expected to save team 208 for game 3007, as asserted below.
        game.findViewById<View>(R.id.layoutAwayTeam).performClick()
        assertTrue(clickText(activity, "Submit Picks"))

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = RestClient.getRetrofit(app).create(FanWarsService::class.java).getUserGamePicks("fw-user-2", 2).execute().body()!!
        assertEquals(208, saved.single { it.GameID == 3007 }.PickTeamID)

        // Robolectric does not deliver results between activities, so the picks activity's result
        // is passed to the dashboard by hand.
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { "Your picks were saved." in shownTexts(it.window!!.decorView) } == true })
        // The caption must now begin with the earlier count plus one, e.g. "4 of ".
        assertTrue(waitFor { caption()!!.startsWith("${madeBefore + 1} of ") })
    }
}
