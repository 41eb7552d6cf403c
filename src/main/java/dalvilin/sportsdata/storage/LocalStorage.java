/*
 * Persists the user's identity, display and alert settings, league data, values sent by the server
 * and per-widget state in one SharedPreferences file, reached through the process-wide instance
 * that from returns. Plain values go straight through the typed getters and setters of
 * SharedPreferences, while lists, maps and models go through getJson and putJson as Gson strings.
 * Per-id values share one pattern: getMap loads the whole map, one entry changes, and putJson
 * writes the whole map back under the same key. Every write ends in apply, so the in-memory
 * preferences change at once and the disk write follows later.
 */
package dalvilin.sportsdata.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;

/**
 * The user's settings and cached values, in the app's default shared preferences (the file that
 * the backup agent restores the user UID into, under the same "userUID" key). Lists and maps are
 * kept as one Gson JSON string under one key.
 */
public class LocalStorage
{
    /**
     * Unlike most keys here, the stored string differs from the constant's name; changing the
     * string would leave values already on the device under the old key unread.
     */
    private static final String KEY_USER_UID = "userUID";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_PREMIUM = "KEY_PREMIUM";
    private static final String KEY_LEAGUES = "KEY_LEAGUES";
    private static final String KEY_SELECTED_LEAGUES = "KEY_SELECTED_LEAGUES";
    private static final String KEY_LAST_LEAGUE = "KEY_LAST_LEAGUE";
    private static final String KEY_ODDS_FORMAT = "KEY_ODDS_FORMAT";
    private static final String KEY_TOUT_PICKS_CREDIT = "KEY_TOUT_PICKS_CREDIT";
    private static final String KEY_PICK_NOTIFICATIONS = "KEY_PICK_NOTIFICATIONS";
    private static final String KEY_WIDGET_UPDATE_INTERVALS = "KEY_WIDGET_UPDATE_INTERVALS";
    private static final String KEY_WIDGET_ACTIVE_LEAGUES = "KEY_WIDGET_ACTIVE_LEAGUES";
    private static final String KEY_WIDGET_CONFERENCE_IDS = "KEY_WIDGET_CONFERENCE_IDS";
    /**
     * A prefix, not a full key: the widget id is appended, e.g. widget 12 uses
     * "KEY_WIDGET_EVENTS_12", so each widget's events are a separate preference entry rather than
     * one entry in a shared map.
     */
    private static final String KEY_WIDGET_EVENTS = "KEY_WIDGET_EVENTS_";
    private static final String KEY_WIDGET_DATA_TIMESTAMPS = "KEY_WIDGET_DATA_TIMESTAMPS";
    private static final String KEY_CONFERENCES_FOR_LEAGUES = "KEY_CONFERENCES_FOR_LEAGUES";
    private static final String KEY_USE_TEAM_LOGOS = "KEY_USE_TEAM_LOGOS";
    private static final String KEY_DEFAULT_LEADERS_STAT_TYPES = "KEY_DEFAULT_LEADERS_STAT_TYPES";
    private static final String KEY_DEFAULT_TEAMS_LEADERS_STAT_TYPES = "KEY_DEFAULT_TEAMS_LEADERS_STAT_TYPES";
    private static final String KEY_DEFAULT_CONFERENCE_INDEXES = "KEY_DEFAULT_CONFERENCE_INDEXES";
    private static final String KEY_DEFAULT_GAME_TAB = "KEY_DEFAULT_GAME_TAB";
    private static final String KEY_GAME_TAB_COUNT = "KEY_GAME_TAB_COUNT";
    private static final String KEY_DEFAULT_TEAM_TAB = "KEY_DEFAULT_TEAM_TAB";
    private static final String KEY_TEAM_FAVORITES = "KEY_TEAM_FAVORITES";
    private static final String KEY_TEAM_TRACKED_GAMES = "KEY_TEAM_TRACKED_GAMES";
    private static final String KEY_UPDATE_INTERVAL = "KEY_UPDATE_INTERVAL";
    private static final String KEY_ALERT_SOUND = "KEY_ALERT_SOUND";
    private static final String KEY_ALERT_VIBRATE = "KEY_ALERT_VIBRATE";
    private static final String KEY_KEEP_SCREEN_ON = "KEY_KEEP_SCREEN_ON";
    private static final String KEY_REGION_AD_SEGMENT_ID = "KEY_REGION_AD_SEGMENT_ID";
    private static final String KEY_REGION_AD_SEGMENT_STORE_DATE = "KEY_REGION_AD_SEGMENT_STORE_DATE";
    private static final String KEY_PLACE_BET_URL = "KEY_PLACE_BET_URL";
    private static final String KEY_GAMETIME_URL = "KEY_GAMETIME_URL";
    private static final String KEY_TICKET_NETWORK_URL = "KEY_TICKET_NETWORK_URL";
    private static final String KEY_TICKET_NETWORKS_PCT = "KEY_TICKET_NETWORKS_PCT";
    private static final String KEY_SHOW_BET_BUTTON = "KEY_SHOW_BET_BUTTON";
    private static final String KEY_SHOW_TICKETS_BUTTON = "KEY_SHOW_TICKETS_BUTTON";
    private static final String KEY_SHOW_PRE_GAME_AD = "KEY_SHOW_PRE_GAME_AD";
    private static final String KEY_GAME_BET_PROMO_PCT = "KEY_GAME_BET_PROMO_PCT";
    private static final String KEY_SHOW_PLAYS = "KEY_SHOW_PLAYS";
    private static final String KEY_DARK_THEME = "KEY_DARK_THEME";
    private static final String KEY_TEAM_DETAILS_MESSAGE_SHOWN = "KEY_TEAM_DETAILS_MESSAGE_SHOWN";
    private static final String KEY_FIRST_RUN = "KEY_FIRST_RUN";
    private static final String KEY_REG_ID_CACHE_TIME = "KEY_REG_ID_CACHE_TIME";
    /**
     * These two keys use camel-case strings unlike the KEY_ constants; as with the user UID,
     * changing them would orphan the stored sign-in.
     */
    private static final String KEY_AUTH_USER_ID = "authUserId";
    private static final String KEY_AUTH_TOKEN = "authToken";

