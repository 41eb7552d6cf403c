/*
 * Holds one selectable line: its number, a title and a mutable selected flag.
 */
package dalvilin.sports.modules.notifications.settings

internal data class LineItem(
    val line: Int,
    val title: String,
    var selected: Boolean,
)
