/*
 * Launch screen that shows a spinner and a loading message, and switches the message to an error
 * text while the view model reports loadingError. A LaunchedEffect keyed on loadingCompleted
 * reruns whenever that flag changes, and once it is true it passes this activity to
 * launchDashboardFrom. launchDashboard starts RootActivity and then finishes this activity, so
 * Back does not return to the startup screen.
 */
package dalvilin.sports.modules.startup

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.R
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.theme.AppTheme

/**
 * The launcher: shows that the app is loading while [StartupActivityViewModel] prepares the
 * defaults, the user and the leagues (it retries on its own after a failure), then opens the
 * dashboard.
 */
@AndroidEntryPoint(ComponentActivity::class)
class StartupActivity : Hilt_StartupActivity() {

    /**
     * viewModels() uses the activity's default factory, which the Hilt base class overrides, and
     * it keeps the same instance across configuration changes.
     */
    private val viewModel: StartupActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base's onCreate has injected the activity by the time super returns, before
        // setContent reads the view model.
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        // The spinner stays on screen after an error as well; only the message
                        // changes.
                        Text(
                            text = stringResource(if (viewModel.loadingError) R.string.startup_loading_error else R.string.startup_loading),
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                }
            }

            // Keying on the flag restarts the effect each time it changes, and the inner check
            // ignores the run where it is still false.
            LaunchedEffect(viewModel.loadingCompleted) {
                if (viewModel.loadingCompleted) {
                    launchDashboardFrom(this@StartupActivity)
                }
            }
        }
    }

    fun launchDashboard() {
        startActivity(Intent(this, RootActivity::class.java))
        finish()
    }
}
