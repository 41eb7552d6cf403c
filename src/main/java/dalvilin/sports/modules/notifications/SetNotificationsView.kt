/*
 * Shows the notification choices for one category (league, team, custom team or player) as a
 * scrolling list and lets the user switch each one on or off or open its settings.
 * SetNotificationsView asks the view model to load the notifications for the category, then draws
 * each entry of model.notifications through SetNotificationTableCell. A toggle runs in a coroutine
 * that calls the model's toggle method for the category's subtype. Two pieces of local state,
 * errorMessage and notificationToSetup, decide whether the error modal and the settings bottom
 * sheet are shown, and a non-null value shows each one.
 */
package dalvilin.sports.modules.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.modules.common.ErrorModal
import dalvilin.sports.modules.notifications.settings.NotificationSettingsBottomSheet
import dalvilin.sportsdata.data.Notification

/**
 * Draws one notification row and changes no state itself: the checkbox and a tap anywhere on the
 * row both report the wanted new value through onToggle. The checked state and the icon's dimming
 * are read from notification.On, so the row only looks different once the caller supplies an
 * updated Notification.
 */
@Composable
private fun SetNotificationTableCell(
        notification: Notification,
        onToggle: (Boolean) -> Unit,
        onSettingsClick: (() -> Unit)? = null,
) {
        // A tap on the row passes the negation of the current On value, so it acts like tapping
        // the checkbox. Because padding comes after clickable in the chain, the padded area is
        // part of the tap target.
        Row(
                modifier =
                        Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                                .clickable { onToggle(!notification.On) }
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
                // checked is tied to notification.On rather than to local state, so a failed or
                // skipped toggle leaves the box as it was.
                Checkbox(
                        checked = notification.On,
                        onCheckedChange = { onToggle(it) },
                        colors =
                                CheckboxDefaults.colors(
                                        uncheckedColor =
                                                MaterialTheme.colorScheme.onSecondaryContainer
                                )
                )

                // weight(1f) lets the title column take the width left over, which pushes the
                // settings icon to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                        Text(
                                text = stringResource(notification.title),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontSize = 16.sp
                        )
                        // -1 marks a notification with no description, so only a real resource id
                        // reaches stringResource. With -1 the row shows just the title.
                        if (notification.description != -1) {
                                Text(
                                        text = stringResource(notification.description),
                                        modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                                        fontSize = 14.sp
                                )
                        }
                }

                // The icon appears only for notifications with settings. It is drawn at 0.4 alpha
                // while the notification is off and still takes taps, but the check below ignores
                // them.
                if (notification.hasSettings) {
                        Image(
                                painter = painterResource(id = R.drawable.ic_settings),
                                contentDescription = null,
                                modifier =
                                        Modifier.padding(end = 10.dp)
                                                .size(20.dp)
                                                .alpha(if (notification.On) 1f else 0.4f)
                                                .clickable {
                                                        // Settings open only when the notification is on and
                                                        // a callback was given; the callback defaults to
                                                        // null, so a caller that passes none gets an inert
                                                        // icon.
                                                        if (notification.On &&
                                                                        onSettingsClick != null
                                                        ) {
                                                                onSettingsClick()
                                                        }
                                                }
                        )
                }
        }
}

/**
 * Screen entry point. It starts loading the notifications for the category, renders a header, one
 * row per notification and a faded logo, and hosts the error modal and the settings sheet over the
 * list.
 */
