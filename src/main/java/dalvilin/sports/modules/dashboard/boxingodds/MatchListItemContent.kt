/*
 * Renders one row of a lazy list of combat matches: invoking an instance with an index draws that
 * match's odds cell, then a divider.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import dalvilin.sportsdata.model.CombatMatch

class MatchListItemContent(private val items: List<CombatMatch>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // The index must lie within items, or this lookup throws.
        val data = items[index]
        Column {
            BoxingMatchOddsCell(data)
            HorizontalDivider()
        }
    }
}
