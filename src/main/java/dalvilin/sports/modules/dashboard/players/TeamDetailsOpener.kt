/*
 * Binds a context, league and team into a no-argument callback that calls openTeamDetails with
 * them.
 */
package dalvilin.sports.modules.dashboard.players

import android.content.Context
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League

internal class TeamDetailsOpener(
    private val context: Context,
    private val league: League,
    private val team: Team,
) : () -> Unit {

    override fun invoke() {
        openTeamDetails(context, league, team)
    }
}
