/*
 * Gives a viewModels() delegate the activity's ViewModelStore, looked up on each invoke instead of
 * captured at construction.
 */
package dalvilin.sports.modules.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's [ViewModelStore] to a `viewModels()` delegate.
 */
class RootActivitySpecialViewModelsDefault2(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The delegate reads this only on first ViewModel access.
        return activity.viewModelStore
    }
}
