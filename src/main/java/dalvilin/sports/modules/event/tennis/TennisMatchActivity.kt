/*
 * Shows one tennis match. onCreate passes the match id and event from the intent to the view
 * model, then collects the view model's match resource while the activity is at least CREATED and
 * hands each change to TennisMatchResourceCollector, which calls displayMatch on success.
 * displayMatch sets the title and rebuilds the pager and its tabs. The options menu shows an
 * alerts bell only for status values 1, 2, 4 and 7, drawn filled or outlined by hasAlerts and
 * re-derived on every resume. Tapping the bell opens SetNotificationsActivity for the loaded
 * match.
 */
package dalvilin.sports.modules.event.tennis

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTennisMatchBinding
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils

class TennisMatchActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key; when the extra is absent the head-to-head tab defaults to shown.
         */
        const val kExtraDisplaysHeadToHeadTab = "kExtraDisplaysHeadToHeadTab"
    }

    /**
     * Not private so the collector can reach the progress bar; assigned in onCreate before
     * collection starts.
     */
    lateinit var binding: ActivityTennisMatchBinding

    private val viewModel: TennisMatchActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)

// Automatically set layout and insets related to edge-to-edge direct display
        super.onCreate(savedInstanceState)

        binding = ActivityTennisMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge drawing the root would sit under the status bar, so it is padded down
        // by the status bar height.
        ViewInsetUtils.applyStatusBarTopPadding(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The player names are written to tvTitle in displayMatch rather than to the action bar
        // title.
        supportActionBar?.title = null

        // A missing match id reaches setMatch as -1 and a missing event as null.
        viewModel.setMatch(
            intent.getIntExtra(
                "EXTRA_TENNIS_MATCH_ID",
                -1
            ), intent.getStringExtra(
                "EXTRA_EVENT"
            )
        )
        // Stored before collection starts because displayMatch reads it each time it rebuilds the
        // pager.
        viewModel.displaysHeadToHeadTab = intent.getBooleanExtra(
            kExtraDisplaysHeadToHeadTab,
            true
        )

        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is stopped. distinctUntilChanged skips a
            // resource equal to the previous one, so the pager is not rebuilt for a repeated
            // value.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState
                    .map { it.match }
                    .distinctUntilChanged()
                    .collect(TennisMatchResourceCollector(this@TennisMatchActivity))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Makes onPrepareOptionsMenu run again, so the bell is re-derived from hasAlerts each time
        // the activity returns.
        invalidateOptionsMenu()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(
            R.menu.menu_set_alerts,
            menu
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.actionSetAlerts)

        // Before the match loads, data is null, every comparison below is false and the item stays
        // hidden.
        val match = viewModel.uiState.value.match.data
        // For example, Status 4 shows the bell and Status 3 hides it.
        if (match?.Status == 1
            || match?.Status == 2
            || match?.Status == 4 || match?.Status == 7
        ) {
            menuItem?.isVisible = true
            // Filled bell when alerts exist, outlined bell otherwise; both are tinted with the
            // theme's colorPrimary.
            if (viewModel.hasAlerts()) {
                val drawable =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.baseline_notifications_white_36
                    )
                drawable?.let {
                    DrawableCompat.setTint(
                        it,
                        UIUtils.getAttributeColor(
                            this,
                            R.attr.colorPrimary
                        )
                    )
                    menuItem?.icon = it
                }
            } else {
                val drawable =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.baseline_notifications_none_white_36
                    )
                drawable?.let {
                    DrawableCompat.setTint(
                        it,
                        UIUtils.getAttributeColor(
                            this,
                            R.attr.colorPrimary
                        )
                    )
                    menuItem?.icon = it
                }
            }
        } else {
            menuItem?.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionSetAlerts) {
            // The item is made visible only when data is non-null, which this check relies on; a
            // null here throws IllegalStateException.
            val match = checkNotNull(viewModel.uiState.value.match.data)
            val intent = Intent(this, SetNotificationsActivity::class.java).apply {
                this.putExtra(
                    "notificationCategory",
                    SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME
                )
                this.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID)
                this.putExtra("leagueID", match.League_2)
            }
            startActivity(intent)
            true
        } else {
            // Other items, such as the up arrow, go to the default handling.
            super.onOptionsItemSelected(item)
        }
    }

    fun displayMatch(match: TennisMatch) {
        binding.tvTitle.text = match.Player1ALastName + " vs. " + match.Player2ALastName
        // Setup TabLayout and ViewPager2 with TabLayoutMediator
        val displaysHeadToHeadTab = viewModel.displaysHeadToHeadTab
        // A new adapter and mediator are built for every new match emitted, replacing the
        // previous pages.
        val adapter =
            TennisMatchPagerAdapter(this, match, displaysHeadToHeadTab)
        // The adapter must be set before the mediator is attached, because attach reads it.
        binding.viewPager.adapter = adapter

        // A tapped tab shows its page without a smooth scroll: a page whose list loaded while the
        // scroll took it off and put it back was never laid out again, so it drew no rows.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.setText(adapter.tabs[position].title)
        }.attach()
    }
}
