package dalvilin.sports.modules.team

/**
 * Pairs a tab id with the string resource used as its title; private, so only this file can use
 * it.
 */
private data class SubTabItem(val id: Int, val text: Int)
