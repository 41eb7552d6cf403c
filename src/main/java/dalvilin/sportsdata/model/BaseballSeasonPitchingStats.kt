package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A pitcher's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class BaseballSeasonPitchingStats
(
    @SerializedName("Games")
    val games: Int?,
    @SerializedName("GamesStarted")
    val gamesStarted: Int?,
    @SerializedName("Wins")
    val wins: Int?,
    @SerializedName("Losses")
    val losses: Int?,
    @SerializedName("Saves")
    val saves: Int?,
    @SerializedName("InningsPitched")
    val inningsPitched: Float?,
    @SerializedName("CompleteGames")
    val completeGames: Int?,
    @SerializedName("Shutouts")
    val shutouts: Int?,
    @SerializedName("Walks")
    val walks: Int?,
    @SerializedName("Strikeouts")
    val strikeouts: Int?,
    @SerializedName("Homeruns")
    val homeruns: Int?,
    @SerializedName("EarnedRunAvg")
    val earnedRunAvg: Float?,
    @SerializedName("WHIP")
    val whip: Float?
): Player()
