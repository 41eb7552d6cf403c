/*
 * Picks the CreationExtras for the ViewModel factory: the caller's producer if one was given,
 * otherwise the activity's own defaults.
 */
package dalvilin.sports.modules.playoff.games

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras from [extrasProducer], falling back to the activity's defaults.
 */
class PlayoffGamesActivitySpecialViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback applies only when extrasProducer is null, because a producer's result is
        // non-null and is never replaced.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
