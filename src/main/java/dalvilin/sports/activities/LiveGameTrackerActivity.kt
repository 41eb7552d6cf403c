/*
 * Shows the latest plays of one game and reloads them while the screen is visible. onResume,
 * pull-to-refresh and the error snackbar's action all call loadPlays. loadPlays clears any posted
 * reload, fetches the game and its plays off the main thread, and swaps in a new GamePlaysAdapter.
 * It may then post itself again on refreshHandler. onPause clears that handler, so the reload
 * chain runs only between onResume and onPause.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.adapter.GamePlaysAdapter
import dalvilin.sports.databinding.ActivityLiveGameTrackerBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

/**
 * Follows a game in progress: its latest plays, reloaded every update interval while the screen
 * is shown. Opened from the basketball and hockey details with the extras awayTeamName,
 * homeTeamName and gameID.
 */
class LiveGameTrackerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLiveGameTrackerBinding
    /**
     * Main-looper handler that holds the delayed next loadPlays, so it runs on the UI thread;
     * clearing it with a null token removes every pending post.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first access, in the first loadPlays, from a Retrofit service built with this
     * activity.
     */
    private val eventRepository by lazy { EventRepository(RestClient.getRetrofit(this).create(WebService::class.java)) }
    /**
     * Stays -1 when the intent carries no gameID; both requests still run with that value.
     */
    private var gameID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveGameTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.live_game_tracker_title,
            intent.getStringExtra("awayTeamName"), intent.getStringExtra("homeTeamName"))

        gameID = intent.getIntExtra("gameID", -1)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.swipeLayout.setOnRefreshListener { loadPlays() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        loadPlays()
    }

    override fun onPause() {
        super.onPause()
        // Stops the reload chain while the screen is hidden; onResume starts it again with a fresh
        // load.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    private fun loadPlays() {
        // Removes the earlier scheduled reload, so a manual or resumed load replaces it instead of
        // adding a second timer.
        refreshHandler.removeCallbacksAndMessages(null)
        // A pull already shows the refresh spinner, so the progress bar is shown only for the
        // other callers.
        if (!binding.swipeLayout.isRefreshing) binding.progressBar.show()

        lifecycleScope.launch {
            try {
                // Both requests run in turn on the IO dispatcher; if either throws, the catch
                // shows the snackbar and the list keeps its old adapter.
                val (loadedGame, plays) = withContext(Dispatchers.IO) {
                    Pair(eventRepository.getGame(gameID, 1, null), eventRepository.getLatestGamePlays(gameID))
                }
                // The adapter is replaced even when plays is empty, so old plays never stay under
                // the no-plays text.
                binding.tvNoPlays.visibility = if (plays.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.adapter = GamePlaysAdapter(plays, loadedGame)

                // Only a game still in progress (status 2 or 4) is reloaded.
                val interval = LocalStorage.from(this@LiveGameTrackerActivity).getUpdateInterval()
                // interval is in seconds: 30 posts the next load after 30 * 1000 = 30000 ms, and 0
                // or less turns the automatic reload off.
                if (interval > 0 && (loadedGame.Status == 2 || loadedGame.Status == 4)) {
                    refreshHandler.postDelayed({ loadPlays() }, interval * 1000L)
                }
            } catch (e: Exception) {
                // A failed load schedules nothing; the chain resumes only through the reload
                // action, a pull or the next onResume.
                Snackbar.make(binding.root, R.string.error_occurred, Snackbar.LENGTH_LONG)
                    .setAction(R.string.reload) { loadPlays() }
                    .show()
            } finally {
                // Runs after success and failure alike, so neither spinner is left showing.
                binding.progressBar.hide()
                binding.swipeLayout.isRefreshing = false
            }
        }
    }
}
