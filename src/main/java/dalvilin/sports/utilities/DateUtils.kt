package dalvilin.sports.utilities

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game

/**
 * Dates and times of games as the screens show them, in the device's time zone.
 */
object DateUtils {
    /**
     * The day of the game: "Sat 9/14", or "Saturday, September 14" in the long form.
     */
    fun formatGameDate(game: Game, longFormat: Boolean, context: Context): String {
        // A game without a start time gives an empty string.
        val startTime = game.startTime ?: return ""
        // Day and month names follow the device's locale.
        return DateFormat.format(if (longFormat) "EEEE, MMMM d" else "ccc M/d", startTime).toString()
    }

    /**
     * The start time, e.g. "7:05 PM", or the "to be defined" text when it is not set yet.
     */
    fun formatGameTime(game: Game, context: Context): String {
        val startTime = game.startTime
        // TBD wins even when a start time is set.
        if (game.StartTimeTBD || startTime == null) {
            return context.getString(R.string.game_details_fragment_to_be_defined)
        }
        // Always a 12-hour clock, whatever the device's 24-hour setting.
        return DateFormat.format("h:mm a", startTime).toString()
    }

    /**
     * The day and the start time, e.g. "Saturday, September 14 @ 7:05 PM".
     */
    fun formatFullGameDateTime(game: Game, context: Context): String {
        // Without a start time there is no day to show, so only the "to be defined" text is
        // returned.
        if (game.startTime == null) {
            return formatGameTime(game, context)
        }
        return String.format("%s @ %s", formatGameDate(game, true, context), formatGameTime(game, context))
    }

    /**
     * Re-formats a date string from one pattern to another; a string that doesn't fit the input
     * pattern comes back unchanged.
     */
    fun formatDateTime(value: String, inFormat: String, outFormat: String): String {
        return try {
            // The input is parsed with US names. Text left over after a match is ignored rather
            // than rejected.
            val date = SimpleDateFormat(inFormat, Locale.US).parse(value) ?: return value
            SimpleDateFormat(outFormat, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            // Only parse failures are caught; an invalid pattern still throws.
            value
        }
    }
}
