/*
 * Turns a push payload of string keys and values into a posted Android notification, and keeps the
 * app's notification channels in line with the fixed channel table. displayNotification parses IDs
 * from the payload and picks a tap target from the sport and whichever ID is present. It then
 * builds a large icon from a drawable background plus team or player images, which getTeamLogo and
 * getPlayerLogo fetch through getBitmapFromUrl. It chooses a channel by the payload category and
 * posts under an ID taken from the payload. resetChannels deletes channels not in the table and,
 * when an expected one is missing, recreates the primary channel and every applicable table
 * channel; channelsData is the shared, read-only table both paths use.
 */
package dalvilin.sports.utilities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide

import dalvilin.sports.R
import dalvilin.sports.activities.CombatMatchesActivity
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.ApplicationUtils

object NotificationHelper {
    const val primaryChannelID = "sports"

    /**
     * The first entry is the fallback channel when no entry's category matches the payload, and
     * resetChannels leaves out entries whose allSportsOnly is set unless the all-sports app is
     * running.
     */
    private val channelsData = arrayOf(
        NotificationChannelMeta(
            "game_notifications",
            "Game Notifications",
            "",
            "game",
            false
        ),
        NotificationChannelMeta(
            "tennis_match_notifications",
            "Tennis Match Notifications",
            "",
            "tennis_match",
            true
        ),
        NotificationChannelMeta(
            "combat_event_match_notifications",
            "Combat Event Match Notifications",
            "",
            "combat_event_match",
            true
        ),
        NotificationChannelMeta(
            "news_notifications",
            "News Notifications",
            "",
            "news",
            false
        ),
        NotificationChannelMeta(
            "tout_pick_notifications",
            "Tout Pick Notifications",
            "",
            "tout_pick",
            false
        )
    )

    /**
     * Numeric payload values are parsed with toInt, so a non-numeric value throws
     * NumberFormatException. Logo images are loaded synchronously, so this call blocks its thread
     * until they arrive or fail.
     */
    fun displayNotification(context: Context, data: Map<String, String>) {
        val localStorage = LocalStorage.from(context)

        val category = data["category"] ?: ""

        // A missing leagueID becomes 0, which is then used for the sport lookup, the title
        // fallback and the per-league drawable name.
        val leagueID = data["leagueID"]?.toInt() ?: 0
        val sportID = League.sportIDFromID(leagueID)

        val eventID = data["eventID"]?.toInt()
        val gameID = data["gameID"]?.toInt()
        val matchID = data["matchID"]?.toInt()
        val playerID = data["playerID"]?.toInt()

        val newsItemID = data["newsItemID"]?.toInt()
        val newsItemURL = data["newsItemURL"]

        val teamID = data["teamID"]?.toInt()
        val awayTeamID = data["awayTeamID"]?.toInt()
        val homeTeamID = data["homeTeamID"]?.toInt()

        val notificationID = data["notificationID"]?.toInt()

        val toutID = data["toutID"]?.toInt()
        val toutName = data["toutName"]

        var title = data["title"]

        // Without a payload title, the league's DisplayName is used, and that can still be null if
        // the league isn't in local storage.
        if (title == null) {
            val sharedPassDefaultsLeague = ApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueID)
            title = sharedPassDefaultsLeague?.DisplayName
        }

        val text = data["text"]
        val longText = data["longText"]

        val fullText = if (text != null)
            title + "\n" + text
        else
            title

        var pendingIntent: PendingIntent? = null

        // FLAG_IMMUTABLE only exists from API 23, so older devices pass no flags.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

