/*
 * Holds a set's score, optional sub-score and a bold-display flag.
 */
package dalvilin.sports.modules.dashboard.events.group

internal data class TennisSet(
    val score: Int,
    val subScore: String?,
    val isBold: Boolean
)
