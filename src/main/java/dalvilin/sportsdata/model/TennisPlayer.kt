/*
 * Extends Player with tennis ranking and profile fields that Gson reads from JSON. It also turns
 * the raw best-rank date text into display form. That date string stays private and is reached
 * only through getBestRankDate, which returns null when the text is absent or cannot be parsed.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import dalvilin.sportsdata.data.Player

data class TennisPlayer (@SerializedName("SinglesRank") var singlesRank : Int?,
                         @SerializedName("BestRank") var bestRank : Int?,
                         @SerializedName("SinglesPoints") var singlesPoints : Int?,
                         @SerializedName("TournamentsPlayed") var tournamentsPlayed : Int?,
                         @SerializedName("CountryID") var countryId : Int,
                         @SerializedName("PlayingHand") var playingHand : String?,
                         @SerializedName("BestRankDateStr") private var bestRankDateStr : String?,
                         @SerializedName("Gender") var gender : String?):Player(){



    /**
     * Parses bestRankDateStr as MM/dd/yyyy and re-formats it with the given pattern; for example,
     * "03/07/2019" becomes "Mar 7, 2019" with the default pattern.
     */
    fun getBestRankDate(format : String = "MMM d, yyyy") :String?{
        val inputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Parsing and formatting both use UTC, so the calendar day is not shifted by the device
        // time zone.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val str = bestRankDateStr ?: return null
        try {
            val date: Date? = inputFormat.parse(str)
            if (date != null) {
                // Reuses the same formatter, so the output keeps the US locale and UTC zone.
                inputFormat.applyPattern(format)
                return inputFormat.format(date)
            }
        } catch (e : ParseException) {
            // return null if exception
        }
        return null
    }
}
