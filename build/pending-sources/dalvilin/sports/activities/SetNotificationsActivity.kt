package dalvilin.sports.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityFragmentHostBinding
import dalvilin.sports.fragments.SetNotificationsFragment

/**
 * Sets the alerts of a league, team, favorite players team, tennis player or match. The caller's
 * extras (notificationCategory, leagueID, gameID, EXTRA_TENNIS_MATCH_ID, EXTRA_TEAM, kExtraPlayer,
 * title) go to SetNotificationsFragment unchanged.
 */
class SetNotificationsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = intent.getStringExtra("title") ?: getString(R.string.set_alerts)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // After a recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SetNotificationsFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
