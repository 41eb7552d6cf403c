package dalvilin.sports.utilities

/**
 * One notification channel of the app: its id, the name and description the system settings
 * show, the payload category it serves, and whether only the all-sports app creates it.
 */
data class NotificationChannelMeta(
    val id: String,
    val name: String,
    val description: String,
    val category: String,
    val allSportsOnly: Boolean
)
