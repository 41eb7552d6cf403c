/*
 * Extensions on Int: one adds an English ordinal suffix to a rank and returns null for zero, the
 * other converts minutes to milliseconds.
 */
package dalvilin.sportslib.extensions

val Int.rankString: String? get() {
    if (this == 0) {
        return null
    }

    val rankString = this.toString()

    // Numbers ending in 11 to 13 take "th" before the last-digit rule applies, so 112 gives 112th
    // even though it ends in 2.
    val lastTwoDigits = this % 100
    val lastDigit = this % 10
    return when {
        lastTwoDigits in 11..13 -> "${rankString}th"
        lastDigit == 1 -> "${rankString}st"
        lastDigit == 2 -> "${rankString}nd"
        lastDigit == 3 -> "${rankString}rd"
        else -> "${rankString}th"
    }
}

fun Int.minToMillis(): Int {
    val millisPerMinute = 60000
    return this * millisPerMinute
}
