/*
 * Loads team, player and country images as small bitmaps: each public method gets a URL from
 * Functions, then the shared helper downloads it with Glide at a 24dp square size. Any failure
 * becomes null.
 */
package dalvilin.sportslib.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import dalvilin.sportsdata.utilities.Functions

object BitmapUtils {
    private fun getBitmapFromUrl(context: Context, url: String): Bitmap? {
        // 24dp converted to pixels
        val logoSize = (24 * context.resources.displayMetrics.density).toInt()
        return try {
            // Blocks the calling thread until the bitmap is decoded.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(logoSize, logoSize)
                    .get()
        } catch (e: Exception) {
            // Any load error or interruption returns null instead of throwing.
            null
        }
    }

    fun getTeamLogo(context: Context, teamId: Int): Bitmap? {
        val logoURL = Functions.getTeamLogoURL(context, teamId)
        return getBitmapFromUrl(context, logoURL)
    }

    fun getPlayerLogo(context: Context, playerId: Int): Bitmap? {
        val playerURL = Functions.getPlayerURL(context, playerId, true)
        return BitmapUtils.getBitmapFromUrl(context, playerURL)
    }

    fun getCountryLogo(context: Context, playerId: Int?): Bitmap? {
        // A null id returns null without building a URL.
        if (playerId != null) {
            val playerURL = Functions.getCountryLogo(context, playerId)
            return BitmapUtils.getBitmapFromUrl(context, playerURL)
        }
        return null
    }
}
