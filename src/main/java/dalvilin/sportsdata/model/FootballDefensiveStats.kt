package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A defender's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class FootballDefensiveStats
(
    @SerializedName("Tackles")
    val tackles: Int?,
    @SerializedName("Assists")
    val assists: Int?,
    @SerializedName("Sacks")
    val sacks: Float?,
    @SerializedName("Interceptions")
    val interceptions: Int?,
    @SerializedName("InterceptionYards")
    val interceptionYards: Int?,
    @SerializedName("InterceptionTouchdowns")
    val interceptionTouchdowns: Int?
): Player()
