package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A passer's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class FootballPassingStats
(
    @SerializedName("Completions")
    val completions: Int?,
    @SerializedName("Attempts")
    val attempts: Int?,
    @SerializedName("Yards")
    val yards: Int?,
    @SerializedName("Touchdowns")
    val touchdowns: Int?,
    @SerializedName("Interceptions")
    val interceptions: Int?,
    @SerializedName("Long")
    val longPlay: Int?,
    @SerializedName("Rating")
    val rating: Float?
): Player()
