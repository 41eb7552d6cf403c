package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * A kicker's season totals. Stat fields are nullable; Gson leaves absent keys as null.
 */
data class FootballKickingStats
(
    @SerializedName("FieldGoals")
    val fieldGoals: Int?,
    @SerializedName("FieldGoalAttempts")
    val fieldGoalAttempts: Int?,
    @SerializedName("FieldGoalLong")
    val fieldGoalLong: Int?,
    @SerializedName("ExtraPoints")
    val extraPoints: Int?,
    @SerializedName("ExtraPointAttempts")
    val extraPointAttempts: Int?
): Player()
