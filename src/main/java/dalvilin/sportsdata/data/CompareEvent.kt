package dalvilin.sportsdata.data

import dalvilin.sportsdata.model.Event

/**
 * Orders events by start time, earliest first; events without a start time go last.
 */
object CompareEvent : Comparator<Event> {
    override fun compare(e1: Event, e2: Event): Int {
        val t1 = e1.startTime
        val t2 = e2.startTime
        return when {
            // Two events with no start time count as equal, so a stable sort keeps their order.
            t1 == null && t2 == null -> 0
            // A missing start time sorts after any set one, so undated events end up last.
            t1 == null -> 1
            t2 == null -> -1
            else -> t1.compareTo(t2)
        }
    }
}
