/*
 * Supplies the rows of an app widget's game list. Each refresh reloads the games stored for this
 * widget id into an in-memory list, and the host then reads the count and asks for one view per
 * position. getViewAt builds a row from one layout, and bindGame fills in names, logos, scores, a
 * status line and indicators chosen by the game's Status code and its league or sport. The click
 * data for each row, the widget id and the game id, travels in a fill-in intent. onDataSetChanged
 * must run before rows are read, because the list starts empty and is rebuilt from scratch on
 * every call.
 */
package dalvilin.sports.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.utils.BitmapUtils

class AlertsAppGamesFactory(private val context: Context, private val appWidgetId: Int) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Holds only Game instances in storage order; other event types returned by storage are
     * skipped during refresh.
     */
    private val events: MutableList<Game> = ArrayList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        events.clear()

        // A null result from storage leaves the list empty, so getCount reports 0.
        val savedEvents = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId)
        savedEvents?.forEach { e ->
            if (e is Game) {
                events.add(e)
            }
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return events.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        var gm: Game? = null

        // A position outside the list, or an empty list, still returns the plain row layout with
        // nothing bound instead of throwing.
        if (!events.isEmpty() && position < events.size)
            gm = events[position]

        val rv = RemoteViews(context.packageName, R.layout.list_item_widget_game)

        gm?.let { bindGame(rv, it) }

        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // The id is the row index, e.g. the third row has id 2, whichever game sits there.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Writes every visible field of one row from gm, then attaches the click fill-in intent.
     * Fields are set in order, so later branches overwrite earlier text.
     */
    private fun bindGame(rv: RemoteViews, gm: Game) {
        // Hide possession and status indicators initially
        rv.setViewVisibility(R.id.ivTeam1Football, View.GONE)
        rv.setViewVisibility(R.id.ivTeam2Football, View.GONE)
        rv.setViewVisibility(R.id.tvTeam1StatusIndicator, View.GONE)
        rv.setViewVisibility(R.id.tvTeam2StatusIndicator, View.GONE)

        // Sport id 5 puts the home team in slot 1, and every other sport puts the away team first.
        // For Status 2, 3, 4 and 7 the names are replaced below with abbreviations ordered by the
        // soccer-league test, while the logos keep the order chosen here.
        if (League.sportIDFromID(gm.League_2) == 5) {
            rv.setTextViewText(R.id.tvTeam1Name, gm.HomeTeamName)
            rv.setTextViewText(R.id.tvTeam2Name, gm.AwayTeamName)

            rv.setImageViewBitmap(R.id.ivTeam1Logo, BitmapUtils.getTeamLogo(context, gm.HomeTeamID))
            rv.setImageViewBitmap(R.id.ivTeam2Logo, BitmapUtils.getTeamLogo(context, gm.AwayTeamID))
        } else {
            rv.setTextViewText(R.id.tvTeam1Name, gm.AwayTeamName)
            rv.setTextViewText(R.id.tvTeam2Name, gm.HomeTeamName)

            rv.setImageViewBitmap(R.id.ivTeam1Logo, BitmapUtils.getTeamLogo(context, gm.AwayTeamID))
            rv.setImageViewBitmap(R.id.ivTeam2Logo, BitmapUtils.getTeamLogo(context, gm.HomeTeamID))
        }

        // Set Info
        var sbStatus: StringBuilder
        // Status 1 shows a start time, 2, 3, 4 and 7 show scores, and 5 and 6 show a postponed or
        // cancelled label. Any other code leaves the status and score text as the layout defines
        // it.
        when (gm.Status) {
            1 -> {
                var status: String
                // Sport 2 adds the weekday and date, e.g. "Sun 9/7 @ 1:00 PM", or "Sun 9/7 TBD"
                // when the time is undecided. Other sports show only the time or the to-be-defined
                // string.
                if (League.sportIDFromID(gm.League_2) == 2) {
                    status = if (gm.StartTimeTBD)
                        String.format("%s TBD", DateFormat.format("ccc M/d", gm.startTime))
                    else
                        String.format("%s @ %s", DateFormat.format("ccc M/d", gm.startTime), DateFormat.format("h:mm a", gm.startTime))
                } else {
                    status = if (gm.StartTimeTBD)
                        context.getString(R.string.game_details_fragment_to_be_defined)
                    else
                        DateFormat.format("h:mm a", gm.startTime).toString()
                }

                // Scores are blanked because the game has not started.
                rv.setTextViewText(R.id.tvTeam1Score, "")
                rv.setTextViewText(R.id.tvTeam2Score, "")

                rv.setTextViewText(R.id.tvStatus, status)
            }
            2, 3, 4, 7 -> {
                if (League.isSoccerLeague(gm.League_2))
                {
                    rv.setTextViewText(R.id.tvTeam1Name, gm.HomeTeamAbbrev)
                    rv.setTextViewText(R.id.tvTeam2Name, gm.AwayTeamAbbrev)

                    rv.setTextViewText(R.id.tvTeam1Score, gm.HomeScore.toString())
                    rv.setTextViewText(R.id.tvTeam2Score, gm.AwayScore.toString())
                } else {
                    rv.setTextViewText(R.id.tvTeam1Name, gm.AwayTeamAbbrev)
                    rv.setTextViewText(R.id.tvTeam2Name, gm.HomeTeamAbbrev)

                    rv.setTextViewText(R.id.tvTeam1Score, gm.AwayScore.toString())
                    rv.setTextViewText(R.id.tvTeam2Score, gm.HomeScore.toString())
                }

                // The period text starts the status line, and a null period gives an empty start
                // that the suffixes below may still extend.
                sbStatus = StringBuilder(gm.Period ?: "")

                // Only Status 2 gets an extra suffix. The other score statuses show the bare
                // period text.
                if (gm.Status == 2) {
                    if (gm.League_2 == 1) {
                        // League 1 adds outs only for a period beginning with "Top" or "Bot", e.g.
                        // "Top 5th" with 2 outs becomes "Top 5th, 2 Out".
                        if (sbStatus.startsWith("Top") || sbStatus.startsWith("Bot"))
                            sbStatus.append(String.format(Locale.getDefault(), ", %d Out", gm.outs))
                    } else if (gm.League_2 == 6 && gm.Period != null && gm.Period == "SO") {
                        sbStatus.delete(0, sbStatus.length)
                        sbStatus.append("Shoot Out")
                    } else if (!sbStatus.startsWith("Half") && !sbStatus.startsWith("End")) {
                        val min = gm.GameTime / 60
                        val sec = gm.GameTime % 60
                        sbStatus.append(String.format(Locale.getDefault(), ", %d:%02d", min, sec))
                    }
                }

                rv.setTextViewText(R.id.tvStatus, sbStatus)

                val sportID = League.sportIDFromID(gm.League_2)

                // Indicators are shown only for Status 2 or 4. For other codes they stay hidden
                // from the start of bindGame.
                if (gm.Status == 2 || gm.Status == 4) {
                    if (sportID == 2) {
                        // A drive status indicator takes precedence over the possession marker
                        if (gm.statusIndicator != null) {
                            // Codes 1, 3, 5 and 7 mark slot 1, and 2, 4, 6 and 8 mark slot 2. 1 to
                            // 4 show green TD, 5 and 6 green FG, and 7 and 8 red RZ. Any other
                            // value shows nothing, and the possession icon stays hidden too.
                            when (gm.statusIndicator) {
                                1, 3 -> {
                                    rv.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    rv.setTextViewText(R.id.tvTeam1StatusIndicator, "TD")
                                }
                                2, 4 -> {
                                    rv.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    rv.setTextViewText(R.id.tvTeam2StatusIndicator, "TD")
                                }
                                5 -> {
                                    rv.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    rv.setTextViewText(R.id.tvTeam1StatusIndicator, "FG")
                                }
                                6 -> {
                                    rv.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    rv.setTextViewText(R.id.tvTeam2StatusIndicator, "FG")
                                }
                                7 -> {
                                    rv.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark))
                                    rv.setTextViewText(R.id.tvTeam1StatusIndicator, "RZ")
                                }
                                8 -> {
                                    rv.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    rv.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark))
                                    rv.setTextViewText(R.id.tvTeam2StatusIndicator, "RZ")
                                }
                            }
                        } else {
                            when {
                                // Possession "A" shows the icon in slot 1 and "H" in slot 2. Other
                                // values, or null, show none.
                                gm.possession != null && gm.possession == "A" -> rv.setViewVisibility(R.id.ivTeam1Football, View.VISIBLE)
                                gm.possession != null && gm.possession == "H" -> rv.setViewVisibility(R.id.ivTeam2Football, View.VISIBLE)
                            }
                        }
                    } else if (sportID == 4) {
                        // For sport 4 a power play marked "A" labels slot 1 and "H" labels slot 2,
                        // both in blue. Any other value shows no label.
                        if (gm.PowerPlay != null && gm.PowerPlay == "A") {
                            rv.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                            rv.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark))
                            rv.setTextViewText(R.id.tvTeam1StatusIndicator, "PP")
                        } else if (gm.PowerPlay != null && gm.PowerPlay == "H") {
                            rv.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                            rv.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark))
                            rv.setTextViewText(R.id.tvTeam2StatusIndicator, "PP")
                        }
                    }
                }
            }
            5, 6 -> {
                // Scores are cleared for postponed and cancelled games, and the label below
                // replaces the status.
                rv.setTextViewText(R.id.tvTeam1Score, null)
                rv.setTextViewText(R.id.tvTeam2Score, null)

                val status: String = when (gm.Status) {
                    5 -> context.resources.getString(R.string.games_adapter_postponed)
                    6 -> context.resources.getString(R.string.games_adapter_cancelled)
                    else -> ""
                }

                rv.setTextViewText(R.id.tvStatus, status)
            }
        }

        // Every bound row gets a fill-in intent, and the collection's pending-intent template
        // receives these extras when the row container is clicked.
        val fillInIntent = Intent()
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The Long game id is stored as an Int extra under the key "gameID".
        fillInIntent.putExtra("gameID", gm.GameID.toInt())

        // The intent's own URI form, which includes its extras, becomes its data, so intents for
        // different games or widgets do not compare equal under Intent.filterEquals.
        val fillInIntentUri = Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME))
        fillInIntent.data = fillInIntentUri

        rv.setOnClickFillInIntent(R.id.container_content, fillInIntent)
    }
}
