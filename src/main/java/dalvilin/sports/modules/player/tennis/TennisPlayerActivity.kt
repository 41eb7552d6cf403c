/*
 * Runs the screen for one tennis player. It reads the player id, player name and league id from
 * the launching intent and writes them into the view model's current state, then starts loading
 * the player's details. The toolbar shows the name, and a two-tab pager is built for the player
 * id. An alerts menu item changes its bell icon depending on whether stored notifications exist,
 * and selecting it opens SetNotificationsActivity. The ids must be written into state before
 * loadPlayerDetails is called, because the load reads playerId from that state.
 */
package dalvilin.sports.modules.player.tennis

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTennisPlayerBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils

class TennisPlayerActivity : AppCompatActivity() {
    companion object {
        /**
         * These are the intent extra keys. If either int extra is missing, it defaults to 0.
         */
        const val kExtraPlayerId = "kExtraPlayerId"
        const val kExtraPlayerName = "kExtraPlayerName"
        const val kExtraLeagueId = "kExtraLeagueId"
    }

    private val viewModel: ViewModel by viewModels()
    private lateinit var binding: ActivityTennisPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityTennisPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is drawn edge to edge, so the app bar gets top padding equal to the status bar
        // inset to keep it from sitting under the status bar.
        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        // setup data
        val playerId = intent.getIntExtra(kExtraPlayerId, 0)
        val playerName = intent.getStringExtra(kExtraPlayerName)

        // These writes mutate the current UiState instance in place instead of emitting a new one,
        // so collectors get no update from them.
        viewModel.uiState.value.leagueId = intent.getIntExtra(kExtraLeagueId, 0)
        viewModel.uiState.value.playerId = playerId
        viewModel.uiState.value.playerName = playerName
        viewModel.loadPlayerDetails()

        // Set up the Tool Bar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = playerName

        // Set Adapter for ViewPager
        binding.viewPager.adapter = PagerAdapter(this, playerId)
        // Swiping is turned off, so the page changes only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false;

        // Connect the tabs with the ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                // Position 0 is labelled Player Bio, and every other position is labelled Match
                // History.
                0 -> tab.text = "Player Bio"
                else -> tab.text = "Match History"
            }
        }.attach()
    }

    /**
     * Up closes this activity instead of navigating to a parent screen.
     */
    override fun onSupportNavigateUp(): Boolean{
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_set_alerts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.actionSetAlerts)
        // Each branch uses a different bell drawable (filled or outline) and tints it with the
        // theme's colorPrimary. If the drawable comes back null, the icon stays unchanged.
        if (viewModel.hasNotifications())
        {
            val bellDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
            if (bellDrawable != null) {
                DrawableCompat.setTint(bellDrawable, UIUtils.getAttributeColor(this, R.attr.colorPrimary))
                menuItem?.setIcon(bellDrawable)
            }
        }
        else
        {
            val bellDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
            if (bellDrawable != null) {
                DrawableCompat.setTint(bellDrawable, UIUtils.getAttributeColor(this, R.attr.colorPrimary))
                menuItem?.setIcon(bellDrawable)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Invalidating the menu on every resume re-runs onPrepareOptionsMenu. After returning from
        // SetNotificationsActivity, the bell then reflects the updated stored notifications.
        invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.actionSetAlerts)
        {
            val setAlertsIntent = Intent(this, SetNotificationsActivity::class.java )

            // The Player extra carries only the id and name taken from the current state, not the
            // loaded player details.
            setAlertsIntent.putExtra("leagueID", viewModel.uiState.value.leagueId)
            setAlertsIntent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_PLAYER)
            val player = Player()
            player.playerId = viewModel.uiState.value.playerId
            player.playerName = viewModel.uiState.value.playerName

            setAlertsIntent.putExtra("kExtraPlayer", player)

            startActivity(setAlertsIntent)

            return true
        }

        // Any other item, including the home button, falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
