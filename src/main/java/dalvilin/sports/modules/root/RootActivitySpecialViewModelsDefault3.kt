/*
 * Chooses the CreationExtras handed to the ViewModel factory, taking the caller's producer when
 * present and the activity defaults otherwise.
 */
package dalvilin.sports.modules.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras from [extrasProducer], falling back to the activity's defaults.
 */
class RootActivitySpecialViewModelsDefault3(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity,
    ) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // Fallback happens only when no producer was passed, since a producer's non-null
            // result is always used as is.
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }
