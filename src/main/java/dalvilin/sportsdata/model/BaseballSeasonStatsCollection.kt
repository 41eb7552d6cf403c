package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * A team's season player stats; either list may be missing.
 */
data class BaseballSeasonStatsCollection(
    @SerializedName("BattingStats")
    val battingStats: List<BaseballSeasonBattingStats>?,
    @SerializedName("PitchingStats")
    val pitchingStats: List<BaseballSeasonPitchingStats>?
)
