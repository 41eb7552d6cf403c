/*
 * Holds what the widget settings screen shows: the chosen league, the league choices, and that
 * league's conference list.
 */
package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League

data class SettingsUiState(
    val league: League? = null,
    val showLeagueSelector: Boolean = false,
    val leagues: List<League> = emptyList(),
    val hasConferences: Boolean = false,
    val conferences: List<Conference> = emptyList(),
)
