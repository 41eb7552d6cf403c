/*
 * Hands a viewModels() delegate the activity's default ViewModelProvider.Factory, which is read
 * each time the delegate asks rather than stored at construction.
 */
package dalvilin.sports.modules.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default [ViewModelProvider.Factory] to a `viewModels()` delegate.
 */
class RootActivitySpecialViewModelsDefault1(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
