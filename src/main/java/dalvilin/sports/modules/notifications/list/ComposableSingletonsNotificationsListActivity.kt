/*
 * Keeps composable lambdas as fields of a singleton object, so each lambda is created once and
 * reused by the notifications list screen. The receiver types set where each lambda can run. The
 * footer and spacer need a LazyItemScope, so they go in lazy list items. The add-button content
 * needs a RowScope, as in a button's content slot, and the icon needs no receiver. Colors come
 * from MaterialTheme, so they follow the active color scheme.
 */
package dalvilin.sports.modules.notifications.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sportslib.utils.ApplicationUtils

// Shared composable content used by the notifications list screen.
internal object ComposableSingletonsNotificationsListActivity {
    /**
     * Full-width, centered 14sp footer string from resources, with 16dp side and 20dp vertical
     * padding, colored onPrimaryContainer.
     */
    val footerText: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                stringResource(R.string.notifications_list_page_footer),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Without a receiver the inferred type is a plain composable lambda, so it fits any composable
     * slot; the null contentDescription marks the 20dp icon as decorative.
     */
    val addIcon =
        @Composable {
            Image(
                painterResource(R.drawable.baseline_add_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )
        }

    val addButtonContent: @Composable RowScope.() -> Unit =
        {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is chosen on each composition: "Add League" when
                // ApplicationUtils.isAllSportsApp() is true, otherwise "Add Alerts".
                Text(
                    if (ApplicationUtils.isAllSportsApp()) "Add League" else "Add Alerts",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                )
                // The 6dp start padding separates the 24dp bell icon from the label, and the
                // primary tint matches the text.
                Image(
                    painterResource(R.drawable.baseline_notifications_none_24),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(start = 6.dp)
                            .size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                )
            }
        }

    /**
     * Adds a 10dp vertical gap as its own lazy list item.
     */
    val listSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(10.dp))
        }
}
