/*
 * Shows a screen of notification groups from which the user opens a modal to edit the alerts of
 * one category, tout or league. NotificationsListActivity rebuilds a League from the JSON string
 * that launch put in the intent, then hosts NotificationsListView under a collapsing top bar.
 * NotificationsListView holds two pieces of local state: whether the league picker is open, and
 * which target is selected. A selected SetNotificationsCategory opens SetNotificationsModal, while
 * a selected SetNotificationsCategoryTout opens ToutNotificationsModal. notificationGroupBuilder
 * adds the rows of each group to the list and sends row and add-button clicks back through
 * callbacks; closing a modal clears the selection and reloads the matching part of the view model.
 */
package dalvilin.sports.modules.notifications.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.modules.common.MediumTopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.JSONObjectCreator
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.modules.notifications.SetNotificationsCategory
import dalvilin.sports.modules.notifications.SetNotificationsCategoryTout
import dalvilin.sports.modules.notifications.SetNotificationsModal
import dalvilin.sports.modules.notifications.SetNotificationsTarget
import dalvilin.sports.modules.notifications.tout.ToutNotificationsModal
import dalvilin.sports.modules.notifications.tout.ToutNotificationsViewModel
import dalvilin.sports.modules.root.BottomLeagueSelectView
import dalvilin.sportslib.utils.ApplicationUtils

@AndroidEntryPoint
class NotificationsListActivity : Hilt_NotificationsListActivity() {

    /**
     * Provided through Hilt and scoped to this activity by viewModels, so the same instance, and
     * the groups it holds, outlives configuration changes such as rotation.
     */
    private val viewModel : NotificationsListActivityViewModel
            by viewModels()

    companion object {

        // The key is shared by launch, which writes the extra, and onCreate, which reads it; both
        // must use this same constant.
        private const val EXTRA_LEAGUE = "EXTRA_LEAGUE"

        // The League travels as a JSON string made by JSONObjectCreator.createJson, and onCreate
        // turns it back into an object with createObject and League::class.java.
        fun launch(context: Context, league : League){
            val intent = Intent(context, NotificationsListActivity::class.java)
            intent.putExtra(EXTRA_LEAGUE, JSONObjectCreator.createJson(league))
            context.startActivity(intent)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw behind the system bars; the Scaffold's innerPadding further down
        // keeps the list clear of the top bar.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        // Only launch sets this extra. The parsed league is nullable here and is forced with !!
        // when NotificationsListView is composed, so the screen relies on the extra being present
        // and parseable.
        val leagueString = intent.getStringExtra(EXTRA_LEAGUE)
        val league = JSONObjectCreator
            .createObject(leagueString, League::class.java)

        setContent {

            // With exitUntilCollapsed the medium top bar shrinks as the list scrolls up and only
            // grows back once the list returns to its top. The state is remembered so the collapse
            // survives recomposition.
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                rememberTopAppBarState()
            )

            AppTheme {
                // The Scaffold's nestedScroll modifier passes the LazyColumn's scroll events to
                // scrollBehavior. The back arrow in the top bar simply finishes the activity.
                Scaffold(
                    modifier = Modifier
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {

                        val onArrowBackIconClick = {
                            finish()
                        }

                        MediumTopAppBar(
                            title = "Set Notifications",
                            scrollBehavior = scrollBehavior,
                            onBack = onArrowBackIconClick
                        )
                    }
                ) { innerPadding ->
                    // Content of the screen
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        NotificationsListView(
                            league = league!!,
                            viewModel = viewModel)
                    }

                }

            }
        }
    }


}

/**
 * Composes the list of groups and also the two kinds of modal, all driven by selectedTarget.
 * toutViewModel defaults to a Hilt view model and is the same instance that the tout modal edits
 * and saves.
 */
