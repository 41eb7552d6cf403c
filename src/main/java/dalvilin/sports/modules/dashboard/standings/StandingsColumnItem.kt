/*
 * Holds a column title, a width in Dp and a text alignment together.
 */
package dalvilin.sports.modules.dashboard.standings

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

data class StandingsColumnItem(val title: String, val width: Dp, val align: TextAlign)
