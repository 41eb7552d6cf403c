package dalvilin.sports.modules.root

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import dalvilin.sports.modules.root.MainTabType.*
import dalvilin.sports.utilities.rememberOnResumeKey
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils

@Composable
fun AppHeader(viewModel: RootViewModel) {
    // Reading this key makes both bars recompose on resume, picking up state changed while paused.
    rememberOnResumeKey()

    val isAllSportsApp = ApplicationUtils.isAllSportsApp()
    // The league picker appears only in the all-sports app, and never on the Alerts or More tabs.
    val showLeagueSelect = isAllSportsApp && viewModel.mainTabType != MAIN_TAB_ALERTS && viewModel.mainTabType != MAIN_TAB_MORE

    if (showLeagueSelect) {
        val leagues = viewModel.activeLeagues
        // Favorites views on the Games and Teams tabs pass null, so no league shows as selected
        // while favorites are active.
        val activeLeague = if (viewModel.mainTabType == MAIN_TAB_GAMES && viewModel.isFavoriteGamesSelected || viewModel.mainTabType == MAIN_TAB_TEAMS && viewModel.isFavoriteTeamsSelected) null else viewModel.activeLeague
        val setLeague = { league: League? -> viewModel.updateActiveLeague(league) }
        val showFavoritesSelect = viewModel.mainTabType == MAIN_TAB_GAMES || viewModel.mainTabType == MAIN_TAB_TEAMS
        LeagueSelectView(leagues, activeLeague, showFavoritesSelect, setLeague)
    }

    // LocalActivity can be null, for example in previews, so the status bar is only changed when
    // an activity exists.
    LocalActivity.current?.let { activity ->
        SideEffect {
            // Light status bar icons only when the league header is hidden in the all-sports app on a light theme
            val isDarkStatusBar = !isAllSportsApp || showLeagueSelect || UIUtils.isMaterialDarkTheme(activity)
            val window = activity.window
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDarkStatusBar
        }
    }
}

@Composable
fun AppFooter(viewModel: RootViewModel, navController: NavController) {
    rememberOnResumeKey()

    val tabItems = viewModel.tabItems.value
    val mainTabType = viewModel.mainTabType

    // The tab is stored before navigating, because the route is read back from
    // viewModel.mainTabType.
    val setTab = { tabType: MainTabType ->
        viewModel.mainTabType = tabType
        viewModel.updateConferencesMap()
        navController.navigate(viewModel.mainTabType.route)
    }
    val selectedLeague = viewModel.activeLeague
    val leagues = viewModel.activeLeagues
    // Changing league from a nested screen returns to the current tab's root; when already there,
    // navigation is skipped so no duplicate destination is pushed.
    val setLeague: (League) -> Unit = { league ->
        viewModel.updateActiveLeague(league)
        val routeName = navController.currentBackStackEntry?.destination?.route
        if (routeName != viewModel.mainTabType.route) {
            navController.navigate(viewModel.mainTabType.route)
        }
    }
    MainTabView(tabItems, mainTabType, setTab, selectedLeague, leagues, setLeague)
}
