/*
 * Holds a team reference that Gson reads from JSON; league is nullable, so a missing or null
 * League key leaves it null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class TeamLite(@SerializedName("TeamID")val teamID: Int, @SerializedName("TeamName")val teamName: String,
                    @SerializedName("League")val league: Int?)
