/*
 * Holds ready-made composable content lambdas as fields of a singleton object, so each one is
 * created once and the same instance is returned on every access. The RowScope lambdas fit
 * Row-based content slots. Three draw an icon-and-label row, and two draw a lone text label. All
 * colors come from MaterialTheme.colorScheme.primary, which is read when the lambda composes, so
 * they follow the theme around the call site.
 */
package dalvilin.sports.modules.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R

// Shared composable lambdas used by the app info screen (title, back icon, button contents).
object ComposableSingletonsAppInfoActivityKt {

    internal val lambda_314172860: @Composable () -> Unit = { Text("") }

    /**
     * The AutoMirrored arrow flips in right-to-left layouts, and with a null contentDescription
     * the icon gives accessibility services no label of its own.
     */
    internal val lambda_1865267133: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint= MaterialTheme.colorScheme.primary) }

    /**
     * The inner Row sits inside the caller's RowScope. Start arrangement keeps the icon and label
     * together at the leading edge, and CenterVertically lines up the 20dp icon with the 16sp
     * text.
     */
    internal val lambda_748592851: @Composable RowScope.() -> Unit = { Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = R.drawable.email_icon),
            contentDescription = null, tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(20.dp))
        // A start padding of 16dp puts the gap between icon and label, and it moves to the other
        // side in right-to-left layouts.
        Text(text = stringResource(id = R.string.settings_activity_contact_us), color = MaterialTheme.colorScheme.primary, fontSize = 16.sp, modifier = Modifier.padding(start = 16.dp))

    }}

    /**
     * Uses the same layout as the contact row with a different drawable and string, so size or
     * spacing changes should be copied to all three rows.
     */
    internal val lambda_921357462: @Composable RowScope.() -> Unit = { Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(id = R.drawable.star_icon),
            contentDescription = null, tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(20.dp))
        Text(text = stringResource(id = R.string.settings_activity_rate_app), fontSize = 16.sp, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(start = 16.dp))
    }}

    internal val lambda_1492586805: @Composable RowScope.() -> Unit =  { Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The tint repaints the logo drawable in the primary color, replacing its own colors.
        Icon(painter = painterResource(id = R.drawable.twitter_logo), contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
        Text(text = stringResource(id = R.string.settings_activity_follow_us), fontSize = 16.sp, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(start = 16.dp))
    }}

    /**
     * At 14sp with no icon or inner Row, the text goes straight into the caller's RowScope.
     */
    internal val lambda_861290348: @Composable RowScope.() -> Unit = { Text(text = "Terms of Use", fontSize = 14.sp, color = MaterialTheme.colorScheme.primary) }

    internal val lambda_935501181: @Composable RowScope.() -> Unit = { Text(text = "Privacy Policy", fontSize = 14.sp, color = MaterialTheme.colorScheme.primary) }
}
