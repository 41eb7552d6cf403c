/*
 * Wager win, loss and unit totals with a list of per-period breakdowns, filled by Gson from the
 * named JSON keys.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class GameWagersTotals(
    @SerializedName("Wins")
    val wins: Number,
    @SerializedName("Losses")
    val losses: Number,
    @SerializedName("TotalUnits")
    val totalUnits: Number,
    @SerializedName("PeriodTotals")
    val periodTotals: List<GameWagersPeriodTotals>
)
