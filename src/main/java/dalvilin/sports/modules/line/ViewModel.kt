/*
 * Keeps mutable leagueId, lineType and event values in an AndroidViewModel; the ints start at zero
 * and event starts null.
 */
package dalvilin.sports.modules.line

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import dalvilin.sportsdata.model.Event

class ViewModel(application: Application) : AndroidViewModel(application) {
    var leagueId: Int = 0
    var lineType: Int = 0
    var event: Event? = null
}
