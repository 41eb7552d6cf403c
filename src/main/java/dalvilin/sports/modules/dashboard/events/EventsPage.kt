/*
 * Keeps the view model in step with the league and favorites toggle it is shown for, and shows a
 * spinner while the model switches. It then builds a fresh EventsPager for each league.
 * EventsPager holds only UI state: the pager position, the three pop-up flags and the long-pressed
 * game. The model holds the offset, the live flag, the filters, the layout style and the loaded
 * events. Page changes reach the model through a page flow, while the arrows, the date picker and
 * the week menu all move the pager or call goToOffset. EventsContent turns the model's events into
 * a list or grid. Taps open the event, and long presses fill selectedGame, which opens
 * GameActionView.
 */
package dalvilin.sports.modules.dashboard.events

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.modules.common.ConferenceMenu
import dalvilin.sports.modules.common.SegmentedControl
import dalvilin.sports.modules.dashboard.events.group.BaseballGameItem
import dalvilin.sports.modules.dashboard.events.group.DefaultGameItem
import dalvilin.sports.modules.dashboard.events.group.GameActionView
import dalvilin.sports.modules.dashboard.events.group.MIN_COLUMN_WIDTH
import dalvilin.sports.modules.dashboard.events.group.TennisMatchItem
import dalvilin.sports.modules.dashboard.events.group.`ComposableSingletons$EventGroupsKt`
import dalvilin.sports.modules.dashboard.events.group.handleEventSelected
import dalvilin.sports.modules.dashboard.events.group.itemsIndexedContent
import dalvilin.sports.modules.dashboard.events.group.itemsIndexedContentType
import dalvilin.sports.modules.dashboard.events.group.itemsIndexedKey
import dalvilin.sports.modules.dashboard.events.group.itemsIndexedSpan
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivity
import dalvilin.sports.modules.insideedge.teams.InsideEdgeReasonsTeamsActivity
import dalvilin.sports.utilities.rememberOnResumeKey
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportslib.utils.UIUtils
import org.joda.time.DateTime

/**
 * The games tab: a day (or football week) pager of the league's games, or of the favorite teams'
 * games, with the date bar, the live filter, the conference filter, the list or grid layout, the
 * day/week leaders, the header ad and the bye teams. A tap opens the game, a long press its
 * follow sheet.
 */
@Composable
fun EventsPage(
    league: League,
    isFavoriteGamesSelected: Boolean,
    conferences: List<Conference>,
    model: EventsPageViewModel = hiltViewModel()
) {
    // Switch the model when the page is shown for another league or the favorites toggle changed
    if (!model.isLeagueInitialized ||
        model.league.LeagueID != league.LeagueID ||
        model.isFavoriteGamesSelected != isFavoriteGamesSelected) {
        // This runs during composition whenever the check holds, so the model is switched before
        // anything below reads its league, pages or events.
        model.onChangeLeague(league, isFavoriteGamesSelected, conferences)
    }

    // Games saved while the app was paused (alerts, tracked games) show on return
    val resumeKey = rememberOnResumeKey()
    // This holds the key from the first composition. The effect below therefore skips its first
    // launch and reloads with getEvents(true) only for keys from later resumes. It also skips any
    // resume that comes while the league is still switching.
    val firstResumeKey = remember { resumeKey }
    LaunchedEffect(resumeKey) {
        if (resumeKey != firstResumeKey && !model.isChangingLeague) model.getEvents(true)
    }

    // While switching, only the spinner shows and no pager is built. The pager is first created
    // after the switch and reads that league's page count and initial page.
    if (model.isChangingLeague) {
        Loader()
        return
    }

    // A new pager for every league, so it starts at the league's own default page
    key(model.league.LeagueID, model.isFavoriteGamesSelected) {
        EventsPager(model, conferences)
    }
}

