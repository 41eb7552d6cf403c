/*
 * Gives a composable an Int that goes up by one on each ON_RESUME of its lifecycle owner, for use
 * as an effect or remember key. The count lives in remembered state, so each bump recomposes the
 * caller.
 */
package dalvilin.sports.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * A key that changes each time the screen resumes, for effects that must run again then.
 */
@Composable
fun rememberOnResumeKey(): Int {
    val lifecycleOwner = LocalLifecycleOwner.current
    var resumeCount by remember { mutableIntStateOf(0) }

    // Keyed on the owner: a new owner drops the old observer and registers a new one. A lifecycle
    // already resumed sends ON_RESUME as soon as the observer is added, so the key reads 1 after
    // the first composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                resumeCount++
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps a composable that has left the screen from
        // counting later resumes.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    return resumeCount
}
