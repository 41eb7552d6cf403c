/*
 * Yields ViewModel creation extras, preferring the optional producer over the activity's defaults.
 */
package dalvilin.sports.modules.player.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PlayerDetailsExtrasProducer(
    val extrasProducer: Function0<CreationExtras>?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * Only a null producer falls back to the activity's default extras.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.let { it() } ?: activity.defaultViewModelCreationExtras
}
