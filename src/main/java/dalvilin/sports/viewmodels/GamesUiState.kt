package dalvilin.sports.viewmodels

import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.network.Resource

/**
 * What the games pager shows: the events of the selected page with the server's message for an
 * empty page, the page position, the bye teams of a football week, the tout pick counts per game,
 * the featured picks and the header ad.
 */
data class GamesUiState(
    val events: Resource<List<Event>> = Resource.Loading(),
    val displayMessage: String? = null,
    val adapterPosition: Int = 0,
    val isDefaultPosition: Boolean = false,
    val byeTeams: List<Team>? = null,
    val toutPickCounts: Map<Int, Int> = emptyMap(),
    val featuredToutPicks: List<ToutPick> = emptyList(),
    val headerAd: GameHeaderAd? = null
) {
    /**
     * The reasons-to-win bar belongs to the pages the view model marks as the league's current
     * ones (see GamesPagerViewModel.setAdapterPosition).
     */
    val showReasonsLayout: Boolean
        get() = isDefaultPosition
}
