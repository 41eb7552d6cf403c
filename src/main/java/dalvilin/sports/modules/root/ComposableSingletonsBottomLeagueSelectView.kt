/*
 * Supplies a single composable lambda, run in a RowScope, that draws a 16 dp pencil image followed
 * by a 14 sp "Edit" label, both tinted with the theme's primary color. It wraps them in its own
 * Row, so the pair stays left-aligned and vertically centered whatever arrangement the caller's
 * row uses.
 */
package dalvilin.sports.modules.root

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dalvilin.sports.R

/**
 * As a Kotlin object, the lambda is created once and the same instance is reused by every caller.
 */
internal object ComposableSingletonsBottomLeagueSelectViewKt {
    // Content of the "Edit" text button: pencil icon followed by the label.
    val editButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription leaves the icon unannounced by accessibility services;
            // the text beside it carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.baseline_edit_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
            // The 6 dp start padding is the only gap between the icon and the label.
            Text(text = "Edit", modifier = Modifier.padding(start = 6.dp), color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
        }
    }
}
