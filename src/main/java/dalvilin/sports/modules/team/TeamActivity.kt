/*
 * Shows one team's page: the intent extras feed a TeamPageViewModel through its factory, and the
 * view model's team id and league then drive a tabbed pager. The tab that was showing is saved in
 * onStop and reopened on the next launch. The toolbar's favorite and alerts icons follow the view
 * model's state, and invalidateOptionsMenu makes onPrepareOptionsMenu read that state again after
 * a favorite toggle or a return from the alerts screen.
 */
package dalvilin.sports.modules.team

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTeamBinding
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.data.Team
import dalvilin.sportslib.utils.ViewInsetUtils

@AndroidEntryPoint
class TeamActivity : Hilt_TeamActivity() {

    private lateinit var binding: ActivityTeamBinding
    private lateinit var viewModel: TeamPageViewModel

    companion object {
        private const val requestCodeSetAlerts = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        binding = ActivityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the status bar, so the coordinator gets top
        // padding to keep the toolbar below it.
        ViewInsetUtils.applyStatusBarTopPadding(binding.coordinator)
        // A missing extra gives -1, and any value of zero or below falls back to the application's
        // current league.
        var leagueId = intent.getIntExtra("leagueID", -1)
        if (leagueId <= 0) leagueId = SportsApplication.league.LeagueID

        // When the extras are absent, the team id defaults to 0 and the name to an empty string.
        val factory = TeamPageViewModelFactory(
            application,
            leagueId,
            intent.getIntExtra("teamID", 0),
            intent.getStringExtra("teamName") ?: ""
        )
        // The provider keeps the same view model across configuration changes, so the factory's
        // arguments only count when it is first created.
        viewModel = ViewModelProvider(this, factory)[TeamPageViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = viewModel.teamName

        val teamId = viewModel.teamId
        val adapter = TeamPagerAdapter(
            this,
            leagueId,
            teamId
        )
        binding.viewPager.adapter = adapter
        // One page on each side of the visible tab stays built.
        binding.viewPager.offscreenPageLimit = 1
        // attach runs after the adapter is set, so each tab takes its title from the adapter's
        // entry at the same position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(adapter.getTitleFor(position))
        }.attach()

        val defaultTeamTab = viewModel.getDefaultTeamTab()
        // A saved tab is used only if it lies inside the adapter's range; for example, a stored 3
        // with three pages (0 to 2) is ignored and the pager stays on its first page.
        if (viewModel.getDefaultTeamTab() >= 0 && viewModel.getDefaultTeamTab() < adapter.itemCount) {
            binding.viewPager.setCurrentItem(defaultTeamTab, false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_team, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        //set favorite icon
        val itemFavorite = menu?.findItem(R.id.actionFavorite)
        // Both icons are tinted with the primary color, and if a drawable can't be loaded, the
        // existing icon is left as it is.
        if (viewModel.isFavorite()) {
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_star_white_36dp)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                itemFavorite?.icon = drawable
            }
        } else {
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_star_border_white_36dp)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                itemFavorite?.icon = drawable
            }
        }
        //set alerts icon
        val itemAlerts = menu?.findItem(R.id.actionSetAlerts)
        if (viewModel.hasAlerts()) {
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                itemAlerts?.icon = drawable
            }
        } else {
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                itemAlerts?.icon = drawable
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionFavorite) {
            val data = viewModel.toggleFavorite()
            // The menu is redrawn only when the observed value is true; false or null leaves the
            // icons untouched.
            data.observe(this) { hasFavorite ->
                if (hasFavorite == true) invalidateOptionsMenu()
            }
            return true
        } else if (item.itemId == R.id.actionSetAlerts) {
            // The Team carries only the id and name, which are the fields filled in here for the
            // alerts screen.
            val team = Team()
            team.TeamID = viewModel.teamId
            team.TeamName = viewModel.teamName
            val intent = Intent(this, SetNotificationsActivity::class.java)
            intent.putExtra(
                "notificationCategory",
                SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM
            )
            intent.putExtra("EXTRA_TEAM", team)
            intent.putExtra("leagueID", viewModel.leagueId)
            // The request code lets onActivityResult know that the alerts screen has closed.
            startActivityForResult(intent, requestCodeSetAlerts)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Saving in onStop records the page the user left on, which onCreate restores when the
        // range check passes.
        viewModel.setDefaultTeamTab(binding.viewPager.currentItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code redraws the menu, so the alerts icon reflects what hasAlerts reports
        // after the user leaves that screen.
        if (requestCode == requestCodeSetAlerts) {
            invalidateOptionsMenu()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
