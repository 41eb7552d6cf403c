/*
 * Row model for one pre-game reminder choice, whose selected flag is toggled in place.
 */
package dalvilin.sports.modules.notifications.settings

internal data class PreGameReminderItem(val title: String, val duration: Int, var selected: Boolean)