/**
 * Lays out the date bar, the optional leaders, reasons and bye rows, the paged games and the
 * pop-ups. All of them share the pager state, the pop-up flags and selectedGame.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EventsPager(model: EventsPageViewModel, conferences: List<Conference>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The initial page is read only when this state is first remembered, once per key block in
    // EventsPage. The page count lambda reads model.pageCount each time.
    val pagerState = rememberPagerState(initialPage = model.getInitialPage()) { model.pageCount }
    // An empty game means no game is selected
    val selectedGame = remember { mutableStateOf(Game()) }
    // The pop-up flags live only in composition, so they reset whenever the key block rebuilds the
    // pager.
    var showDatePicker by remember { mutableStateOf(false) }
    var showWeekMenu by remember { mutableStateOf(false) }
    var showConferenceMenu by remember { mutableStateOf(false) }

    // The league change already loaded the first page, so only later page changes load
    LaunchedEffect(pagerState) {
        // This is keyed on pagerState, so it restarts with each new pager. Repeats of the same
        // page are skipped, and every later page number goes to EventsPageCollector with the
        // model.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().drop(1).collect(EventsPageCollector(model))
    }

    // Moves to the page of an offset; on the page already shown it reloads it (e.g. leaving live games)
    val goToOffset: (Int) -> Unit = { offset ->
        val page = model.getPageFromOffset(offset)
        if (page == pagerState.currentPage) {
            // Scrolling to the page already shown would not change currentPage, so the page flow
            // would not emit. The model is given the offset directly instead. For example, picking
            // today while offset 0 is shown reloads it here.
            model.onChangeOffset(offset)
        } else {
            // Otherwise currentPage changes and loading goes through the page flow. scrollToPage
            // jumps without animating through the pages in between.
            scope.launch { pagerState.scrollToPage(page) }
        }
    }
    // Shared by the long press on the title, the week menu and the date picker. It flips the live
    // flag and reloads with getEvents(false).
    val toggleLiveEvents: () -> Unit = {
        model.liveEventsSelected = !model.liveEventsSelected
        model.getEvents(false)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Date bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While live games are shown, both arrows are disabled and the pager cannot be swiped,
            // so the page stays fixed.
            val live = model.liveEventsSelected
            // This is disabled on page 0, so currentPage - 1 never goes below zero.
            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                enabled = !live && pagerState.currentPage > 0
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            }
            // A tap opens the week menu for week-paged leagues and the date picker otherwise. A
            // long press toggles live games.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .combinedClickable(
                        onClick = {
                            if (model.useWeekSelector) showWeekMenu = true else showDatePicker = true
                        },
                        onLongClick = toggleLiveEvents
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                if (live) {
                    ComposableSingletonsEventsPage.liveGamesTitle()
                } else {
                    // The title follows selectedOffset, not the pager page directly.
                    Text(
                        text = pageTitle(model, context),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The menu sits inside the title box, so the dropdown opens anchored to the title.
                if (showWeekMenu) {
                    // The live flag is cleared before moving, so that goToOffset on the page
                    // already shown reloads normal games.
                    WeekMenu(model, onDismiss = { showWeekMenu = false }, onLive = toggleLiveEvents) { index ->
                        model.liveEventsSelected = false
                        goToOffset(index)
                    }
                }
            }
            // This is disabled on the last page, for example page 14 when pageCount is 15, so
            // currentPage + 1 stays inside the pager.
            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                enabled = !live && pagerState.currentPage < model.pageCount - 1
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }

            // Conference filter
            val activeConference = model.activeConference
            // When there are conferences and one is active, the conference chooser takes this
            // slot. Otherwise the list/grid switch is shown.
            if (conferences.isNotEmpty() && activeConference != null) {
                Row(
                    modifier = Modifier
                        .clickable { showConferenceMenu = true }
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The abbreviation is shown when present, otherwise the full conference name.
                    Text(
                        text = activeConference.Abbreviation ?: activeConference.ConferenceName,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp
                    )
                    Icon(painterResource(R.drawable.baseline_unfold_more_24), contentDescription = null)
                    // Choosing a conference stores it and reloads with getEvents(false). The last
                    // lambda only closes the menu.
                    ConferenceMenu(showConferenceMenu, conferences, { conference, _ ->
                        model.saveSelectedConference(conference)
                        model.getEvents(false)
                    }, { showConferenceMenu = false })
                }
            } else {
                // Index 0 is the list icon and index 1 the grid icon. The stored style is mapped
                // to and from that index.
                SegmentedControl(
                    R.drawable.baseline_view_list_24,
                    R.drawable.baseline_grid_view_24,
                    if (model.gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_GRID) 1 else 0
                ) { index ->
                    model.updateGamesLayoutStyle(if (index == 1) GamesLayoutStyle.GAMES_LAYOUT_GRID else GamesLayoutStyle.GAMES_LAYOUT_LIST)
                }
            }

            // Day / week leaders
            if (model.supportDayWeekLeaders) {
                // Each tap flips the leaders panel, and resetLeaders runs only when the panel
                // turns on.
                TextButton(onClick = {
                    model.showDayWeekLeaders = !model.showDayWeekLeaders
                    if (model.showDayWeekLeaders) model.resetLeaders()
                }, content = ComposableSingletonsEventsPage.leadersButtonIcon)
            }
        }
        HorizontalDivider()

        // Both flags must hold, so a showDayWeekLeaders left on shows nothing for a league without
        // leaders.
        if (model.showDayWeekLeaders && model.supportDayWeekLeaders) {
            DayWeekLeadersView(model.statLeaders)
            HorizontalDivider()
        }

        if (model.showReasonsView) {
            // The teams screen gets the selected week and the time of the shown offset. For
            // example, offset -2 gives now minus two days.
            Card(
                onClick = {
                    val offset = model.selectedOffset
                    InsideEdgeReasonsTeamsActivity.launch(context, model.league, model.selectedWeek, DateTime.now().plusDays(offset))
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 6.dp, bottom = 6.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = ComposableSingletonsEventsPage.reasonsButtonContent
            )
        }

        model.byeTeams?.let { byeTeams ->
            Text(
                text = "Bye: $byeTeams",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp
            )
        }

        // No pages beyond the visible one are composed, and swiping is off during live games.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            userScrollEnabled = !model.liveEventsSelected,
            beyondViewportPageCount = 0
        ) { page ->
            // Only the current page holds the loaded games; its neighbours wait for their turn
            if (page == pagerState.currentPage) {
                EventsContent(model, selectedGame)
            } else {
                Loader()
            }
        }
    }

    if (showDatePicker) {
        // The picker opens on the shown day because totalPastDays is selectedOffset. A picked day
        // clears live mode and goes through goToOffset. Live Games only turns live on, never off.
        DatePickerModal(
            canSelectPreviousDate = true,
            league = model.league,
            totalPastDays = model.selectedOffset,
            showCalendar = true,
            onDateSelected = { offset ->
                model.liveEventsSelected = false
                goToOffset(offset)
            },
            onDismiss = { showDatePicker = false },
            onSelectLiveGames = {
                if (!model.liveEventsSelected) toggleLiveEvents()
            }
        )
    }

    // A Game with GameID 0 is the empty value set on dismiss. Any other value opens the action
    // sheet, and both callbacks close it by resetting to an empty Game. A null trackedGames counts
    // as not favorite.
    val game = selectedGame.value
    if (game.GameID != 0) {
        GameActionView(
            game = game,
            isFavorite = model.trackedGames?.contains(game.GameID) == true,
            onToggleFavorite = {
                model.addRemoveTrackedGame(game)
                selectedGame.value = Game()
            },
            onDismiss = { selectedGame.value = Game() }
        )
    }
}

/**
 * The title of the page shown: the football week or the date.
 */
