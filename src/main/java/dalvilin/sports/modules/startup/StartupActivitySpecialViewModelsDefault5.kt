/*
 * Provides a viewModels() delegate with the activity's ViewModelStore, fetched on each invoke, not
 * held from construction.
 */
package dalvilin.sports.modules.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's [ViewModelStore] to a `viewModels()` delegate.
 */
class StartupActivitySpecialViewModelsDefault5(
        private val activity: ComponentActivity,
    ) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            // This is read only when the ViewModel is first accessed.
            return activity.viewModelStore
        }
    }
