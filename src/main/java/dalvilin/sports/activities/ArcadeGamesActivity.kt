/*
 * Displays games grouped by category in a list, fed by the view model's live game list. Once a
 * value arrives, the progress bar is hidden. When the list is non-null, a new adapter is built and
 * attached. Tapping a game row or its preview button opens that URL in Custom Tabs through
 * UIUtils.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.databinding.ActivityArcadeGamesBinding
import dalvilin.sports.viewmodels.ArcadeGamesActivityViewModel
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.utils.UIUtils

class ArcadeGamesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityArcadeGamesBinding
    private val viewModel: ArcadeGamesActivityViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArcadeGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The observer is bound to this activity's lifecycle. The spinner is hidden even for a
        // null list, so it does not stay on screen when no games arrive.
        viewModel.gamezopGames.observe(this) { list ->
            binding.progressBar.visibility = View.GONE
            if (list != null) {
                displayGames(list)
            }
        }
    }

    private fun displayGames(games: List<GamezopGame>) {
        // Each emission builds a fresh adapter that replaces the one previously attached.
        val adapter = ArcadeGamesAdapter(games)
        adapter.itemClickListener = BaseItemClickListener { gameURL ->
            if (gameURL != null) {
                UIUtils.sendLinkToCustomTabs(this@ArcadeGamesActivity, gameURL)
            }
        }
        adapter.previewClickListener = BaseItemClickListener { previewURL ->
            if (previewURL != null) {
                UIUtils.sendLinkToCustomTabs(this@ArcadeGamesActivity, previewURL)
            }
        }
        binding.recyclerView.adapter = adapter
    }
}
