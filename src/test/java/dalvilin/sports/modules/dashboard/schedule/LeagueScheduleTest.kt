/*
 * Tests the schedule page of golf, combat and auto racing leagues: the Live & Completed and
 * Scheduled filters, the auto racing series tabs, and that pressing an entry starts its detail
 * screen with the event as JSON. Each test names every entry it knows in all, and shown checks
 * which of them are listed and in what order.
 */
package dalvilin.sports.modules.dashboard.schedule

import android.text.format.DateFormat
import dalvilin.sports.activities.AutoRacingEventActivity
import dalvilin.sports.activities.CombatMatchesActivity
import dalvilin.sports.activities.LeaderboardActivity
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class LeagueScheduleTest {
    @get:Rule
    val api = ApiServerRule()

    /** Whether the page lists just [names] of [all], in this order. */
    private fun shown(dashboard: RootActivity, names: List<String>, all: List<String>) =
        shownTexts(dashboard).let { t -> t.filter { it in all } == names }

    /** Golf: played and playing tournaments, newest first; Scheduled only the upcoming; a played one opens its leaderboard. */
    @Test
    fun golfScheduleListsTournamentsAndOpensOne() {
        val dashboard = openDashboardWith(57)
        val all = listOf("Mountain Open", "Lakeside Classic", "Harbor Invitational")
        assertTrue(waitFor { "Schedule" in shownTexts(dashboard) })
        assertTrue(press("Schedule"))
        // Until the bar's tab change settles, the page is drawn twice.
        assertTrue(waitFor {
            // count == 1 rules out a doubled page. shown requires exactly Lakeside Classic then
            // Harbor Invitational among the known names, so a list that also holds Mountain Open
            // fails.
            shownTexts(dashboard).count { it == "Live & Completed" } == 1 && shown(dashboard, listOf("Lakeside Classic", "Harbor Invitational"), all)
        })
        assertTrue(shownTexts(dashboard).containsAll(listOf("Lakeside, FL", "par: 72")))

        assertTrue(press("Scheduled"))
        // Under Scheduled, Mountain Open is the only one of the three left.
        assertTrue(waitFor { shown(dashboard, listOf("Mountain Open"), all) })

        assertTrue(press("Live & Completed"))
        // The test switches back to Live & Completed before opening, because Harbor Invitational
        // is not listed under Scheduled.
        assertTrue(waitFor { "Harbor Invitational" in shownTexts(dashboard) })
        assertTrue(press("Harbor Invitational"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(LeaderboardActivity::class.java.name, next.component!!.className)
        // The tournament travels as JSON in extra_tournament, and only its TournamentID field is
        // checked.
        assertTrue(next.getStringExtra("extra_tournament")!!.contains("\"TournamentID\":5701"))
    }

    /** Combat: finished cards with their place and bouts, upcoming ones with their start; a card opens its bouts. */
    @Test
    fun combatScheduleListsCardsAndOpensOne() {
        val dashboard = openDashboardWith(59)
        val all = listOf("Cage Clash 12", "Cage Clash 13")
        // No Schedule press comes first here; the page already lists Cage Clash 12 alone among the
        // known cards.
        assertTrue(waitFor { shown(dashboard, listOf("Cage Clash 12"), all) })
        assertTrue(shownTexts(dashboard).containsAll(listOf("Las Vegas, NV", "2 matches")))

        assertTrue(press("Scheduled"))
        assertTrue(waitFor { shown(dashboard, listOf("Cage Clash 13"), all) })
        // This is nine days after today's UTC date, at 01:00 UTC, rendered in the default time
        // zone. The pattern "EEE, MMM d @ h:mm a" gives the weekday, month, day and a 12-hour
        // time.
        val start = Date.from(LocalDate.now(ZoneOffset.UTC).plusDays(9).atTime(LocalTime.of(1, 0)).toInstant(ZoneOffset.UTC))
        assertTrue(shownTexts(dashboard).containsAll(listOf("Austin, TX", DateFormat.format("EEE, MMM d @ h:mm a", start).toString(), "3 matches")))

        assertTrue(press("Cage Clash 13"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(CombatMatchesActivity::class.java.name, next.component!!.className)
        // The combat card uses EventID inside extra_tournament, where golf checks TournamentID.
        assertTrue(next.getStringExtra("extra_tournament")!!.contains("\"EventID\":5902"))
    }

    /** Auto racing: one tab per series of the league, each listing only its races; a race opens it. */
    @Test
    fun autoRacingScheduleListsEachSeriesAndOpensARace() {
        val dashboard = openDashboardWith(61)
        val all = listOf("Harbor 400", "Desert 250", "Coastal 500")
        // Before any press, Harbor 400 is the only one of the three races listed.
        assertTrue(waitFor { shown(dashboard, listOf("Harbor 400"), all) })
        assertTrue(shownTexts(dashboard).containsAll(listOf("Premier Series", "Junior Series", "Harbor Speedway")))

        assertTrue(press("Junior Series"))
        assertTrue(waitFor { shown(dashboard, listOf("Desert 250"), all) })

        assertTrue(press("Scheduled"))
        // With Scheduled chosen, pressing Premier Series lists its upcoming Coastal 500 and no
        // longer its completed Harbor 400.
        assertTrue(press("Premier Series"))
        assertTrue(waitFor { shown(dashboard, listOf("Coastal 500"), all) })
        assertFalse("Harbor 400" in shownTexts(dashboard))

        assertTrue(press("Coastal 500"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(AutoRacingEventActivity::class.java.name, next.component!!.className)
        // The race is passed as JSON under EXTRA_EVENT and checked for its EventID only.
        assertTrue(next.getStringExtra("EXTRA_EVENT")!!.contains("\"EventID\":6103"))
    }
}
