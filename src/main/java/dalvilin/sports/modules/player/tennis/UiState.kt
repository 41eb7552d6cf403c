package dalvilin.sports.modules.player.tennis

import dalvilin.sportsdata.model.TennisPlayer

/**
 * Fields are var because the activity writes ids into the current instance directly; player
 * and error arrive through copy.
 */
data class UiState(
    var leagueId: Int = 0,
    var playerId: Int = 0,
    var playerName: String? = null,
    var player: TennisPlayer? = null,
    var error: String? = null
)
