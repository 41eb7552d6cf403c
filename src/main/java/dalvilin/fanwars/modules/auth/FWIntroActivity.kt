/*
 * Hosts the auth navigation graph and connects its toolbar to the NavController. It creates the
 * ViewModel scoped to this activity, which the auth fragments share through activityViewModels,
 * and reads its isNewUser flag to title the login screen. A destination listener hides the app bar
 * on the intro screen and shows it on every other screen.
 */
package dalvilin.fanwars.modules.auth

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ActivityFwIntroBinding
import dalvilin.sportslib.utils.ViewInsetUtils

class FWIntroActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFwIntroBinding
    /**
     * Assigned in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var firebaseAuth : FirebaseAuth
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, and the status bar padding applied to
        // the app bar below keeps the bar clear of the system status bar.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityFwIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        firebaseAuth = Firebase.auth
        setSupportActionBar(binding.toolbar)

        // The cast assumes that the navHostFragment container in the layout holds a
        // NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // No top-level destinations, so the toolbar offers Up on every screen.
        val topLevelDestinations = setOf<Int>()
        // No drawer is attached, and when the controller cannot navigate up, the fallback listener
        // calls onSupportNavigateUp.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Manually Handle Action Bar Title
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Hide the appbar only for the Intro screen, show it for others.
            if (destination.id == R.id.introFragment) {
                binding.appbar.visibility = View.GONE
            }
            else {
                binding.appbar.visibility = View.VISIBLE
            }
            // The title is chosen each time loginFragment is reached, so isNewUser must be set
            // before navigating there. Other destinations keep the title the toolbar setup gives
            // them.
            if (destination.id == R.id.loginFragment) {
                if (viewModel.isNewUser) {
                    supportActionBar?.setTitle(R.string.sign_up)
                }
                else {
                    supportActionBar?.setTitle(R.string.sign_in)
                }
            }
        }
    }
}
