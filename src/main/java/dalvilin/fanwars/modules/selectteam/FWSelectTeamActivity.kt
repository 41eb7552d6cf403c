/*
 * Hosts the team-selection screens in a NavHostFragment under a toolbar. It copies the user's
 * current team from the launching intent into a view model that its fragments share. A caller
 * passes the current team under kExtraUserTeam and receives the newly chosen team under the same
 * key.
 */
package dalvilin.fanwars.modules.selectteam

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.fragment.NavHostFragment
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ActivityFwSelectTeamBinding
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportslib.utils.ViewInsetUtils

class FWSelectTeamActivity : AppCompatActivity() {
    companion object {
        const val kExtraUserTeam = "kExtraUserTeam"
    }
    private lateinit var binding: ActivityFwSelectTeamBinding
    private val viewModel by viewModels<ViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window draws behind the system bars; the top padding
        // applied below keeps content clear of the status bar.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityFwSelectTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.root)
        setSupportActionBar(binding.toolbar)
        // Stays null if the intent has no such extra, and the confirm screen then leaves the
        // current-team side empty.
        viewModel.userTeam = intent.getParcelableExtra<FWTeam>(kExtraUserTeam)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // With no top-level destinations, Up is offered everywhere; when the controller cannot go
        // up, the fallback finishes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