@Composable
fun SetNotificationsView(
        category: SetNotificationsCategory,
        model: SetNotificationsViewModel = hiltViewModel(),
) {
        // Coroutines launched from toggles and sheet saves belong to this composition and are
        // cancelled if the view leaves it.
        val scope = rememberCoroutineScope()
        val errorMessage = remember { mutableStateOf<String?>(null) }
        // The title is worked out once per LeagueID and reused on recomposition. A new category
        // with the same LeagueID keeps the cached title.
        val headerTitle =
                remember(category.league.LeagueID) { model.getHeaderTitle(category) }
        // Holds the notification whose settings sheet is open. It is set by switching on a
        // notification that has settings or by tapping its icon, and cleared by the sheet's
        // onDismiss.
        val notificationToSetup = remember { mutableStateOf<Notification?>(null) }

        // Loading runs when the view enters composition and again only when LeagueID changes.
        LaunchedEffect(category.league.LeagueID) { model.initializeUserNotifications(category) }

        LazyColumn {
                item {
                        Text(
                                text = headerTitle,
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .padding(
                                                        start = 20.dp,
                                                        top = 10.dp,
                                                        end = 20.dp,
                                                        bottom = 10.dp
                                                ),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                        )
                }

                items(model.notifications) { notification ->
                        SetNotificationTableCell(
                                notification = notification,
                                onToggle = { isOn ->
                                        scope.launch {
                                                // If turning on AND has settings, show
                                                // settings sheet
                                                if (notification.hasSettings && isOn) {
                                                        // Show settings sheet instead of
                                                        // saving the toggle
                                                        notificationToSetup.value =
                                                                notification
                                                        // Switching on a notification that has settings
                                                        // opens the sheet and skips the model call. For
                                                        // example, hasSettings true with isOn true opens the
                                                        // sheet, while isOn false falls through and is sent
                                                        // to the toggle method.
                                                        return@launch
                                                }

                                                // Handle basic toggle
                                                val success =
                                                        when (category) {
                                                                is SetNotificationsCategory
                                                                                .CategoryLeague ->
                                                                        model.toggleLeagueNotification(
                                                                                category,
                                                                                notification,
                                                                                isOn
                                                                        )
                                                                is SetNotificationsCategory
                                                                                .CategoryTeam ->
                                                                        model.toggleTeamNotification(
                                                                                category,
                                                                                notification,
                                                                                isOn
                                                                        )
                                                                is SetNotificationsCategory
                                                                                .CategoryCustomTeam ->
                                                                        model.toggleCustomTeamNotification(
                                                                                category,
                                                                                notification,
                                                                                isOn
                                                                        )
                                                                is SetNotificationsCategory
                                                                                .CategoryPlayer ->
                                                                        model.togglePlayerNotification(
                                                                                category,
                                                                                notification,
                                                                                isOn
                                                                        )
                                                                else -> true
                                                        }

                                                // A toggle that returns false sets errorMessage,
                                                // which shows the ErrorModal. Any category not
                                                // matched above takes the else branch, counts as a
                                                // success and makes no model call.
                                                if (!success) {
                                                        errorMessage.value =
                                                                "Error ${if (isOn) "adding" else "removing"} notification"
                                                }
                                        }
                                },
                                onSettingsClick = {
                                        notificationToSetup.value = notification
                                }
                        )
                        // Each row is followed by a divider, so the last row also has one above
                        // the logo.
                        HorizontalDivider()
                }

                item {
                        // The logo is sized to 30% of the screen width in dp and drawn at 20%
                        // opacity. For example, a 400 dp wide screen gives a 120 dp logo.
                        Image(
                                painter = painterResource(id = R.drawable.lunosports_logo_lines),
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .padding(15.dp)
                                                .size(
                                                        (LocalConfiguration.current.screenWidthDp *
                                                                        0.3)
                                                                .dp
                                                )
                                                .alpha(0.2f),
                                contentDescription = null
                        )
                }
        }

        // Error Modal
        errorMessage.value?.let { message ->
                ErrorModal(
                        visible = true,
                        title = "Error",
                        message = message,
                        onDismiss = { errorMessage.value = null }
                )
        }

        // Notification settings sheet
        // Save handlers only act for CategoryTeam
        notificationToSetup.value?.let { notification ->
                NotificationSettingsBottomSheet(
                        category = category,
                        notification = notification,
                        onSaveNewsSources = { newsSourceIds ->
                                scope.launch {
                                        // Only a CategoryTeam saves news sources. Any other
                                        // category gets no model call and no error. A false result
                                        // from the model shows the shared error text.
                                        if (category is SetNotificationsCategory.CategoryTeam) {
                                                if (!model.saveTeamNewsSources(
                                                        category,
                                                        notification,
                                                        newsSourceIds
                                                )) errorMessage.value = "Error updating notification"
                                        }
                                        // No-op for other categories
                                }
                        },
                        onSaveLineTypes = { betTypeIds, betSubTypeIds ->
                                scope.launch {
                                        if (category is SetNotificationsCategory.CategoryTeam) {
                                                // Bet type and subtype ids go to the model together
                                                // in one call, and this save also runs only for
                                                // CategoryTeam.
                                                if (!model.saveNotificationLineTypes(
                                                        category,
                                                        notification,
                                                        betTypeIds,
                                                        betSubTypeIds
                                                )) errorMessage.value = "Error updating notification"
                                        }
                                        // No-op for other categories
                                }
                        },
                        onSaveReminderTimes = { minutes ->
                                scope.launch {
                                        // Reminder minutes are saved only for CategoryTeam, with
                                        // the same error message on a false result.
                                        if (category is SetNotificationsCategory.CategoryTeam) {
                                                if (!model.saveReminderTimes(category, notification, minutes)) errorMessage.value = "Error updating notification"
                                        }
                                        // No-op for other categories
                                }
                        },
                        onDismiss = {
                                notificationToSetup.value = null
                        }
                )
        }
}
