/*
 * Renders a dashboard page that lists a league's teams, titled "Favorite teams" when no league is
 * given, with an optional conference picker in the header and a body that switches on the load
 * state of the team data. On each composition the page brings its view model in line with the
 * passed league, and it refreshes favorites whenever the resume key changes. Nothing is drawn
 * while a league change is in progress. Picking a conference saves it and reloads the teams. In
 * favorite mode the view model groups the teams, and a hint is overlaid when no groups result.
 */
package dalvilin.sports.modules.dashboard.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sports.modules.common.ConferenceMenu
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sports.utilities.rememberOnResumeKey
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.ApplicationUtils

@Composable
fun TeamsPage(
    league: League?,
    conferences: List<Conference>,
    model: TeamsPageViewModel = hiltViewModel()
) {
    // Read once per composition and used only to decide whether the header adds status-bar
    // padding.
    val isAllSportsApp = ApplicationUtils.isAllSportsApp()

    // Kept across recompositions by remember. Set true by tapping the picker row and cleared only
    // by the menu's dismiss callback.
    var conferenceMenuOpen by remember { mutableStateOf(false) }

    // Used only as the LaunchedEffect key, so favorites are refetched each time this value
    // changes.
    val onResumeKey = rememberOnResumeKey()

    // Runs directly in composition rather than in an effect. The league is reloaded on first
    // composition, and afterwards only when the league IDs differ. For example, if the model holds
    // ID 3 and the page receives ID 4, it reloads; if both are 3, or both leagues are null,
    // nothing happens.
    if (model.isInitialized) {
        val vmLeague = model.league
        if (vmLeague?.LeagueID != league?.LeagueID){
            model.isInitialized = true
            model.onChangeLeague(league, conferences)
        }
    }else{
        // Set before onChangeLeague so that later recompositions take the ID-comparison branch
        // instead of reloading again.
        model.isInitialized = true
        model.onChangeLeague(league, conferences)
    }

    // Fires on first composition and again on each key change, independent of the league sync
    // above.
    LaunchedEffect(onResumeKey) {
        model.refreshFavoriteTeams()
    }

    // The early return draws no header or list at all. The page only appears in a composition that
    // sees this flag false.
    if (model.isChangingLeague){
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // Top menu/title section
        Column(
            modifier = Modifier.background(LocalAppResources.current.dashboardHeaderBgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // In the all-sports build no top inset is added here. Otherwise the header pads itself
            // by the status bar height.
            val menuTopPadding = if (isAllSportsApp) 0.dp else WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = menuTopPadding)
                    .padding(horizontal = 10.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // A null league gives "Favorite teams". SportID 5 uses "clubs" and any other sport
                // uses "teams", so a shortDisplayName of "X" yields "X clubs" or "X teams".
                val title = if (league == null){
                    "Favorite teams"
                }else{
                    if (league.SportID == 5){
                        league.shortDisplayName + " clubs"
                    }else{
                        league.shortDisplayName + " teams"
                    }
                }
                // Weight 1f lets the title take the free width, which pushes the conference picker
                // to the row's end.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = LocalAppResources.current.dashboardHeaderTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // Shadows the conferences parameter, so the picker shows the model's active list
                // rather than the list passed in.
                val conferences = model.activeConferences
                val activeConference = model.getActiveConference()

                // Conference menu
                if (conferences.isNotEmpty() && activeConference != null) {
                    // Shown only when the model has at least one active conference and an active
                    // conference resolves. Otherwise the header holds just the title.
                    Row(
                        Modifier
                            .clickable { conferenceMenuOpen = true }
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A conference without an abbreviation shows an empty label next to the
                        // unfold icon.
                        Text(
                            text = activeConference.Abbreviation ?: "",
                            modifier = Modifier.padding(end = 6.dp),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_unfold_more_24),
                            contentDescription = null,
                        )

                        // The menu is composed only while the flag is set, so expanded is always
                        // true here. Dismissing it clears the flag and removes it from
                        // composition.
                        if (conferenceMenuOpen) {
                            ConferenceMenu(
                                expanded = true,
                                conferences = conferences,
                                onSelectConference = { conference, _ ->
                                    model.saveActiveConference(conference)
                                    model.loadTeams()
                                },
                                onDismiss = {
                                    conferenceMenuOpen = false
                                }
                            )
                        }
                    }
                }
            }

            HorizontalDivider()
        }

        // Teams list section
        val teams = model.getTeams()
        // Each load state fills the remaining height with its own content below the header.
        when(teams) {
            is Resource.Loading -> {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(24.dp),
                    )
                }
            }
            is Resource.Success -> {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.secondaryContainer),
                    contentAlignment = Alignment.TopStart
                ){
                    // Throws if a Success result carries null data.
                    val teamsData = teams.data!!
                    val favoriteTeamsSelected = model.isFavoriteTeamsSelected
                    // Exactly one of these two is filled, depending on favorite mode, and the
                    // other stays null for TeamsList.
                    var favoriteTeamGroups: List<TeamsGroup>? = null
                    var teamsList: List<Team>? = null
                    if (favoriteTeamsSelected){
                        favoriteTeamGroups = model.createGroupFromTeams(teamsData)
                    }else{
                        teamsList = teamsData
                    }

                    // Favorite state and notification settings come from the model for both modes,
                    // and each toggle goes back through the model.
                    TeamsList(
                        groups = favoriteTeamGroups,
                        teams = teamsList,
                        favoriteTeams = model.favoriteTeams,
                        teamNotificationsDict = model.getTeamNotificationsDict(),
                        onToggleFavorite = { team ->
                            model.toggleFavorite(team)
                        }
                    )

                    if (favoriteTeamsSelected){
                        // Drawn after TeamsList in the same Box, so the hint sits on top of it. It
                        // appears only when grouping produced an empty list.
                        if (favoriteTeamGroups != null && favoriteTeamGroups.isEmpty()){
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(10.dp),
                                contentAlignment = Alignment.Center
                            ){
                                // Add favorite teams
                                Text(
                                    text = stringResource(id = R.string.games_pager_add_favorite_teams),
                                    modifier = Modifier.widthIn(min = 100.dp, max = 300.dp),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }

                    }
                }

            }
            is Resource.Error -> {
                // Shows a fixed message. This page offers no retry, and the next attempt happens
                // only when a league or conference change reloads the teams.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Failed to load data",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )
                }
            }
        }

    }



}
