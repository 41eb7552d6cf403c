/*
 * Passes the captured name and the team that getTeamToEdit reads from the edit state to
 * onSaveTeamName; that team may be null.
 */
package dalvilin.sports.modules.dashboard.players

import androidx.compose.runtime.MutableState
import dalvilin.sportsdata.data.Team

private class SaveTeamNameAction(
    private val onSaveTeamName: suspend (String, Team?) -> Unit,
    private val name: String,
    private val teamToEdit: MutableState<Team?>,
) {

    suspend operator fun invoke() {
        onSaveTeamName(name, getTeamToEdit(teamToEdit))
    }
}
