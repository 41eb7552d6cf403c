/*
 * Supplies the activity's default ViewModel factory, read anew on each invocation.
 */
package dalvilin.sports.modules.player.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PlayerDetailsFactoryProducer(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
