/*
 * Builds the rows of a collection widget that lists tennis matches for one widget id. Each call to
 * onDataSetChanged reloads the widget's stored events and flattens them into items. The list is a
 * header followed by events with status 2 or 4, then a second header followed by all other events.
 * getCount and getViewAt read that list: header items become header rows, and TennisMatch items
 * become match rows through bindTennisMatch. Each match row carries a fill-in intent with the
 * widget id and match id, which the host merges into the click template the widget provider sets
 * on the list.
 */
package dalvilin.sports.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.BitmapUtils

/**
 * Created once per widget by the list service. appWidgetId selects which stored event list is
 * shown, and context supplies resources and storage access.
 */
class AlertsAppTennisMatchesFactory(private val context: Context, private val appWidgetId: Int) :
    RemoteViewsService.RemoteViewsFactory {
    /**
     * Item type tags stored in BaseSectionAdapter.Item. getViewAt compares against them to pick a
     * header or match layout.
     */
    companion object {
        private const val kItemTypeEvent = 1
        private const val kItemTypeHeaderInProgress = 2
        private const val kItemTypeHeaderUpcomingCompleted = 3
    }

    /**
     * Flat row list rebuilt by onDataSetChanged. A row's index here is its position in the widget
     * list and also its item id.
     */
    private val items = ArrayList<BaseSectionAdapter.Item>()


    override fun onCreate() {}

    /**
     * Clears before refilling, so repeated refreshes never duplicate rows. Example: events with
     * statuses 2, 3 and 4 give the in-progress header, then 2 and 4, then the second header, then
     * 3.
     */
    override fun onDataSetChanged() {
        items.clear()
        var inprogressAndUpcomingEvents = ArrayList<Event>()
        var completedEvents = ArrayList<Event>()
        // A null result leaves both groups empty, so the list ends with no rows at all.
        val events = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId)
        events?.let {
            for (event in it) {
                // Statuses 2 and 4 go to the first group. Every other status goes to the second,
                // including 1, which bindTennisMatch shows as a start time.
                if (event.Status == 2 || event.Status == 4) {
                    inprogressAndUpcomingEvents.add(event)
                } else {
                    completedEvents.add(event)
                }
            }
        }
        //in progress
        if (inprogressAndUpcomingEvents.size > 0) {
            // A header is added only when its group has at least one event, so an empty group
            // leaves no header behind.
            items.add(BaseSectionAdapter.Item(kItemTypeHeaderInProgress))
            for (event in inprogressAndUpcomingEvents) {
                items.add(BaseSectionAdapter.Item(kItemTypeEvent, event))
            }
        }

        //completed and upcoming
        if (completedEvents.size > 0) {
            items.add(BaseSectionAdapter.Item(kItemTypeHeaderUpcomingCompleted))
            for (completedEvent in completedEvents) {
                items.add(BaseSectionAdapter.Item(kItemTypeEvent, completedEvent))
            }
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        // The position is checked against the current list, so an index beyond it yields no item
        // rather than an exception.
        val item = if (items.isNotEmpty() && position < items.size) items[position] else null
        var result: RemoteViews? = null
        // The in-progress header shows layoutTennisMatches and the completed and upcoming header
        // hides it, so one layout serves both headers.
        if (item != null && item.type == kItemTypeHeaderInProgress) {
            result = RemoteViews(context.packageName, R.layout.list_header_widget_events)
            result.setTextViewText(R.id.tvTitle, context.getString(R.string.games_adapter_in_progress))
            result.setViewVisibility(R.id.layoutTennisMatches, View.VISIBLE)
        } else if (item != null && item.type == kItemTypeHeaderUpcomingCompleted) {
            result = RemoteViews(context.packageName, R.layout.list_header_widget_events)
            result.setTextViewText(R.id.tvTitle, context.getString(R.string.games_adapter_completed_and_upcoming))
            result.setViewVisibility(R.id.layoutTennisMatches, View.GONE)
        } else if (item != null) {
            // Only TennisMatch content is bound. Any other content leaves result null and falls
            // through to the default cell below.
            val content = item.content
            if (content is TennisMatch) {
                result = RemoteViews(context.packageName, R.layout.list_item_widget_tennis_match)
                bindTennisMatch(result, content)
            }
        }
        //show default cell to prevent crashes
        if (result == null) {
            // The fallback is an unbound match row, so the host receives a view for every
            // position.
            result = RemoteViews(context.packageName, R.layout.list_item_widget_tennis_match)
        }
        return result
    }

    /**
     * Sets the views of a match row from one TennisMatch in three branches by Status: 1, 5 and 6,
     * which show only a status text; 3, which shows a final result; and everything else, which
     * shows live scores. Each branch sets the visibility of the score layouts and tvMatchStatus
     * itself.
     */
    private fun bindTennisMatch(result: RemoteViews, tennisMatch: TennisMatch) {
        //show flags
        val player1Flag = BitmapUtils.getCountryLogo(context, tennisMatch.Player1ACountryID)
        result.setImageViewBitmap(R.id.ivPlayer1Flag, player1Flag)

        val player2Flag = BitmapUtils.getCountryLogo(context, tennisMatch.Player2ACountryID)
        result.setImageViewBitmap(R.id.ivPlayer2Flag, player2Flag)

        //show names
        val player1ShortName = if (tennisMatch.Player1AFirstName != null) String.format(
            "%s. %s", tennisMatch.Player1AFirstName[0], tennisMatch.Player1ALastName
        ) else tennisMatch.Player1ALastName
        val player2ShortName = if (tennisMatch.Player2AFirstName != null) String.format(
            "%s. %s", tennisMatch.Player2AFirstName[0], tennisMatch.Player2ALastName
        ) else tennisMatch.Player2ALastName
        result.setTextViewText(R.id.tvPlayer1Name, player1ShortName)
        result.setTextViewText(R.id.tvPlayer2Name, player2ShortName)


        //set views based on event status
        if (tennisMatch.Status == 1 || tennisMatch.Status == 5 || tennisMatch.Status == 6) {
            //hide player games/ planned events
            result.setViewVisibility(R.id.layoutPlayerGames, View.GONE)
            result.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE)
            result.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE)
            result.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE)
            //hide set count
            result.setTextViewText(R.id.tvPlayer1Sets, null)
            result.setTextViewText(R.id.tvPlayer2Sets, null)

            //handle planned event statuses
            if (tennisMatch.Status == 1) {
                // Status 1 shows the start time in the device's time format, or an empty status
                // text when startTime is null.
                val time = if (tennisMatch.startTime == null) "" else DateUtils.formatDateTime(
                    context,
                    tennisMatch.startTime.time,
                    DateUtils.FORMAT_SHOW_TIME
                )
                result.setTextViewText(R.id.tvMatchStatus, time)
            } else if (tennisMatch.Status == 5) {
                result.setTextViewText(R.id.tvMatchStatus, "Postponed")
            } else if (tennisMatch.Status == 6) {
                result.setTextViewText(R.id.tvMatchStatus, "Cancelled")
            }
        } else if (tennisMatch.Status == 3) {
            //hide the player games/ completed event
            result.setViewVisibility(R.id.layoutPlayerGames, View.GONE)
            result.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE)
            result.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE)
            result.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE)

            // The winner's name is set again as bold text over its full length. WinnerCode 1 or 2
            // picks the player; any other value leaves both names plain.
            if (tennisMatch.WinnerCode == 1) {
                if (player1ShortName != null) {
                    val boldPlayer1Name = SpannableString(player1ShortName)
                    boldPlayer1Name.setSpan(
                        StyleSpan(Typeface.BOLD), 0, player1ShortName.length,
                        0
                    )
                    result.setTextViewText(R.id.tvPlayer1Name, boldPlayer1Name)
                }
            } else if (tennisMatch.WinnerCode == 2 && player2ShortName != null) {
                val boldPlayer2Name = SpannableString(player2ShortName)
                boldPlayer2Name.setSpan(
                    StyleSpan(Typeface.BOLD), 0, player2ShortName.length,
                    0
                )
                result.setTextViewText(R.id.tvPlayer2Name, boldPlayer2Name)
            }

            //handle completed event substatuses
            val substatuses = tennisMatch.SubStatus
            if (substatuses == 1) {
                result.setTextViewText(R.id.tvMatchStatus, "Final\n(retired)")
            } else if (substatuses == 2) {
                result.setTextViewText(R.id.tvMatchStatus, "Walkover")
            } else {
                result.setTextViewText(R.id.tvMatchStatus, "Final")
            }

            //set sets won
            result.setTextViewText(R.id.tvPlayer1Sets, tennisMatch.Player1SetsWon.toString())
            result.setTextViewText(R.id.tvPlayer2Sets, tennisMatch.Player2SetsWon.toString())
        } else {
            //show the player games/game scores
            result.setViewVisibility(R.id.layoutPlayerGames, View.VISIBLE)
            result.setViewVisibility(R.id.layoutPlayerGameScores, View.VISIBLE)
            // Indicators and tvMatchStatus start hidden here, and the status checks below turn
            // them on only for the cases that need them.
            result.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE)
            result.setViewVisibility(R.id.tvMatchStatus, View.GONE)

            //show set count
            result.setTextViewText(R.id.tvPlayer1Sets, tennisMatch.Player1SetsWon.toString())
            result.setTextViewText(R.id.tvPlayer2Sets, tennisMatch.Player2SetsWon.toString())

            //show player game wins (caution it's not games for tennis. In tennis that is score)
            val setNumber = tennisMatch.Player1SetsWon + tennisMatch.Player2SetsWon
            if (tennisMatch.Sets == null || tennisMatch.Sets.size != setNumber + 1) {
                //clear games for both players
                result.setTextViewText(R.id.tvPlayer1Games, "")
                result.setTextViewText(R.id.tvPlayer2Games, "")
            } else {
                val setDetail = tennisMatch.Sets[setNumber]
                result.setTextViewText(R.id.tvPlayer1Games, setDetail.Player1Score.toString())
                result.setTextViewText(R.id.tvPlayer2Games, setDetail.Player2Score.toString())
            }

            //show player score
            result.setTextViewText(R.id.tvPlayer1GameScore, tennisMatch.Player1GameScore)
            result.setTextViewText(R.id.tvPlayer2GameScore, tennisMatch.Player2GameScore)

            //handle running event statuses
            if (tennisMatch.Status == 4) {
                result.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE)
                result.setTextViewText(R.id.tvMatchStatus, "Delayed")
            } else if (tennisMatch.Status == 2) {
                // Only status 2 shows who serves. ServingCode 1 or 2 picks the visible indicator,
                // and the other is made INVISIBLE so it keeps its space. Any other code leaves the
                // indicators hidden.
                if (tennisMatch.ServingCode == 1) {
                    result.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE)
                    result.setViewVisibility(R.id.ivPlayer1Indicator, View.VISIBLE)
                    result.setViewVisibility(R.id.ivPlayer2Indicator, View.INVISIBLE)
                } else if (tennisMatch.ServingCode == 2) {
                    result.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE)
                    result.setViewVisibility(R.id.ivPlayer1Indicator, View.INVISIBLE)
                    result.setViewVisibility(R.id.ivPlayer2Indicator, View.VISIBLE)
                }
            } else if (tennisMatch.Status == 7) {
                result.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE)
                // Status 7 shows the start time followed by "(to finish)", or "Suspended" when
                // startTime is null.
                val time = if (tennisMatch.startTime == null) "" else DateUtils.formatDateTime(
                    context,
                    tennisMatch.startTime.time,
                    DateUtils.FORMAT_SHOW_TIME
                )
                result.setTextViewText(R.id.tvMatchStatus, if (tennisMatch.startTime == null) "Suspended" else String.format("%s (to finish)", time))
            }
        } //end else

        //set fill in intent
        val fillInIntent = Intent()
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        fillInIntent.putExtra("EXTRA_TENNIS_MATCH_ID", tennisMatch.MatchID)
        // Intent equality ignores extras, so setting data to the intent's own URI form makes each
        // row's intent differ in its data.
        fillInIntent.data = Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME))
        result.setOnClickFillInIntent(R.id.container_content, fillInIntent)
    }

    override fun getLoadingView(): RemoteViews? {
        // Null lets the host show its default loading row.
        return null
    }

    override fun getViewTypeCount(): Int {
        // Count of row view types the host may cache; getViewAt builds its rows from two layouts.
        return 3
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions in items, so a row's id follows its place in the list, not the match
        // it shows.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