        // Sport 8 gets a tap action only when eventID is present. Other sports take the first
        // present of gameID, matchID, newsItemID (with a URL) or toutID, and with none of them the
        // notification has no tap action.
        if (sportID == 8) {
            if (eventID != null) {
                val intent = Intent(context, CombatMatchesActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                intent.putExtra("leagueID", leagueID)
                intent.putExtra("eventID", eventID)
                // The entity ID is the request code because Android matches PendingIntents without
                // comparing extras, so a shared code would return an earlier PendingIntent still
                // carrying its old extras.
                pendingIntent = PendingIntent.getActivity(context, eventID, intent, pendingIntentFlags)
            }
        } else {
            if (gameID != null) {
                val intent = Intent(context, GameActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                intent.putExtra("gameID", gameID)
                pendingIntent = PendingIntent.getActivity(context, gameID, intent, pendingIntentFlags)
            } else if (matchID != null) {
                val intent = Intent(context, TennisMatchActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                intent.putExtra("EXTRA_TENNIS_MATCH_ID", matchID)
                pendingIntent = PendingIntent.getActivity(context, matchID, intent, pendingIntentFlags)
            } else if (newsItemID != null) {
                if (newsItemURL != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newsItemURL))
                    // Opens the article URL in whatever app handles ACTION_VIEW for it.
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
                }
            } else if (toutID != null) {
                val intent = Intent(context, PicksActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                intent.putExtra("toutID", toutID)
                intent.putExtra("toutName", toutName)
                pendingIntent = PendingIntent.getActivity(context, toutID, intent, pendingIntentFlags)
            }
        }

        var bitmap: Bitmap? = null

        // The all-sports app looks up a per-league background, e.g. leagueID 3 gives
        // "notification_bg_3". getIdentifier returns 0 when no such drawable exists, and then no
        // large icon is built at all.
        val iconID = if (ApplicationUtils.isAllSportsApp())
            context.resources.getIdentifier(
                String.format("notification_bg_%d", leagueID),
                "drawable",
                context.packageName
            )
        else
            context.resources.getIdentifier(
                "notification_icon_bg",
                "drawable",
                context.packageName
            )

        if (iconID > 0) {
            val scale: Float = context.resources.displayMetrics.density
            // A 64dp square: at density 2.0 that is 128 px per side.
            val sizePx=(64 * scale).toInt()
            bitmap = Bitmap.createBitmap(sizePx,sizePx,Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)

            try {
                val iconBitmap = BitmapFactory.decodeResource(context.resources, iconID)
                canvas.drawBitmap(iconBitmap, 0f, 0f, null)
            }
            catch (e: Exception) {

            }

            // Away logo is centred at one third of the square and home at two thirds. With sizePx
            // 128 and a 48 px logo (24dp at density 2.0), away left/top = 42 - 24 = 18 and home =
            // 85 - 24 = 61.
            if (awayTeamID != null && homeTeamID != null) {
                val awayLogo = getTeamLogo(context, awayTeamID)
                if (awayLogo != null) {
                    val awayLeft = sizePx / 3 - awayLogo.width/2
                    val awayTop = sizePx / 3- awayLogo.height/2
                    canvas.drawBitmap(awayLogo, awayLeft.toFloat(), awayTop.toFloat(), null)
                }

                val homeLogo = getTeamLogo(context, homeTeamID)
                if (homeLogo != null) {
                    val homeLeft = sizePx * 2 / 3 - homeLogo.width/2
                    val homeTop = sizePx * 2 / 3- homeLogo.height/2
                    canvas.drawBitmap(homeLogo, homeLeft.toFloat(), homeTop.toFloat(), null)
                }
            }
            else if (teamID != null) {
                // A single team logo is centred: with a 128 px square and a 48 px logo, the offset
                // is (128 - 48) / 2 = 40 on both axes.
                val teamLogo = getTeamLogo(context, teamID)
                if (teamLogo != null) {
                    val options = BitmapFactory.Options()
                    options.inDensity=bitmap!!.density/2
                    canvas.drawBitmap(teamLogo, ((bitmap!!.width-teamLogo.width)/2).toFloat(), ((bitmap!!.height-teamLogo.height)/2).toFloat(), null)
                }
            }
            else if (playerID != null) {
                val playerLogo = getPlayerLogo(context, playerID)
                if (playerLogo != null) {
                    val widthPx=sizePx
                    // The player image is stretched to the full width, keeping its aspect ratio,
                    // e.g. 48x60 becomes 128x160. It is drawn 5% down (6.4 px), so its lower part
                    // falls outside the square.
                    val heightPx=(widthPx.toFloat() / playerLogo.width * playerLogo.height).toInt()

                    val scaled = Bitmap.createScaledBitmap(playerLogo, widthPx, heightPx, false)
                    canvas.drawBitmap(scaled, 0f, (sizePx).toFloat() * 0.05f, null)
                }
            }
        }

        // Matches the payload category against the table; no match or an empty category falls back
        // to the first channel.
        val foundChannelData = channelsData.firstOrNull{ it.category == category }

        val channelID = foundChannelData?.id ?: channelsData[0].id

        val notificationBuilder = NotificationCompat.Builder(context, channelID)
        .setSmallIcon(R.drawable.whistle)
        .setTicker(fullText)
        .setContentTitle(title)
        .setContentText(text)
        .setAutoCancel(true)
        .setNumber(0)

        // Before API 26 there are no channels, so sound and vibration come from stored preferences
        // here. From API 26 the channel's own settings apply and these are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var defaults = 0

            var sound = localStorage.getAlertSound()

            var soundURI: Uri? = null

            if (localStorage.isAlertVibrate)
                defaults = defaults or Notification.DEFAULT_VIBRATE

            when (sound) {
                "none" -> {
                }

                "default" -> {
                    defaults = defaults or Notification.DEFAULT_SOUND
                }

                else -> {
                    if (sound.contains("/")) {
                        soundURI = Uri.parse(sound)
                    } else {
                        val resID = context.resources.getIdentifier(sound, "raw", context.packageName)

                        val path = "android.resource://" + context.packageName + "/" + resID
                        soundURI = Uri.parse(path)
                    }
                }
            }

            // For "none", the URI stays null and DEFAULT_SOUND is not set, so the notification is
            // silent apart from any vibration.
            notificationBuilder.setSound(soundURI)
            notificationBuilder.setDefaults(defaults)
        }

        if (pendingIntent != null)
            notificationBuilder.setContentIntent(pendingIntent)

        if (bitmap != null)
            notificationBuilder.setLargeIcon(bitmap)

        if (longText != null) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(longText)

            notificationBuilder.setStyle(bigTextStyle)
        }

