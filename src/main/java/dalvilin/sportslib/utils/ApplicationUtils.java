/*
 * Static helpers that read app metadata and package info, decide which league applies, format
 * betting odds by the user's stored preference, and build the conference picker list. Several
 * helpers read the application-wide context from SportsLibraryApplication rather than a passed
 * one, so they only work once that context is available. League lookup and the all-sports check
 * both hinge on the leagueID meta value read in isAllSportsApp.
 */
package dalvilin.sportslib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;

public class ApplicationUtils {
    
    /**
     * True when the app was built debuggable, found by masking FLAG_DEBUGGABLE out of the
     * application flags.
     */
    public static boolean isDebugBuild() {
        return (SportsLibraryApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Returns null when the package manager cannot find this app's own package.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }

    /**
     * Falls back to 0 when the package lookup fails, so 0 means unknown rather than a real build
     * number.
     */
    public static int getAppBuild(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /**
     * In a single-league app the list and id are ignored and the application's league comes back.
     * Otherwise scans for the first league with a matching id, returning null for a null or empty
     * list or when nothing matches.
     */
    public static League getLeagueById(List<League> leagues, int leagueID) {
        if (!isAllSportsApp()) {
            return SportsLibraryApplication.getLeague();
        }

        League league = null;

        if (leagues != null && !leagues.isEmpty()) {
            for (League lp : leagues) {
                if (lp.LeagueID == leagueID) {
                    league = lp;
                    break;
                }
            }
        }

        return league;
    }

    /**
     * A leagueID meta value of 0 marks the all-sports app; any other value ties the app to one
     * league.
     */
    public static boolean isAllSportsApp() {
        int leagueID = Functions.getMetaIntValue(SportsLibraryApplication.getContext(), "leagueID");
        return (leagueID == 0);
    }

    public static boolean isOddsApp(Context context) {
        String appID = Functions.getMetaStringValue(context, "appID");
        // Calling equals on the literal means a missing appID (null) yields false instead of
        // throwing.
        return "android.scoresandodds".equals(appID);
    }

    /**
     * Returns an empty string for null odds. With format 1, positive odds get a plus sign and
     * negatives keep the minus from %d, so 150 gives "+150", -110 gives "-110" and 0 gives "0".
     * Any other format converts to a decimal line printed with two places in the default locale,
     * which may use a comma as separator.
     */
    public static String formatOdds(Context context, Integer odds) {
        String ret = "";

        if (odds != null) {
            LocalStorage storage = LocalStorage.from(context);
            // odds format 1 is American (US) odds
            if (storage.getOddsFormat() == 1) {
                String sign = (odds > 0 ? "+" : "");
                String strUS = sign + "%d";
                ret = String.format(Locale.getDefault(), strUS, odds);
            }
            else {
                float decimal = Functions.decimalLineFromUS(odds);
                String strDecimal = "%.2f";
                ret = String.format(Locale.getDefault(), strDecimal, decimal);
            }
        }

        return ret;
    }

    /**
     * Copies confs, so the caller's list is untouched, and a null confs throws. Top 25 with id 0
     * always goes first; sport types 3, 5 and 10 then insert pseudo-conferences with negative ids
     * right after it, pushing the real conferences back. For type 5 the order becomes id 0, -1,
     * -3, -4, then the originals. Other types get only Top 25.
     */
    public static List<Conference> getUpdatedConferencesWithDefault(int sportType, List<Conference> confs) {
        Context context = SportsLibraryApplication.getContext();
        List<Conference> newConfs = new ArrayList<>(confs);
        Conference defaultConf = new Conference(0, context.getString(R.string.startup_activity_conference_top_25), context.getString(R.string.startup_activity_conference_top_25));
        newConfs.add(0, defaultConf);
        switch (sportType) {
            case 3:
                newConfs.add(1, new Conference(   -1,   context.getString(R.string.startup_activity_conference_all_fbs_1a), context.getString(R.string.startup_activity_conference_all_fbs)));
                newConfs.add(2, new Conference(   -2,   context.getString(R.string.startup_activity_conference_all_fcs_1aa), context.getString(R.string.startup_activity_conference_all_fcs)));
                break;
            case 5:
                newConfs.add(1, new Conference(   -1,   context.getString(R.string.startup_activity_conference_all_division_1), context.getString(R.string.startup_activity_conference_all_div_1)));
                newConfs.add(2, new Conference(   -3,   context.getString(R.string.startup_activity_conference_ncaa_tournament), context.getString(R.string.startup_activity_conference_ncaa_tour)));
                newConfs.add(3, new Conference(   -4,   context.getString(R.string.startup_activity_conference_nit_tournament), context.getString(R.string.startup_activity_conference_nit_tour)));
                break;
            case 10:
                newConfs.add(1, new Conference(   -1,   context.getString(R.string.startup_activity_conference_all_division_1), context.getString(R.string.startup_activity_conference_all_div_1)));
                break;

        }
        return newConfs;
    }
}
