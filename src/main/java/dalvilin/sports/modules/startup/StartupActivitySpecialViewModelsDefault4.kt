/*
 * Supplies a viewModels() delegate with the activity's default ViewModelProvider.Factory, fetched
 * on each invoke rather than stored when constructed.
 */
package dalvilin.sports.modules.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default [ViewModelProvider.Factory] to a `viewModels()` delegate.
 */
class StartupActivitySpecialViewModelsDefault4(
        private val activity: ComponentActivity,
    ) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // The delegate reads this lazily, on first ViewModel access.
            return activity.defaultViewModelProviderFactory
        }
    }
