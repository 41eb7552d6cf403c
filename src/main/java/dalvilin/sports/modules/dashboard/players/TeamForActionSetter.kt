/*
 * Binds one team and the shared teamForAction state into a no-argument callback for
 * setTeamForAction.
 */
package dalvilin.sports.modules.dashboard.players

import androidx.compose.runtime.MutableState
import dalvilin.sportsdata.data.Team

internal class TeamForActionSetter(
    private val team: Team,
    private val teamForAction: MutableState<Team?>,
): () -> Unit {

    override fun invoke() {
        setTeamForAction(teamForAction, team)
    }
}
