/*
 * Returns the activity's ViewModelStore, read only when invoked rather than at construction.
 */
package dalvilin.sports.modules.player.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PlayerDetailsStoreProducer(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
