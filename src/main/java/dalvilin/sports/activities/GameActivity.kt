/*
 * Shows the detail screen for one game. It reads the game id and event from the launching intent,
 * hands them to the view model, and then reacts to the view model's game LiveData. Each successful
 * load redraws the header (team names, scores, period or clock), refreshes the options menu,
 * builds the tab pager once, and may schedule a reload. The reload comes back through the same
 * observer, so a game with status 2 or 4 keeps reloading while the interval is positive. The
 * selected tab and tab count are stored in the view model in onStop and read back when the pager
 * adapter is created.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.adapter.GamePagerAdapter
import dalvilin.sports.adapter.SubTabItem
import dalvilin.sports.databinding.ActivityGameBinding
import dalvilin.sports.modules.root.RootActivity
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils
import java.util.Locale
import kotlin.math.ceil

class GameActivity : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener  {
    private lateinit var binding: ActivityGameBinding
    private val viewModel: GameActivityViewModel by viewModels()
    /**
     * Posts to the main looper, so loadGame runs on the UI thread. At most one reload is pending,
     * because startGameRefreshTimerIfNeeded clears the queue before it posts.
     */
    private val refreshHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appbar = binding.appbar
        // Edge-to-edge drawing lets the app bar sit under the status bar, so it gets top padding
        // equal to that inset.
        ViewInsetUtils.applyStatusBarTopPadding(appbar)
        binding.root.keepScreenOn = viewModel.keepScreenOn

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is cleared because the toolbar's header views show the teams and period.
        supportActionBar?.title = null

        // A missing extra gives -1, which is passed on unchanged.
        val gameID = intent.getIntExtra("gameID", -1)
        val event = intent.getStringExtra("EXTRA_EVENT")
        viewModel.setGame(gameID, event)
        viewModel.game.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> binding.progressBar.show()
                is Resource.Success -> {
                    binding.progressBar.hide()
                    // Forces onPrepareOptionsMenu to run again so it sees the loaded game and
                    // shows favorite and share.
                    invalidateOptionsMenu()
                    // A Success is expected to carry data; a null here throws.
                    setupUI(resource.data!!)
                    // This runs after every successful load, including timed reloads, which is
                    // what keeps a live game refreshing.
                    startGameRefreshTimerIfNeeded()
                }
                is Resource.Error -> {
                    binding.progressBar.hide()
                    val toast = Toast.makeText(this, "error loading", Toast.LENGTH_LONG)
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    toast.show()
                    // Any error closes the screen, including one from a timed reload.
                    finish()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()

        return true
    }

    override fun onStart() {
        super.onStart()
        // This is paired with the removal in onStop, so the listener is registered only while the
        // activity is started.
        binding.appbar.addOnOffsetChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.appbar.removeOnOffsetChangedListener(this)
        val adapter = binding.viewPager.adapter
        if (adapter != null) {
            // Saves the tab position and count so setupUI can restore the tab when a new adapter
            // is built.
            viewModel.defaultTab = binding.viewPager.currentItem
            viewModel.tabCount = adapter.itemCount
        }
    }

    //OnOffsetChangedListener implementation
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_game, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Null until the first Success; in that case the favorite and share items are hidden
        // below.
        val game = viewModel.game.value?.data

        val favorite = viewModel.isGameTracked(game)
        // Both stars get the primary tint. The filled star marks a tracked game and the outlined
        // star an untracked one.
        if (favorite) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_star_white_36dp)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                menu?.findItem(R.id.item_favorite)?.icon = drawable
            }
        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_star_border_white_36dp)
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primary))
                menu?.findItem(R.id.item_favorite)?.icon = drawable
            }
        }

        if(game != null) {
            menu?.findItem(R.id.item_favorite)?.isVisible = true
            menu?.findItem(R.id.item_share)?.isVisible = true
        } else {
            menu?.findItem(R.id.item_favorite)?.isVisible =false
            menu?.findItem(R.id.item_share)?.isVisible = false
        }
        // The calendar item is hidden in every state.
        menu?.findItem(R.id.item_add_calendar)?.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val game = viewModel.game.value?.data
        val itemID = item.itemId

        if (itemID == R.id.item_share) {
            // Tapping share before a game has loaded does nothing, but the tap is still consumed.
            if (game != null)
            {
                // show the share chooser
                val intent = Intent(Intent.ACTION_SEND);
                intent.type = "text/plain";
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, viewModel.buildShareMessage(game));
                startActivity(Intent.createChooser(intent, getString(R.string.share_match_title)));
            }
            return true
        } else if (itemID == R.id.item_live_scores) {
            val intent = Intent(this, RootActivity::class.java);
            // Brings an existing RootActivity instance to the front rather than stacking a new
            // one, and this screen then closes.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intent);

            finish();

            return true
        } else if (itemID == R.id.item_favorite) {
            if(game != null) {
                // Each tap adds a new observer bound to this activity. The menu icon is redrawn
                // only when the result is true.
                viewModel.toggleGameFavorite(game).observe(this) {
                    if(it == true) {
                        invalidateOptionsMenu()
                    }
                }
            }

            return true
        }

        return super.onOptionsItemSelected(item);
    }

    private fun setupUI(game: Game) {
        setupActionbar()

        // Team 1 opens the home team when isSoccerLeague is true, and team 2 uses the negation.
        // setupActionbar puts the home team first only for sport ID 5.
        binding.tvTeam1Name.setOnClickListener { loadTeamActivity(game, League.isSoccerLeague(game.League_2)) }
        binding.tvTeam2Name.setOnClickListener { loadTeamActivity(game, !League.isSoccerLeague(game.League_2)) }

        //if the adapter is already set, do not reset it
        if (binding.viewPager.adapter == null) {
            // The adapter is built from the first loaded game. Later reloads skip this block, so
            // they never replace it.
            val adapter = GamePagerAdapter(this, game, viewModel.league)

            binding.viewPager.adapter = adapter
            // A tapped tab shows its page without a smooth scroll. Scrolling over several pages
            // builds the pages ahead of view; one whose list loaded during the scroll was taken
            // off and put back without a layout pass (its SwipeRefreshLayout asks for layout while
            // detached, and that request is dropped), so its rows were never drawn.
            val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
                tab.setText(adapter.tabs[position].title)
            }
            mediator.attach()

            // Restores the tab only when the tab count is unchanged. For example, saved tab 3 of 5
            // with a new adapter of 4 tabs leaves the pager on its first page.
            if (viewModel.tabCount == adapter.itemCount) {
                val count = adapter.itemCount

                if (viewModel.defaultTab >= 0 && viewModel.defaultTab < count) {
                    binding.viewPager.setCurrentItem(viewModel.defaultTab, false)
                }
            }
        }
    }

    private fun setupActionbar() {
        val game = viewModel.game.value?.data

        if (game != null) {
            // Sport 5 puts the home team on the left. Any other sport puts the away team on the
            // left.
            if(League.sportIDFromID(game.League_2) == 5) {
                // Statuses 2, 3, 4 and 7 show scores in primary color. Any other status hides the
                // scores, enlarges the names and shows a secondary-color separator.
                if(game.Status == 2
                    || game.Status == 3
                    || game.Status == 4
                    || game.Status == 7) {
                    binding.tvTeam1Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                    binding.tvTeam2Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                    binding.tvTeam1Score.visibility = View.VISIBLE
                    binding.tvTeam2Score.visibility = View.VISIBLE

                    binding.tvTeam1Name.text = game.HomeTeamAbbrev
                    binding.tvTeam2Name.text = game.AwayTeamAbbrev

                    if (game.AwaySubScore != null && game.HomeSubScore != null) {
                        // The sub-scores sit on the outer side of each score. For example, home 2
                        // with sub 4 shows "(4)2", and away 1 with sub 3 shows "1(3)". If either
                        // sub-score is null, both plain scores are shown.
                        binding.tvTeam1Score.text = String.format(Locale.US, "(%d)%d", game.HomeSubScore, game.HomeScore)
                        binding.tvTeam2Score.text = String.format(Locale.US, "%d(%d)", game.AwayScore, game.AwaySubScore)
                    } else {
                        binding.tvTeam1Score.text = game.HomeScore.toString()
                        binding.tvTeam2Score.text = game.AwayScore.toString()
                    }

                    if (game.Status == 2) {
                        // The minute is rounded up: GameTime 2710 gives 45.17, which shows as
                        // "46"; 2700 shows as "45". A positive ExtraTime of 95 adds " +2'".
                        // Halftime becomes "Half", and a period starting with "End" is shown as
                        // is.
                        binding.tvGamePeriod.text = if(game.Period == "Halftime") "Half" else if(game.Period.startsWith("End")) game.Period else if(game.ExtraTime > 0) String.format(
                                Locale.getDefault(), "%.0f' +%.0f'", ceil(game.GameTime / 60.0), ceil(game.ExtraTime / 60.0)) else String.format(Locale.getDefault(), "%.0f", ceil(game.GameTime / 60.0))
                    }
                    else {
                        binding.tvGamePeriod.text = game.Period
                    }

                    binding.tvGamePeriod.setTextColor(UIUtils.getAttributeColor(this, R.attr.primaryTextColor))
                }
                else {
                    binding.tvTeam1Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    binding.tvTeam2Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    binding.tvTeam1Score.visibility = View.GONE
                    binding.tvTeam2Score.visibility = View.GONE

                    binding.tvTeam1Name.text = game.HomeTeamAbbrev
                    binding.tvTeam2Name.text = game.AwayTeamAbbrev

                    binding.tvGamePeriod.text = resources.getString(R.string.game_activity_versus)
                    binding.tvGamePeriod.setTextColor(UIUtils.getAttributeColor(this, R.attr.secondaryTextColor))
                }
            }
            else {
                if (game.Status == 2
                    || game.Status == 3
                    || game.Status == 4
                    || game.Status == 7) {
                    binding.tvTeam1Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                    binding.tvTeam2Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                    binding.tvTeam1Score.visibility = View.VISIBLE
                    binding.tvTeam2Score.visibility = View.VISIBLE

                    binding.tvTeam1Name.text = game.AwayTeamAbbrev
                    binding.tvTeam1Score.text = game.AwayScore.toString()
                    binding.tvTeam2Name.text = game.HomeTeamAbbrev
                    binding.tvTeam2Score.text = game.HomeScore.toString()

                    if (game.Status == 2) {
                        if (game.Period == "Halftime") {
                            binding.tvGamePeriod.setText(R.string.half)
                        } else {
                            var period = game.Period
                            // The clock is added on a new line when the league's SportID is not 1
                            // and the period does not start with Half, End or Start.
                            if (viewModel.league.SportID != 1 && !(game.Period != null && (game.Period.startsWith("Half") || game.Period.startsWith("End") || game.Period.startsWith("Start")))) {
                                // leagues 4 and 5 show tenths of a second in the last minute
                                val clockText = if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60) {
                                    // With a value under 60, 42.35 shows as ":42.4" and 5.2 shows
                                    // as ":05.2", because of the zero-padded width of 4.
                                    String.format(Locale.US, "\n:%04.1f", game.GameTimeFrac)
                                } else {
                                    // Minutes and seconds come from the truncated value. For
                                    // example, 125.7 becomes 125, which shows as "2:05".
                                    String.format(Locale.US, "\n%d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                                }
                                period += clockText
                            }
                            binding.tvGamePeriod.text = period
                        }
                    } else {
                        binding.tvGamePeriod.text = game.Period
                    }

                    binding.tvGamePeriod.setTextColor(UIUtils.getAttributeColor(this, R.attr.primaryTextColor))
                } else {
                    binding.tvTeam1Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    binding.tvTeam2Name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    binding.tvTeam1Score.visibility = View.GONE
                    binding.tvTeam2Score.visibility = View.GONE

                    binding.tvTeam1Name.text = game.AwayTeamAbbrev
                    binding.tvTeam2Name.text = game.HomeTeamAbbrev

                    // Shows this separator string instead of a period when the game has no score
                    // to show.
                    binding.tvGamePeriod.setText(R.string.games_app_widget_at)
                    binding.tvGamePeriod.setTextColor(UIUtils.getAttributeColor(this, R.attr.secondaryTextColor))
                }
            }
        }
    }

    private fun loadTeamActivity(game: Game, home: Boolean) {
        val teamID: Int
        val teamName: String
        val teamNickname: String

        if(home) {
            teamID = game.HomeTeamID
            // The full name is used when present, otherwise the short name. The nickname is always
            // the short name.
            teamName = if(game.HomeTeamFullName != null) game.HomeTeamFullName else game.HomeTeamName
            teamNickname = game.HomeTeamName
        }
        else {
            teamID = game.AwayTeamID
            teamName = if(game.AwayTeamFullName != null) game.AwayTeamFullName else game.AwayTeamName
            teamNickname = game.AwayTeamName
        }

        val intent = Intent(this, TeamActivity::class.java)
        intent.putExtra("leagueID", game.League_2)
        intent.putExtra("teamID", teamID)
        intent.putExtra("teamName", teamName)
        intent.putExtra("teamNickname", teamNickname)
        startActivity(intent)
    }

    private fun startGameRefreshTimerIfNeeded() {
        //set the game reload timer
        val game = viewModel.game.value?.data
        // Only statuses 2 and 4 schedule a reload. Once a load returns any other status, no timer
        // is set and the reload cycle stops.
        if (game != null && (game.Status == 2 || game.Status == 4)) {
            val gameID = game.GameID

            // The interval is in seconds: 30 gives a 30000 ms delay. Zero or a negative value
            // turns the timer off.
            if (viewModel.updateInterval > 0) {
                // Clears any reload already pending so that successive loads do not stack several
                // timers.
                refreshHandler.removeCallbacksAndMessages(null)
                refreshHandler.postDelayed({ viewModel.loadGame(gameID) }, viewModel.updateInterval * 1000L)
            }
        }
    }
}
