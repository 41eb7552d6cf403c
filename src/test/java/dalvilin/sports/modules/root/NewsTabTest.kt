package dalvilin.sports.modules.root

import android.content.Intent
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.shownTexts
import dalvilin.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h1000dp") // every tab of the bar in view
class NewsTabTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun showsTheLeagueNewsAndOpensAnArticle() {
        val dashboard = openDashboard()
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "News"))
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Midseason awards watch", "Moose hold off Pioneers")) })

        assertTrue(clickText(dashboard, "Midseason awards watch"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.startsWith("http://127.0.0.1:8080/web/TeamNewsItem.aspx?newsItemID=7&leagueID=4&"))
    }
}
