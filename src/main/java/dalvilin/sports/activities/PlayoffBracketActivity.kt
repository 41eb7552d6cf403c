/*
 * Shows a zoomable playoff bracket for the league and season passed in the intent, driven by two
 * LiveData streams from PlayoffViewModel. The series observer decides the path: when the view
 * model says settings are needed and series exist, it requests the settings, and the settings
 * observer then draws the bracket from the current series plus those settings; otherwise the
 * series are drawn at once with null settings. Every branch that ends loading hides the progress
 * bar. Tapping a series in the bracket opens either a single game screen or the list of that
 * series' games.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import dalvilin.sports.databinding.ActivityPlayoffBracketBinding
import dalvilin.sports.modules.playoff.games.PlayoffGamesActivity
import dalvilin.sports.viewmodels.PlayoffViewModel
import dalvilin.sports.viewmodels.PlayoffViewModelFactory
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.ViewInsetUtils

class PlayoffBracketActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayoffBracketBinding
    private lateinit var viewModel: PlayoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, so the app bar needs the status bar
        // padding added below or it would sit under the status bar.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityPlayoffBracketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        // A missing league extra gives -1 and a missing season gives an empty string; both are
        // passed to the factory unchanged.
        val leagueId = intent.getIntExtra("leagueID", -1)
        val playoffSeason = intent.getStringExtra("playoffSeason") ?: ""
        val factory = PlayoffViewModelFactory(application, leagueId, playoffSeason)
        // The factory is only used when no PlayoffViewModel exists yet for this activity, so a
        // recreated activity keeps its earlier state.
        viewModel = ViewModelProvider(this, factory).get(PlayoffViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = viewModel.getSeasonTitle()

        // Observer for Playoff Series
        viewModel.playoffSeries.observe(this) { series ->
            if (viewModel.getShouldLoadPlayoffSettings()) {
                // A null series value means there is nothing to draw, so no settings request is
                // made.
                if (series != null) {
                    viewModel.loadPlayoffSettings()
                } else {
                    // No series, so settings won't be loaded; just hide the progress bar
                    binding.progressBar.visibility = View.GONE
                }
            } else {
                binding.progressBar.visibility = View.GONE
                series?.let { setupAndDisplayPlayoffInfo(it, null) }
            }
        }

        // Observer for Playoff Settings
        viewModel.playoffSettings.observe(this) { settings ->
            binding.progressBar.visibility = View.GONE // Hide progress bar regardless of settings result
            settings?.let {
                // Settings are only requested after a non-null series has arrived, so the series
                // value is expected to be set when this runs.
                setupAndDisplayPlayoffInfo(viewModel.playoffSeries.value!!, it)
            }
        }

        // The bracket view reports which series was tapped; the choice depends only on whether
        // that series carries a Game.
        binding.playoffBracketView.seriesClickListener = BaseItemClickListener { series ->
            if (series.Game != null) {
                // The series has a game attached, open the game screen
                val intent = Intent(this, GameActivity::class.java)
                // The target screen reads the id from the "gameID" extra.
                intent.putExtra("gameID", series.Game.GameID)
                startActivity(intent)
            } else {
                // Otherwise open the list of the series' games
                PlayoffGamesActivity.launch(this, viewModel.leagueId, series)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupAndDisplayPlayoffInfo(playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?) {
        binding.zoomLayout.visibility = View.VISIBLE
        // Each redraw resets the view to a 2.5 zoom with a pan offset of 0,0, without animation.
        binding.zoomLayout.moveTo(2.5F, 0F, 0F, false)

        binding.playoffBracketView.setPlayoffSeries(playoffSeries, playoffSettings, viewModel.leagueId)
    }
}
