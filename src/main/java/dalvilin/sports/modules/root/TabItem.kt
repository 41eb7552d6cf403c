/*
 * Immutable entry for one main tab: its type, icon and title.
 */
package dalvilin.sports.modules.root

data class TabItem(
    val type: MainTabType,
    val icon: Int,
    val title: String,
)
