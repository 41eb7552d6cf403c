/*
 * Creates NewsPageViewModel with the league and team id it was given. It calls, by reflection, the
 * constructor taking Application, League and primitive int (Int::class.java), so that constructor
 * signature must not change.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dalvilin.sportsdata.model.League

class NewsPageViewModelFactory(private val application: Application, private val league: League, private val teamId: Int) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(Application::class.java, League::class.java, Int::class.java).newInstance(application, league, teamId)
    }
}
