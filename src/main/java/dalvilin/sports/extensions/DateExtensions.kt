package dalvilin.sports.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Formats with the device default locale, the counterpart of String.convertToDate.
 */
fun Date.convertToString(format: String): String {
    // A new formatter on each call, because SimpleDateFormat instances are not thread-safe to
    // share.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

/**
 * True when this falls on the current day of its own time zone.
 */
fun DateTime.isToday(): Boolean {
    // Compares in this value's own zone. For example, 23:30 at UTC-5 counts as that local day even
    // though it is already the next day in UTC.
    return toLocalDate() == LocalDate.now(zone)
}
