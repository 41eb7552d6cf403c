package dalvilin.sports.utilities

import dalvilin.sportsdata.model.League

object FootballUtils {
    /**
     * The weeks of a football season in page order: the pre-weeks from -1 down to the start week,
     * then the regular and the post-season weeks.
     */
    fun getFootballMenuItems(league: League): List<WeekMenuItem> {
        val items = mutableListOf<WeekMenuItem>()
        // A start week of -3 gives -1, -2, -3, then 1 to endWeek. Week 0 is never listed, and an
        // endWeek below 1 adds no regular weeks.
        if (league.getStartWeek() < 0) {
            ((league.getStartWeek())..-1).reversed().forEach { week ->
                items.add(WeekMenuItem(week, league.weekHeaderText(week)))
            }
        }
        (1..league.endWeek).forEach { week ->
            items.add(WeekMenuItem(week, league.weekHeaderText(week)))
        }

        return items
    }
}
