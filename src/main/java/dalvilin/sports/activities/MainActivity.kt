package dalvilin.sports.activities

import android.Manifest.permission.POST_NOTIFICATIONS
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.adapter.LeagueSelectionAdapter
import dalvilin.sports.databinding.ActivityMainBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.modules.dashboard.events.GamesLayoutStyle
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.picks.touts.ToutsActivity
import dalvilin.sportslib.utils.AppRate
import org.joda.time.DateTime

class MainActivity : AppCompatActivity() {
    private lateinit var localStorage: LocalStorage
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private val viewModel: MainActivityViewModel by viewModels()

    // League Selector App Bar
    private lateinit var coordinatorLayoutParams: RelativeLayout.LayoutParams
    private var currentMargin = 0
    private var heightLeadersView = 0f
    private var heightSettingsBar = 0f
    private var maxHeightLeagueList = 0f
    private var shouldShowDayWeekLeaders: Boolean = false

    private var leagueAdapter: LeagueSelectionAdapter? = null
    private var bottomLeagueAdapter: LeagueSelectionAdapter? = null
    /**
     * Runs when a league is picked in either the top or the bottom selector. A null item stands
     * for the favorites entry, so the stored league is left as is and only the favorites flags
     * change.
     */
    private val leagueSelectionListener: BaseItemClickListener<League> = BaseItemClickListener { item ->
        // Cancel any queued calls to server
        RestClient.getDispatcher().cancelAll()
        // Set the newly selected League
        if (item != null)
        {
            SportsApplication.setLeague(item)
        }
        // After a user selects from either League view, close the bottom League Selection View.
        toggleBottomLeagueView(false)
        // On nav item 0 (games), a null item marks favorite games as selected. The saved-offset
        // flag is raised so the games view can keep its position.
        if (viewModel.getCurrentNavItem() == 0) {
            localStorage.setFavoriteGamesSelected(item == null)
            viewModel.shouldSaveOffset = true
        }
        // On nav item 1 (teams), the favorites choice is stored separately from the games one.
        if (viewModel.getCurrentNavItem() == 1) {
            localStorage.setFavoriteTeamsSelected(item == null)
        }
        // A real league rebuilds the bottom menu for that league. For favorites, the view model is
        // given the league already stored in SportsApplication.
        if (item != null)
        {
            viewModel.setLeague(item)
            setupBottomItems()
        } else {
            viewModel.setLeague(SportsApplication.getLeague())
        }

        // If currently selected nav item is not valid for the newly selected League, redirect to a valid nav item
        if (!Functions.isLeagueValidInNavItem(item, viewModel.getCurrentNavItem()))
        {
            if (item != null && item.isGolf) {
                onBottomNavItemSelected(R.id.menu_navigation_view_leaderboard)
            } else if (item?.LeagueID == 59 || item?.SportID == 9) {
                onBottomNavItemSelected(R.id.menu_navigation_view_tournaments)
            } else if (item?.LeagueID == 60) {
                onBottomNavItemSelected(R.id.menu_navigation_view_fightodds)
            } else {
                onBottomNavItemSelected(R.id.menu_navigation_view_games)
            }
        }
        else
        {
            // We are still on same nav item - just new league
            onNavigationStarted(viewModel.getCurrentNavItem())
        }

        // Update League adapter
        if (item != null) {
            // The favorites case only updates the top adapter; the bottom adapter keeps its
            // previous selection.
            leagueAdapter?.updateSelectedLeagueId(item.LeagueID)
            bottomLeagueAdapter?.updateSelectedLeagueId(item.LeagueID)
        }
        else {
            leagueAdapter?.updateSelectedLeagueId(null)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * the result API requires. The result is ignored; a denial through the rationale dialog is
     * recorded elsewhere.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        localStorage = LocalStorage.from(this)
        // The nav host must be in the inflated layout. The cast throws if the fragment is missing
        // or of another type.
        val mNavHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = mNavHostFragment.navController

        // Save a reference to layout params so we can change them quickly from other methods
        coordinatorLayoutParams = binding.coordinator.layoutParams as RelativeLayout.LayoutParams
        // Height of our settings bar
        heightSettingsBar = resources.getDimensionPixelSize(R.dimen.main_settings_bar_height).toFloat()
        // Height of our LeadersView (Day / Week)
        heightLeadersView = (if (viewModel.getSupportDayWeekLeaders()) resources.getDimensionPixelSize(R.dimen.leaders_view_height_normal) else resources.getDimensionPixelSize(
            R.dimen.leaders_view_height_small)).toFloat()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) })
        binding.btnShowStandings.setOnClickListener {
            navController.navigate(R.id.showStandingsFragment)
            // Nav item 2 is standings. Navigating by button bypasses the bottom menu, so the nav
            // state is refreshed by hand.
            onNavigationStarted(2)
        }

        // Leaders button
        binding.btnShowLeaders.setOnClickListener {
            navController.navigate(R.id.showLeagueLeadersFragment)
            // Nav item 4 is the leaders screen opened from the standings view.
            onNavigationStarted(4)
        }

        // Touching the toolbar starts a platform drag. The parent layout's drag listener turns
        // that drag into moving the top margin between bar levels.
        binding.toolbar.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Minimal drag shadow so the toolbar itself is not drawn while dragging
                val myShadowBuilder = object : View.DragShadowBuilder() {
                    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
                        // A 1x1 shadow touched at its corner keeps the dragged image effectively
                        // invisible.
                        outShadowSize.set(1, 1)
                        outShadowTouchPoint.set(0, 0)
                    }
                }
                // startDragAndDrop exists from API 24. Older devices use the deprecated startDrag
                // with the same arguments. The toolbar is passed as local state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) v.startDragAndDrop(
                    null,
                    myShadowBuilder,
                    v,
                    0
                ) else @Suppress("DEPRECATION") v.startDrag(
                    null,
                    myShadowBuilder,
                    v,
                    0
                )
                // Consuming ACTION_DOWN is needed for the drag to start. Other events are passed
                // on so normal toolbar clicks still work.
                true
            } else {
                false
            }
        }

        // Set a listener that will be notified when a bottom button item is selected. This listener will change the
        // Fragment with the current selected nav item.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            onBottomNavItemSelected(item.itemId)
            // Returning true lets the bottom view mark the tapped item as selected.
            true
        }
        // The layout style is saved and the buttons are restyled from storage, so the bar is
        // rebuilt whenever the style changes.
        viewModel.gamesLayoutStyle.observe(this) {
            setupSettingsBar()
        }

        // The collector only runs while STARTED, so a navigation is never attempted while the
        // activity is stopped. The emitted value is not used; every emission opens touts.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toutsLaunchFragment.collect { hasValue ->
                    navController.navigate(R.id.touts)
                }
            }
        }

        // Determine if we should show new features / walkthrough view
        if (localStorage.getLastVersionRun() != SportsApplicationUtils.getAppVersion(this)) {
            localStorage.setKeyLastVersionRun(SportsApplicationUtils.getAppVersion(this))
            localStorage.setKeyViewedNewFeaturesDesc(false)
        }

        // Order matters here. The league selectors set the margin params that the drag handler and
        // walkthrough depend on, and setupBottomItems must build the menu before any item is
        // checked.
        setupNavigationDrawer()
        setupBottomItems()
        setupLeagueSelector()
        setupBottomLeagueSelectionView()
        setupDragHandler()
        setupInAppReview()
        setupWalkThroughAndNewFeatureView()

        viewModel.refreshPushToken()

        askNotificationPermission()

        // After recreation the nav controller restores its own back stack, so navigating again
        // would push a duplicate destination. The !! assumes the stored nav item always maps to a
        // menu id.
        if (savedInstanceState == null) {
            // Selection event should only be triggered when activity first loads
            onBottomNavItemSelected(viewModel.getNavItemIdFrom(viewModel.getCurrentNavItem())!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leagues may have been edited in another activity, so both adapters reload the stored
        // list on each resume.
        leagueAdapter?.updateAvailableLeagues(viewModel.getCurrentNavItem(), localStorage.getLeagues())
        bottomLeagueAdapter?.updateAvailableLeagues(viewModel.getCurrentNavItem(), localStorage.getLeagues())
        setupSettingsBar()
        // The toolbar level and margin are restored for the current tab each time, because the
        // level is stored per nav item.
        adjustToolbarLevel(viewModel.getNavItemIdFrom(viewModel.getCurrentNavItem()))
        onNavigationStarted(viewModel.getCurrentNavItem(), viewModel.getNavItemIdFrom(viewModel.getCurrentNavItem()))

        // Keep-screen-on is a stored setting, reapplied on each resume so changes made in settings
        // take effect.
        binding.root.keepScreenOn = localStorage.getKeepScreenOn()
    }

    override fun onBackPressed() {
        // Back first closes an open bottom league sheet. It only leaves the activity when the
        // sheet is not showing.
        if (binding.layoutBottomLeagueSelection.visibility == VISIBLE) {
            toggleBottomLeagueView(false)
        } else {
            super.onBackPressed()
        }
    }

    /** This method handles interactions with the navigation drawer and its items. */
    private fun setupNavigationDrawer() {
        // set a Listener that will be notified when a menu item in NavigationView is selected.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // The league id defaults to 0 when no league is loaded yet.
                R.id.menu_navigation_view_alerts -> {
                    val intent = Intent(this, SetNotificationsActivity::class.java)
                    intent.putExtra(
                        "notificationCategory",
                        SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE
                    )
                    intent.putExtra("leagueID", viewModel.league.value?.LeagueID ?: 0)
                    startActivity(intent)
                }

                R.id.menu_navigation_view_received_alerts -> {
                    startActivity(Intent(this, AlertsActivity::class.java))
                }
                R.id.menu_navigation_view_experts -> startActivity(
                    Intent(
                        this,
                        ToutsActivity::class.java
                    )
                )

                R.id.menu_navigation_view_fan_wars -> startActivity(
                    Intent(
                        this,
                        FWDashboardActivity::class.java
                    )
                )
                R.id.menu_navigation_view_arcade_games -> navController.navigate(R.id.arcadeGamesActivity)
                R.id.menu_navigation_view_settings -> navController.navigate(R.id.settingsActivity)
                R.id.menu_navigation_view_podcasts -> startActivity(Intent(this, PodcastsActivity::class.java))
                R.id.menu_navigation_view_trivia -> navController.navigate(R.id.triviaActivity)
            }

            // close drawer when item is tapped
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Returning false keeps drawer items from showing as checked, since most of them open
            // other screens.
            false // Return true to display item as 'selected'; false otherwise
        }
        // The experts (touts) entry is hidden on Amazon devices.
        if (Functions.isAmazonDevice()) {
            binding.navigationView.menu.findItem(R.id.menu_navigation_view_experts).isVisible = false
        }

        // Fan Wars always shows in the all-sports app. In single-league apps it shows only for
        // league 2, judged by the league loaded when the drawer is set up.
        if (SportsApplicationUtils.isAllSportsApp()) {
            binding.navigationView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = true
        } else {
            // Fan Wars is only shown for league 2 in single league apps
            val currentLeague: League? = viewModel.league.value
            if (currentLeague != null && currentLeague.LeagueID == 2) {
                binding.navigationView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = true
            } else {
                binding.navigationView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = false
            }
        }
    }

    /** This method sets up the bottom navigation view items and the league logo for the current league. */
    private fun setupBottomItems() {
        // Each bottom tab is added only if missing and removed if the league does not support it.
        // This keeps the method safe to call again after each league change without creating
        // duplicate items. The number passed to menu.add is the tab's sort order.
        val menu = binding.bottomNavigationView.menu
        val currentLeague = viewModel.league.value

        // Check which menu items we need to support for this app / league
        if (Functions.isLeagueValidInNavItem(currentLeague, 0)) {
            // Nav item 0 is games. The title changes to "Matches" for soccer and tennis.
            val gamesItem = menu.findItem(R.id.menu_navigation_view_games) ?: menu.add(Menu.NONE, R.id.menu_navigation_view_games, 1, R.string.nav_drawer_games)
            // Games
            if (currentLeague != null && currentLeague.isSoccerOrTennis) {
                // Matches
                gamesItem.setTitle(R.string.nav_drawer_matches)
                gamesItem.setIcon(R.drawable.games_icon)
            } else {
                // Games
                gamesItem.setTitle(R.string.nav_drawer_games)
                gamesItem.setIcon(R.drawable.games_icon)
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_games)
        }

        // Nav item 12 is the golf leaderboard and 13 is fight odds. Both share order 1 with games.
        if (Functions.isLeagueValidInNavItem(currentLeague, 12)) {
            if (menu.findItem(R.id.menu_navigation_view_leaderboard) == null) {
                menu.add(Menu.NONE, R.id.menu_navigation_view_leaderboard, 1, R.string.nav_drawer_leaderboard).setIcon(R.drawable.tab_golf) // Leaderboard
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_leaderboard)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 13)) {
            if (menu.findItem(R.id.menu_navigation_view_fightodds) == null) {
                menu.add(Menu.NONE, R.id.menu_navigation_view_fightodds, 1, R.string.nav_drawer_fightodds).setIcon(R.drawable.ic_tab_fight_odds) // Fight Odds
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_fightodds)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 1)) {
            if (menu.findItem(R.id.menu_navigation_view_teams) == null) {
                menu.add(Menu.NONE, R.id.menu_navigation_view_teams, 2, R.string.nav_drawer_teams).setIcon(R.drawable.teams_icon) // Teams
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_teams)
        }

        // Nav item 10 is tournaments. It is labelled "Tournaments" for tennis and "Schedule"
        // otherwise. The item is added with an empty title, then given a title right away.
        if (Functions.isLeagueValidInNavItem(currentLeague, 10)) {
            val tournamentsItem = menu.findItem(R.id.menu_navigation_view_tournaments) ?: menu.add(Menu.NONE, R.id.menu_navigation_view_tournaments, 2, "")
            if (currentLeague != null && currentLeague.isTennis) {
                tournamentsItem.setTitle(R.string.nav_drawer_tournaments)
                tournamentsItem.setIcon(R.drawable.tab_tournaments)
            } else {
                tournamentsItem.setTitle(R.string.nav_drawer_schedule)
                tournamentsItem.setIcon(R.drawable.tab_schedule)
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_tournaments)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 2)) {
            val standingsItem = menu.findItem(R.id.menu_navigation_view_standings) ?: menu.add(Menu.NONE, R.id.menu_navigation_view_standings, 3, "")
            // Among NCAA leagues, 77 and 97 get a "Rankings" tab. Other NCAA leagues get plain
            // "Standings", and non-NCAA leagues get "Standings / Leaders".
            if (currentLeague != null && currentLeague.isNCAALeague) {
                if (currentLeague.LeagueID == 77 || currentLeague.LeagueID == 97) {
                    // Rankings
                    standingsItem.setTitle(R.string.nav_drawer_rankings)
                    standingsItem.setIcon(R.drawable.leaders_icon)
                } else {
                    standingsItem.setTitle(R.string.nav_drawer_standings)
                    standingsItem.setIcon(R.drawable.standings_icon)
                }
            } else {
                standingsItem.setTitle(R.string.nav_drawer_standings_leaders)
                standingsItem.setIcon(R.drawable.standings_icon) // Standings / Leaders
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_standings)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 11)) {
            val rankingsItem = menu.findItem(R.id.menu_navigation_view_rankings)
            if (rankingsItem == null) {
                // Nav item 11 is labelled "Players" for sport 6 and "Rankings" otherwise. The
                // branch for an existing item relabels it, since the same item may outlive a
                // league change.
                if (currentLeague != null && currentLeague.SportID == 6) {
                    // Players
                    menu.add(Menu.NONE, R.id.menu_navigation_view_rankings, 3, R.string.nav_drawer_players).setIcon(R.drawable.tab_tennis_player)
                } else {
                    // Rankings
                    menu.add(Menu.NONE, R.id.menu_navigation_view_rankings, 3, R.string.nav_drawer_rankings).setIcon(R.drawable.leaders_icon)
                }
            } else {
                if (currentLeague != null && currentLeague.SportID == 6) {
                    // Players
                    rankingsItem.setTitle(R.string.nav_drawer_players)
                    rankingsItem.setIcon(R.drawable.tab_tennis_player)
                } else {
                    // Rankings
                    rankingsItem.setTitle(R.string.nav_drawer_rankings)
                    rankingsItem.setIcon(R.drawable.leaders_icon)
                }
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_rankings)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 3)) {
            if (menu.findItem(R.id.menu_navigation_view_players) == null) {
                menu.add(Menu.NONE, R.id.menu_navigation_view_players, 4, R.string.nav_drawer_players).setIcon(R.drawable.roster_icon) // Players
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_players)
        }

        if (Functions.isLeagueValidInNavItem(currentLeague, 5)) {
            if (menu.findItem(R.id.menu_navigation_view_league_news) == null) {
                menu.add(Menu.NONE, R.id.menu_navigation_view_league_news, 5, R.string.team_news).setIcon(R.drawable.ic_tab_news) // News
            }
        } else {
            menu.removeItem(R.id.menu_navigation_view_league_news)
        }

        // Set the League logo for the bottom view
        if (currentLeague?.SportID == 2) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_football)
        } else if (currentLeague?.SportID == 1) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball)
        } else if (currentLeague?.SportID == 3) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball)
        } else if (currentLeague?.SportID == 4) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey)
        } else if (currentLeague?.SportID == 5) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer)
        } else if (currentLeague?.SportID == 6) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis)
        } else if (currentLeague?.SportID == 7) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf)
        } else if (currentLeague?.SportID == 8) {
            if (currentLeague.LeagueID == 59) {
                binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma)
            } else if (currentLeague.LeagueID == 60) {
                binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing)
            }
        } else if (currentLeague?.SportID == 9) {
            binding.ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing)
        }
    }

    /**
     * This method sets-up the UI elements for the Settings Bar - Current Theme & Game Cell Style
     */
    private fun setupSettingsBar() {
        // Material Theme views
        if (SportsUIUtils.isMaterialDarkTheme(this)) {
            binding.btnThemeDark.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.btnThemeLight.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.btnThemeLight.setOnClickListener {
                localStorage.setDarkTheme(false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            binding.bottomDividerLightTheme.setVisibility(View.GONE)
            binding.bottomDividerDarkTheme.setVisibility(View.VISIBLE)
        } else {
            binding.btnThemeDark.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.btnThemeLight.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.btnThemeDark.setOnClickListener {
                localStorage.setDarkTheme(true)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            binding.bottomDividerDarkTheme.setVisibility(View.GONE)
            binding.bottomDividerLightTheme.setVisibility(View.VISIBLE)
        }

        // Game Cell Views
        if (localStorage.isIncludeGameDetails()) {
            binding.btnGameStyleDetailed.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.btnGameStyleBasic.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.btnGameStyleBasic.setOnClickListener {
                localStorage.setIncludeGameDetails(false)
                viewModel.setUseDetailedGameCell(false)
                setupSettingsBar()
            }
            binding.bottomDividerGameStyleDetailed.setVisibility(View.VISIBLE)
            binding.bottomDividerGameStyleBasic.setVisibility(View.GONE)
        } else {
            binding.btnGameStyleDetailed.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.btnGameStyleBasic.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.btnGameStyleDetailed.setOnClickListener {
                localStorage.setIncludeGameDetails(true)
                viewModel.setUseDetailedGameCell(true)
                setupSettingsBar()
            }
            binding.bottomDividerGameStyleBasic.setVisibility(View.VISIBLE)
            binding.bottomDividerGameStyleDetailed.setVisibility(View.GONE)
        }

        // Games Layout Style Views
        binding.btnGamesLayoutList.setOnClickListener {
            viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST)
        }
        binding.btnGamesLayoutGrid.setOnClickListener {
            viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID)
        }
        binding.btnGamesLayoutListInSettings.setOnClickListener {
            viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST)
        }
        binding.btnGamesLayoutGridInSettings.setOnClickListener {
            viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID)
        }
        if (localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            binding.btnGamesLayoutList.setBackgroundColor(ContextCompat.getColor(this, R.color.games_layout_style_button_color))
            binding.btnGamesLayoutGrid.setBackgroundColor(Color.TRANSPARENT)
            binding.btnGamesLayoutListInSettings.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.btnGamesLayoutGridInSettings.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.underlineGamesLayoutList.visibility = View.VISIBLE
            binding.underlineGamesLayoutGrid.visibility = View.GONE
        } else {
            binding.btnGamesLayoutGrid.setBackgroundColor(ContextCompat.getColor(this, R.color.games_layout_style_button_color))
            binding.btnGamesLayoutList.setBackgroundColor(Color.TRANSPARENT)
            binding.btnGamesLayoutListInSettings.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.btnGamesLayoutGridInSettings.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            binding.underlineGamesLayoutList.visibility = View.GONE
            binding.underlineGamesLayoutGrid.visibility = View.VISIBLE
        }


        // This button will change the current view to display SettingsActivity and will change tab to Settings
        binding.btnSettings.setOnClickListener {
            navController.navigate(R.id.settingsActivity)
        }
        // Single-league apps have no league list above the bar, so the top divider is hidden.
        // INVISIBLE keeps its space in the layout.
        if (!SportsApplicationUtils.isAllSportsApp()) {
            binding.settingsDividerTop.visibility = View.INVISIBLE
        }
    }

    /**
     * This method sets-up the Leagues selection list that appears on the top of the app. The measured
     * height of the list is saved in [LocalStorage]
     */
    private fun setupLeagueSelector() {
        if (SportsApplicationUtils.isAllSportsApp()) {
            val horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvLeagueSelector.layoutManager = horizontalLayoutManager
            binding.rvLeagueSelector.addItemDecoration(DividerItemDecoration(this, R.color.darkerGray, 0))

            leagueAdapter = LeagueSelectionAdapter(this, localStorage.getLeagues(), LeagueSelectionAdapter.AdapterType.Main)
            binding.rvLeagueSelector.adapter = leagueAdapter

            leagueAdapter?.setOnItemSelectionListener(leagueSelectionListener)

            // OnGlobalLayout - This will be called after the initial Views have been set and measured
            if (localStorage.getLeagueSelectorHeight() == 0) {
                // Only save league view height first time this runs - after we have the measured height for League Adapter
                if (binding.rvLeagueSelector.viewTreeObserver.isAlive) binding.rvLeagueSelector.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.rvLeagueSelector.viewTreeObserver.isAlive) {
                            // The listener removes itself, so the height is taken from the first
                            // layout pass only.
                            binding.rvLeagueSelector.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                        maxHeightLeagueList = binding.rvLeagueSelector.measuredHeight.toFloat()
                        currentMargin = maxHeightLeagueList.toInt()
                        coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
                        localStorage.setLeagueSelectorHeight(maxHeightLeagueList.toInt())
                    }
                })
            } else {
                // This uses the cached height. Nothing here updates it if the list's real height
                // changes later.
                maxHeightLeagueList = localStorage.getLeagueSelectorHeight().toFloat()
                currentMargin = maxHeightLeagueList.toInt()
                coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
            }
        } else {
            // Without a league list the content sits at the top, and maxHeightLeagueList stays 0.
            // All level margins then only count the settings bar and leaders.
            binding.rvLeagueSelector.visibility = View.GONE
            coordinatorLayoutParams.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * This method sets up the Bottom League View that allows the user to change the current selected
     * League for this App - which is saved to [SportsApplication]. This method works
     * in conjunction with [.setupBottomItems] which will update the Bottom
     * Nav View.
     */
    private fun setupBottomLeagueSelectionView() {
        // The logo is tinted in every app variant. Only the selector below is limited to the
        // all-sports app.
        binding.ivLeagueLogo.setColorFilter(ContextCompat.getColor(this, R.color.lightGray))

        val bottomLeagueButtonView: LinearLayout = findViewById(R.id.layoutBottomLeagueButton)

        // Only setup bottom League selection view if this is the AllSportsApp
        if (SportsApplicationUtils.isAllSportsApp()) {
            // Setup Bottom League Selection Recyclerview
            val rvBottomLeagueSelection = findViewById<RecyclerView>(R.id.rvBottomLeagueSelection)
            val verticalLayoutManager = LinearLayoutManager(this)
            rvBottomLeagueSelection.layoutManager = verticalLayoutManager

            bottomLeagueAdapter = LeagueSelectionAdapter(this, localStorage.getLeagues(), LeagueSelectionAdapter.AdapterType.BottomView)
            rvBottomLeagueSelection.adapter = bottomLeagueAdapter

            bottomLeagueAdapter?.setOnItemSelectionListener(leagueSelectionListener)

            // isShown is false while the sheet is GONE, so each tap toggles between opening and
            // closing it.
            bottomLeagueButtonView.setOnClickListener { toggleBottomLeagueView(!binding.layoutBottomLeagueSelection.isShown) }

            binding.btnEditLeagues.setOnClickListener {
                navController.navigate(R.id.leagueEditActivity)
                // The sheet is closed after navigating so it is not still open when the user
                // returns.
                toggleBottomLeagueView(false)
            }
        } else {
            // Not App All Sports rout
            binding.layoutBottomLeagueSelection.visibility = View.GONE
            bottomLeagueButtonView.visibility = View.GONE
        }
    }

    /**
     * This method handles showing or hiding the bottom League selection view. It is called whenever the
     * bottom leage selection view or the bottom bar selection button is pressed.
     */
    private fun toggleBottomLeagueView(showView: Boolean) {
        // The sheet must be VISIBLE before the slide-in starts, or the animation would not be
        // drawn.
        if (showView) {
            binding.layoutBottomLeagueSelection.visibility = VISIBLE
            val bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom_y)
            binding.layoutBottomLeagueSelection.startAnimation(bottomUp)
        } else {
            // Hiding is skipped when the sheet is already hidden, so callers can pass false
            // freely. The view stays visible until the slide-out ends and is only then set to
            // GONE.
            if (binding.layoutBottomLeagueSelection.visibility == VISIBLE) {
                val bottomDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_y)
                bottomDown.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.layoutBottomLeagueSelection.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                binding.layoutBottomLeagueSelection.startAnimation(bottomDown)
            }
        }
    }


    /**
     * This method will be called when a nav button is selected in the bottom navigation view. This method will hide / show
     * the appropriate views for the selected button and navigate to the Fragment for the selection
     *
     * @param navItemId The ID of the NavItem that was selected (R.id.menu_navigation_view...)
     */
    private fun onBottomNavItemSelected(navItemId: Int) {
        // The margin is worked out before navigating so onNavigationStarted applies the level
        // stored for the new tab.
        adjustToolbarLevel(navItemId)

        // Ids not listed here do not navigate, but the tab state is still updated below.
        when (navItemId) {
            R.id.menu_navigation_view_games -> navController.navigate(R.id.showGamesFragment)
            R.id.menu_navigation_view_leaderboard -> navController.navigate(R.id.showLeaderBoardFragment)
            R.id.menu_navigation_view_fightodds -> navController.navigate(R.id.showFightOddsFragment)
            R.id.menu_navigation_view_teams -> navController.navigate(R.id.showTeamsFragment)
            R.id.menu_navigation_view_tournaments -> navController.navigate(R.id.showTournamentsFragment)
            R.id.menu_navigation_view_standings -> navController.navigate(R.id.showStandingsFragment)
            R.id.menu_navigation_view_rankings -> navController.navigate(R.id.showRankingsFragment)
            R.id.menu_navigation_view_players -> navController.navigate(R.id.showPlayersFragment)
            R.id.menu_navigation_view_league_news -> navController.navigate(R.id.showNewsFragment)
        }
        toggleBottomLeagueView(false)

        onNavigationStarted(
            viewModel.getNavItemFromId(navItemId),
            navItemId
        )
    }

    /**
     * This method will handle adjusting the AppBar for the selected Bottom Nav Item
     */
    private fun adjustToolbarLevel(navItemId: Int?) {
        // Null comes from a nav item with no matching menu id. The margin is left unchanged then.
        if (navItemId == null) return

        // Levels add heights from the top. For example, with a 100 px league list, 50 px settings
        // bar and 40 px leaders: level 1 gives 100, level 2 gives 150, and level 3 on games gives
        // 190.
        val topBarLevelForNavItem: Int = localStorage.getTopBarLevelForNavItem(viewModel.getNavItemFromId(navItemId))
        // Only the games tab counts the leaders view. On other tabs level 3 is treated like level
        // 2. The flag also tells the drag handler whether level 3 can be reached.
        if (navItemId == R.id.menu_navigation_view_games) {
            // The Games tab can also show the Day / Week leaders level
            shouldShowDayWeekLeaders = true
            currentMargin = 0
            if (topBarLevelForNavItem >= 1) {
                currentMargin += maxHeightLeagueList.toInt()
            }
            if (topBarLevelForNavItem >= 2) {
                currentMargin += heightSettingsBar.toInt()
            }
            if (topBarLevelForNavItem >= 3) {
                currentMargin += heightLeadersView.toInt()
            }
        } else {
            shouldShowDayWeekLeaders = false
            currentMargin = 0
            if (topBarLevelForNavItem >= 1) {
                currentMargin += maxHeightLeagueList.toInt()
            }
            if (topBarLevelForNavItem >= 2) {
                currentMargin += heightSettingsBar.toInt()
            }
        }

        // Set relative layout params
        coordinatorLayoutParams.topMargin = currentMargin
        binding.coordinator.requestLayout()
    }

    /**
     * This will be called every time a new navigation button is selected. This method will show / hide the
     * needed views associated for this nav button.
     *
     * @param navItem The selected nav item
     * @param navItemId the selected nav item id
     */
    private fun onNavigationStarted(navItem: Int, navItemId: Int? = null) {
        // Set Current League and Nav Position
        viewModel.setCurrentNavItem(navItem)

        // Set Title of Activity
        binding.toolbar.title = viewModel.getCurrentNavItemTitle()
        // Height of our league list
        maxHeightLeagueList = localStorage.getLeagueSelectorHeight().toFloat()

        // Hide all buttons
        binding.btnPlayoffBracket.visibility = View.GONE
        binding.btnShowStandings.visibility = View.GONE
        binding.btnShowLeaders.visibility = View.GONE

        // Standings (2) shows a leaders button when the league supports nav item 4. It shows a
        // playoff bracket button only for leagues 1, 2, 4, 5, 6, 10, 79 and 80.
        if (navItem == 2) {
            // Show buttons that are needed
            if (Functions.isLeagueValidInNavItem(viewModel.league.value, 4)) {
                binding.btnShowLeaders.visibility = View.VISIBLE
            }

            val league = viewModel.league.value
            if (league != null && (league.LeagueID in listOf(1, 2, 4, 79, 6, 80, 5, 10))) {
                binding.btnPlayoffBracket.visibility = View.VISIBLE
                // The listener keeps the league captured now, so the bracket opens for that league
                // even if the view model changes before the tap.
                binding.btnPlayoffBracket.setOnClickListener {
                    val intent = Intent(this, PlayoffBracketActivity::class.java)
                    intent.putExtra("playoffSeason", league.PlayoffSeason)
                    intent.putExtra("leagueID", league.LeagueID)
                    startActivity(intent)
                }
            }
        } else if (navItem == 4) {
            // Show buttons that are needed
            binding.btnShowStandings.visibility = View.VISIBLE
        }

        // Filter available custom leagues in League Selection
        filterLeaguesByNavItem(navItem)

        // Set up visibility of Date / Week Toolbar
        if (navItem == 0) {
            binding.layoutGamesToolbar.visibility = VISIBLE
        } else {
            binding.layoutGamesToolbar.visibility = GONE
        }

        // Handle setting up margins for content view between League selector view and Games / Settings / Day / Week view
        if (navItem == 6 || navItem == 7) {
            // No top margins needed for nav items of this view
            coordinatorLayoutParams.setMargins(0, 0, 0, 0)
        } else {
            coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
        }
        // set selected menu item in bottom nav view
        if (navItemId != null) {
            binding.bottomNavigationView.menu.findItem(navItemId)?.isChecked = true
        }
    }

    /** This will hide or show the leagues in the League Selection View based on the Nav Item that is currently selected */
    private fun filterLeaguesByNavItem(navItem: Int) {
        leagueAdapter?.updateAvailableLeagues(navItem, localStorage.getLeagues())
        // With no league loaded, 0 is passed as the selected id.
        leagueAdapter?.updateSelectedLeagueId(viewModel.league.value?.LeagueID ?: 0)
        bottomLeagueAdapter?.updateAvailableLeagues(navItem, localStorage.getLeagues())
        bottomLeagueAdapter?.updateSelectedLeagueId(viewModel.league.value?.LeagueID ?: 0)
    }

    // -------------------
    // ----- Reviews -----
    // -------------------
    /**
     * This method will handle setting up and showing the app rating dialog
     */
    private fun setupInAppReview() {
        // The rating dialog waits for 4 days after install and 10 launches. After "remind me" it
        // asks again 1 day later.
        val appRate = AppRate(this).setInstallDays(4).setLaunchTimes(10).setRemindInterval(1).setDebug(false)
        appRate.monitor()
        appRate.showRateDialogIfMeetsConditions(this)
    }

    // -----------------------
    // ----- UI Gestures -----
    // -----------------------
    /**
     * This method will setup listeners that will calculate drag handling on the AppBar Toolbar. User is allowed
     * to drag the AppBar Toolbar between levels by dragging the AppBar about half way up or down on the screen.
     */
    private fun setupDragHandler() {
        // The drag started from the toolbar is tracked here. The top margin follows the finger
        // between 0 and the full bar height, then snaps to a level on release.
        binding.parentLayout.setOnDragListener(object : View.OnDragListener {
            private var dragStarted = false
            private var y1 = 0f
            private var y2 = 0f
            private var margin = 0

            override fun onDrag(view: View, event: DragEvent): Boolean {
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // The margin at drag start is recorded. Moves are measured against
                        // currentMargin, which does not change until the snap animation runs.
                        margin = currentMargin
                    }

                    DragEvent.ACTION_DRAG_LOCATION -> {
                        // The first location event sets the baseline y, so the offset is relative
                        // to where the finger first moved, not to an absolute position.
                        if (!dragStarted) {
                            dragStarted = true
                            y1 = event.y
                        }
                        y2 = event.y
                        val `val` = y2 - y1
                        // Moves that would push the margin outside 0..max are ignored rather than
                        // clamped. The leaders height only counts on the games tab.
                        var max = maxHeightLeagueList + heightSettingsBar
                        if (shouldShowDayWeekLeaders) {
                            max += heightLeadersView
                        }
                        if (0 <= currentMargin + `val` && currentMargin + `val` <= max) {
                            // Set relative layout params
                            margin = (currentMargin + `val`).toInt()
                            coordinatorLayoutParams.topMargin = margin
                            binding.coordinator.requestLayout()
                        }
                    }

                    // Both leaving the view and dropping end the drag. The baseline is reset for
                    // the next one.
                    DragEvent.ACTION_DRAG_EXITED, DragEvent.ACTION_DROP -> {
                        dragStarted = false
                        moveLayout(view)
                    }
                }
                // Returning true from ACTION_DRAG_STARTED is required to keep getting location and
                // drop events.
                return true
            }

            // This snaps to the nearest level, switching at the midpoint of each section.
            // finalPosition is the change from the current margin, not the target. For example,
            // with a 100 px list, 50 px bar and 40 px leaders, a margin of 120 is below 100 + 25,
            // so it snaps to level 1 with finalPosition -20.
            private fun moveLayout(v: View) {
                var finalPosition = 0
                var topBarLevel = 2
                if (coordinatorLayoutParams.topMargin < maxHeightLeagueList / 2) {
                    // Hide all views
                    finalPosition = -coordinatorLayoutParams.topMargin
                    topBarLevel = 0
                } else if (coordinatorLayoutParams.topMargin < maxHeightLeagueList + heightSettingsBar / 2) {
                    // Show only league list
                    finalPosition = (maxHeightLeagueList - coordinatorLayoutParams.topMargin).toInt()
                    topBarLevel = 1
                } else if (coordinatorLayoutParams.topMargin < maxHeightLeagueList + heightSettingsBar + heightLeadersView / 2) {
                    // Show league list and settings bar
                    finalPosition = (maxHeightLeagueList + heightSettingsBar - coordinatorLayoutParams.topMargin).toInt()
                } else if (shouldShowDayWeekLeaders) {
                    // Show all views
                    finalPosition = (maxHeightLeagueList + heightSettingsBar + heightLeadersView - coordinatorLayoutParams.topMargin).toInt()
                    topBarLevel = 3
                } else {
                    topBarLevel = 0
                }
                // The level is stored per nav item, so adjustToolbarLevel restores it when
                // returning to this tab.
                localStorage.setTopBarLevelForNavItem(topBarLevel, viewModel.getCurrentNavItem())
                val startMargin = coordinatorLayoutParams.topMargin
                // Animates the top margin from its current value by finalPosition
                val func = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        currentMargin = startMargin + (finalPosition * interpolatedTime).toInt()
                        coordinatorLayoutParams.topMargin = currentMargin
                        binding.coordinator.requestLayout()
                    }
                }
                func.duration = 200.toLong()
                v.startAnimation(func)
            }
        })
    }

    /**
     * This method will determine which app bar level the system is currently set to. 1 is only showing League Selector
     * View, 2 is showing League Selector & Settings Bar View, and 3 is showing League Selector, Settings Bar View,
     * and Leaders View (Day / Week for Games)
     */
    private fun getTopBarLevel(): Int {
        // This reads the level from the live margin, counting down from the largest sum. A margin
        // between two sums reports the lower level.
        return if (coordinatorLayoutParams.topMargin >= maxHeightLeagueList + heightSettingsBar + heightLeadersView) {
            3
        } else if (coordinatorLayoutParams.topMargin >= maxHeightLeagueList + heightSettingsBar) {
            2
        } else if (coordinatorLayoutParams.topMargin >= maxHeightLeagueList) {
            1
        } else {
            0
        }
    }

    // --------------------------------------
    // ----- Walkthrough / New Features -----
    // --------------------------------------
    /**
     * Shows the walkthrough on first run, otherwise the new features view if it has not been viewed yet
     */
    private fun setupWalkThroughAndNewFeatureView() {
        // When the walkthrough runs, the new-features flag is set first, so the new-features view
        // is not shown on top of it. After the walkthrough, the check below finds the flag already
        // set.
        if (!localStorage.isViewedWalkthrough()) {
            // Run Walkthrough
            localStorage.setKeyViewedNewFeaturesDesc(true)
            binding.layoutWalkthrough.visibility = VISIBLE
            val league = viewModel.league.value
            // In single-league apps other than leagues 1, 2 and 4, the walkthrough points at the
            // toggle arrow. Otherwise it points at the drag-down gesture.
            if (!SportsApplicationUtils.isAllSportsApp() &&
                !(league != null && league.LeagueID in listOf(1, 2, 4))) {
                // Point user to the toggle arrow
                binding.ivWalkthroughToggleArrow.visibility = View.VISIBLE
                binding.ivWalkthroughToggleArrow.visibility = View.VISIBLE
                binding.ivWalkthroughDragDown.visibility = View.INVISIBLE
                binding.ivWalkthroughDragDownArrow.visibility = View.INVISIBLE
                binding.tvWalkthroughDragDown.visibility = View.INVISIBLE
            } else {
                // Prompt user to drag items up or down to set layout
                binding.ivWalkthroughToggleArrow.visibility = View.INVISIBLE
                binding.tvWalkthroughToggle.visibility = View.INVISIBLE
                binding.ivWalkthroughDragDown.visibility = View.VISIBLE
                binding.ivWalkthroughDragDownArrow.visibility = View.VISIBLE
                binding.tvWalkthroughDragDown.visibility = View.VISIBLE
            }
            // The walkthrough only counts as viewed when Done is tapped. Closing the app before
            // that shows it again on the next start.
            binding.btnWalkthroughDone.setOnClickListener {
                localStorage.setKeyViewedWalkthrough(true)
                binding.layoutWalkthrough.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The overlay is set to GONE once the fade ends, so it no longer takes
                        // touches.
                        val layoutWalkthrough = findViewById<RelativeLayout>(R.id.layoutWalkthrough)
                        layoutWalkthrough.visibility = View.GONE
                        // Check if we want to show new features dialog
                        if (!localStorage.isViewedNewFeaturesDesc()) {
                            val layoutNewFeatures = findViewById<RelativeLayout>(R.id.layoutNewFeatures)
                            layoutNewFeatures.visibility = View.VISIBLE
                            findViewById<View>(R.id.btnNewFeaturesDone).setOnClickListener { view: View? ->
                                localStorage.setKeyViewedNewFeaturesDesc(true)
                                layoutNewFeatures.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        layoutNewFeatures.visibility = View.GONE
                                    }
                                })
                            }
                        }
                    }
                })
            }
        } else {
            // On later runs, new features show once per app version, after the version check in
            // onCreate clears the flag.
            if (!localStorage.isViewedNewFeaturesDesc()) {
                val layoutNewFeatures = findViewById<RelativeLayout>(R.id.layoutNewFeatures)
                layoutNewFeatures.visibility = View.VISIBLE
                findViewById<View>(R.id.btnNewFeaturesDone).setOnClickListener { view: View? ->
                    localStorage.setKeyViewedNewFeaturesDesc(true)
                    layoutNewFeatures.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            layoutNewFeatures.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    /**
     * Games Leaders View a Date / Week view that will be displayed on top of the Games List when viewing the Games Tab
     */
    fun resetDayWeekLeaders(selectedDate: DateTime, selectedWeek: Int) {
        // Check if Date / Week view is currently selected
        val shouldMoveView = getTopBarLevel() == 3 && shouldShowDayWeekLeaders

        // Update Day / Week Views for Games Leaders
        heightLeadersView = (if (!viewModel.getSupportDayWeekLeaders()) resources.getDimensionPixelSize(
            R.dimen.leaders_view_height_small) else resources.getDimensionPixelSize(R.dimen.leaders_view_height_normal)).toFloat()

        // Check if Layout needs to change
        if (shouldMoveView) {
            // If the leaders view was fully showing, the margin is reset to the full sum using the
            // new height. Otherwise only the height changes.
            currentMargin = (maxHeightLeagueList + heightSettingsBar + heightLeadersView).toInt()
            // Set relative layout params
            coordinatorLayoutParams.topMargin = currentMargin
            binding.coordinator.requestLayout()
        }

        viewModel.resetDayWeekLeaders(selectedDate, selectedWeek)
    }

    /**
     * This method will ask to grant permission for user to receive notifications
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Before API 33 notifications need no runtime permission. From 33 the flow is: already
            // granted does nothing; a rationale is shown if the user denied once; otherwise the
            // system prompt is shown directly.
            if (ContextCompat.checkSelfPermission(this,
                    POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Notifications are already allowed
            } else if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                // The rationale dialog appears only until the user taps "No Thanks" once. That
                // choice is stored and this path stops asking.
                if (LocalStorage.from(this).hasDeniedNotificationsPermission()) {
                    // If we have already asked once before and denied, do not show again.
                    return
                }
                // Explain the permission before requesting it again
                MaterialAlertDialogBuilder(this).setTitle("Allow Notifications")
                    .setMessage("Would you like to allow notifications from this app on your device?")
                    .setPositiveButton("OK") { dialogInterface: DialogInterface?, i: Int ->
                        // If the "OK" button is clicked, request permissions to send notifications
                        requestPermissionLauncher.launch(POST_NOTIFICATIONS)
                    }.setNegativeButton("No Thanks") { dialogInterface: DialogInterface?, i: Int ->
                        // Save that we have let user cancel - so we don't ask again
                        LocalStorage.from(this).setHasDeniedNotificationsPermission()
                    }.show()
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
        }
    }
}
