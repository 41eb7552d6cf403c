/*
 * Holds three composable lambdas, each run in a lazy list item scope, that emit a Spacer 20 dp
 * tall to add vertical gaps between list content.
 */
package dalvilin.sports.modules.dashboard.teams

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The three values are identical, and each is created once as a member of this object.
 */
internal object ComposableSingletonsTeamsList {
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 20.dp))
  }
 
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 20.dp))
  }
 
  val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = 20.dp))
  }
 
}
