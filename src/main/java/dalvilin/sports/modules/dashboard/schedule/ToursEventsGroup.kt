/*
 * Pairs a header string with a list of items of any type.
 */
package dalvilin.sports.modules.dashboard.schedule

import java.util.ArrayList

data class ToursEventsGroup(
    val header: String,
    val items: ArrayList<Any>
)
