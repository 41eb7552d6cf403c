/*
 * Pairs a week number with a title; equality compares both fields.
 */
package dalvilin.sports.modules.dashboard.events

data class WeekMenuItem(
    val week: Int,
    val title: String
)
