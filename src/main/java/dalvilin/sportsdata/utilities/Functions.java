/*
 * Builds image URLs for players, teams, flags and tennis players by joining the app's image
 * base-URL string resource with fixed path patterns, reads values from the app manifest's
 * meta-data, and decides which navigation actions apply to a league. Every member is static and
 * keeps no state of its own. The team-logo choice also reads the night-mode bits of the context's
 * configuration and a preference from LocalStorage. Navigation checks test the league's SportID
 * and LeagueID fields, and one action asks the League itself.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;

public class Functions {

    /**
     * Each pattern takes the base URL as %s and a numeric id as %d. Formatting with Locale.US
     * keeps the digits ASCII and ungrouped, so base B and id 42 give B/players/player_42.png.
     */
    private static final String PLAYER_IMAGE_URL_PATTERN = "%s/players/player_%d.png";
    private static final String PLAYER_SMALL_IMAGE_URL_PATTERN = "%s/players/small/player_%d.png";
    private static final String TEAM_LOGO_URL_PATTERN = "%s/logos/light/team_%d.png";
    private static final String TEAM_JERSEY_URL_PATTERN = "%s/jerseys/square/jersey_%d.png";
    private static final String TEAM_ALT_IMAGE_URL_PATTERN = "%s/teams/team_%d.png";
    private static final String TEAM_LOGO_DARK_URL_PATTERN = "%s/logos/team_%d.png";

	/**
	 * Returns null when context is null, or when the package lookup throws NameNotFoundException,
	 * which is printed and swallowed. Otherwise it returns the meta-data string for the key, which
	 * Bundle reports as null if the key is absent.
	 */
	public static String getMetaStringValue(Context context, String key) {
		String content = null;
		try {
            if (context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                content = bundle.getString(key);
            }
		}
		catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return content;
	}

    /**
     * Does the same lookup as getMetaStringValue but yields 0 for a null context, a failed lookup
     * or an absent key (Bundle.getInt's default), so a stored zero cannot be told apart from a
     * missing value.
     */
    public static int getMetaIntValue(Context context, String key) {
        int content = 0;
        try {
            if (context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                content = bundle.getInt(key);
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static boolean isAmazonDevice() {
        // Compares the device manufacturer against a fixed name, ignoring case.
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * Scans linearly and returns the index of the first element equal to queryWord, so with
     * duplicates the earliest wins. It returns -1 when nothing matches or the list is empty.
     */
    public static int getArrayListIndex(ArrayList<String> arrayList, String queryWord) {
        for(int i = 0; i < arrayList.size(); i++) {
            if(arrayList.get(i).equals(queryWord))
                return i;
        }

        return -1;
    }

    public static String getPlayerURL(Context context, int playerId, boolean small) {
        // small selects the small-size path, so id 7 becomes base/players/small/player_7.png.
        return String.format(Locale.US, small ? PLAYER_SMALL_IMAGE_URL_PATTERN : PLAYER_IMAGE_URL_PATTERN,
                context.getString(R.string.imageBaseURL),
                playerId);
    }

    public static String getTeamLogoURL(Context context, int teamId) {
        return String.format(Locale.US, TEAM_LOGO_URL_PATTERN,
                context.getString(R.string.imageBaseURL),
                teamId);
    }

    public static String getTeamJerseyURL(Context context, int teamId) {
        return String.format(Locale.US, TEAM_JERSEY_URL_PATTERN,
                context.getString(R.string.imageBaseURL),
                teamId);
    }

    public static String getTeamAltImageURL(Context context, int teamId) {
        return String.format(Locale.US, TEAM_ALT_IMAGE_URL_PATTERN,
                context.getString(R.string.imageBaseURL),
                teamId);
    }

    public static String getTeamDarkLogoURL(Context context, int teamId) {
        return String.format(Locale.US, TEAM_LOGO_DARK_URL_PATTERN,
                context.getString(R.string.imageBaseURL),
                teamId);
    }

    // Picks the light or the dark variant of the team logo URL.
    public static String getTeamLogoUrlForTheme(Context context, int teamId, boolean isLight) {
        return isLight ? getTeamLogoURL(context, teamId) : getTeamDarkLogoURL(context, teamId);
    }

    // Reads the night mode off the context's resources and the team-logo vs jersey pref
    // off LocalStorage; in night mode the light logo variant is used.
    public static String getTeamLogoFullUrl(Context context, int teamId) {
        // Masks uiMode down to its night bits before comparing, because the same field also
        // carries the UI type bits.
        boolean isNightMode = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        // When this preference is off, jerseys are returned whatever the theme.
        if (LocalStorage.from(context).isUseTeamLogos()) {
            return Functions.getTeamLogoUrlForTheme(context, teamId, isNightMode);
        } else {
            return Functions.getTeamJerseyURL(context, teamId);
        }
    }

    public static String getCountryLogo(Context context, int countryID) {
        // Concatenates instead of using a pattern constant, giving base followed by
        // /flags/flag_<id>.png.
        return context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", countryID);
    }

    public static String getTennisPlayerImage(Context context, int playerID) {
        return context.getString(R.string.imageBaseURL) + String.format(Locale.US,"/players/tennis/TennisPlayer_%d.png", playerID);
    }

    /**
     * A null league allows only actions 0 and 1, the same set isFavoriteValidInNavItem accepts.
     * Any actionID without a case (6 to 9, or above 13) falls through to false. For example, a
     * league with SportID 6 passes actions 0, 5, 10 and 11 and fails 1, 2, 3 and 12.
     */
    public static boolean isLeagueValidInNavItem(League league, int actionID) {
        if (league == null)
            return (actionID == 0 || actionID == 1);

        switch (actionID) {
            case 0: {
                return (league.SportID != 7 && league.SportID != 8 && league.SportID != 9);
            }
            case 1: {
                return ((league.SportID != 6 && league.SportID != 7 && league.SportID != 8 && league.SportID != 9) && (league.LeagueID != 77 && league.LeagueID != 97));
            }
            case 2: {
                return !(league.SportID == 6 || league.SportID == 7 || league.SportID == 8 || league.SportID == 9);
            }
            case 3: {
                return !((league.SportID == 6 || league.SportID == 7 || league.SportID == 8 || league.SportID == 9 || league.SportID == 5) || (league.LeagueID == 10 || league.LeagueID == 97 || league.LeagueID == 77 || league.LeagueID == 78 || league.LeagueID == 80 || league.LeagueID == 79));
            }
            case 4: {
                // Action 4 is decided by the League itself rather than by id lists.
                return league.supportsSeasonLeaders();
            }
            case 5: {
                return (((league.SportID == 7 || league.SportID == 8 || league.SportID == 9 || league.SportID == 6)
                        || ((league.LeagueID == 1 || league.LeagueID == 2 || league.LeagueID == 4 || league.LeagueID == 6 || league.LeagueID == 77 || league.LeagueID == 97 || league.LeagueID == 78))));
            }
            case 10: {
                return (league.SportID == 6 || league.SportID == 7 || league.SportID == 9 || league.LeagueID == 59);
            }
            case 11: {
                return (((league.SportID == 7) && (league.LeagueID == 57)) || (league.SportID == 8 && league.LeagueID == 59) || league.SportID == 6);
            }
            case 12: {
                return (league.SportID == 7);
            }
            case 13: {
                return (league.LeagueID == 60);
            }
        }
        return false;
    }

    /**
     * Converts an American line to decimal odds. Positive values give US/100 + 1, so 150 becomes
     * 2.5; others give 100/|US| + 1, so -200 becomes 1.5. Null returns 0, and an input of 0 takes
     * the second branch, where float division yields Infinity instead of throwing.
     */
    public static float decimalLineFromUS(Integer US) {
        if (US != null) {
            float value = 0;
            if (US > 0)
                value = ((float) US / 100) + 1;
            else
                value = 100 / ((float) Math.abs(US)) + 1;

            return value;
        } else {
            return 0;
        }
    }

    /**
     * Ignores any league and matches the null-league branch of isLeagueValidInNavItem.
     */
    public static boolean isFavoriteValidInNavItem(int actionID) {
        return (actionID == 0 || actionID == 1);
    }
}