private fun pageTitle(model: EventsPageViewModel, context: android.content.Context): String {
    return if (model.useWeekSelector) {
        // In week mode selectedOffset is an index into the football menu items, and an index out
        // of range gives an empty title.
        model.getFootballMenuItems().getOrNull(model.selectedOffset)?.title ?: ""
    } else {
        // Otherwise the title is the date of now plus the offset, for example offset 1 for
        // tomorrow.
        DateUtils.getDateStringTitle(context, DateTime.now().plusDays(model.selectedOffset))
    }
}

@Composable
private fun WeekMenu(model: EventsPageViewModel, onDismiss: () -> Unit, onLive: () -> Unit, onSelectWeek: (Int) -> Unit) {
    // The menu is always expanded here; the caller shows or hides it through showWeekMenu and
    // onDismiss. Live Games calls onLive only when live is off, so choosing it twice keeps live
    // on.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        DropdownMenuItem(text = { Text("Live Games", fontSize = 14.sp) }, onClick = {
            onDismiss()
            if (!model.liveEventsSelected) onLive()
        })
        // The menu index is the page offset of the week
        model.getFootballMenuItems().forEachIndexed { index, item ->
            DropdownMenuItem(text = { Text(item.title, fontSize = 14.sp) }, onClick = {
                onDismiss()
                onSelectWeek(index)
            })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventsContent(model: EventsPageViewModel, selectedGame: MutableState<Game>) {
    // Loading shows the spinner, and Error shows the message or a fallback text. Success shows the
    // games, with null data treated as an empty list.
    when (val events = model.events) {
        is Resource.Loading -> Loader()
        is Resource.Error -> Message(events.message ?: "Failed to load data")
        is Resource.Success -> {
            val list = events.data ?: listOf()
            // The refresh flag is set before loading so the indicator shows at once. Pull to
            // refresh passes true to getEvents, unlike the filter changes.
            PullToRefreshBox(
                isRefreshing = model.isRefreshing,
                onRefresh = {
                    model.isRefreshing = true
                    model.getEvents(true)
                },
                modifier = Modifier.fillMaxSize()
            ) {
                if (list.isEmpty()) {
                    // The box scrolls so that the empty page can still be pulled to refresh
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The header ad, when present, stays above the empty-page message.
                        model.gamesHeaderAd?.let { ad -> item { HeaderAd(model, ad) } }
                        item { Message(model.displayMessage) }
                    }
                } else {
                    // The groups are rebuilt from the list on each composition of this branch, and
                    // the stored layout style picks grid or list.
                    val groups = model.createEventGroups(list)
                    if (model.gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_GRID) {
                        EventsGrid(model, groups, selectedGame)
                    } else {
                        EventsList(model, groups, selectedGame)
                    }
                }
            }
        }
    }
}

