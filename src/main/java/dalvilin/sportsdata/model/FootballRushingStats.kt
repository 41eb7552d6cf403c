package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A rusher's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class FootballRushingStats
(
    @SerializedName("Attempts")
    val attempts: Int?,
    @SerializedName("Yards")
    val yards: Int?,
    @SerializedName("Touchdowns")
    val touchdowns: Int?,
    @SerializedName("Long")
    val longPlay: Int?,
    @SerializedName("Fumbles")
    val fumbles: Int?
): Player()
