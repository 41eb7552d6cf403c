/*
 * Stores a successful events response and forwards its Display-Message header to
 * updateDisplayMessage.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.network.Resource
import retrofit2.Response

internal fun EventsPageViewModel.getEventsCoroutine(response: Response<List<Event>>) {
    // A null body throws here.
    events = Resource.Success(response.body()!!)
    // The value is null when the header is absent.
    updateDisplayMessage(response.headers().get("Display-Message"))
}
