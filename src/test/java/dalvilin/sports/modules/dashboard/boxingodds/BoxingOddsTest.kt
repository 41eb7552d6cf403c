/*
 * Drives the dashboard through its tab bar to the Fight Odds tab and checks the rendered list
 * against the data served by the ApiServerRule. Each check reads shownTexts as one ordered list,
 * so a row matches only when its texts follow each other in screen order.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import android.text.format.DateFormat
import dalvilin.sports.modules.root.openDashboardWith
import dalvilin.sports.modules.root.press
import dalvilin.testing.ApiServerRule
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Collections
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp")
class BoxingOddsTest {
    @get:Rule
    val api = ApiServerRule()

    /** Boxing's Fight Odds tab: each coming fight with its day and each fighter's money line ("-" without odds). */
    @Test
    fun fightOddsListTheComingFightsWithTheirLines() {
        val dashboard = openDashboardWith(60)
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Fight Odds", "News", "Alerts", "More")) })
        assertEquals(listOf("Fight Odds", "News", "Alerts", "More"), shownTexts(dashboard).takeLast(4))
        assertTrue(press("Fight Odds"))
        assertTrue(waitFor { "Sam Ortiz" in shownTexts(dashboard) })
        // This is six days after today's UTC date, at 03:00 UTC. DateFormat renders it in the
        // default time zone, so the expected day label is computed at run time rather than written
        // as a fixed string.
        val day = Date.from(LocalDate.now(ZoneOffset.UTC).plusDays(6).atTime(LocalTime.of(3, 0)).toInstant(ZoneOffset.UTC))
        val texts = shownTexts(dashboard)
        // indexOfSubList gives -1 unless these texts appear back to back in this order. The
        // message prints every shown text when the check fails.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("Heavyweight", DateFormat.format("MMM d", day).toString(),
            "Marcus Hale", "30-1", "-250", "Dion Okafor", "27-2", "+210", "Middleweight")) >= 0)
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("Eli Grant", "18-0", "-", "Sam Ortiz", "22-5", "-")) >= 0)
    }
}
