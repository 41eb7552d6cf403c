/*
 * Keeps four composable lambdas as stored object properties, so each is built once and then
 * reused. Two draw a 10 dp tall spacer, one in grid item scope and one in lazy list item scope.
 * The other two draw the same 20 dp square close image with no content description, in column
 * scope.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dalvilin.sports.R

@Suppress("unused", "ObjectPropertyName", "LocalVariableName", "KotlinRedundantDiagnosticSuppress")
internal object `ComposableSingletons$EventGroupsKt` {

  internal var gridItemSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }

  internal var closeIcon: @Composable ColumnScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.baseline_close_24),
      contentDescription = null,
      modifier = Modifier.width(20.dp).height(20.dp)
    )
  }

  /**
   * Draws the same close image as closeIcon, but is stored as a separate value.
   */
  internal var `lambda$1889206731`: @Composable ColumnScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.baseline_close_24),
      contentDescription = null,
      modifier = Modifier.width(20.dp).height(20.dp)
    )
  }

  internal var listItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }
}
