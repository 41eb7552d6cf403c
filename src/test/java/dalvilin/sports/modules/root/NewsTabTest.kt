/*
 * Covers the News tab in two ways: through the dashboard, where the league's headlines load and an
 * article opens as a browser intent, and through NewsPageViewModel alone, built with the
 * repositories shown, where a refresh after the first load must leave the eight articles once
 * each.
 */
package dalvilin.sports.modules.root

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.modules.news.NewsPageViewModel
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.testing.ApiServerRule
import dalvilin.testing.clickText
import dalvilin.testing.leagueRepository
import dalvilin.testing.shownTexts
import dalvilin.testing.startApp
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
        // The Games tab shows the bar is in place before News is clicked.
        assertTrue(waitFor { "Games" in shownTexts(dashboard) })
        assertTrue(clickText(dashboard, "News"))
        assertTrue(waitFor { shownTexts(dashboard).containsAll(listOf("Midseason awards watch", "Moose hold off Pioneers")) })

        assertTrue(clickText(dashboard, "Midseason awards watch"))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // Only the start of the URL is fixed: the web page for news item 7 of league 4 on the
        // local server, with further parameters allowed after the '&'.
        assertTrue(next.dataString!!.startsWith("http://127.0.0.1:8080/web/TeamNewsItem.aspx?newsItemID=7&leagueID=4&"))
    }

    @Test
    fun pullingTheNewsDownAddsNoArticleTwice() {
        startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val teams = TeamRepository(RestClient.getRetrofit(app).create(WebService::class.java))
        val model = NewsPageViewModel(app, LocalStorage.from(app), leagueRepository(), teams)
        // leagueId is set to 4 before resetNews starts the first load, which the wait expects to
        // bring 8 items.
        model.leagueId = 4
        model.resetNews()
        assertTrue(waitFor { model.uiState.items.size == 8 })

        model.refreshNews()
        assertTrue(waitFor { !model.isRefreshing })
        // Ids must come newest first, 8 down to 1, once each; a refresh that appended the same
        // articles again would give 16 items.
        assertEquals((8L downTo 1L).toList(), model.uiState.items.map { it.newsItemId })
    }
}
