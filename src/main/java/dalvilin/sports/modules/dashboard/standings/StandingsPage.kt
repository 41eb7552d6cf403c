/*
 * Renders the standings screen for one league: it first brings the injected view model in line
 * with the given league, then draws an optional header, a conference selector or a group/knockout
 * tab row, and finally either the standings list or a zoomable playoff bracket. The view model
 * holds all shared state (league, active and selected conference, the standings and playoffs
 * resources, premium and refreshing flags). A local tabIndex decides, for three LeagueIDs, whether
 * the bracket replaces the list. Selectors write the chosen conference into the model before
 * requesting a reload, so the next load reads the new selection. TabsView fills either tab row
 * with one tab per conference.
 */
package dalvilin.sports.modules.dashboard.standings

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.otaliastudios.zoom.ZoomLayout
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.activities.PlayoffBracketActivity
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.modules.common.ConferenceMenu
import dalvilin.sports.modules.playoff.games.PlayoffGamesActivity
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sports.views.PlayoffBracketView
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * Works entirely during composition. Every Resource change in the model recomposes the page, and
 * the `when` blocks pick spinner, content or error text from the current state.
 */
@Composable
fun StandingsPage(
    league: League,
    conferences: List<Conference>,
    model: StandingsPageViewModel = hiltViewModel()
) {
    // Used only by the tournament icon's click handler; the bracket factory below has its own
    // context parameter, which shadows this one.
    val context = LocalContext.current
    // Initialize league if needed
    if (!model.isLeagueInitialized || model.league.LeagueID != league.LeagueID) {
        // Runs on the first composition and again whenever the caller passes a league with a
        // different LeagueID; recompositions with the same league skip it. The conferences list is
        // handed over only at that moment.
        model.onChangeLeague(league, conferences)
    }

    // Don't show anything while changing league
    if (model.isChangingLeague) return

    // Tab selection state, starting from the view model's selected conference when the page is
    // created again
    var tabIndex by remember {
        // Example: with activeConferences [A, B, C] and C selected this starts at 2. If the
        // selection is null or not in the list, indexOf gives -1, which is coerced to 0. Leagues
        // without conferences start at 0, the group stage tab for the three group/knockout
        // leagues. If the early return above skips this call, the remembered value leaves
        // composition and is recomputed from the model when the page composes again.
        mutableIntStateOf(if (model.league.hasConferences()) model.activeConferences.indexOf(model.selectedConference).coerceAtLeast(0) else 0)
    }

    // Conference menu state
    val expanded = remember { mutableStateOf(false) }

    Column {
        // Header, shown outside the All Sports app
        if (!ApplicationUtils.isAllSportsApp()) {
            val appResources = LocalAppResources.current
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appResources.dashboardHeaderBgColor)
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .padding(horizontal = 10.dp, vertical = 16.dp)
            ) {
                Text(
                    text = "${league.shortDisplayName} Standings",
                    color = appResources.dashboardHeaderTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Tabs (for leagues with conferences or special tournament tabs)
        if (model.league.hasConferences()) {
            // Only these LeagueIDs get the tournament icon. The flag is read only in the non-NCAA
            // branch below, so NCAA leagues never show the icon.
            val showTournaments = when (league.LeagueID) {
                1, 2, 4, 5, 6, 10, 79, 80 -> true
                else -> false
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // NCAA leagues use a dropdown instead of tabs. It shows model.selectedConference
                // directly and never reads or updates tabIndex.
                if (model.league.isNCAALeague()) {
                    // Dropdown for NCAA (conference selection)
                    TextButton(
                        onClick = { expanded.value = true },
                        modifier = Modifier.align(Alignment.Center)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = model.selectedConference?.ConferenceName.orEmpty(),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 16.sp
                            )
                            Icon(painterResource(R.drawable.baseline_unfold_more_24), null)

                            if (expanded.value) {
                                // A pick stores the conference through saveSelectedConference and
                                // then reloads standings. The callback's second argument is
                                // ignored.
                                ConferenceMenu(
                                    true,
                                    model.activeConferences,
                                    { conference, _ ->
                                        model.saveSelectedConference(conference)
                                        model.loadStandings(false)
                                    },
                                    { expanded.value = false }
                                )
                            }
                        }
                    }
                } else {
                    // Tabs for other conference leagues
                    if (model.activeConferences.size > 3) {
                        // More than three conferences get a scrollable row; three or fewer share a
                        // fixed TabRow. The 48 dp side padding keeps the tabs clear of the
                        // tournament icon drawn at the start of the same Box.
                        ScrollableTabRow(
                            selectedTabIndex = tabIndex,
                            modifier = Modifier.padding(horizontal = 48.dp),
                            containerColor = Color.Transparent,
                            edgePadding = 0.dp
                        ) {
                            // Sets selectedConference directly, moves the indicator through
                            // tabIndex, then reloads with false. The pull-to-refresh path further
                            // down passes true instead.
                            TabsView(
                                model.activeConferences,
                                model.selectedConference
                            ) { index ->
                                model.selectedConference = model.activeConferences[index]
                                tabIndex = index
                                model.loadStandings(false)
                            }
                        }
                    } else {
                        // Same selection logic as the scrollable row, for three or fewer
                        // conferences.
                        TabRow(
                            selectedTabIndex = tabIndex,
                            modifier = Modifier.padding(horizontal = 48.dp),
                            containerColor = Color.Transparent
                        ) {
                            TabsView(
                                model.activeConferences,
                                model.selectedConference
                            ) { index ->
                                model.selectedConference = model.activeConferences[index]
                                tabIndex = index
                                model.loadStandings(false)
                            }
                        }
                    }

                    // Tournament icon
                    if (showTournaments) {
                        // Modifier order matters: the 6 dp start padding lies outside the 24 dp
                        // tap area, and the 2 dp padding after clickable only insets the drawn
                        // icon inside it.
                        Icon(
                            painter = painterResource(R.drawable.tab_tournaments),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 6.dp)
                                .width(24.dp)
                                .clickable {
                                    // Sends the league's PlayoffSeason and LeagueID as extras,
                                    // using the composition's context.
                                    val intent =
                                        Intent(context, PlayoffBracketActivity::class.java)
                                    intent.putExtra(
                                        "playoffSeason",
                                        league.PlayoffSeason
                                    )
                                    intent.putExtra(
                                        "leagueID",
                                        league.LeagueID
                                    )
                                    context.startActivity(intent)
                                }
                                .padding(2.dp),
                            tint = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }
                }
            }

            HorizontalDivider()

        } else if (model.league.LeagueID == 11 ||
            model.league.LeagueID == 18 ||
            model.league.LeagueID == 76
        ) {
            // Tabs for the group stage and the knockout stage
            TabRow(
                selectedTabIndex = tabIndex,
                modifier = Modifier.padding(horizontal = 48.dp),
                containerColor = Color.Transparent
            ) {
                // Tab 0 reloads the group standings and tab 1 loads playoffs. Writing tabIndex
                // here also switches the main content branch below, since it tests tabIndex != 1.
                listOf("group stage", "knockout stage").forEachIndexed { index, title ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = {
                            tabIndex = index
                            if (index == 0) model.loadStandings(false) else model.loadPlayoffs()
                        },
                        modifier = Modifier.padding(horizontal = 6.dp),
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    ) {
                        Text(title, modifier = Modifier.padding(vertical = 6.dp))
                    }
                }
            }
            HorizontalDivider()
        }

        // Main content
        if ((model.league.LeagueID != 11 && model.league.LeagueID != 18 && model.league.LeagueID != 76) || tabIndex != 1) {
            // Show standings list
            when (val state = model.standings) {
                is Resource.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                    }
                }

                is Resource.Success -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Receives the premium and refreshing flags from the model. Its refresh
                        // callback reloads with true.
                        StandingsList(
                            model.league,
                            state.data!!,
                            model.isPremium,
                            model.isRefreshing
                        ) {
                            model.loadStandings(true)
                        }
                    }
                }

                is Resource.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Standings failures show this fixed text, while playoff failures below
                        // show the resource's own message.
                        Text(
                            "Failed to load data",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        } else {
            // Show playoffs bracket
            when (val state = model.playoffs) {
                is Resource.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                    }
                }

                is Resource.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null message renders as blank text.
                        Text(
                            state.message.orEmpty(),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }

                is Resource.Success -> {
                    val density = LocalDensity.current
                    // Converted to an ARGB Int because the CardView's setBackgroundColor takes an
                    // Int; the value is read once at composition and captured by the factory.
                    val primaryContainer = MaterialTheme.colorScheme.primaryContainer.toArgb()
                    // The bracket gets a fixed pixel size converted from dp. Example: at density
                    // 2.0, 1200 × 700 dp becomes 2400 × 1400 px, with toInt dropping any fraction.
                    val width = with(density) { (1200.dp).toPx().toInt() }
                    val height = with(density) { (700.dp).toPx().toInt() }
                    // The factory builds the view tree only when the AndroidView first enters
                    // composition, so it captures the playoff data present at that time. The
                    // update block then moves to zoom 3.0 at (0, 0) without animation, inside the
                    // 2.0–4.5 range set below.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            // Creates view
                            val bracket = ZoomLayout(context).apply {
                                setAlignment(Gravity.CENTER)
                                // Lets taps reach the series items inside the bracket instead of
                                // being treated only as pan or zoom gestures.
                                setHasClickableChildren(true)
                                setMaxZoom(4.5f, 0)
                                setMinZoom(2.0f, 0)
                                val cv = CardView(context).apply {
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    setBackgroundColor(primaryContainer)

                                    // Sized with the pixel width and height computed above, and
                                    // fed the playoff data together with the model's LeagueID.
                                    val bv = PlayoffBracketView(context).apply {
                                        layoutParams = FrameLayout.LayoutParams(width, height)
                                        setPlayoffSeries(
                                            state.data!!,
                                            null,
                                            model.league.LeagueID
                                        )
                                        // A series that has a Game opens GameActivity with that
                                        // GameID; any other series opens PlayoffGamesActivity for
                                        // the league and series. The context here is the view's
                                        // own context.
                                        seriesClickListener = BaseItemClickListener { series ->
                                            if (series.Game != null) {
                                                val intent =
                                                    Intent(context, GameActivity::class.java)
                                                intent.putExtra("gameID", series.Game.GameID)
                                                context.startActivity(intent)
                                            } else {
                                                PlayoffGamesActivity.launch(
                                                    context,
                                                    model.league.LeagueID,
                                                    series
                                                )
                                            }
                                        }
                                    }
                                    addView(bv)
                                }
                                // Resulting view tree: ZoomLayout holds the CardView, which holds
                                // the bracket view.
                                addView(cv)
                            }
                            bracket
                        },
                        update = { zoomLayout ->
                            zoomLayout.moveTo(3.0f, 0f, 0f, false)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Emits one Tab per conference into whichever tab row encloses it. The selected tab is found by
 * comparing ConferenceID with the given conference, not by position. With a null conference, a tab
 * counts as selected only if its own ConferenceID is null. onSelect receives the list position,
 * which callers map back into the same list.
 */
@Composable
fun TabsView(
    conferences: List<Conference>,
    conference: Conference?,
    onSelect: (Int) -> Unit
) {
    conferences.forEachIndexed { index, conf ->
        val isSelected = (conference?.ConferenceID == conf.ConferenceID)
        Tab(
            selected = isSelected,
            onClick = { onSelect(index) },
            modifier = Modifier.padding(horizontal = 6.dp),
            selectedContentColor = MaterialTheme.colorScheme.primary,
            unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ) {
            AutoResizeText(
                Modifier.padding(vertical = 6.dp),
                conf.ConferenceName,
                fontSize = 16.sp
            )
        }
    }
}
