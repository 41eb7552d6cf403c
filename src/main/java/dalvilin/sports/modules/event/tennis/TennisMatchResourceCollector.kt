/*
 * Maps each match resource from the activity's flow onto the screen. Loading shows the progress
 * bar. Success hides it and passes the match to displayMatch. Error hides it, shows a toast and
 * finishes the activity.
 */
package dalvilin.sports.modules.event.tennis

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource

internal class TennisMatchResourceCollector(private val activity: TennisMatchActivity) :
    FlowCollector<Resource<TennisMatch>> {
    override suspend fun emit(value: Resource<TennisMatch>) {
        when (value) {
            is Resource.Loading -> {
                activity.binding.progressBar.show()
            }

            is Resource.Success -> {
                activity.binding.progressBar.hide()
                // A success carrying null data throws here and ends the collecting coroutine.
                val match = checkNotNull(value.data)
                activity.displayMatch(match)
            }

            is Resource.Error -> {
                activity.binding.progressBar.hide()
                Toast.makeText(
                    activity,
                    "error loading",
                    Toast.LENGTH_LONG
                ).show()
                activity.finish()
            }
        }
    }
}
