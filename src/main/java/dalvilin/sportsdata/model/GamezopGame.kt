/*
 * One playable game entry with its links and category; every field is nullable, so any JSON key
 * absent from the input stays null after Gson parsing.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class GamezopGame(
    @SerializedName("GameID")
    val gameId:Int?,
    @SerializedName("Name")
    val name:String?,
    @SerializedName("Description")
    val description:String?,
    @SerializedName("GameURL")
    val gameURL:String?,
    @SerializedName("ThumbnailURL")
    val thumbnailURL:String?,
    @SerializedName("PreviewURL")
    val previewURL:String?,
    @SerializedName("Category")
    val category:String?
)
