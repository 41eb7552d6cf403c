package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * A team's season player stats, one list per stat group; any list may be missing.
 */
data class FootballSeasonStatsCollection(
    @SerializedName("PassingStats")
    val passingStats: List<FootballPassingStats>?,
    @SerializedName("RushingStats")
    val rushingStats: List<FootballRushingStats>?,
    @SerializedName("ReceivingStats")
    val receivingStats: List<FootballReceivingStats>?,
    @SerializedName("KickingStats")
    val kickingStats: List<FootballKickingStats>?,
    @SerializedName("PuntingStats")
    val puntingStats: List<FootballPuntingStats>?,
    @SerializedName("DefensiveStats")
    val defensiveStats: List<FootballDefensiveStats>?
)
