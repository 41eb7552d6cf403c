/*
 * Hands a viewModels() delegate this activity's ViewModelStore, which is read on each invoke
 * rather than captured when this object is built.
 */
package dalvilin.sports.modules.playoff.games

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's [ViewModelStore] to a `viewModels()` delegate.
 */
class PlayoffGamesActivitySpecialViewModelsDefault2(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The delegate calls this only when the ViewModel is first accessed.
        return activity.viewModelStore
    }
}
