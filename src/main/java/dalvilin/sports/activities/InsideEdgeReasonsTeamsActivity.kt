/*
 * Opens a screen whose league, game, week and date arrive as intent extras built by getNewIntent
 * and are decoded into an InsideEdgeReasonsViewModel. The ViewModel's pageTitle drives the toolbar
 * title. Whether a game was decoded decides which navigation graph is loaded, and the toolbar is
 * wired to that graph's NavController. Each destination change rebuilds the options menu, so a
 * single Done item, shown only on the start destination, finishes the activity.
 */
package dalvilin.sports.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityInsideEdgeReasonsTeamsBinding
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.JSONObjectCreator
import org.joda.time.DateTime

class InsideEdgeReasonsTeamsActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityInsideEdgeReasonsTeamsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInsideEdgeReasonsTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Get objects
        val model = ViewModelProvider(this).get(InsideEdgeReasonsViewModel::class.java)
        // These fields are rewritten from the intent on every onCreate, including recreation,
        // replacing whatever the retained ViewModel already held.
        model.game = JSONObjectCreator.createObject(intent.getStringExtra(kExtraGame), Game::class.java)
        model.league = JSONObjectCreator.createObject(intent.getStringExtra(kExtraLeague), League::class.java)
        // getNewIntent omits the extra for a null argument, so a missing week yields 0 and a
        // missing date yields a DateTime at millisecond 0.
        model.week = intent.getIntExtra(kExtraWeek, 0)
        model.date = DateTime(intent.getLongExtra(kExtraDate, 0L))

        //Observe page title
        model.pageTitle.observe(this) { pageTitle ->
            supportActionBar?.title = pageTitle
        }

        //Get toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)

        //Get nav controller
        val navController = findNavController(R.id.nav_host_fragment)
        // Without a decoded game the general reasons graph is used; otherwise the game-specific
        // graph is used.
        if(model.game == null) {
            navController.setGraph(R.navigation.nav_graph_inside_edge_reasons)
        } else {
            navController.setGraph(R.navigation.nav_graph_inside_edge_reasons_game)
        }
        // Built from the graph, so only its start destination counts as top-level. No drawer
        // layout is attached, and the fallback returns false, so an up action the NavController
        // cannot handle is reported as unhandled.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null).setFallbackOnNavigateUpListener {
            false
        }.build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Re-running onPrepareOptionsMenu on each destination change keeps the Done item's
        // visibility in step with the current screen.
        navController.addOnDestinationChangedListener { _, _, _ ->
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_single_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        val navController = findNavController(R.id.nav_host_fragment)
        menu?.findItem(R.id.menu_done)?.let {
            // Done is visible only while the current destination is the graph's start destination,
            // so it hides after navigating to a deeper fragment.
            it.isVisible = navController.graph.startDestinationId == navController.currentDestination?.id
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                // Closes the activity without setting a result.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        private const val kExtraGame = "kExtraGame"
        private const val kExtraLeague = "kExtraLeague"
        private const val kExtraWeek = "kExtraWeek"
        private const val kExtraDate = "kExtraDate"

        /**
         * League and game travel as JSON strings and the date as epoch milliseconds, all read back
         * in onCreate.
         */
        fun getNewIntent(activity: Activity, league: League?, date: DateTime?, week: Int?, game: Game?): Intent {
            val intent = Intent(activity, InsideEdgeReasonsTeamsActivity::class.java)
            league?.let {
                intent.putExtra(kExtraLeague, JSONObjectCreator.createJson(it))
            }
            date?.let {
                intent.putExtra(kExtraDate, it.millis)
            }
            week?.let {
                intent.putExtra(kExtraWeek, it)
            }
            game?.let {
                intent.putExtra(kExtraGame, JSONObjectCreator.createJson(it))
            }
            return intent
        }
    }
}
