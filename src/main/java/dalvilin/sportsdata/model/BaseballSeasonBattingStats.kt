package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A batter's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class BaseballSeasonBattingStats
(
    @SerializedName("Games")
    val games: Int?,
    @SerializedName("AtBats")
    val atBats: Int?,
    @SerializedName("Runs")
    val runs: Int?,
    @SerializedName("Hits")
    val hits: Int?,
    @SerializedName("Doubles")
    val doubles: Int?,
    @SerializedName("Triples")
    val triples: Int?,
    @SerializedName("Homeruns")
    val homeruns: Int?,
    @SerializedName("RBI")
    val rbi: Int?,
    @SerializedName("Walks")
    val walks: Int?,
    @SerializedName("Strikeouts")
    val strikeouts: Int?,
    @SerializedName("StolenBases")
    val stolenBases: Int?,
    @SerializedName("CaughtStealing")
    val caughtStealing: Int?,
    @SerializedName("BattingAvg")
    val battingAvg: Float?,
    @SerializedName("OnBasePct")
    val onBasePct: Float?,
    @SerializedName("SluggingPct")
    val sluggingPct: Float?
): Player()
