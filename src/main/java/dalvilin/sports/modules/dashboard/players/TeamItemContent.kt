/*
 * Draws one list row for the team at a given index: a TeamCell and then a divider, in a column
 * aligned to the top and start. Both cell callbacks are held in remember, so recompositions with
 * the same inputs reuse them.
 */
package dalvilin.sports.modules.dashboard.players

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League

private class TeamItemContent(
    private val items: List<Team>,
    private val context: Context,
    private val league: League,
    private val teamForAction: MutableState<Team?>,
) {


    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads items directly, so index must be within items' bounds.
        val team = items[index]
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on team, so a different team at this index gets a new setter.
            val onSelectForAction = remember(team) {
                TeamForActionSetter(team, teamForAction)
            }
            val onOpenDetails = remember(context, league, team) {
                TeamDetailsOpener(context, league, team)
            }
            TeamCell(team, onSelectForAction, onOpenDetails)
            HorizontalDivider()
        }
    }
}
