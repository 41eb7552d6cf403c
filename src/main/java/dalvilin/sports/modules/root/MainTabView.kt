/*
 * Draws the app's bottom tab bar and decides which tabs a league gets. generateTabItems turns a
 * League's sport and league IDs into an ordered list of TabItem values. MainTabView lays that list
 * out as a horizontally scrolling row, with an optional league picker on the left. The picker
 * opens BottomLeagueSelectView through a local state flag. Tab and league choices are only
 * reported through callbacks, so the caller owns the selected tab and league and must pass the new
 * values back in.
 */
package dalvilin.sports.modules.root

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.utils.ApplicationUtils

@Composable
fun MainTabView(
    tabItems: List<TabItem>,
    selectedTab: MainTabType,
    onSelectTab: (MainTabType) -> Unit,
    league: League,
    leagues: List<League>,
    onSelectLeague: (League) -> Unit
) {
    // Held with remember so the flag survives recomposition. Tapping the picker sets it; only
    // onDismiss clears it here, because picking a league just forwards the league.
    val showLeagueSelect = remember {
        mutableStateOf(false)
    }

    // The background comes before the padding, so the colour also fills the navigation-bar inset.
    // Because the padding comes before height(64.dp), the bar is 64dp plus that inset tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiaryContainer)
            .padding(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
            .height(64.dp)
    ) {
        // The league picker and its divider appear only when isAllSportsApp returns true;
        // otherwise the tab row takes the full width.
        if (ApplicationUtils.isAllSportsApp()) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 6.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.clickable(
                        onClick = {
                            showLeagueSelect.value = true
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the current league's logo, looked up by LeagueID through getLeagueLogo
                    // and tinted to match the bar.
                    Image(
                        painter = painterResource(id = getLeagueLogo(league.LeagueID)),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_up_white_48dp),
                        contentDescription = null,
                        modifier = Modifier.width(16.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer)
                    )
                }
            }
            // A 1dp full-height divider between the picker and the tabs.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(colorResource(R.color.gray_700))
            )
        }
        // weight(1f) gives the row whatever width the picker leaves. Each tab is fixed at 72dp, so
        // more tabs than fit can be scrolled sideways.
        LazyRow(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
        ) {
            item {
                Spacer(modifier = Modifier.width(0.dp))
            }
            items(tabItems.size) { index ->
                val tab = tabItems.get(index)
                // A tab shows as selected only when its type equals selectedTab. A click only
                // reports the type, so the highlight moves only once the caller passes the new
                // selectedTab back.
                NavigationBarItem(
                    selected = tab.type == selectedTab,
                    onClick = {
                        onSelectTab.invoke(tab.type)
                    },
                    icon = {
                        Icon(
                            painter = painterResource(id = tab.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    },
                    modifier = Modifier.width(72.dp),
                    label = {
                        AutoResizeText(
                            text = tab.title,
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 2.dp),
                        )
                    },
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = MaterialTheme.colorScheme.primaryContainer
                    ),
                )
            }
            item {
                Spacer(modifier = Modifier.width(0.dp))
            }
        }
    }

    // The sheet sits outside the Row and is composed only while the flag is true.
    if (showLeagueSelect.value) {
        BottomLeagueSelectView(
            selectedLeague = league,
            leagues = leagues,
            onSelectLeague = {
                onSelectLeague.invoke(it)
            },
            onDismiss = {
                showLeagueSelect.value = false
            }
        )
    }
}


/**
 * The order of the list is the left-to-right order of the tabs. For example, sportId 9 gives
 * Schedule, News, Alerts, More. sportId 5 with leagueId 1 gives Matches, Clubs, Table, News, then
 * Leaders and Players if their checks pass, then Alerts and More.
 */
