/*
 * Loads the team's players through FavoritePlayersViewModel and keeps the picks only in
 * selectedIds. The adapter reads that same list to mark rows. Nothing changes on the server until
 * Done: then removePlayers gets a copy of the picks, and the screen closes once its LiveData
 * reports success. With no picks, Done just closes. The picks live in this activity instance, so a
 * recreation starts with none.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.R
import dalvilin.sports.adapter.PlayersSectionAdapter
import dalvilin.sports.databinding.ActivityFavoritePlayersBinding
import dalvilin.sports.viewmodels.FavoritePlayersViewModel
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

/**
 * Lists the players of the favorite players team given as EXTRA_TEAM; the players tapped are
 * marked, and Done takes them off the team.
 */
class FTEditPlayersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavoritePlayersBinding
    private val viewModel: FavoritePlayersViewModel by viewModels()
    private val adapter = PlayersSectionAdapter(kFromScreenRemove)
    /**
     * Ids of the rows tapped for removal, in tap order, with no duplicates because a second tap
     * takes an id out.
     */
    private val selectedIds = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritePlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.team = intent.getParcelableExtra<Team>("EXTRA_TEAM")!!
        // The Done button is a menu item, so this screen needs the toolbar as its action bar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.players_page_remove_players)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter
        // The adapter gets the list before any tap, so every row starts unmarked.
        adapter.setPlayerIDArray(selectedIds)
        adapter.setItemClickListener(BaseItemClickListener { player ->
            if (selectedIds.contains(player.playerId)) {
                selectedIds.remove(player.playerId)
            } else {
                selectedIds.add(player.playerId)
            }
            // The list is handed over again after each toggle so the adapter picks up the change.
            adapter.setPlayerIDArray(selectedIds)
        })

        // The spinner shows only while Loading; on Error the rows stay as they were.
        viewModel.players.observe(this) { resource ->
            binding.progressBar.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val players = resource.data ?: emptyList()
                adapter.updateWith(ArrayList(players))
                // Here an empty result means the team has no players, hence a different message
                // than on the search screen.
                binding.tvNoContent.setText(R.string.players_page_no_players)
                binding.tvNoContent.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.loadTeamPlayers()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            // No picks means nothing to send: the screen closes without a request.
            if (selectedIds.isEmpty()) {
                finish()
            } else {
                // A copy is sent, so taps made while the request runs do not change it. On failure
                // the screen stays open with the picks kept.
                viewModel.removePlayers(ArrayList(selectedIds)).observe(this) { isSuccessful ->
                    if (isSuccessful) finish()
                }
            }
            // Returning true marks Done as handled.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The players list marks the players to remove in red on this screen.
         */
        private const val kFromScreenRemove = 3
    }
}
