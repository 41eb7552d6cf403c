/*
 * Goaltender season statistics parsed by Gson on top of Player, with a save rate derived from
 * saves and shots against.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

data class HockeySeasonGoaltenderStats
(
    @SerializedName("Games")
    val games: Int?,
    @SerializedName("PlayTime")
    val playTime: Int?,
    @SerializedName("Wins")
    val wins: Int?,
    @SerializedName("Losses")
    val losses: Int?,
    @SerializedName("OvertimeLosses")
    val overtimeLosses: Int?,
    @SerializedName("Shutouts")
    val shutouts: Int?,
    @SerializedName("ShotsAgainst")
    val shotsAgainst: Int?,
    @SerializedName("GoalsAgainst")
    val goalsAgainst: Int?,
    @SerializedName("Saves")
    val saves: Int?,
    @SerializedName("GoalsAgainstAvg")
    val goalsAgainstAvg: Float?
): Player()
{
    fun getSavePct(): Float? {
        // Missing counts become 0, so a null shotsAgainst leads to null below instead of a
        // division.
        val shots = shotsAgainst ?: 0
        val save =  saves ?: 0

        // Guarding on shots > 0 avoids dividing by zero; e.g. 27 saves of 30 shots gives 0.9, a
        // fraction rather than a percentage.
        return if(shots > 0)
        {
            save.toFloat() / shots
        }
        else{
            null
        }
    }
}