@Composable
private fun EventsList(model: EventsPageViewModel, groups: List<EventGroup>, selectedGame: MutableState<Game>) {
    val context = LocalContext.current
    // The list has the header ad first, then each group's header followed by its events with a
    // divider under each, and a spacer at the end.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        model.gamesHeaderAd?.let { ad -> item { HeaderAd(model, ad) } }
        groups.forEach { group ->
            item { GroupHeader(group.header) }
            // A tap opens the event with the tout pick count of a Game, which is 0 when missing or
            // for other events. A long press selects only a Game, which makes EventsPager show
            // GameActionView.
            items(group.events) { event ->
                EventListItem(model, event, onClick = {
                    val toutCount = if (event is Game) model.toutPickCounts?.get(event.GameID) ?: 0 else 0
                    handleEventSelected(context, event, toutCount)
                }, onLongClick = {
                    if (event is Game) selectedGame.value = event
                })
                HorizontalDivider()
            }
        }
        item(content = `ComposableSingletons$EventGroupsKt`.listItemSpacer)
    }
}

@Composable
private fun EventListItem(model: EventsPageViewModel, event: Event, onClick: () -> Unit, onLongClick: () -> Unit) {
    val context = LocalContext.current
    // An event that is neither a TennisMatch nor a Game draws only this background box.
    Box(modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)) {
        when (event) {
            is TennisMatch -> TennisMatchItem(
                match = event,
                isSelected = model.useDetailedGameCell,
                alertCount = model.getTennisMatchAlertsCount(event),
                onClick = onClick,
                onLongClick = onLongClick
            )
            is Game -> {
                // Both game cells share this handler for the Inside Edge button. It opens the
                // reasons screen for the game.
                val openReasons: () -> Unit = { InsideEdgeReasonsActivity.launch(context, event.GameID, event.HomeTeamID, event) }
                // The baseball cell needs a sport id of 1 from League_2, the detailed cell setting
                // and the model's per-game check. Every other game uses the default cell.
                if (League.sportIDFromID(event.League_2) == 1 && model.useDetailedGameCell && model.shouldDisplayBaseballDetailsCell(event)) {
                    BaseballGameItem(
                        game = event,
                        selected = model.useDetailedGameCell,
                        favorite = model.showReasonsView,
                        showAlert = model.isGameAlertsEnabled(event),
                        compact = model.useDecimalOdds,
                        onClick = onClick,
                        onLongClick = onLongClick,
                        onClickInsideEdgeButton = openReasons
                    )
                } else {
                    DefaultGameItem(
                        game = event,
                        isAlert = model.isGameAlertsEnabled(event),
                        showInsideEdgeReasons = model.showReasonsView,
                        showOdds = model.useDetailedGameCell,
                        abbreviateLine = model.useDecimalOdds,
                        onClick = onClick,
                        onLongClick = onLongClick,
                        onClickInsideEdgeButton = openReasons
                    )
                }
            }
        }
    }
}

