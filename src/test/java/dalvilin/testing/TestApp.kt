package dalvilin.testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.SportsApplication
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.LeagueRepository
import kotlinx.coroutines.runBlocking

/**
 * Brings the app to where its screens start from after the launcher: this flavour's league (or
 * another one, as the league picker chooses it) loaded from the API (as the startup does) and set
 * on the application.
 */
fun startApp(leagueId: Int = 4) {
    // runBlocking: the league is loaded and set before the caller builds any screen. 4 is this
    // flavour's league.
    SportsApplication.setLeague(runBlocking { leagueRepository().getLeague(leagueId) })
}

/** The app's league repository, reading the API that the tests serve. */
fun leagueRepository(): LeagueRepository =
    LeagueRepository(RestClient.getRetrofit(ApplicationProvider.getApplicationContext<Application>()).create(WebService::class.java))