        // Hides the app icon on wearables; no actions are added, so the content action index 0 has
        // nothing to point at.
        val wearableExtender = NotificationCompat.WearableExtender()
        wearableExtender.setHintHideIcon(true)
        wearableExtender.setContentAction(0)
        wearableExtender.setDisplayIntent(null)

        notificationBuilder.extend(wearableExtender)

        val notification = notificationBuilder.build()

        val notificationManager = NotificationManagerCompat.from(context)

        // ID precedence is notificationID, then playerID, then gameID, else 0. A repeated ID
        // replaces the earlier notification, so all payloads without these keys replace one
        // another under 0.
        if (notificationID != null)
            notificationManager.notify(notificationID, notification)
        else if (playerID != null)
            notificationManager.notify(playerID, notification)
        else if (gameID != null)
            notificationManager.notify(gameID, notification)
        else
            notificationManager.notify(0, notification)
    }

    /**
     * Channel IDs present on the device are compared with the table; extra ones are deleted, and
     * missing ones trigger a full rebuild.
     */
    fun resetChannels(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        val all = notificationManagerCompat.notificationChannels

        val usedData = channelsData.filter{ ApplicationUtils.isAllSportsApp() || !it.allSportsOnly }.toMutableList()

        // removeIDs holds the IDs that are kept: every used table channel plus the primary
        // channel.
        val removeIDs = usedData.map { it.id }.toMutableList()

        removeIDs.add(primaryChannelID)

        // This also deletes table channels that the filter leaves out, e.g. the allSportsOnly ones
        // outside the all-sports app.
        for (channel in all) {
            if (!removeIDs.contains(channel.id))
                notificationManagerCompat.deleteNotificationChannel(channel.id)
        }

        if (removeIDs.isEmpty())
            return

        // Checks against the snapshot taken before the deletions. The first kept ID not found
        // causes a single rebuild and a return; if all are present, nothing is created.
        for (removeChannelID in removeIDs) {
            if (all.any() { it.id == removeChannelID })
                continue

            createPrimaryChannel(context)

            val defaultSoundName = context.getString(R.string.notification_channel_default_sound)

            // The default sound is a raw resource named by a string resource. If it isn't found
            // the ID is 0, no sound is set, and channels use the system default.
            val soundResID = context.resources.getIdentifier(defaultSoundName, "raw", context.packageName)

            var soundURI: Uri? = null

            if (soundResID != 0) {
                val soundPath = "android.resource://" + context.packageName + "/" + soundResID

                soundURI = Uri.parse(soundPath)
            }

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // Every used channel is created at IMPORTANCE_HIGH. Creating an ID that already exists
            // does not change its sound or importance, only its name and description.
            for (channelToAdd in usedData) {
                val notificationChannel = NotificationChannel(
                    channelToAdd.id,
                    channelToAdd.name,
                    NotificationManager.IMPORTANCE_HIGH
                )

                if (soundURI != null)
                    notificationChannel.setSound(soundURI, audioAttributes)

                notificationChannel.setDescription(channelToAdd.description)

                notificationManagerCompat.createNotificationChannel(notificationChannel)
            }

            return
        }
    }

    //This method will make sure the primary channel is created, and also return the channel ID if you want to use it for a notification directly.
    fun createPrimaryChannel(context:Context) :String {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        val all = notificationManagerCompat.notificationChannels

        for (channel in all) {
            if (channel.id == primaryChannelID)
                return primaryChannelID
        }

        // IMPORTANCE_NONE keeps this channel registered while notifications posted to it are not
        // shown.
        val name = context.getString(R.string.app_name)

        val notificationChannel = NotificationChannel(
            primaryChannelID,
            name,
            NotificationManager.IMPORTANCE_NONE
        )

        notificationChannel.setLightColor(Color.BLUE)

        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        notificationManagerCompat.createNotificationChannel(notificationChannel)

        return primaryChannelID
    }

    /**
     * Blocking Glide load, sized as a 24dp square (48 px at density 2.0). Any failure returns
     * null, and callers then skip drawing that logo.
     */
    private fun getBitmapFromUrl(context: Context, url: String): Bitmap? {
        val scale: Float = context.resources.displayMetrics.density
        val sizePx=(24 * scale).toInt()

        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(sizePx, sizePx)
                .get()
        } catch (e: Exception) {
            null // Return null if an error occurs
        }
    }

    /**
     * The URL comes from Functions; a null result means the caller draws no logo for this team.
     */
    private fun getTeamLogo(context: Context, teamID: Int): Bitmap? {
        val logoUrl = Functions.getTeamLogoURL(context, teamID)
        return getBitmapFromUrl(context, logoUrl)
    }

    private fun getPlayerLogo(context: Context, playerID: Int): Bitmap? {
        val logoUrl = Functions.getPlayerURL(context, playerID, true)
        return getBitmapFromUrl(context, logoUrl)
    }

}
