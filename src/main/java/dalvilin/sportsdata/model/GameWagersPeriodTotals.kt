/*
 * Month, week and day wager figures, filled by Gson from capitalised JSON keys.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class GameWagersPeriodTotals(
    @SerializedName("Month")
    val month: Number,
    @SerializedName("Week")
    val week: Number,
    @SerializedName("Day")
    val day: Number
)
