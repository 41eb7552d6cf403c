/*
 * Adds a nullable participant count and court type, read from JSON by Gson, to the Tournament base
 * class.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

class TennisTournament (@SerializedName("ParticipantCount") var participantCount : Int?,
                        @SerializedName("CourtType") var courtType : String?):Tournament(){
}
