/*
 * Selects CreationExtras for the ViewModel factory, using the supplied producer when there is one
 * and the activity defaults otherwise.
 */
package dalvilin.sports.modules.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras from [extrasProducer], falling back to the activity's defaults.
 */
class StartupActivitySpecialViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Defaults are used only when extrasProducer itself is null, because a producer's result
        // is never null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
