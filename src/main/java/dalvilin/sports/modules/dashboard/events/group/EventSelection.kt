package dalvilin.sports.modules.dashboard.events.group

import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.TennisMatch

/**
 * The narrowest a grid column may get; the grid fits as many columns of this width as it can.
 */
val MIN_COLUMN_WIDTH: Dp = 300.dp

/**
 * Opens the screen of a tapped event: the game screen for a game (with its expert pick count), the
 * match screen for a tennis match. Both get the event itself as JSON so they can show it at once.
 */
fun handleEventSelected(context: Context, event: Event, toutCount: Int) {
    // Events that are neither a game nor a tennis match open nothing.
    if (event is Game) {
        // The pick count is written onto the game before it is serialized, so the JSON passed
        // along carries it.
        event.ToutPicksCount = toutCount
        val intent = Intent(context, GameActivity::class.java)
        intent.putExtra("gameID", event.GameID)
        intent.putExtra("EXTRA_EVENT", event.toJson())
        context.startActivity(intent)
    } else if (event is TennisMatch) {
        val intent = Intent(context, TennisMatchActivity::class.java)
        // The tennis screen gets the match id under its own key, not "gameID".
        intent.putExtra("EXTRA_TENNIS_MATCH_ID", event.MatchID)
        intent.putExtra("EXTRA_EVENT", event.toJson())
        context.startActivity(intent)
    }
}
