package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * A team's season player stats: skaters and goaltenders; either list may be missing.
 */
data class HockeySeasonStatsCollection(
    @SerializedName("PlayerStats")
    val playerStats: List<HockeySeasonPlayerStats>?,
    @SerializedName("GoaltenderStats")
    val goaltenderStats: List<HockeySeasonGoaltenderStats>?
)
