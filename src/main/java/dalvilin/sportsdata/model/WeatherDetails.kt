/*
 * Holds the weather conditions that Gson reads from JSON. Every field is nullable, so an absent
 * key leaves its field null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class WeatherDetails (@SerializedName("Condition")var condition: String?,
                           @SerializedName("Forecast") var forecast: String?,
                           @SerializedName("Temperature") var temperature: Int?,
                           @SerializedName("WindSpeed") var windSpeed: Int?,
                           @SerializedName("WindDirection") var windDirection: String?)
