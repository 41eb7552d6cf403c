/*
 * Hosts the app's single-activity Compose UI: a header, a navigation host with one destination per
 * main tab, and a footer tab bar, all driven by one shared RootViewModel. The header and footer
 * read and write the view model's mainTabType and activeLeague. The footer stores the new tab
 * before navigating, so the NavHost route always comes from mainTabType. Most destinations render
 * nothing unless the view model accepts the tab, and the games, teams and standings tabs also need
 * the active league's conferences. Outside Compose, onCreate asks for the notification permission
 * and sets up the rate dialog, and each resume applies the keep-screen-on setting.
 */
package dalvilin.sports.modules.root

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.modules.dashboard.alerts.AlertsContainerPage
import dalvilin.sports.modules.dashboard.alerts.UserAlertsPage
import dalvilin.sports.modules.dashboard.boxingodds.BoxingOddsPage
import dalvilin.sports.modules.dashboard.events.EventsPage
import dalvilin.sports.modules.dashboard.leaders.LeagueLeadersPage
import dalvilin.sports.modules.dashboard.more.MorePage
import dalvilin.sports.modules.dashboard.players.PlayersPage
import dalvilin.sports.modules.dashboard.rankings.PlayerRankingsPage
import dalvilin.sports.modules.dashboard.schedule.LeagueSchedulePage
import dalvilin.sports.modules.dashboard.standings.StandingsPage
import dalvilin.sports.modules.dashboard.teams.TeamsPage
import dalvilin.sports.modules.leaderboard.GolfLeaderboardPage
import dalvilin.sports.modules.news.NewsPage
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.theme.AppTheme
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportslib.utils.AppRate
import dalvilin.sportslib.utils.ApplicationUtils
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.navigation.NavController
import dalvilin.sports.modules.root.MainTabType.*
import dalvilin.sports.utilities.rememberOnResumeKey
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.utils.UIUtils

/**
 * The annotation's ComponentActivity argument is the class that Hilt_RootActivity builds on, which
 * gives this activity Hilt injection, including Hilt-provided view models.
 */
@AndroidEntryPoint(ComponentActivity::class)
class RootActivity : Hilt_RootActivity() {

    /**
     * The view model is created lazily and scoped to the activity, so it outlives configuration
     * changes. The header, the footer and every tab destination share this one instance.
     */
    private val viewModel: RootViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Show the app under the status bar and navigation bar
        WindowCompat.enableEdgeToEdge(window)