fun generateTabItems(league: League): List<TabItem> {
    val sportId = league.SportID
    val leagueId = league.LeagueID

    val items = ArrayList<TabItem>()

    // sportIds 8 and 9 get no first tab. sportId 7 gets the leaderboard, and every other sport
    // gets a Games tab that is labelled "Matches" for 5 and 6.
    if (sportId != 8 && sportId != 9) {
        if (sportId == 7) {
            items.add(TabItem(MainTabType.MAIN_TAB_GOLF_LEADERBOARD, R.drawable.tab_golf, "Leaderboard"))
        } else {
            items.add(
                TabItem(
                    MainTabType.MAIN_TAB_GAMES,
                    R.drawable.games_icon,
                    if (sportId == 5 || sportId == 6) "Matches" else "Games"
                )
            )
        }
    }

    // The branches are checked in order, so sportId 6 gets Tournaments even if its leagueId is 59.
    // leagueId 60 gets Fight Odds only when sportId is not 6, 7 or 9.
    if (sportId == 6) {
        items.add(TabItem(MainTabType.MAIN_TAB_SCHEDULE, R.drawable.tab_tournaments, "Tournaments"))
    } else if (sportId == 7 || leagueId == 59 || sportId == 9) {
        items.add(TabItem(MainTabType.MAIN_TAB_SCHEDULE, R.drawable.tab_schedule, "Schedule"))
    } else if (leagueId == 60) {
        items.add(TabItem(MainTabType.MAIN_TAB_BOXING_ODDS, R.drawable.tab_boxing, "Fight Odds"))
    }

    // These sports and leagues get a rankings-style tab plus News in place of the teams and
    // standings group.
    if (sportId == 6 ||
        sportId == 7 ||
        sportId == 8 ||
        sportId == 9 ||
        leagueId == 77 ||
        leagueId == 97 ||
        leagueId == 98) {
        // This empty branch still falls through to News below, so these cases get News but no
        // rankings tab.
        if (sportId == 7 || leagueId == 60 || sportId == 9) {
            // No rankings / players tab for these
        } else if (sportId == 6) {
            items.add(TabItem(MainTabType.MAIN_TAB_PLAYER_RANKINGS, R.drawable.tab_tennis_player, "Players"))
        } else {
            // Leagues 77, 97 and 98 use the standings type under the "Rankings" label; the rest of
            // this group use player rankings.
            val leagueType: MainTabType =
                if (leagueId == 77 || leagueId == 97 || leagueId == 98) {
                    MainTabType.MAIN_TAB_STANDINGS
                } else {
                    MainTabType.MAIN_TAB_PLAYER_RANKINGS
                }
            items.add(TabItem(leagueType, R.drawable.leaders_icon, "Rankings"))
        }

        items.add(TabItem(MainTabType.MAIN_TAB_NEWS, R.drawable.ic_tab_news, "News"))
    } else {
        // sportId 5 relabels the teams and standings tabs as "Clubs" and "Table".
        items.add(TabItem(MainTabType.MAIN_TAB_TEAMS, R.drawable.teams_icon, if (sportId == 5) "Clubs" else "Teams"))
        items.add(TabItem(MainTabType.MAIN_TAB_STANDINGS, R.drawable.standings_icon, if (sportId == 5) "Table" else "Standings"))

        // News in this group is limited to leagueIds 1, 2, 4, 6 and 78.
        if (leagueId == 1 || leagueId == 2 || leagueId == 4 || leagueId == 6 || leagueId == 78) {
            items.add(TabItem(MainTabType.MAIN_TAB_NEWS, R.drawable.ic_tab_news, "News"))
        }
        if (league.supportsSeasonLeaders()) {
            items.add(TabItem(MainTabType.MAIN_TAB_LEADERS, R.drawable.leaders_icon, "Leaders"))
        }
        val playersItem = MainTabType.MAIN_TAB_PLAYERS
        // The Players tab is added only when isLeagueValidInTab accepts this league for
        // MAIN_TAB_PLAYERS.
        if (isLeagueValidInTab(league, playersItem)) {
            items.add(TabItem(playersItem, R.drawable.roster_icon, "Players"))
        }
    }

    // Alerts and More are added in every case, so the list always ends with these two tabs.
    items.add(TabItem(MainTabType.MAIN_TAB_ALERTS,R.drawable.alerts_icon, "Alerts"))
    items.add(TabItem(MainTabType.MAIN_TAB_MORE,R.drawable.tab_more, "More"))

    return items
}
