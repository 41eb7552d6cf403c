/*
 * Immutable pairing of a week number with its display title.
 */
package dalvilin.sports.utilities

data class WeekMenuItem(val week: Int, val title: String)