        // Edge-to-edge is enabled before super.onCreate and setContent, so content draws under the
        // system bars. Because of this, the news header below adds status bar padding itself.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.secondaryContainer),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppHeader(viewModel = viewModel)
                    // The controller is remembered across recompositions and handed to AppFooter,
                    // so taps on the tab bar drive this NavHost.
                    val navController = rememberNavController()
                    // weight(1f) gives the Box all the height left between the header and the
                    // footer, which keeps the footer pinned to the bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    ) {
                        NavHost(
                            navController = navController,
                            startDestination = viewModel.mainTabType.route,
                        ) {
                            composable(MainTabType.MAIN_TAB_GAMES.route) {
                                // If the view model rejects the tab, this destination composes
                                // nothing. The same guard repeats for every tab below except
                                // alerts and more.
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_GAMES))
                                    return@composable
                                // When the active league has no conferences, the elvis return
                                // leaves the destination empty rather than passing null to the
                                // page.
                                val conferences = viewModel.getActiveLeagueConferences() ?: return@composable
                                EventsPage(
                                    viewModel.activeLeague,
                                    viewModel.isFavoriteGamesSelected,
                                    conferences
                                )
                            }
                            composable(MainTabType.MAIN_TAB_TEAMS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_TEAMS))
                                    return@composable
                                val conferences = viewModel.getActiveLeagueConferences() ?: return@composable
                                // With favorite teams selected, the page gets null instead of the
                                // active league. This matches the header, which also shows null as
                                // the selection in that case.
                                TeamsPage(
                                    if (viewModel.isFavoriteTeamsSelected) null else viewModel.activeLeague,
                                    conferences
                                )
                            }
                            composable(MainTabType.MAIN_TAB_STANDINGS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_STANDINGS))
                                    return@composable
                                val conferences = viewModel.getActiveLeagueConferences() ?: return@composable
                                StandingsPage(viewModel.activeLeague, conferences)
                            }
                            composable(MainTabType.MAIN_TAB_SCHEDULE.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_SCHEDULE))
                                    return@composable
                                LeagueSchedulePage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_PLAYER_RANKINGS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_PLAYER_RANKINGS))
                                    return@composable
                                PlayerRankingsPage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_NEWS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_NEWS))
                                    return@composable
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Show the News Header
                                    if (ApplicationUtils.isAllSportsApp() == false) {
                                        // The status bar inset is applied first and the 10/16 dp
                                        // padding inside it, so the title clears the status bar in
                                        // edge-to-edge mode.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(LocalAppResources.current.dashboardHeaderBgColor)
                                                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                                                .padding(horizontal = 10.dp, vertical = 16.dp),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // A league whose shortDisplayName is "NBA" gets the
                                            // title "NBA News".
                                            Text(
                                                text = "${viewModel.activeLeague.shortDisplayName} News",
                                                color = LocalAppResources.current.dashboardHeaderTextColor,
                                                fontSize = 20.sp,
                                                fontWeight = FontWeight.Bold,
                                            )
                                        }
                                    }
                                    // NewsPage receives only the league's id, unlike the other
                                    // pages, which take the whole league.
                                    NewsPage(viewModel.activeLeague.LeagueID)
                                }
                            }
                            composable(MainTabType.MAIN_TAB_LEADERS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_LEADERS))
                                    return@composable
                                LeagueLeadersPage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_PLAYERS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_PLAYERS))
                                    return@composable
                                PlayersPage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_GOLF_LEADERBOARD.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_GOLF_LEADERBOARD))
                                    return@composable
                                GolfLeaderboardPage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_BOXING_ODDS.route) {
                                if (!viewModel.isTabValid(MainTabType.MAIN_TAB_BOXING_ODDS))
                                    return@composable
                                BoxingOddsPage(viewModel.activeLeague)
                            }
                            composable(MainTabType.MAIN_TAB_ALERTS.route) {
                                // This tab has no isTabValid guard. The all-sports app shows the
                                // alerts container, and other builds show alerts for the active
                                // league.
                                if (ApplicationUtils.isAllSportsApp()) {
                                    AlertsContainerPage()
                                } else {
                                    UserAlertsPage(viewModel.activeLeague)
                                }
                            }
                            composable(MainTabType.MAIN_TAB_MORE.route) {
                                // The More tab is also composed without the isTabValid guard.
                                MorePage(viewModel.activeLeague)
                            }
                        }
                    }
                    // The footer is placed after the weighted Box, so it takes its natural height
                    // at the bottom of the Column.
                    AppFooter(viewModel = viewModel, navController = navController)
                }

            }
        }

        // Ask the User for permission for Notifications so they can get triggered on their device
        askNotificationPermission()

        // Set up the in-app review dialog to show under certain conditions
        setupInAppReview()
    }

    /**
     * The setting is read again on each resume, so a change made while the activity was paused
     * takes effect on return. Clearing the flag in the else branch removes a flag added on an
     * earlier resume.
     */
    override fun onResume() {
        super.onResume()

        // Keep the screen on if requested by the user
        if (viewModel.getKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
     * skip this entirely. If the permission is already granted, nothing is shown.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // This returns true only after the user has denied the permission once. On the
                // first request it is false, so that case goes straight to the system prompt.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Explain the permission first unless the user already declined it here
                    val storage = LocalStorage.from(this)
                    // Only the dialog's No Thanks button sets this stored flag. After the user
                    // taps it, this explanatory dialog never appears again.
                    if (!storage.hasDeniedNotificationsPermission()) {
                        MaterialAlertDialogBuilder(this)
                            .setTitle("Allow Notifications")
                            .setMessage("Would you like to allow notifications from this app on your device?")
                            .setPositiveButton("OK") { _, _->
                                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                            .setNegativeButton("No Thanks") { _, _ ->
                                LocalStorage.from(this@RootActivity).setHasDeniedNotificationsPermission()
                            }
                            .show()
                    }
                } else {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started. As a property
     * initializer, it runs during construction, ahead of onCreate, so askNotificationPermission
     * may launch it from onCreate.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The result is not used
        }

    /**
     * monitor is called before the check, so the launch count and install time that the check
     * compares against include this launch.
     */
    private fun setupInAppReview() {

        // Show the in-app Review dialog if the user is eligible
        val appRate = AppRate(this)
            .setInstallDays(4)
            .setLaunchTimes(10)
            .setRemindInterval(1)
            .setDebug(false)

        // Monitor launch times and interval from installation
        appRate.monitor()

        // If the conditions are met, show Rate Dialog
        appRate.showRateDialogIfMeetsConditions(this)
    }
}

@Composable
fun AppHeader(viewModel: RootViewModel) {
    rememberOnResumeKey()

    val isAllSportsApp = ApplicationUtils.isAllSportsApp()
    // The league selector appears only in the all-sports app, and never on the alerts or more
    // tabs. For example, the all-sports app on the games tab shows it, while a single-league build
    // never does.
    val showLeagueSelect = isAllSportsApp && viewModel.mainTabType != MAIN_TAB_ALERTS && viewModel.mainTabType != MAIN_TAB_MORE

    if (showLeagueSelect) {
        val leagues = viewModel.getActiveLeagues()
        // && binds tighter than ||, so the selection is null when the games tab has favorite games
        // selected or the teams tab has favorite teams selected. On standings, the active league
        // is always shown.
        val activeLeague = if (viewModel.mainTabType == MAIN_TAB_GAMES && viewModel.isFavoriteGamesSelected || viewModel.mainTabType == MAIN_TAB_TEAMS && viewModel.isFavoriteTeamsSelected) null else viewModel.activeLeague
        // The header's callback accepts null, which is how the favorites choice reaches
        // updateActiveLeague. The footer's callback takes only non-null leagues.
        val setLeague = { league: League? -> viewModel.updateActiveLeague(league) }
        val showFavoritesSelect = viewModel.mainTabType == MAIN_TAB_GAMES || viewModel.mainTabType == MAIN_TAB_TEAMS
        LeagueSelectView(leagues, activeLeague, showFavoritesSelect, setLeague)
    }

    // LocalActivity can be null when the composable is not hosted by an activity, and then the
    // status bar is left untouched. SideEffect runs after every successful composition, so each
    // header recomposition reapplies the appearance.
    LocalActivity.current?.let { activity ->
        SideEffect {
            // Light status bar icons only when the league header is hidden in the all-sports app on a light theme
            val isDarkStatusBar = !isAllSportsApp || showLeagueSelect || UIUtils.isMaterialDarkTheme(activity)
            val window = activity.window
            // Worked case: in the all-sports app on the More tab with a light theme,
            // isDarkStatusBar is false, so isAppearanceLightStatusBars becomes true. Every other
            // combination sets it to false.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDarkStatusBar
        }
    }
}

@Composable
fun AppFooter(viewModel: RootViewModel, navController: NavController) {
    rememberOnResumeKey()

    // tabItems is read through .value inside composition, so the footer gets the list's current
    // contents each time it recomposes.
    val tabItems = viewModel.tabItems.value
    val mainTabType = viewModel.mainTabType

    // The tab is stored before navigating, because the route is read back from
    // viewModel.mainTabType. Tapping the tab already shown adds no second copy of it.
    val setTab = { tabType: MainTabType ->
        viewModel.mainTabType = tabType
        viewModel.updateConferencesMap()
        navController.navigate(viewModel.mainTabType.route) { launchSingleTop = true }
    }
    val selectedLeague = viewModel.activeLeague
    val leagues = viewModel.getActiveLeagues()
    // This path navigates only when the current destination differs from the stored tab's route.
    // For example, picking a league while already on that tab's route changes only activeLeague,
    // and the page recomposes in place. Unlike setTab, it does not pass launchSingleTop.
    val setLeague: (League) -> Unit = { league ->
        viewModel.updateActiveLeague(league)
        val routeName = navController.currentBackStackEntry?.destination?.route
        if (routeName != viewModel.mainTabType.route) {
            navController.navigate(viewModel.mainTabType.route)
        }
    }
    // MainTabView receives both callbacks. Tab taps go through setTab, and league picks made from
    // the footer go through setLeague.
    MainTabView(tabItems, mainTabType, setTab, selectedLeague, leagues, setLeague)
}
