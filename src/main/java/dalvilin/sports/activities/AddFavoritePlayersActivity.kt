/*
 * Keeps two view-model streams in step with the list: searches post results to players, which fill
 * the rows, and playerIds says which rows are already on the team. A tap looks at playerIds to
 * choose between adding and removing. loadPlayerIds runs at the end of onCreate, so the marks can
 * be ready before the first search.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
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
 * Finds players by last name and adds them to the favorite players team given as EXTRA_TEAM;
 * players already on the team show checked, and tapping one of them takes him off again.
 */
class AddFavoritePlayersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavoritePlayersBinding
    private val viewModel: FavoritePlayersViewModel by viewModels()
    private val adapter = PlayersSectionAdapter(kFromScreenAdd)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritePlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws when the extra is missing, so the screen cannot open without a team; it is
        // set before any view-model call below.
        viewModel.team = intent.getParcelableExtra<Team>("EXTRA_TEAM")!!
        binding.toolbar.title = getString(R.string.players_page_add_players)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.layoutSearch.visibility = View.VISIBLE

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener(BaseItemClickListener { player ->
            if (viewModel.playerIds.value?.contains(player.playerId) == true) {
                viewModel.removePlayers(listOf(player.playerId))
            } else {
                viewModel.addPlayer(player)
            }
        })

        binding.btnSearch.setOnClickListener { search() }
        // Only the keyboard's search key is consumed; any other action returns false and keeps its
        // default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }

        // The marks are redrawn each time the view model posts a new id list, with no new search
        // needed.
        viewModel.playerIds.observe(this) { ids -> adapter.setPlayerIDArray(ids) }
        // The spinner shows only while Loading; an Error hides it and keeps the previous rows and
        // message.
        viewModel.players.observe(this) { resource ->
            binding.progressBar.visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                // Null data is treated as no results, so the "no results" text shows.
                val players = resource.data ?: emptyList()
                adapter.updateWith(ArrayList(players))
                binding.tvNoContent.setText(R.string.players_page_no_results)
                binding.tvNoContent.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.loadPlayerIds()
    }

    private fun search() {
        val lastName = binding.etSearch.text.toString().trim()
        // Blank input sends no request: "  " trims to "" and is ignored.
        if (lastName.isNotEmpty()) {
            viewModel.searchPlayers(lastName)
        }
    }

    companion object {
        /**
         * The players list marks the team's players in blue on this screen.
         */
        private const val kFromScreenAdd = 2
    }
}
