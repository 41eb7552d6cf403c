package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.model.League

/**
 * The app's choices about leagues that the widget settings need: which leagues start selected,
 * which one is active, and which ones a widget can show.
 */
interface LeagueHelper {
    /**
     * Returns the league ids that start selected.
     */
    fun getSelectedLeagues(leagues: List<League>): List<Int>

    /**
     * The Kotlin return type is non-null, so implementations must return a league.
     */
    fun getActiveLeague(leagues: List<League>): League

    /**
     * Checked by league id.
     */
    fun isLeagueSupported(leagueId: Int): Boolean
}
