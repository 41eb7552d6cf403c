/*
 * Tests the expert picks screen, PicksActivity, for demo-user against the test server. openPicks
 * opens it for tout 1. Each test checks the screen, then asks the server through WebService for
 * the user's credits and bought picks. One test unlocks the free pick and reopens the screen; the
 * other checks that paid picks stay locked without a store purchase.
 */
package dalvilin.sportslib.picks

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.button.MaterialButton
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
import dalvilin.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp") // room for every pick of the list
class PicksTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Declared with a getter, so each use creates the WebService from RestClient's Retrofit anew.
     */
    private val webService get() = RestClient.getRetrofit(app).create(WebService::class.java)

    @Before
    fun signedInUser() {
        // The user whom the test data gives five pick credits; the startup keeps a UID once set.
        LocalStorage.from(app).userUID = "demo-user"
        startApp()
    }

    /** The expert's picks screen, as the experts list opens it. */
    private fun openPicks(): PicksActivity {
        val tout = Tout().apply { ToutID = 1; ToutName = "Sam Archer" }
        val intent = Intent(app, PicksActivity::class.java).putExtra("tout", JSONObjectCreator.createJson(tout))
        return Robolectric.buildActivity(PicksActivity::class.java, intent).setup().get()
    }

    @Test
    fun freePickIsUnlockedAndStaysUnlocked() {
        val activity = openPicks()
        // Loading counts as done when both the Free label and the credit count show; the free
        // pick's line stays hidden until it is unlocked.
        assertTrue(waitFor { "Free" in shownTexts(activity) && "credits: 5" in shownTexts(activity) })
        assertTrue("Sam Archer" in shownTexts(activity))
        assertFalse("Herons -8.5" in shownTexts(activity))

        assertTrue(clickText(activity, "Free"))
        assertTrue(waitFor { "Herons -8.5" in shownTexts(activity) })
        // Unlocking the free pick leaves the credits at 5, and the server must then list pick 3001
        // as bought.
        assertEquals(5, LocalStorage.from(app).toutPicksCredit)
        val unlocked = runBlocking { webService.getPurchasedPicks("android.nbascores", "demo-user") }
        assertEquals(listOf(3001), unlocked!!.map { it.ToutPickID })

        // Opened again, the screen shows the pick as unlocked from the start.
        val again = openPicks()
        assertTrue(waitFor { "Herons -8.5" in shownTexts(again) })
        assertFalse("Free" in shownTexts(again))
    }

    /** Play Billing finds no store here, so a paid pick has no price and a tap unlocks nothing. */
    @Test
    fun paidPickIsNotUnlockedWithoutAStorePurchase() {
        val activity = openPicks()
        assertTrue(waitFor { "4-star pick on over/under" in shownTexts(activity) })

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Paid rows are the laid-out rows that have a star rating and no Free label; their
        // purchase buttons are collected.
        val paidButtons = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.tvStars) != null && "Free" !in shownTexts(it) }
            .map { it.findViewById<MaterialButton>(R.id.btnPurchase) }
        // Both paid picks must be laid out, which the h1200dp qualifier leaves room for.
        assertEquals(2, paidButtons.size)
        for (button in paidButtons) {
            assertFalse(button.isEnabled)
            button.performClick()
        }

        // After the taps, neither paid pick's line shows and no progress shows, and the server
        // still holds 5 credits and no bought picks.
        assertFalse("Under 216.5" in shownTexts(activity) || "Herons to win" in shownTexts(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout).visibility)
        assertEquals(5, runBlocking { webService.getToutPickCredits("demo-user") })
        assertEquals(0, runBlocking { webService.getPurchasedPicks("android.nbascores", "demo-user") }!!.size)
    }
}
