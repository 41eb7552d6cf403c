/*
 * Holds the league, line type and event that the line-history screen reads from its launch intent.
 */
package dalvilin.sports.modules.line

import androidx.lifecycle.ViewModel
import dalvilin.sportsdata.model.Event

class LineHistoryActivityViewModel : ViewModel() {
    var leagueId = 0
    var lineType = 0
    var event : Event? = null
}
