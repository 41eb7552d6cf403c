/*
 * Renders one lazy-grid cell for an event. It derives the column count from the measured grid
 * width and pads the cell by its column position. It then draws a game or tennis item whose taps
 * go to handleEventSelected.
 */
package dalvilin.sports.modules.dashboard.events.group

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dalvilin.sports.modules.dashboard.events.EventsPageViewModel
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.TennisMatch

@Composable
fun LazyGridItemScope.itemsIndexedContent(
    index: Int,
    items: List<Any?>,
    gridWidthDp: MutableState<Dp>,
    viewModel: EventsPageViewModel,
    context: Context,
    selectedGame: MutableState<Game>,
) {
    // Every item must be an Event; a null or any other type makes this cast throw.
    val event = items.get(index) as Event
    var columns = 2
    // Until the grid width is measured (still 0.dp), two columns are assumed; otherwise width over
    // MIN_COLUMN_WIDTH is truncated (2.5 gives 2), never below 1.
    if (gridWidthDp.value > 0.dp) {
        columns = (gridWidthDp.value / MIN_COLUMN_WIDTH).toInt().coerceAtLeast(1)
    }
    // The column comes from the index alone, so it matches the layout only when rows fill in order
    // with one-cell items.
    val colIndex = index % columns

    // Outer columns get a wider margin toward the screen edge
    val startPadding = if (colIndex == 0) 16.dp else 8.dp
    // With three columns the start/end pads are 16/0, 8/8 and 8/16; a single column gets 16 on
    // both sides.
    var endPadding =
        if (colIndex == columns - 1) 16.dp else if (colIndex == 0) 0.dp else 8.dp


    Box (modifier = Modifier.padding(start = startPadding, end = endPadding)) {
        // A game's tap passes its tout pick count, or 0 when absent; a tennis tap passes 0; other
        // Event types draw nothing.
        when (event){
            is Game -> GameGridItem(
                event,
                viewModel.useDetailedGameCell,
                viewModel.useDecimalOdds,
                onClick = { handleEventSelected(context, event, viewModel.toutPickCounts?.get(event.GameID) ?: 0) },
                onLongClick = { selectedGame.value = event }
                )
            is TennisMatch -> TennisGridItem(
                event,
                onTap = { handleEventSelected(context, event, 0) },
                onLongPress = { },
            )
        }
    }
}
