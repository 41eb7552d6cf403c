/*
 * Adjusts loaded events after a game's tracking changes: in favorites view a tracked game is
 * removed, and otherwise the same items are wrapped again.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource

internal fun EventsPageViewModel.addRemoveTrackedGameCoroutine(isTracked: Boolean, game: Game) {
    if (events is Resource.Success) {
        if (isFavoriteGamesSelected) {
            if (isTracked) {
                // Drop the game from the favorites list; other events stay
                events = Resource.Success(events.data!!.filterNot {
                    it is Game && it.GameID == game.GameID
                })
            }
        } else {
            // This makes a new Success around a copy with the items unchanged; null data throws
            // here.
            events = Resource.Success(events.data!!.toList())
        }
    }
}
