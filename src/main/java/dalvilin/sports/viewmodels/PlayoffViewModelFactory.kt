/*
 * Builds PlayoffViewModel instances by reflection. The stored application, league id and season
 * are passed to a constructor taking (Application, Int, String). Int::class.java is the primitive
 * int type, which matches a Kotlin Int parameter. Any other model class without that constructor
 * makes getConstructor throw.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayoffViewModelFactory(
    private val application: Application,
    private val leagueId: Int,
    private val playoffSeason: String
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
            Application::class.java,
            Int::class.java,
            String::class.java
        ).newInstance(application, leagueId, playoffSeason)
    }
}
