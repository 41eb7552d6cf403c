package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.model.League

object AppWidgetUtils {

    /**
     * College leagues list their games by conference, so their widgets get a conference choice.
     */
    @JvmStatic
    fun hasConferences(leagueId: Int): Boolean = League.isNCAALeague(leagueId)
}
