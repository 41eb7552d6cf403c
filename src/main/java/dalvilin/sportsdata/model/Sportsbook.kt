/*
 * Holds one sportsbook entry that Gson reads from JSON, with each field mapped from its serialized
 * key.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class Sportsbook(@JvmField @SerializedName("SportsbookID") var id : Int, @JvmField @SerializedName("SportsbookName") var name : String,
                 @JvmField @SerializedName("IsSelected") var selected : Boolean, @JvmField @SerializedName("Premium")var isPremium : Boolean,
                 @JvmField @SerializedName("InGameOdds")var inGameOdds : Boolean)
