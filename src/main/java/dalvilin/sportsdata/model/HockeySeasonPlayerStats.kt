package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A skater's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class HockeySeasonPlayerStats
(
    @SerializedName("Games")
    val games: Int?,
    @SerializedName("Goals")
    val goals: Int?,
    @SerializedName("Assists")
    val assists: Int?,
    @SerializedName("ShotsOnGoal")
    val shotsOnGoal: Int?,
    @SerializedName("PlusMinus")
    val plusMinus: Int?,
    @SerializedName("PowerPlayGoals")
    val powerPlayGoals: Int?,
    @SerializedName("PowerPlayAssists")
    val powerPlayAssists: Int?,
    @SerializedName("ShortHandedGoals")
    val shortHandedGoals: Int?,
    @SerializedName("ShortHandedAssists")
    val shortHandedAssists: Int?,
    @SerializedName("PenaltyMinutes")
    val penaltyMinutes: Int?,
    @SerializedName("Hits")
    val hits: Int?,
    @SerializedName("FaceoffsWon")
    val faceoffsWon: Int?,
    @SerializedName("FaceoffsLost")
    val faceoffsLost: Int?,
    @SerializedName("FaceoffPct")
    val faceoffPct: Float?
): Player()
