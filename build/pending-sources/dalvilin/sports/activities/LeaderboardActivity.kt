package dalvilin.sports.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityFragmentHostBinding
import dalvilin.sports.modules.leaderboard.GolfLeaderboardFragment
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.utilities.JSONObjectCreator

/**
 * A golf tournament's leaderboard; the tournament comes as JSON in extra_tournament and is handed
 * to GolfLeaderboardFragment.
 */
@AndroidEntryPoint
class LeaderboardActivity : Hilt_LeaderboardActivity() {
    private lateinit var binding: ActivityFragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tournamentJson = intent.getStringExtra("extra_tournament")
        val tournament = JSONObjectCreator.createObject(tournamentJson, GolfTournament::class.java)
        binding.toolbar.title = tournament?.Name
        binding.toolbar.setNavigationOnClickListener { finish() }

        // After a recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, GolfLeaderboardFragment.newInstance(tournamentJson ?: ""))
                .commit()
        }
    }
}
