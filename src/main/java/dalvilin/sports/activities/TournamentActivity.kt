/*
 * Lists the matches of one tournament, which arrives as a JSON string in the intent and is parsed
 * into the view model. The matches LiveData carries Resource states: Loading shows the progress
 * bar, Success builds a new adapter from the data, and Error shows a toast. Both the first load
 * and pull-to-refresh go through loadMatches, with false on the first load and true on refresh.
 * Tapping a match opens TennisMatchActivity with the match's id and its JSON.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import dalvilin.sports.databinding.ActivityTournamentDetailsBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.modules.player.tennis.matches.TournamentMatchesAdapter
import dalvilin.sportsdata.model.Tournament
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.ViewInsetUtils

class TournamentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTournamentDetailsBinding

    /**
     * The view model is scoped to this activity and created by the default factory.
     */
    private val viewModel: TournamentPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityTournamentDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.rootLayout)

        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadMatches(true)
        }

        val tournamentJsonString = intent.getStringExtra("extra_tournament")
        // The tournament has to be set before loadMatches and the title below, since both read it
        // from the view model.
        viewModel.tournament = JSONObjectCreator.createObject(tournamentJsonString, Tournament::class.java)

        viewModel.matches.observe(this) { result ->
            when (result) {
                is Resource.Loading -> binding.progressBar.show()
                is Resource.Success -> {
                    binding.progressBar.hide()
                    binding.swipeLayout.isRefreshing = false
                    // Each Success swaps in a fresh adapter, so the list is rebuilt rather than
                    // updated in place; the data is expected to be non-null on Success.
                    val adapter = TournamentMatchesAdapter(result.data!!)
                    adapter.itemClickListener = BaseItemClickListener { match ->
                        val intent = Intent(this, TennisMatchActivity::class.java)
                        intent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID)
                        intent.putExtra("EXTRA_EVENT", match.toJson())
                        startActivity(intent)
                    }
                    binding.recyclerView.adapter = adapter
                }
                is Resource.Error -> {
                    binding.progressBar.hide()
                    binding.swipeLayout.isRefreshing = false
                    // Only the toast is shown, so any list already on screen stays as it was.
                    Toast.makeText(this, "Failed to load matches", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The observer is already attached, so this first load's Loading and result states reach
        // the UI.
        viewModel.loadMatches(false)

        setSupportActionBar(binding.toolbar)
        // If the JSON did not parse into a tournament, the title is set to null.
        supportActionBar?.title = viewModel.tournament?.Name
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
