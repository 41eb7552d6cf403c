/*
 * Parses the string with the given pattern in the default locale, giving null when parsing fails.
 */
package dalvilin.sports.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertToDate(format: String): Date? {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    try {
        return sdf.parse(this)
    } catch (ex: ParseException) {
        return null
    }
}
