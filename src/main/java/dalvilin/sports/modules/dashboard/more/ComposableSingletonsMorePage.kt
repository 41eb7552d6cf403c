package dalvilin.sports.modules.dashboard.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Holds the composable content of the More page as singletons.
 */
public object `ComposableSingletons$MorePageKt` {
  // Content of the "PLAY NOW" button on the More page.
  internal val playNowLabel: @Composable RowScope.() -> Unit = {
    Text("PLAY NOW", color = Color.White, fontSize = 14.sp)
  }
}
