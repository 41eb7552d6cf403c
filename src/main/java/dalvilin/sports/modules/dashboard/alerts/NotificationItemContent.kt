/*
 * Renders one notification row of a lazy list, chosen by index, as an alert cell followed by a
 * divider. Tapping the cell opens a screen picked by which ID on the notification is positive: a
 * game, a tennis match, a combat event match, a news link in a custom tab, or player details. The
 * checks run in that fixed order, so the first positive ID decides where the tap goes.
 */
package dalvilin.sports.modules.dashboard.alerts

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import dalvilin.sports.activities.CombatMatchesActivity
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sportsdata.data.SentNotification
import dalvilin.sportslib.utils.UIUtils

class NotificationItemContent(private val items: List<SentNotification>,
                              private val context: Context,
                              private val viewModel: AlertsPageViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AlertTableCell(item,
                {
                    // For example, a notification with GameID 12 and PlayerID 7 opens the game
                    // screen, not the player screen. If no ID is positive, the tap does nothing.
                    if(item.GameID > 0) {
                        val intent = Intent(context, GameActivity::class.java)
                        intent.putExtra("gameID", item.GameID)
                        context.startActivity(intent)
                    } else if (item.TennisMatchID > 0) {
                        val intent = Intent(context, TennisMatchActivity::class.java)
                        intent.putExtra("EXTRA_TENNIS_MATCH_ID", item.TennisMatchID)
                        context.startActivity(intent)
                    } else if (item.CombatEventID > 0) {
                        val intent = Intent(context, CombatMatchesActivity::class.java)
                        intent.putExtra("leagueID", item.LeagueID)
                        intent.putExtra("eventID", item.CombatEventID)
                        intent.putExtra("eventMatchID", item.CombatEventMatchID)
                        context.startActivity(intent)
                    } else if (item.NewsItemID > 0) {
                        // The view model builds the news URL from the news, league and team IDs
                        // plus whether the dark Material theme is currently active.
                        UIUtils.sendLinkToCustomTabs(context, viewModel.generateNewsItemURL(item.NewsItemID, item.LeagueID, item.TeamID, UIUtils.isMaterialDarkTheme(context)))
                    } else if(item.PlayerID > 0 && context is AppCompatActivity) {
                        PlayerDetailsActivity.launch(context, item.PlayerID, item.LeagueID)
                    }
                })
            HorizontalDivider()
        }
    }
}
