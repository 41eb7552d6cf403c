/*
 * Decides which CreationExtras reach the ViewModel factory, preferring the caller's producer and
 * falling back to the activity's defaults.
 */
package dalvilin.sports.modules.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras from [extrasProducer], falling back to the activity's defaults.
 */
class StartupActivitySpecialViewModelsDefault6(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity,
    ) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // The defaults apply only when extrasProducer is null, because any producer's non-null
            // result is returned directly.
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }
