/*
 * Extensions on String: capitalize title-cases a lowercase first character in the default locale,
 * and isEmail tests the string against a case-insensitive email pattern.
 */
package dalvilin.sportslib.extensions

import java.util.Locale
import java.util.regex.Pattern

fun String.capitalize(): String {
    val capitalizedFirst = when(this.length > 0) {
        true -> this[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + substring(1)
        false -> this.substring(0)
    }
    return capitalizedFirst
}

fun String.isEmail(): Boolean {
    val regex = "[A-Z0-9._%+-]+@[A-Z0-9.-]+.[A-Z]{2,4}"
    val pattern =  Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    // matches() requires the whole string to fit the pattern, not just a substring.
    return pattern.matcher(this).matches()
}
