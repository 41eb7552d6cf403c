/*
 * Deletes the team read from the edit state via getTeamToEdit, if any, then calls
 * setShowDeleteConfirm with false.
 */
package dalvilin.sports.modules.dashboard.players

import androidx.compose.runtime.MutableState
import dalvilin.sportsdata.data.Team

private class DeleteTeamAction(
    private val teamToEdit: MutableState<Team?>,
    private val onDeleteTeam: suspend (Team) -> Unit,
    private val showDeleteConfirm: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val t = getTeamToEdit(teamToEdit)
        if (t != null) {
            onDeleteTeam(t)
        }
        // This runs even when no team was found.
        setShowDeleteConfirm(showDeleteConfirm, false)
    }
}
