package dalvilin.sports.modules.team

/**
 * Pairs a tab id with the string resource used as its title, for the team page's tabs and its
 * stats sub-tabs.
 */
internal data class SubTabItem(val id: Int, val text: Int)
