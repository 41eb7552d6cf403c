package dalvilin.sportslib.extensions

val Int.rankString: String? get() {
    if (this == 0) {
        return null
    }

    val rankString = this.toString()

    // Teens take "th" whatever the last digit, so 11, 12 and 13 must be checked before the last
    // digit: 112 gives "112th", 102 gives "102nd".
    val j = this % 100
    val k = this % 10
    return when {
        j in 11..13 -> "${rankString}th"
        k == 1 -> "${rankString}st"
        k == 2 -> "${rankString}nd"
        k == 3 -> "${rankString}rd"
        else -> "${rankString}th"
    }
}

fun Int.minToMillis(): Int {
    val min = 60000
    return this * min
}
