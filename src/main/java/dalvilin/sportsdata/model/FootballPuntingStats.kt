package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A punter's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class FootballPuntingStats
(
    @SerializedName("Punts")
    val punts: Int?,
    @SerializedName("AvgPunt")
    val avgPunt: Float?,
    @SerializedName("LongPunt")
    val longPunt: Int?,
    @SerializedName("Touchbacks")
    val touchbacks: Int?,
    @SerializedName("Inside20")
    val inside20: Int?
): Player()
