/*
 * Holds one trivia question that Gson reads from JSON. Its show date is kept as text and becomes a
 * Joda DateTime only on request.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class TriviaQuestion (@SerializedName("QuestionID") val questionID : Int?,
                          @SerializedName("Category") val category :String?,
                          @SerializedName("QuestionText") val questionText: String?,
                          @SerializedName("AnswerText") val answerText : String?,
                          @SerializedName("ShowDateStr") val showDateStr : String?){

    /**
     * Parses showDateStr with the pattern MM/dd/yyyy in the default time zone, so "12/25/2020"
     * gives midnight on that day. A null string returns null, while malformed text makes Joda
     * throw IllegalArgumentException.
     */
    fun getShowDate() : DateTime?{
        if(showDateStr != null){
            return DateTimeFormat.forPattern("MM/dd/yyyy").parseDateTime(showDateStr)
        } else {
            return null
        }
    }
}
