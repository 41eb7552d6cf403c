/*
 * Runs the configuration screen for a home-screen widget and returns the widget id to the host
 * when the user confirms. onCreate validates the id held by WidgetSettingsViewModel, then collects
 * its uiState while the activity is STARTED and rebuilds the league and conference popup menus
 * whenever those lists change. It also installs a LeagueHelper on the view model and builds the
 * update-interval menu. Each menu maps a tapped item back to its source list by using the item's
 * order as the list index. On Done, settings are saved, the subclass's startWidgetWorker runs, and
 * RESULT_OK is set.
 */
package dalvilin.sportslib.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.R
import dalvilin.sportslib.databinding.ActivityWidgetSettingsBinding
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.ViewInsetUtils
import java.util.Locale

abstract class WidgetSettingsActivity : AppCompatActivity() {
    lateinit var binding: ActivityWidgetSettingsBinding
    val viewModel: WidgetSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enable edge-to-edge
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.root)

        // Without a valid widget id, the activity reports RESULT_CANCELED and returns before any
        // menu, collector or helper is set up.
        if (viewModel.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setTitle(R.string.widget_settings_activity_title)

        lifecycleScope.launch {
            // Collection starts only once the activity reaches STARTED, which is after onCreate
            // has assigned leagueHelper. The collectors stop below STARTED and restart on return,
            // and each restart re-applies the current state, rebuilding the menus.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // In an all-sports app, the title stays generic even when a league is chosen.
                    viewModel.uiState.map { it.league }.collect { league ->
                        if(league != null && !ApplicationUtils.isAllSportsApp()) {
                            // Only update the title bar if only a single sport is being shown, so we know the current sport.
                            supportActionBar?.setTitle(String.format(getString(R.string.widget_settings_activity_title_league),league.Name))
                        }

                    }
                }
                launch {
                    viewModel.uiState.map { it.showLeagueSelector }.collect { showLeagueSelector ->
                    }
                }
                launch {
                    // Each new list builds a fresh PopupMenu and replaces the button's click
                    // listener, so only the newest menu is shown.
                    viewModel.uiState.map { it.leagues }.collect { leagues ->
                        setupLeaguesMenu(leagues)
                    }
                }
                launch {
                    viewModel.uiState.map { it.hasConferences }.collect { hasConferences ->
                    }
                }
                launch {
                    viewModel.uiState.map { it.conferences }.collect { conferences ->
                        setupConferencesMenu(conferences)

                    }
                }
            }
        }

        viewModel.leagueHelper = object : LeagueHelper {
            override fun getSelectedLeagues(leagues: List<League>): List<Int> {
                return leagues.filter{it.DefaultSelected}.map{it.LeagueID}
            }

            // The list must be non-empty, because the first league is taken as active without a
            // check.
            override fun getActiveLeague(leagues: List<League>): League {
                return leagues[0]
            }

            override fun isLeagueSupported(leagueId: Int): Boolean {
                // A league counts as supported only when the sport id derived from its league id
                // is 1 through 6.
                return when (League.sportIDFromID(leagueId)) {
                    1,
                    2,
                    3,
                    4,
                    5,
                    6
                        -> true
                    else -> false
                }

            }
        }

        setupUpdateIntervalMenu()

        // Settings are saved before the worker starts. The widget id is then put in the result so
        // the host knows which widget was configured.
        binding.btnDone.setOnClickListener {
            // Save settings
            viewModel.saveSettings()
            startWidgetWorker()
            
            // Result OK
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.appWidgetId)
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    /**
     * Up closes the screen without saving settings or setting an OK result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupUpdateIntervalMenu() {
        // Locale.US keeps the digits ASCII. For example, an interval of 30 shows as "30 " followed
        // by the short-minutes string.
        binding.btnUpdateInterval.text = String.format(
            Locale.US,
            "%d %s",
            viewModel.updateInterval,
            getString(R.string.minutes_short)
        )

        val updateIntervalMenu = PopupMenu(this,binding.btnUpdateInterval)

        // The loop index becomes the item's order, so the item in position 2 maps back to
        // intervalItems[2].
        for ((index,interval) in viewModel.intervalItems.withIndex()) {
            updateIntervalMenu.menu.add(Menu.NONE, Menu.NONE, index,
                String.format(Locale.US, "%d %s", interval, getString(R.string.minutes_short)))
        }

        updateIntervalMenu.setOnMenuItemClickListener { menuItem ->
            val intervalPosition = menuItem.order

            // The choice only updates the view model; it is persisted when Done calls
            // saveSettings.
            viewModel.updateInterval = viewModel.intervalItems[intervalPosition]

            binding.btnUpdateInterval.text = String.format(
                Locale.US,
                "%d %s",
                viewModel.updateInterval,
                getString(R.string.minutes_short)
            )
            true
        }
        binding.btnUpdateInterval.setOnClickListener {
            updateIntervalMenu.show()
        }
    }

    /**
     * Subclasses decide how the widget's background work is scheduled after the settings are
     * saved.
     */
    abstract fun startWidgetWorker()

    internal fun setupLeaguesMenu(leagues: List<League>) {
        // The label comes from the league in the current state, and it is blank when no league is
        // selected.
        binding.btnLeagues.text = viewModel.uiState.value.league?.DisplayName

        val leaguesMenu = PopupMenu(this,binding.btnLeagues)

        for ((index,league) in leagues.withIndex()) {
            leaguesMenu.menu.add(Menu.NONE, Menu.NONE, index, league.DisplayName)
        }

        leaguesMenu.setOnMenuItemClickListener { menuItem ->
            val leaguePosition = menuItem.order

            // The listener captures this call's list, so an order always indexes the same list the
            // menu was built from.
            val league = leagues[leaguePosition]
            viewModel.onSelectLeague(league)

            binding.btnLeagues.text = league.DisplayName
            true
        }

        binding.btnLeagues.setOnClickListener {
            leaguesMenu.show()
        }
    }

    internal fun setupConferencesMenu(conferences: List<Conference>) {
        // The label reads activeConference from the view model rather than from uiState.
        binding.btnConferences.text = viewModel.activeConference?.ConferenceName

        val conferencesMenu = PopupMenu(this,binding.btnConferences)

        for ((index,conference) in conferences.withIndex()) {
            conferencesMenu.menu.add(Menu.NONE, Menu.NONE, index, conference.ConferenceName)
        }

        conferencesMenu.setOnMenuItemClickListener { menuItem ->
            val conferencePosition = menuItem.order

            val conference = conferences[conferencePosition]
            binding.btnConferences.text = conference.ConferenceName

            // Unlike a league choice, a conference choice only sets the field and does not notify
            // the view model through a callback.
            viewModel.activeConference = conference
            true
        }

        binding.btnConferences.setOnClickListener {
            conferencesMenu.show()
        }

    }
}