@Composable
private fun NotificationsListView(
    league: League,
    viewModel: NotificationsListActivityViewModel,
    toutViewModel: ToutNotificationsViewModel = hiltViewModel()
) {
    // Tied to this composition and cancelled when it leaves, so a pending tout save started by it
    // stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    val showLeagueSelect = remember { mutableStateOf(false) }
    // Null means no modal is shown. Any non-null value opens one of the two modals below,
    // depending on its runtime type.
    val selectedTarget = remember { mutableStateOf<SetNotificationsTarget?>(null) }
    // The 32dp bottom padding leaves room under the last card; the sides match the 16dp used by
    // the row padding.
    val values = PaddingValues(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 32.dp
    )

    // In the all-sports app the user first picks a league in the picker. Otherwise the league this
    // activity received is selected at once, which opens the modal directly.
    val onClickLeagueButton = {
        if (ApplicationUtils.isAllSportsApp()) {
            showLeagueSelect.value = true
        } else {
            selectedTarget.value = SetNotificationsCategory.CategoryLeague(league)
        }
    }
    // A tout target is a SetNotificationsTarget but not a SetNotificationsCategory, so it reaches
    // the tout branch of the modal selection below.
    val onClickNotification = { target: SetNotificationsTarget ->
        if (target is SetNotificationsCategoryTout) {
            // initialize tout leagues before showing the modal
            toutViewModel.initializeLeagues(target.tout.ToutID, league)
        }
        selectedTarget.value = target
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = values
    ) {
        // Each group adds a header item, one item per entry and a trailing spacer, in the order
        // that notificationGroups gives.
        viewModel.notificationGroups.forEach { group ->
            notificationGroupBuilder(
                group,
                onClickLeagueButton,
                onClickNotification
            )
        }
        item {
            // push content up if keyboard is showing
            Spacer(modifier = Modifier.imePadding())
        }
    }

    // league select modal
    if (showLeagueSelect.value) {
        // Choosing a league sets the target but does not clear showLeagueSelect, so the picker
        // stays composed until its onDismiss runs, while the modal shows at the same time.
        BottomLeagueSelectView(
            leagues = viewModel.getActiveLeagues(),
            title = "select league",
            showIconText = false,
            onSelectLeague = { selectedLeague ->
                selectedTarget.value = SetNotificationsCategory.CategoryLeague(selectedLeague)
            },
            onDismiss = {
                showLeagueSelect.value = false
            }
        )
    }

    // set notifications modal
    (selectedTarget.value as? SetNotificationsCategory)?.let { target ->
        val onConfirm: () -> Unit = {
            // reset target to close the modal
            selectedTarget.value = null
            // reload notifications for the changed category
            when (target) {
                is SetNotificationsCategory.CategoryLeague -> viewModel.loadLeagueNotifications()
                is SetNotificationsCategory.CategoryTeam -> viewModel.loadTeamNotifications()
                is SetNotificationsCategory.CategoryCustomTeam -> viewModel.loadCustomTeamNotifications()
                is SetNotificationsCategory.CategoryPlayer -> viewModel.loadTennisPlayerNotifications()
                else -> {}
            }
        }
        // Dismissing is the only exit from this modal. onConfirm clears the target, then reloads
        // just the group for the category's kind: CategoryPlayer, for example, calls
        // loadTennisPlayerNotifications, and subclasses not listed reload nothing. The ?: branch
        // is tried only when the target is not a SetNotificationsCategory.
        SetNotificationsModal(
            category = target,
            onDismiss = onConfirm
        )
    } ?: (selectedTarget.value as? SetNotificationsCategoryTout)?.let { targetTout ->
        val onConfirm: () -> Unit = {
            // process updates
            coroutineScope.launch {
                // saveNotifications suspends inside the launched coroutine while the line after
                // launch clears the target right away, so the modal closes before the save ends.
                // The tout list reloads only when the result is true.
                val result = toutViewModel.saveNotifications(targetTout.tout.ToutID)
                if (result) {
                    viewModel.loadToutNotifications()
                }
            }
            selectedTarget.value = null
        }
        // Receives the same toutViewModel whose leagues onClickNotification set up, so the modal
        // and the save both see those leagues.
        ToutNotificationsModal(
            tout = targetTout.tout,
            onDismiss = onConfirm,
            viewModel = toutViewModel
        )
    }

}