    /**
     * Created lazily by from and guarded by its synchronized lock.
     */
    private static LocalStorage sInstance;

    /**
     * Protected so a subclass can read and write further keys in the same file with the same Gson
     * settings.
     */
    protected final SharedPreferences sharedPreferences;
    protected final Gson gson = new Gson();

    protected LocalStorage(Context context)
    {
        // The application context is kept instead of the given one, so the shared instance never
        // holds on to an Activity that passed itself in.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * A single instance is shared process-wide. The subclass in the app keeps its own instance over
     * the same preferences file.
     */
    public static synchronized LocalStorage from(Context context)
    {
        // Only the first caller's context is used; later calls return the same instance whatever
        // context they pass.
        if (sInstance == null)
        {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }

    private <T> T getJson(String key, Type type)
    {
        // A missing key yields a null string, and Gson returns null for null input, so every JSON
        // getter reads null until its key is first written.
        return gson.fromJson(sharedPreferences.getString(key, null), type);
    }

    private void putJson(String key, Object value)
    {
        // Gson writes a null value as the text "null", which getJson reads back as null, so
        // storing null here clears the value without removing the key.
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * One value per id (widget, league, tout...) kept in one map under the key.
     */
    private <T> HashMap<Integer, T> getMap(String key, Type type)
    {
        HashMap<Integer, T> map = getJson(key, type);
        // Callers always get a map they can change; it is a fresh object on each call, so changes
        // persist only after putJson writes it back. Gson stores the integer keys as JSON strings
        // and the type token turns them back into Integer keys.
        return map == null ? new HashMap<Integer, T>() : map;
    }

    /**
     * One shared type for every map from an id to a single Integer value, used by getMapValue and
     * putMapValue.
     */
    private static final Type INT_MAP = new TypeToken<HashMap<Integer, Integer>>(){}.getType();

    private Integer getMapValue(String key, int id)
    {
        HashMap<Integer, Integer> map = getMap(key, INT_MAP);
        // The int id is boxed to Integer for the lookup; null means no entry for that id.
        return map.get(id);
    }

    private void putMapValue(String key, int id, Integer value)
    {
        // The whole map is read and rewritten, so entries for other ids are kept: with {3: 10}
        // stored, putting 20 for id 5 writes {3: 10, 5: 20}, and putting null for id 3 then writes
        // {5: 20}.
        HashMap<Integer, Integer> map = getMap(key, INT_MAP);
        if (value == null)
        {
            map.remove(id);
        }
        else
        {
            map.put(id, value);
        }
        putJson(key, map);
    }

    // User

    public String getUserUID()
    {
        return sharedPreferences.getString(KEY_USER_UID, null);
    }

    public void setUserUID(String userUID)
    {
        sharedPreferences.edit().putString(KEY_USER_UID, userUID).apply();
    }

    public int getUserID()
    {
        // 0 before any id has been stored.
        return sharedPreferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserID(int userID)
    {
        sharedPreferences.edit().putInt(KEY_USER_ID, userID).apply();
    }

    public boolean isPremium()
    {
        return sharedPreferences.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium)
    {
        sharedPreferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public boolean isFirstRun()
    {
        // True until setFirstRun is called; there is no setter that turns it back to true.
        return sharedPreferences.getBoolean(KEY_FIRST_RUN, true);
    }

    public void setFirstRun()
    {
        sharedPreferences.edit().putBoolean(KEY_FIRST_RUN, false).apply();
    }

    public long getRegIdCacheTime()
    {
        // 0 until a time has been stored.
        return sharedPreferences.getLong(KEY_REG_ID_CACHE_TIME, 0);
    }

    public void setRegIdCacheTime(long time)
    {
        sharedPreferences.edit().putLong(KEY_REG_ID_CACHE_TIME, time).apply();
    }

    /**
     * The Fan Wars sign-in, null when signed out.
     */
    public String getAuthUserId()
    {
        return sharedPreferences.getString(KEY_AUTH_USER_ID, null);
    }

    public void setAuthUserId(String authUserId)
    {
        sharedPreferences.edit().putString(KEY_AUTH_USER_ID, authUserId).apply();
    }

    public String getAuthToken()
    {
        return sharedPreferences.getString(KEY_AUTH_TOKEN, null);
    }

    public void setAuthToken(String authToken)
    {
        sharedPreferences.edit().putString(KEY_AUTH_TOKEN, authToken).apply();
    }

    // Leagues

    /**
     * Null until the leagues are first stored.
     */
    public List<League> getLeagues()
    {
        // Stored as the whole list under one key, so setLeagues replaces any earlier list.
        return getJson(KEY_LEAGUES, new TypeToken<List<League>>(){}.getType());
    }

    public void setLeagues(List<League> leagues)
    {
        putJson(KEY_LEAGUES, leagues);
    }

    /**
     * Null until a selection is first stored.
     */
    public List<Integer> getSelectedLeagues()
    {
        return getJson(KEY_SELECTED_LEAGUES, new TypeToken<List<Integer>>(){}.getType());
    }

    public void setSelectedLeagues(List<Integer> leagueIDs)
    {
        putJson(KEY_SELECTED_LEAGUES, leagueIDs);
    }

    /**
     * The league last made active, null before any.
     */
    public League getLastLeague()
    {
        return getJson(KEY_LAST_LEAGUE, League.class);
    }

    public void setLastLeague(League league)
    {
        putJson(KEY_LAST_LEAGUE, league);
    }

    public List<Conference> getConferencesForLeague(int leagueID)
    {
        // Null for a league whose conferences have not been stored.
        HashMap<Integer, List<Conference>> map = getMap(KEY_CONFERENCES_FOR_LEAGUES,
                new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType());
        return map.get(leagueID);
    }

    public void setConferencesForLeague(int leagueID, List<Conference> conferences)
    {
        HashMap<Integer, List<Conference>> map = getMap(KEY_CONFERENCES_FOR_LEAGUES,
                new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType());
        // Replaces that league's list and rewrites the map, keeping the lists of other leagues.
        map.put(leagueID, conferences);
        putJson(KEY_CONFERENCES_FOR_LEAGUES, map);
    }

    public int getDefaultConferenceIndexForLeague(int leagueID)
    {
        Integer index = getMapValue(KEY_DEFAULT_CONFERENCE_INDEXES, leagueID);
        // Defaults to index 0 when no index has been chosen for the league.
        return index == null ? 0 : index;
    }

    public void setDefaultConferenceIndexForLeague(int leagueID, int index)
    {
        // Stored in the same id-to-Integer map form as the widget values, keyed by league id.
        putMapValue(KEY_DEFAULT_CONFERENCE_INDEXES, leagueID, index);
    }

    /**
     * The leaders stat types are kept per sport; null when none is set.
     */
    public Integer getDefaultLeadersStatType(int sportID)
    {
        // Unlike the conference index this returns the boxed value, so callers must handle null
        // themselves.
        return getMapValue(KEY_DEFAULT_LEADERS_STAT_TYPES, sportID);
    }

    public void setDefaultLeadersStatType(int sportID, int statType)
    {
        putMapValue(KEY_DEFAULT_LEADERS_STAT_TYPES, sportID, statType);
    }

    public Integer getDefaultTeamsLeadersStatType(int sportID)
    {
        return getMapValue(KEY_DEFAULT_TEAMS_LEADERS_STAT_TYPES, sportID);
    }

    public void setDefaultTeamsLeadersStatType(int sportID, int statType)
    {
        putMapValue(KEY_DEFAULT_TEAMS_LEADERS_STAT_TYPES, sportID, statType);
    }

    // Display

    /**
     * 1 is US odds, 2 decimal odds.
     */
    public int getOddsFormat()
    {
        // Defaults to 1 when the user has never chosen a format.
        return sharedPreferences.getInt(KEY_ODDS_FORMAT, 1);
    }

    public void setOddsFormat(int oddsFormat)
    {
        sharedPreferences.edit().putInt(KEY_ODDS_FORMAT, oddsFormat).apply();
    }

    public boolean isUseTeamLogos()
    {
        // Defaults to true, so logos show until the user turns them off.
        return sharedPreferences.getBoolean(KEY_USE_TEAM_LOGOS, true);
    }

    public void setUseTeamLogos(boolean useTeamLogos)
    {
        sharedPreferences.edit().putBoolean(KEY_USE_TEAM_LOGOS, useTeamLogos).apply();
    }

    public void setDarkTheme(boolean darkTheme)
    {
        sharedPreferences.edit().putBoolean(KEY_DARK_THEME, darkTheme).apply();
    }

    public void setShowPlays(boolean showPlays)
    {
        sharedPreferences.edit().putBoolean(KEY_SHOW_PLAYS, showPlays).apply();
    }

    public boolean getKeepScreenOn()
    {
        return sharedPreferences.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public void setKeepScreenOn(boolean keepScreenOn)
    {
        sharedPreferences.edit().putBoolean(KEY_KEEP_SCREEN_ON, keepScreenOn).apply();
    }

    /**
     * The auto-update interval of the games, in seconds.
     */
    public int getUpdateInterval()
    {
        // Defaults to 15 seconds.
        return sharedPreferences.getInt(KEY_UPDATE_INTERVAL, 15);
    }

    public void setUpdateInterval(int seconds)
    {
        sharedPreferences.edit().putInt(KEY_UPDATE_INTERVAL, seconds).apply();
    }

    public int getDefaultGameTab()
    {
        // Defaults to the first tab, index 0.
        return sharedPreferences.getInt(KEY_DEFAULT_GAME_TAB, 0);
    }

    public void setDefaultGameTab(int tab)
    {
        sharedPreferences.edit().putInt(KEY_DEFAULT_GAME_TAB, tab).apply();
    }

    public int getGameTabCount()
    {
        // 0 until a count has been stored.
        return sharedPreferences.getInt(KEY_GAME_TAB_COUNT, 0);
    }

    public void setGameTabCount(int count)
    {
        sharedPreferences.edit().putInt(KEY_GAME_TAB_COUNT, count).apply();
    }

    public int getDefaultTeamTab()
    {
        return sharedPreferences.getInt(KEY_DEFAULT_TEAM_TAB, 0);
    }

    public void setDefaultTeamTab(int tab)
    {
        sharedPreferences.edit().putInt(KEY_DEFAULT_TEAM_TAB, tab).apply();
    }

    public boolean getTeamDetailsMessageShown()
    {
        // False until setTeamDetailsMessageShown is called once; there is no way back to false
        // here.
        return sharedPreferences.getBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, false);
    }

    public void setTeamDetailsMessageShown()
    {
        sharedPreferences.edit().putBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, true).apply();
    }

    // Alerts

    public String getAlertSound()
    {
        // Defaults to the string "default" when no sound has been chosen.
        return sharedPreferences.getString(KEY_ALERT_SOUND, "default");
    }

    public void setAlertSound(String sound)
    {
        sharedPreferences.edit().putString(KEY_ALERT_SOUND, sound).apply();
    }

    public boolean isAlertVibrate()
    {
        return sharedPreferences.getBoolean(KEY_ALERT_VIBRATE, false);
    }

    public void setAlertVibrate(boolean vibrate)
    {
        sharedPreferences.edit().putBoolean(KEY_ALERT_VIBRATE, vibrate).apply();
    }

    /**
     * The leagues whose picks alert the user, by tout id.
     */
    public HashMap<Integer, List<Integer>> getPickNotifications()
    {
        // Empty, never null, when nothing is stored, since it goes through getMap.
        return getMap(KEY_PICK_NOTIFICATIONS, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());
    }

    public void setPickNotifications(HashMap<Integer, List<Integer>> pickNotifications)
    {
        putJson(KEY_PICK_NOTIFICATIONS, pickNotifications);
    }

    /**
     * Empty when the tout has no alerts.
     */
    public List<Integer> getPickNotificationsForTout(int toutID)
    {
        List<Integer> leagueIDs = getPickNotifications().get(toutID);
        // A new empty list for a tout without alerts is not stored; adding to it changes nothing
        // until it is passed to setPickNotificationsForTout.
        return leagueIDs == null ? new ArrayList<Integer>() : leagueIDs;
    }

    /**
     * A null or empty list removes the tout's alerts.
     */
    public void setPickNotificationsForTout(int toutID, List<Integer> leagueIDs)
    {
        // Reads the map of every tout so that only this tout's entry changes: with {4: [1, 2]}
        // stored, calling this for tout 7 with [3] writes {4: [1, 2], 7: [3]}, and calling it for
        // tout 4 with an empty list writes {7: [3]}.
        HashMap<Integer, List<Integer>> pickNotifications = getPickNotifications();
        if (leagueIDs == null || leagueIDs.isEmpty())
        {
            pickNotifications.remove(toutID);
        }
        else
        {
            pickNotifications.put(toutID, leagueIDs);
        }
        setPickNotifications(pickNotifications);
    }

    // Favorites and tracked games

    public List<TeamFavorite> getTeamFavorites()
    {
        // Null until favorites are first stored; the type token yields an ArrayList.
        return getJson(KEY_TEAM_FAVORITES, new TypeToken<ArrayList<TeamFavorite>>(){}.getType());
    }

    public void setTeamFavorites(List<TeamFavorite> teamFavorites)
    {
        putJson(KEY_TEAM_FAVORITES, teamFavorites);
    }

    public List<Integer> getTeamTrackedGames()
    {
        // Null until tracked games are first stored.
        return getJson(KEY_TEAM_TRACKED_GAMES, new TypeToken<ArrayList<Integer>>(){}.getType());
    }

    public void setTeamTrackedGames(List<Integer> gameIDs)
    {
        putJson(KEY_TEAM_TRACKED_GAMES, gameIDs);
    }

    // Picks

    public int getToutPicksCredit()
    {
        // 0 when no credit has been stored.
        return sharedPreferences.getInt(KEY_TOUT_PICKS_CREDIT, 0);
    }

    public void setToutPicksCredit(int credit)
    {
        sharedPreferences.edit().putInt(KEY_TOUT_PICKS_CREDIT, credit).apply();
    }

    // Values from the server at startup

    public int getRegionAdSegmentID()
    {
        // 0 until the server's segment id has been stored.
        return sharedPreferences.getInt(KEY_REGION_AD_SEGMENT_ID, 0);
    }

    public void setRegionAdSegmentID(int segmentID)
    {
        sharedPreferences.edit().putInt(KEY_REGION_AD_SEGMENT_ID, segmentID).apply();
    }

    /**
     * When the region ad segment was stored, in milliseconds; 0 before.
     */
    public long getRegionAdSegmentStoreDate()
    {
        return sharedPreferences.getLong(KEY_REGION_AD_SEGMENT_STORE_DATE, 0);
    }

    public void setRegionAdSegmentStoreDate(long millis)
    {
        sharedPreferences.edit().putLong(KEY_REGION_AD_SEGMENT_STORE_DATE, millis).apply();
    }

    public String getPlaceBetURL()
    {
        // The server-supplied URLs read null until stored.
        return sharedPreferences.getString(KEY_PLACE_BET_URL, null);
    }

    public void setPlaceBetURL(String url)
    {
        sharedPreferences.edit().putString(KEY_PLACE_BET_URL, url).apply();
    }

    public String getGametimeURL()
    {
        return sharedPreferences.getString(KEY_GAMETIME_URL, null);
    }

    public void setGametimeURL(String url)
    {
        sharedPreferences.edit().putString(KEY_GAMETIME_URL, url).apply();
    }

    public String getTicketNetworkURL()
    {
        return sharedPreferences.getString(KEY_TICKET_NETWORK_URL, null);
    }

    public void setTicketNetworkURL(String url)
    {
        sharedPreferences.edit().putString(KEY_TICKET_NETWORK_URL, url).apply();
    }

    /**
     * A comma-separated list, null when not set.
     */
    public String getTicketNetworksPct()
    {
        return sharedPreferences.getString(KEY_TICKET_NETWORKS_PCT, null);
    }

    public void setTicketNetworksPct(String pcts)
    {
        sharedPreferences.edit().putString(KEY_TICKET_NETWORKS_PCT, pcts).apply();
    }

    public boolean isShowBetButton()
    {
        // The bet and tickets buttons stay hidden (false) until a stored value says otherwise.
        return sharedPreferences.getBoolean(KEY_SHOW_BET_BUTTON, false);
    }

    public void setShowBetButton(boolean show)
    {
        sharedPreferences.edit().putBoolean(KEY_SHOW_BET_BUTTON, show).apply();
    }

    public boolean isShowTicketsButton()
    {
        return sharedPreferences.getBoolean(KEY_SHOW_TICKETS_BUTTON, false);
    }

    public void setShowTicketsButton(boolean show)
    {
        sharedPreferences.edit().putBoolean(KEY_SHOW_TICKETS_BUTTON, show).apply();
    }

    public void setShowPreGameAd(boolean show)
    {
        sharedPreferences.edit().putBoolean(KEY_SHOW_PRE_GAME_AD, show).apply();
    }

    public void setGameBetPromoPct(int pct)
    {
        sharedPreferences.edit().putInt(KEY_GAME_BET_PROMO_PCT, pct).apply();
    }

    // Home screen widgets

    /**
     * In minutes.
     */
    public int getUpdateIntervalForWidget(int appWidgetId)
    {
        // Defaults to 5 minutes for a widget without a stored interval.
        Integer interval = getMapValue(KEY_WIDGET_UPDATE_INTERVALS, appWidgetId);
        return interval == null ? 5 : interval;
    }

    public void setUpdateIntervalForWidget(int appWidgetId, int minutes)
    {
        putMapValue(KEY_WIDGET_UPDATE_INTERVALS, appWidgetId, minutes);
    }

    /**
     * 0 when the widget has no league yet; -1 is the favorite teams' games.
     */
    public int getActiveLeagueForWidget(int appWidgetId)
    {
        Integer leagueID = getMapValue(KEY_WIDGET_ACTIVE_LEAGUES, appWidgetId);
        // Widgets without a stored league read as 0, which the getActiveEventsForWidget type
        // choice then treats as a non-tennis league.
        return leagueID == null ? 0 : leagueID;
    }

    public void setActiveLeagueForWidget(int appWidgetId, int leagueID)
    {
        putMapValue(KEY_WIDGET_ACTIVE_LEAGUES, appWidgetId, leagueID);
    }

    /**
     * The conference a widget shows for a league; null for none.
     */
    public Integer getConferenceIdForLeagueWidget(int appWidgetId, int leagueID)
    {
        // A two-level map: widget id, then league id, then conference id, e.g. {12: {5: 30}} means
        // widget 12 shows conference 30 for league 5.
        HashMap<Integer, HashMap<Integer, Integer>> map = getMap(KEY_WIDGET_CONFERENCE_IDS,
                new TypeToken<HashMap<Integer, HashMap<Integer, Integer>>>(){}.getType());
        HashMap<Integer, Integer> conferenceIDs = map.get(appWidgetId);
        // Null both when the widget has no entry and when it has none for this league.
        return conferenceIDs == null ? null : conferenceIDs.get(leagueID);
    }

    public void setConferenceIdForLeagueWidget(int appWidgetId, int leagueID, Integer conferenceID)
    {
        HashMap<Integer, HashMap<Integer, Integer>> map = getMap(KEY_WIDGET_CONFERENCE_IDS,
                new TypeToken<HashMap<Integer, HashMap<Integer, Integer>>>(){}.getType());
        HashMap<Integer, Integer> conferenceIDs = map.get(appWidgetId);
        // The new inner map is put into the outer map before it is changed, so the entry set below
        // is part of the map that gets written.
        if (conferenceIDs == null)
        {
            conferenceIDs = new HashMap<>();
            map.put(appWidgetId, conferenceIDs);
        }
        if (conferenceID == null)
        {
            // Removing the last league leaves an empty inner map for the widget rather than
            // removing the widget's entry.
            conferenceIDs.remove(leagueID);
        }
        else
        {
            conferenceIDs.put(leagueID, conferenceID);
        }
        putJson(KEY_WIDGET_CONFERENCE_IDS, map);
    }

    /**
     * The events a widget shows, read back as tennis matches for a tennis league and as games for
     * any other; null when none are stored.
     */
    public List<Event> getActiveEventsForWidget(int appWidgetId)
    {
        // The type is chosen from the widget's active league at read time, so events should be
        // stored after the widget's active league is set; events saved under a league of the other
        // kind would be parsed as the wrong class.
        Type type = League.isTennis(getActiveLeagueForWidget(appWidgetId))
                ? new TypeToken<List<TennisMatch>>(){}.getType()
                : new TypeToken<List<Game>>(){}.getType();
        // Each widget has its own key, made from the prefix and the widget id.
        return getJson(KEY_WIDGET_EVENTS + appWidgetId, type);
    }

    /**
     * Null removes the widget's events.
     */
    public void setActiveEventsForWidget(int appWidgetId, List<? extends Event> events)
    {
        if (events == null)
        {
            // Removes the entry instead of storing "null", so the widget leaves no key behind.
            sharedPreferences.edit().remove(KEY_WIDGET_EVENTS + appWidgetId).apply();
        }
        else
        {
            // Events are written with their runtime class's fields, and getActiveEventsForWidget
            // later decides by league whether to read them back as tennis matches or games.
            putJson(KEY_WIDGET_EVENTS + appWidgetId, events);
        }
    }

    public void setTimestampForWidgetData(int appWidgetId, long millis)
    {
        HashMap<Integer, Long> map = getMap(KEY_WIDGET_DATA_TIMESTAMPS,
                new TypeToken<HashMap<Integer, Long>>(){}.getType());
        // Overwrites this widget's previous timestamp and keeps those of other widgets; there is
        // no reader of this map in this class.
        map.put(appWidgetId, millis);
        putJson(KEY_WIDGET_DATA_TIMESTAMPS, map);
    }
}