@Composable
private fun EventsGrid(model: EventsPageViewModel, groups: List<EventGroup>, selectedGame: MutableState<Game>) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // This is the grid width in dp, updated on each measured size. It stays 0.dp until the first
    // measurement and is passed to every cell.
    val gridWidthDp = remember { mutableStateOf(0.dp) }
    // The grid fits as many columns as MIN_COLUMN_WIDTH allows. The ad, the group headers and the
    // end spacer span the whole row, and each game takes one column.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(MIN_COLUMN_WIDTH),
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size -> gridWidthDp.value = with(density) { size.width.toDp() } },
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        model.gamesHeaderAd?.let { ad ->
            item(span = { GridItemSpan(maxLineSpan) }) { HeaderAd(model, ad) }
        }
        groups.forEach { group ->
            val events: List<Any?> = group.events
            item(span = { GridItemSpan(maxLineSpan) }) { GroupHeader(group.header) }
            // Keys join the group header and the index, so header H with index 2 gives "H_2".
            items(
                count = events.size,
                key = itemsIndexedKey({ index, _ -> "${group.header}_$index" }, events),
                span = itemsIndexedSpan({ _, _, _ -> GridItemSpan(1) }, events),
                contentType = itemsIndexedContentType(events)
            ) { index ->
                itemsIndexedContent(index, events, gridWidthDp, model, context, selectedGame)
            }
        }
        item(span = { GridItemSpan(maxLineSpan) }, content = `ComposableSingletons$EventGroupsKt`.gridItemSpacer)
    }
}

@Composable
private fun GroupHeader(header: String) {
    Text(
        text = header,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 14.sp
    )
}

/**
 * The games header ad: a tap opens its link, the close button hides it until a newer ad comes.
 */
@Composable
private fun HeaderAd(model: EventsPageViewModel, ad: GameHeaderAd) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // Only the text column is clickable, and only when the ad has a link.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = ad.adLink != null) { UIUtils.sendLinkToCustomTabs(context, ad.adLink) }
                    .padding(10.dp)
            ) {
                ad.adTitle?.let {
                    Text(it, color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
                ad.adText?.let {
                    Text(it, color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 13.sp)
                }
            }
            // The close column stores this ad's id through saveGameHeaderAdId.
            Column(
                modifier = Modifier
                    .clickable { model.saveGameHeaderAdId(ad.adID) }
                    .padding(8.dp),
                content = `ComposableSingletons$EventGroupsKt`.closeIcon
            )
        }
    }
}

@Composable
private fun Loader() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.width(24.dp))
    }
}

@Composable
private fun Message(text: String) {
    // The top padding places the text well below the top, as in the empty state of the boxing
    // list.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp, start = 16.dp, end = 16.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
