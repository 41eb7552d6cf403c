/*
 * Renders one schedule row in a lazy list. ScheduleListItem wraps the item in a one-element list,
 * caches a ScheduleItemContent for it and invokes it at index 0. The content picks a cell by the
 * item's runtime type. On click, it serializes the item to JSON with JSONObjectCreator and starts
 * the matching activity with that JSON as an intent extra.
 */
package dalvilin.sports.modules.dashboard.schedule

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dalvilin.sports.activities.AutoRacingEventActivity
import dalvilin.sports.activities.CombatMatchesActivity
import dalvilin.sports.activities.LeaderboardActivity
import dalvilin.sports.activities.TournamentActivity
import dalvilin.sportsdata.model.AutoRacingEvent
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.TennisTournament
import dalvilin.sportsdata.utilities.JSONObjectCreator

// Schedule row: a cell matching the item's type, opening its detail screen on click, followed by a divider.
private class ScheduleItemContent(
    private val items: List<Any?>,
    private val isUpcoming: Boolean,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; ScheduleListItem always passes 0 against a one-element
        // list.
        val item = items[index]
        Column {
            // There is no else branch, so an item of none of the four types renders no cell, but
            // the divider below still follows.
            when (item) {
                is TennisTournament -> TennisTournamentCell(item, !isUpcoming) {
                    val intent = Intent(context, TournamentActivity::class.java)
                    // The detail screen receives the item as JSON under "extra_tournament", the
                    // same key the golf and combat branches use.
                    intent.putExtra("extra_tournament", JSONObjectCreator.createJson(item))
                    context.startActivity(intent)
                }
                is GolfTournament -> GolfTournamentCell(item, !isUpcoming) {
                    val intent = Intent(context, LeaderboardActivity::class.java)
                    intent.putExtra("extra_tournament", JSONObjectCreator.createJson(item))
                    context.startActivity(intent)
                }
                is CombatEvent -> CombatEventCell(item) {
                    val intent = Intent(context, CombatMatchesActivity::class.java)
                    intent.putExtra("extra_tournament", JSONObjectCreator.createJson(item))
                    context.startActivity(intent)
                }
                is AutoRacingEvent -> AutoRacingEventCell(item) {
                    val intent = Intent(context, AutoRacingEventActivity::class.java)
                    // Unlike the other three branches, the JSON goes under the key "EXTRA_EVENT".
                    intent.putExtra("EXTRA_EVENT", JSONObjectCreator.createJson(item))
                    context.startActivity(intent)
                }
            }
            HorizontalDivider()
        }
    }
}

/**
 * One schedule row; the row content is ScheduleItemContent's. isUpcoming disables the tournament
 * cells of tournaments that have not started.
 */
@Composable
fun LazyItemScope.ScheduleListItem(item: Any, isUpcoming: Boolean, context: Context) {
    // This is keyed on all three arguments, so a new ScheduleItemContent is built only when the
    // item, flag or context changes; otherwise recomposition reuses the cached instance.
    val content = remember(item, isUpcoming, context) { ScheduleItemContent(listOf(item), isUpcoming, context) }
    content(this, 0)
}
