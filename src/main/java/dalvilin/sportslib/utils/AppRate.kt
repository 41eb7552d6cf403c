/*
 * Counts app launches and records the first-launch time in private SharedPreferences. It shows a
 * rate-the-app dialog once enough launches and days have passed. The app calls monitor() on each
 * launch. showRateDialogIfMeetsConditions() then checks the stored counters against the limits set
 * through the chained setters. The dialog's buttons write either an opt-out flag or a remind
 * timestamp, and later checks read these.
 */
package dalvilin.sportslib.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.sportslib.R
import java.util.concurrent.TimeUnit

/**
 * Asks the user to rate the app in the store once it has been installed for some days and
 * launched some times. "Later" asks again after the remind interval; "Rate now" and "No, thanks"
 * never ask again.
 */
class AppRate(context: Context) {
    /**
     * Only the application context is kept, so the preferences do not hold on to the context that
     * was passed in.
     */
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults: 10 days since install, 10 launches, and 1 day between reminders. The day values
     * are turned into milliseconds in shouldShowRateDialog.
     */
    private var installDays = 10
    private var launchTimes = 10
    private var remindInterval = 1
    private var debug = false

    fun setInstallDays(installDays: Int): AppRate {
        this.installDays = installDays
        return this
    }

    fun setLaunchTimes(launchTimes: Int): AppRate {
        this.launchTimes = launchTimes
        return this
    }

    fun setRemindInterval(remindInterval: Int): AppRate {
        this.remindInterval = remindInterval
        return this
    }

    /**
     * In debug mode the dialog is shown on every check.
     */
    fun setDebug(debug: Boolean): AppRate {
        this.debug = debug
        return this
    }

    /**
     * Counts this launch; the first call also stores the install date.
     */
    fun monitor() {
        val editor = preferences.edit()
        // The install date is written only while the stored value is still 0, so later launches
        // keep the first timestamp.
        if (preferences.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
        }
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1)
        editor.apply()
    }

    fun showRateDialogIfMeetsConditions(activity: Activity): Boolean {
        // The result is true whenever the conditions hold, even when the activity is finishing and
        // no dialog is shown.
        val show = debug || shouldShowRateDialog()
        if (show && !activity.isFinishing) {
            showRateDialog(activity)
        }
        return show
    }

    private fun shouldShowRateDialog(): Boolean {
        if (preferences.getBoolean(KEY_OPT_OUT, false)) {
            return false
        }
        val now = System.currentTimeMillis()
        // If monitor() never ran, the install date defaults to now, so the elapsed time is 0. The
        // check then passes only when installDays is 0 or less.
        val installDate = preferences.getLong(KEY_INSTALL_DATE, now)
        // A remind date of 0 means "Later" was never pressed, so the interval check passes. With
        // "Later" pressed 12 hours ago and remindInterval 1, 12h < 24h and the method returns
        // false.
        val remindDate = preferences.getLong(KEY_REMIND_DATE, 0L)
        return preferences.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes &&
                now - installDate >= TimeUnit.DAYS.toMillis(installDays.toLong()) &&
                now - remindDate >= TimeUnit.DAYS.toMillis(remindInterval.toLong())
    }

    private fun showRateDialog(activity: Activity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.app_rate_title)
            .setMessage(R.string.app_rate_message)
            .setPositiveButton(R.string.app_rate_ok) { _, _ ->
                preferences.edit().putBoolean(KEY_OPT_OUT, true).apply()
                // The opt-out is saved before the store opens, so the dialog does not come back
                // even if no store page can be opened.
                openStorePage(activity)
            }
            .setNeutralButton(R.string.app_rate_later) { _, _ ->
                preferences.edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply()
            }
            .setNegativeButton(R.string.app_rate_never) { _, _ ->
                preferences.edit().putBoolean(KEY_OPT_OUT, true).apply()
            }
            .show()
    }

    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The market: scheme is tried first. If no app handles it, the https page of the same
            // package is tried.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (e2: ActivityNotFoundException) {
                // No store and no browser: nothing to open.
            }
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "app_rate"
        const val KEY_INSTALL_DATE = "install_date"
        const val KEY_LAUNCH_TIMES = "launch_times"
        const val KEY_REMIND_DATE = "remind_date"
        const val KEY_OPT_OUT = "opt_out"
    }
}