/**
 * Adds one group to the LazyColumn: one item holding the header and any empty-state button, one
 * card per entry, then a spacer.
 */
private fun LazyListScope.notificationGroupBuilder(
    group: NotificationsListActivityViewModel.NotificationGroup,
    onClickLeagueButton: () -> Unit,
    onClickNotification: (target: SetNotificationsTarget) -> Unit
) {
    item {
        // group header
        Row(
            modifier = Modifier
                .padding(
                    vertical = 10.dp,
                    horizontal = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the all-sports app every group gets a title. In other apps a league group gets
            // neither a title nor the header plus button, yet its empty-state button below still
            // shows, because that check is separate.
            if (ApplicationUtils.isAllSportsApp() || !group.isLeagueGroup) {
                Text(
                    text = group.title,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 16.sp
                )
                // add league button for league groups on all sports app
                if (group.isLeagueGroup && group.items.isNotEmpty()) {
                    // Shown only for a league group that already has entries. An empty league
                    // group gets the larger centered button instead, so a group never shows both
                    // add controls.
                    FilledTonalIconButton(
                        onClick = onClickLeagueButton,
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .size(28.dp),
                        colors = IconButtonDefaults.filledTonalIconButtonColors(
                            containerColor = MaterialTheme.colorScheme.tertiaryContainer
                        )
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.plus),
                            contentDescription = "league",
                            tint = MaterialTheme.colorScheme.onTertiaryContainer
                        )
                    }
                }
            }
        }
        // empty state league options
        if (group.isLeagueGroup && group.items.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                FilledTonalButton(
                    onClick = onClickLeagueButton,
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer
                    )
                ) {
                    Icon(
                        painter = painterResource(R.drawable.plus),
                        tint = MaterialTheme.colorScheme.onTertiaryContainer,
                        contentDescription = "first notification"
                    )
                }
            }
        }
    }

    // Items have no key, so list positions are tracked by index.
    itemsIndexed(group.items) { index, item ->
        // notification channel items
        val isFirst = index == 0
        // Corners follow the position in the group. With 3 items the first card rounds its top,
        // the last its bottom, and the middle one stays square. With 1 item, isFirst and isLast
        // are both true, so all four corners round and no divider is drawn.
        val isLast = index == group.items.size - 1
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = if (isFirst) 12.dp else 0.dp,
                topEnd = if (isFirst) 12.dp else 0.dp,
                bottomEnd = if (isLast) 12.dp else 0.dp,
                bottomStart = if (isLast) 12.dp else 0.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            // The click is applied before the padding, so the whole padded row is the touch
            // target.
            Row(
                modifier = Modifier
                    .clickable { onClickNotification(item.target) }
                    .padding(
                        vertical = 10.dp,
                        horizontal = 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon, the title starts at the row's leading edge.
                item.icon?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = item.title,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(16.dp),
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    )
                }
                // weight(1f) takes all width left after the icon and the count, so the count stays
                // at the end and AutoResizeText works within a bounded width.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    AutoResizeText(
                        text = item.title,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 16.sp
                    )
                }
                // Uses the plural only above 1: count 1 gives "1 alert", 3 gives "3 alerts" and 0
                // gives "0 alert".
                Text(
                    text = item.count.toString() + " ${if (item.count > 1) "alerts" else "alert"}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp
                )
            }
            // Dividers separate cards inside a group; the last card gets none.
            if (!isLast) {
                HorizontalDivider()
            }
        }
    }

    // Every group ends with its own spacer, on top of the single spacer that NotificationsListView
    // adds after all groups.
    item {
        // push content up if keyboard is showing
        Spacer(modifier = Modifier.imePadding())
    }
}
