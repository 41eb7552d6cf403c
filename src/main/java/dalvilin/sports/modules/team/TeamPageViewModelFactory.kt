package dalvilin.sports.modules.team

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dalvilin.sports.viewmodels.TeamPageViewModel

/**
 * The team page's ViewModel needs the league, team id and team name, so it is built here through
 * its (Application, Int, Int, String) constructor.
 */
class TeamPageViewModelFactory(
    private val application: Application,
    private val leagueId: Int,
    private val teamId: Int,
    private val teamName: String
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reflection: modelClass must have a public constructor taking exactly (Application, int,
        // int, String), where Int maps to the primitive int. Otherwise NoSuchMethodException is
        // thrown.
        return modelClass.getConstructor(
            Application::class.java,
            Int::class.java,
            Int::class.java,
            String::class.java
        ).newInstance(application, leagueId, teamId, teamName)
    }
}
