package dalvilin.testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dalvilin.sports.SportsApplication
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.LeagueRepository
import kotlinx.coroutines.runBlocking

/**
 * Brings the app to where its screens start from after the launcher: this flavour's league loaded
 * from the API (as the startup does) and set on the application.
 */
fun startApp() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val league = runBlocking {
        LeagueRepository(RestClient.getRetrofit(app).create(WebService::class.java)).getLeague(4)
    }
    SportsApplication.setLeague(league)
}
