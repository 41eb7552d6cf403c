/*
 * Pairs a section header with the events listed under it.
 */
package dalvilin.sports.modules.dashboard.events

import dalvilin.sportsdata.model.Event

data class EventGroup(
    val header: String,
    var events: List<Event>
)
