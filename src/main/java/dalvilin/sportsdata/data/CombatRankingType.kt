package dalvilin.sportsdata.data

/**
 * A ranking of combat sport fighters; value is what the rankings endpoint takes.
 */
enum class CombatRankingType(val value: Int, private val titleText: String) {
    /**
     * value is what the rankings endpoint takes, so changing it asks the server for a different
     * ranking.
     */
    COMBAT_RANK_MALE_POUNDFORPOUND(1, "Men's Pound for Pound");

    fun getTitle(): String = titleText
}
