/*
 * Seeds device storage with one league alert, two team alerts and one expert's pick alert, opens
 * My Alerts through the More tab and checks a row with its count for each. It then opens the
 * expert's sheet, unchecks its only league and dismisses the sheet with back; afterwards the
 * expert's row and stored entry are gone while the league and team rows stay.
 */
package dalvilin.sports.modules.notifications.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.root.openDashboard
import dalvilin.sports.storage.LocalStorage
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickInWindows
import dalvilin.testing.clickText
import dalvilin.testing.isCheckedBeside
import dalvilin.testing.shownTexts
import dalvilin.testing.topWindowTexts
import dalvilin.testing.waitFor
import dalvilin.testing.windowRoots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the dashboard's bar in view
class NotificationsListTest {
    @get:Rule
    val api = ApiServerRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage get() = LocalStorage.from(app)

    /**
     * My Alerts, as the More tab opens it: a row with its count for each league, team and expert
     * the user gets alerts of; an expert's sheet saves its pick-alert leagues (none: the expert's
     * row goes).
     */
    @Test
    fun listsTheAlertsAndSavesAnExpertsLeagues() {
        storage.userUID = "demo-user"
        // League 4 with alert id 17 is expected as "1 alert", team 101 with ids 1 and 2 as "2
        // alerts", and expert 1 with pick league 4 as Pro Basketball checked in the sheet.
        storage.notificationsLeagues = hashMapOf(4 to LinkedList(listOf(17)))
        storage.notificationsTeams = hashMapOf(101 to LinkedList(listOf(1, 2)))
        storage.pickNotifications = hashMapOf(1 to listOf(4))
        val dashboard = openDashboard() // with frames paused, as a Compose screen needs (pauseFrames)
        assertTrue(waitFor { clickText(dashboard, "More") })
        assertTrue(waitFor { clickText(dashboard, "My Alerts") })
        // My Alerts is a separate activity, built from the intent the dashboard recorded when the
        // row was clicked.
        val list = Robolectric.buildActivity(NotificationsListActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertTrue(waitFor { shownTexts(list).containsAll(listOf("Pro Basketball", "1 alert", "teams", "Harbor City Herons", "2 alerts", "expert handicappers", "Sam Archer")) })

        assertTrue(clickText(list, "Sam Archer"))
        assertTrue(waitFor { "pick alert leagues" in topWindowTexts() })
        // The sheet is the newest window, so windowRoots().last() limits the check to it.
        assertEquals(true, isCheckedBeside(windowRoots().last(), "Pro Basketball"))
        assertTrue(clickInWindows("Pro Basketball"))
        assertTrue(waitFor { isCheckedBeside(windowRoots().last(), "Pro Basketball") == false })
        // The list and storage are checked only after the sheet is dismissed with back.
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(waitFor { "Sam Archer" !in shownTexts(list) })
        // With no league left, the expert's key leaves pickNotifications rather than staying with
        // an empty list.
        assertFalse(1 in storage.pickNotifications)
        assertTrue(shownTexts(list).containsAll(listOf("Pro Basketball", "Harbor City Herons")))
    }
}
