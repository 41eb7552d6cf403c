/*
 * Keeps the app's user settings and per-item choices in the SharedPreferences and Gson instance it
 * inherits from the sportsdata base storage class, reached through the single instance that
 * from(Context) returns. Simple flags, counters and offsets are stored as primitives under fixed
 * keys. Structured data, such as notification subscriptions, reminder times, calendar event ids
 * and favorite teams, is stored as one JSON string per key. Each per-item setter reads that whole
 * string, parses it into a map, changes one entry and writes the whole map back. Every write uses
 * apply(), so the in-memory value changes at once and the disk write happens in the background.
 */
package dalvilin.sports.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.modules.dashboard.events.GamesLayoutStyle;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import org.joda.time.DateTime;

/**
 * Adds the sports app's own keys to the shared base storage, so reads and writes here share one
 * preferences file with the base class.
 */
public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage
{
    private static final String KEY_VIEWED_WALKTHROUGH = "KEY_VIEWED_WALKTHROUGH";
    private static final String KEY_VIEWED_UPDATE_INTRO = "KEY_VIEWED_UPDATE_INTRO";
    private static final String KEY_LAST_VERSION_RUN = "KEY_LAST_VERSION_RUN";
    private static final String KEY_FAVORITE_GAMES_SELECTED = "KEY_FAVORITE_GAMES_SELECTED";
    private static final String KEY_FAVORITE_TEAMS_SELECTED = "KEY_FAVORITE_TEAMS_SELECTED";
    /**
     * The constant's name and its stored string differ ("MATCHES", not "GAMES"). The string is the
     * key that is actually on disk, so it must stay the same even if the constant is renamed, or
     * saved game subscriptions will no longer be found.
     */
    private static final String KEY_NOTIFICATIONS_GAMES = "KEY_NOTIFICATIONS_MATCHES";
    private static final String KEY_TENNIS_MATCH_NOTIFICATIONS = "KEY_TENNIS_MATCH_NOTIFICATIONS";
    /**
     * As with the games key, the stored string says "CLUBS" while the constant says "TEAMS"; keep
     * the string so that existing data can still be read.
     */
    private static final String KEY_NOTIFICATIONS_TEAMS = "KEY_NOTIFICATIONS_CLUBS";
    private static final String KEY_NOTIFICATIONS_LEAGUES = "KEY_NOTIFICATIONS_LEAGUES";
    private static final String USER_KEY_TENNIS_PLAYER_NOTIFICATIONS = "USER_KEY_TENNIS_PLAYER_NOTIFICATIONS";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS = "KEY_NOTIFICATIONS_COMBAT_EVENTS";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES ="KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES";
    private static final String KEY_VIEWED_WALKTHROUGH_COMBAT = "KEY_VIEWED_WALKTHROUGH_COMBAT";
    private static final String KEY_NATIVE_AD_PCT = "KEY_NATIVE_AD_PCT";
    private static final String kLastPushTokenRefreshTime = "kLastPushTokenRefreshTime";
    private static final String kHasDeniedNotificationsPermission = "kHasDeniedNotificationsPermission";
    private static final String KEY_CUSTOM_TEAM_NOTIFICATIONS = "KEY_CUSTOM_TEAM_NOTIFICATIONS";
    private static final String KEY_USER_CALENDAR_GAMES = "KEY_USER_CALENDAR_GAMES";
    private static final String KEY_CUSTOM_TEAMS_MAP = "KEY_CUSTOM_TEAMS_MAP";
    private static final String KEY_CUSTOM_TEAM_ID_FOR_LEAGUES = "KEY_CUSTOM_TEAM_ID_FOR_LEAGUES";
    private static final String KEY_COUNT_LAST_UPDATE_FOR_LEAGUES = "KEY_COUNT_LAST_UPDATE_FOR_LEAGUES";
    private static final String KEY_FAVORITE_TEAMS_MAP = "KEY_FAVORITE_TEAMS_MAP";
    /**
     * These offset keys are lowercase, unlike most keys here; a stored key has to match its string
     * exactly.
     */
    private static final String KEY_GAMES_OFFSET = "key_games_offset";
    private static final String KEY_GAMES_OFFSET_NFL = "key_games_offset_nfl";
    private static final String KEY_GAMES_OFFSET_NCAAFB = "key_games_offset_ncaafb";
    private static final String KEY_GAMES_OFFSET_CFL = "key_games_offset_cfl";
    private static final String KEY_GAMES_HEADER_AD_ID = "KEY_GAMES_HEADER_AD_ID";
    private static final String KEY_GAMES_LAYOUT_STYLE = "KEY_GAMES_LAYOUT_STYLE";
    /**
     * The theme is stored under the string "USER_KEY_SAVED_THEME", not under the constant's name.
     */
    private static final String kKeyActiveTheme = "USER_KEY_SAVED_THEME";

    /**
     * Lazily created by from(Context) and kept for the life of the process.
     */
    private static LocalStorage sInstance;

    private LocalStorage(Context context)
    {
        super(context);
    }

    /**
     * The synchronized modifier stops two threads that call at the same time from each building an
     * instance. Only the Context given on the first call reaches the superclass constructor, and
     * later calls ignore their argument.
     */
    public static synchronized LocalStorage from(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }

    public boolean contains(String key)
    {
        return sharedPreferences.contains(key);
    }

    /**
     * The contains check skips opening an editor when the key is absent. For a missing key the
     * call has no effect.
     */
    public void remove(String key)
    {
        if(contains(key))
        {
            sharedPreferences.edit().remove(key).apply();
        }
    }

    public boolean isFavoriteGamesSelected()
    {
        return sharedPreferences.getBoolean(KEY_FAVORITE_GAMES_SELECTED,false);
    }

    public void setFavoriteGamesSelected(boolean favoriteGamesSelected)
    {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_GAMES_SELECTED,favoriteGamesSelected).apply();
    }

    public boolean isFavoriteTeamsSelected()
    {
        return sharedPreferences.getBoolean(KEY_FAVORITE_TEAMS_SELECTED,false);
    }

    public void setFavoriteTeamsSelected(boolean favoriteTeamsSelected)
    {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_TEAMS_SELECTED,favoriteTeamsSelected).apply();
    }

    public void setKeyViewedWalkthrough(boolean value)
    {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH,value).apply();
    }

    public boolean isViewedWalkthrough()
    {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH,false);
    }

    public void setKeyViewedNewFeaturesDesc(boolean value)
    {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_UPDATE_INTRO,value).apply();
    }

    public boolean isViewedNewFeaturesDesc()
    {
        return sharedPreferences.getBoolean(KEY_VIEWED_UPDATE_INTRO,false);
    }

    public void setKeyLastVersionRun(String value)
    {
        sharedPreferences.edit().putString(KEY_LAST_VERSION_RUN,value).apply();
    }

    public String getLastVersionRun()
    {
        // Before any version is saved, this returns the empty string rather than null, so callers
        // can compare the result without a null check.
        return sharedPreferences.getString(KEY_LAST_VERSION_RUN,"");
    }

    public boolean isViewedCombatWalkthrough()
    {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT,false);
    }

    public void setViewedCombatWalkthrough(boolean value)
    {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT,value).apply();
    }

    /**
     * The default "{}" makes Gson return an empty map instead of null when nothing has been saved.
     * Gson stores Integer keys as JSON object names, and the TypeToken turns them back into
     * Integer. Stored text that cannot be parsed is not caught here, so Gson's exception reaches
     * the caller.
     */
    public HashMap<Integer, LinkedList<Integer>> getNotificationsGames()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_GAMES, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    /**
     * Stores the text exactly as given, with no check. The next call to getNotificationsGames
     * parses it, so it must be a JSON object of integer keys mapped to integer arrays.
     */
    public void setNotificationsGames(String value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, value).apply();
    }

    /**
     * Replaces the whole saved map. Callers that change one entry should read the map with the
     * getter, change it, and pass it back here.
     */
    public void setNotificationsGames(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getTennisMatchNotifications()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_TENNIS_MATCH_NOTIFICATIONS, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    public void setTennisMatchNotifications(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_TENNIS_MATCH_NOTIFICATIONS, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsTeams()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_TEAMS, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    /**
     * Raw-text form, like setNotificationsGames(String): the text is not checked until the getter
     * parses it.
     */
    public void setNotificationsTeams(String value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, value).apply();
    }

    public void setNotificationsTeams(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsLeagues()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_LEAGUES, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    /**
     * Raw-text form: getNotificationsLeagues parses the text later, so it must hold JSON of the
     * same shape.
     */
    public void setNotificationsLeagues(String value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, value).apply();
    }

    public void setNotificationsLeagues(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getTennisPlayerNotifications()
    {
        return gson.fromJson(sharedPreferences.getString(USER_KEY_TENNIS_PLAYER_NOTIFICATIONS, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    public void setTennisPlayerNotifications(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(USER_KEY_TENNIS_PLAYER_NOTIFICATIONS, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEvents()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    public void setNotificationsCombatEvents(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEventsMatches()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    public void setNotificationsCombatEventsMatches(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, gson.toJson(value)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getCustomTeamNotifications()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAM_NOTIFICATIONS, "{}"),
                new TypeToken<HashMap<Integer, LinkedList<Integer>>>(){}.getType());
    }

    public void setCustomTeamNotifications(HashMap<Integer, LinkedList<Integer>> value)
    {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_NOTIFICATIONS, gson.toJson(value)).apply();
    }

    /**
     * Falls back to an empty map through "{}" in the same way as the notification maps, but the
     * values are single integers, not lists.
     */
    public HashMap<Integer, Integer> getCustomTeamIdsForLeague()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, "{}"),
                new TypeToken<HashMap<Integer, Integer>>(){}.getType());
    }

    public void setCustomTeamIdsForLeagues(HashMap<Integer, Integer> value)
    {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, gson.toJson(value)).apply();
    }

    /**
     * Values are Long. Gson reads each JSON number into the Long type that the TypeToken requests.
     */
    public HashMap<Integer, Long> getGamesCountLastUpdateForLeagues()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, "{}"),
                new TypeToken<HashMap<Integer, Long>>(){}.getType());
    }

    public void setGamesCountLastUpdateForLeagues(HashMap<Integer, Long> value)
    {
        sharedPreferences.edit().putString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, gson.toJson(value)).apply();
    }

    public boolean isIncludeGameDetails()
    {
        // The key is a literal string, not a constant, and the default is true. A user who has
        // never changed this setting gets detailed games.
        return sharedPreferences.getBoolean("detailedGame",true);
    }

    public void setIncludeGameDetails(boolean includeGameDetails)
    {
        sharedPreferences.edit().putBoolean("detailedGame",includeGameDetails).apply();
    }

    private static final String KEY_LEAGUE_SELECTOR_HEIGHT = "key_league_selector";

    public int getLeagueSelectorHeight()
    {
        // Returns 0 until a height has been saved, so a caller can treat 0 as "not measured yet".
        return sharedPreferences.getInt(KEY_LEAGUE_SELECTOR_HEIGHT,0);
    }

    public void setLeagueSelectorHeight(int height)
    {
        sharedPreferences.edit().putInt(KEY_LEAGUE_SELECTOR_HEIGHT,height).apply();
    }

    public void setGamesOffset(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET, value).apply();
    }

    public int getGamesOffset()
    {
        // Defaults to 0. The league-specific offsets below default to -1, so for those -1 marks
        // "never saved" and 0 is a real offset.
        return sharedPreferences.getInt(KEY_GAMES_OFFSET,0);
    }

    public void setGamesOffsetNFL(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NFL, value).apply();
    }

    public int getGamesOffsetNFL()
    {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_NFL,-1);
    }

    public void setGamesOffsetNCAAFB(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NCAAFB, value).apply();
    }

    public int getGamesOffsetNCAAFB()
    {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_NCAAFB,-1);
    }

    public void setGamesOffsetCFL(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_CFL, value).apply();
    }

    public int getGamesOffsetCFL()
    {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_CFL,-1);
    }

    private static final String KEY_GAMES_OFFSET_XFL = "KEY_GAMES_OFFSET_XFL";

    public void setGamesOffsetXFL(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_XFL, value).apply();
    }

    public int getGamesOffsetXFL()
    {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_XFL,-1);
    }

    public void setGamesHeaderAdID(int value)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_HEADER_AD_ID, value).apply();
    }

    public int getGamesHeaderAdID()
    {
        return sharedPreferences.getInt(KEY_GAMES_HEADER_AD_ID,0);
    }

    /**
     * Writes any string under any key, so a caller can overwrite one of the structured JSON keys
     * above with text their getters cannot parse.
     */
    public void put(String key, String value)
    {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private static final String KEY_START_DATE = "key_start_date";

    /**
     * A null date is ignored and any earlier saved date stays. The date is stored as epoch
     * milliseconds.
     */
    public void setStartDate(DateTime date)
    {
        if(date != null)
        {
            sharedPreferences.edit().putLong(KEY_START_DATE, date.getMillis()).apply();
        }
    }

    /**
     * -1 is the marker for "not set", so this returns null both when nothing is saved and when the
     * saved instant is exactly -1 ms, one millisecond before the epoch.
     */
    public DateTime getStartDate()
    {
        long millis = sharedPreferences.getLong(KEY_START_DATE,-1);
        return millis == -1 ? null : new DateTime(millis);
    }

    private static final String KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM = "KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM";

    /**
     * Reads the whole map, sets one entry and writes it back. For example, stored {"3":2} with
     * level 5 for item 7 becomes {3=2, 7=5}. If the stored text cannot be parsed, the exception is
     * discarded and a new map replaces it, so older entries are lost on this write.
     */
    public void setTopBarLevelForNavItem(int level, int navItemUID)
    {
        String json = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM,null);
        HashMap<Integer, Integer> container = null;

        try
        {
            // Gson returns null when nothing has been stored, and the null check below covers that
            // case too.
            container = (HashMap<Integer, Integer>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());
        }
        catch (Exception e){}

        if(container == null)
        {
            container = new HashMap<Integer, Integer>();
        }

        container.put(navItemUID, level);

        // Writes with JSONObjectCreator while both methods read with Gson, so the text that helper
        // produces has to stay readable as a map of integer keys to integer values.
        sharedPreferences.edit().putString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, JSONObjectCreator.createJson(container)).apply();
    }

    /**
     * Returns 1 when nothing is stored, when the stored text cannot be parsed, or when the item
     * has no entry. For example, with {"7":5} saved, item 7 gives 5 and item 8 gives 1.
     */
    public int getTopBarLevelForNavItem(int navItemUID)
    {
        String json = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM,null);
        HashMap<Integer, Integer> container = null;

        try
        {
            container = (HashMap<Integer, Integer>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());
        }
        catch (Exception e){}

        if(container == null)
        {
            return 1;
        }

        Integer level = container.get(navItemUID);
        return level == null ? 1 : level;
    }

    private static final String KEY_SELECTED_NEWS_SOURCES = "KEY_SELECTED_NEWS_SOURCES";

    /**
     * Unlike the top-bar methods, this has no try/catch, so malformed stored text throws instead
     * of being replaced. A missing key makes Gson return null, which becomes an empty map.
     */
    private HashMap<Integer, List<Integer>> getSelectedNewsSources()
    {
        String json = sharedPreferences.getString(KEY_SELECTED_NEWS_SOURCES,null);
        HashMap<Integer, List<Integer>> container = (HashMap<Integer, List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());

        if(container == null)
        {
            container = new HashMap<Integer, List<Integer>>();
        }

        return container;
    }

    private void setSelectedNewsSources(HashMap<Integer, List<Integer>> sources)
    {
        sharedPreferences.edit().putString(KEY_SELECTED_NEWS_SOURCES, new Gson().toJson(sources)).apply();
    }

    /**
     * The map is parsed fresh on each call, so the list returned is a copy in memory. Changing it
     * does not change what is stored unless it is passed to setTeamNewsSources.
     */
    public List<Integer> getTeamNewsSources(int teamID)
    {
        HashMap<Integer, List<Integer>> container = getSelectedNewsSources();

        if(container.containsKey(teamID))
        {
            return container.get(teamID);
        }

        return new ArrayList<>();
    }

    /**
     * Read, change, write over the whole source map. A team's entry is replaced, not merged, so
     * passing an empty list stores an empty selection for that team.
     */
    public void setTeamNewsSources(List<Integer> sources, int teamID)
    {
        HashMap<Integer, List<Integer>> container = getSelectedNewsSources();
        container.put(teamID, sources);

        setSelectedNewsSources(container);
    }

    /**
     * Shared reader for the per-team and per-game line-type lists. Each key holds one JSON map
     * from uid to integer list, and a uid with no entry gives a new empty list rather than null.
     */
    private List<Integer> getSparseIntList(String key, int uid)
    {
        String json = sharedPreferences.getString(key,null);
        HashMap<Integer, List<Integer>> container = (HashMap<Integer, List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());

        if(container == null)
        {
            container = new HashMap<Integer, List<Integer>>();
        }

        if(container.containsKey(uid))
        {
            return container.get(uid);
        }

        return new ArrayList<>();
    }

    /**
     * Reads the current map for this key, replaces the uid's list, and writes the full map back
     * with Gson. Two callers that overlap can overwrite each other's changes, because each writes
     * the map it read.
     */
    private void saveSparseIntList(String key, int uid, List<Integer> values)
    {
        String json = sharedPreferences.getString(key,null);
        HashMap<Integer, List<Integer>> container = (HashMap<Integer, List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());

        if(container == null)
        {
            container = new HashMap<Integer, List<Integer>>();
        }

        container.put(uid, values);
        sharedPreferences.edit().putString(key, new Gson().toJson(container)).apply();
    }

    private static final String KEY_TEAM_NOTIFICATION_LINE_TYPES = "KEY_TEAM_NOTIFICATION_LINE_TYPES";

    /**
     * Types and subtypes are kept under separate keys, so saving one never changes the other.
     */
    public List<Integer> getTeamNotificationLineTypes(int teamUID)
    {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamUID);
    }

    public void setTeamNotificationLineTypes(int teamUID, List<Integer> values)
    {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamUID, values);
    }

    private static final String KEY_TEAM_NOTIFICATION_LINE_SUBTYPES = "KEY_TEAM_NOTIFICATION_LINE_SUBTYPES";

    public List<Integer> getTeamNotificationLineSubTypes(int teamUID)
    {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamUID);
    }

    public void setTeamNotificationLineSubTypes(int teamUID, List<Integer> values)
    {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamUID, values);
    }

    private static final String KEY_GAME_NOTIFICATION_LINE_TYPES = "KEY_GAME_NOTIFICATION_LINE_TYPES";

    /**
     * Game line types go through the same sparse-list helpers, under their own key and keyed by
     * game uid.
     */
    public List<Integer> getGameNotificationLineTypes(int gameUID)
    {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameUID);
    }

    public void setGameNotificationLineTypes(int gameUID, List<Integer> values)
    {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameUID, values);
    }

    private static final String KEY_GAME_NOTIFICATION_LINE_SUBTYPES = "KEY_GAME_NOTIFICATION_LINE_SUBTYPES";

    public List<Integer> getGameNotificationLineSubTypes(int gameUID)
    {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameUID);
    }

    public void setGameNotificationLineSubTypes(int gameUID, List<Integer> values)
    {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameUID, values);
    }

    /**
     * When nothing has been saved, this builds a default map with a placeholder team (TeamID 0,
     * DefaultTeam true, named "favorite players") for each of the leagues 1, 2, 4 and 6. That
     * default is not stored until a setter runs, so each call before then builds it again.
     */
    public HashMap<Integer,Team> getFavoriteTeamsMap()
    {
        HashMap<Integer,Team> container = gson.fromJson(sharedPreferences.getString(KEY_FAVORITE_TEAMS_MAP,null),
                new TypeToken<HashMap<Integer,Team>>(){}.getType());

        if(container == null)
        {
            container = new HashMap<Integer,Team>();

            int[] leagues = {1, 2, 4, 6};

            for(int league : leagues)
            {
                Team team = new Team();
                team.TeamID = 0;
                team.League = league;
                team.TeamName = "favorite players";
                team.DefaultTeam = true;

                container.put(league,team);
            }
        }

        return container;
    }

    public void setFavoriteTeamsMap(HashMap<Integer,Team> favoriteTeamsMap)
    {
        sharedPreferences.edit().putString(KEY_FAVORITE_TEAMS_MAP, gson.toJson(favoriteTeamsMap)).apply();
    }

    /**
     * Calls getFavoriteTeamsMap first, so the first save also stores the default placeholders for
     * the other listed leagues. For example, saving a team for league 2 stores leagues 1, 4 and 6
     * as placeholders as well.
     */
    public void saveFavoriteTeam(Team team, int league)
    {
        HashMap<Integer,Team> container = getFavoriteTeamsMap();
        container.put(league, team);

        setFavoriteTeamsMap(container);
    }

    /**
     * Has no fallback, so it returns null until setCustomTeamsMap has stored a value.
     */
    public HashMap<Integer,List<Team>> getCustomTeamsMap()
    {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAMS_MAP,null),
                new TypeToken<HashMap<Integer,List<Team>>>(){}.getType());
    }

    public void setCustomTeamsMap(HashMap<Integer,List<Team>> customTeamsMap)
    {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAMS_MAP, gson.toJson(customTeamsMap)).apply();
    }

    /**
     * Returns null either when nothing has been saved or when the game has no calendar event, so
     * callers cannot tell these two cases apart.
     */
    public Long getGameCalendarEvent(int gameUID)
    {
        String json = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES,null);
        HashMap<Integer, Long> container = gson.fromJson(json, new TypeToken<HashMap<Integer, Long>>(){}.getType());

        return container != null ? container.get(gameUID) : null;
    }

    /**
     * A null event id removes the game's entry, and any other value adds or replaces it. The map
     * is rewritten even after removing a game that was never present.
     */
    public void setGameCalendarEvent(int gameUID, Long eventID)
    {
        String json = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES,null);
        HashMap<Integer, Long> container = gson.fromJson(json, new TypeToken<HashMap<Integer, Long>>(){}.getType());

        if(container == null)
        {
            container = new HashMap<Integer, Long>();
        }

        if(eventID != null)
        {
            container.put(gameUID, eventID);
        }
        else
        {
            container.remove(gameUID);
        }

        String c = gson.toJson(container);
        sharedPreferences.edit().putString(KEY_USER_CALENDAR_GAMES, c).apply();
    }

    /**
     * Defaults to -1 when nothing is stored. Whatever fromValue returns for that value or a saved
     * one, a null result falls back to GAMES_LAYOUT_LIST.
     */
    public GamesLayoutStyle getGamesLayoutStyle()
    {
        int t =  sharedPreferences.getInt(KEY_GAMES_LAYOUT_STYLE,-1);
        GamesLayoutStyle layoutStyle = GamesLayoutStyle.Companion.fromValue(t);

        return layoutStyle == null ? GamesLayoutStyle.GAMES_LAYOUT_LIST : layoutStyle;
    }

    /**
     * Stores the enum's numeric value, not its name, so getGamesLayoutStyle depends on fromValue
     * mapping that number back to a style.
     */
    public void setGamesLayoutStyle(GamesLayoutStyle style)
    {
        sharedPreferences.edit().putInt(KEY_GAMES_LAYOUT_STYLE,style.getValue()).apply();
    }

    private static final String kKeyGamePlaysScoringType = "key_game_plays_scoring_type";

    public int getGamePlaysScoringType()
    {
        return sharedPreferences.getInt(kKeyGamePlaysScoringType, 0);
    }

    /**
     * Only 0 and 1 are kept. Any other value, for example 2 or -1, is saved as 0.
     */
    public void setGamePlaysScoringType(int type)
    {
        if(type < 0 || type > 1)
        {
            type = 0;
        }

        sharedPreferences.edit().putInt(kKeyGamePlaysScoringType, type).apply();
    }

    private static final String kKeyGamePlaysSortType = "key_game_plays_sort_type";
    public int getGamePlaysSortType()
    {
        return sharedPreferences.getInt(kKeyGamePlaysSortType, 0);
    }

    /**
     * Same rule as the scoring type: values outside 0..1 are saved as 0.
     */
    public void setGamePlaysSortType(int type)
    {
        if(type < 0 || type > 1)
        {
            type = 0;
        }

        sharedPreferences.edit().putInt(kKeyGamePlaysSortType, type).apply();
    }

    public int getNativeAdPct()
    {
        return sharedPreferences.getInt(KEY_NATIVE_AD_PCT,0);
    }

    public void setNativeAdPct(int pct)
    {
        sharedPreferences.edit().putInt(KEY_NATIVE_AD_PCT, pct).apply();
    }

    public long getLastPushTokenRefreshTime()
    {
        // Returns 0 until a time has been saved. The value is a plain long, and its unit is set by
        // the callers.
        return sharedPreferences.getLong(kLastPushTokenRefreshTime, 0);
    }

    public void setLastPushTokenRefreshTime(long time)
    {
        sharedPreferences.edit().putLong(kLastPushTokenRefreshTime, time).apply();
    }

    /**
     * The key is a local literal that must match the setter's. This returns null, not an empty
     * array, when nothing is stored, when parsing fails or when the team has no entry.
     */
    public int[] getTeamPlayersStatsFields(int teamID)
    {
        String key = "team_players_stats_fields";
        String json = sharedPreferences.getString(key,null);
        HashMap<Integer, int[]> container = null;

        try
        {
            container = (HashMap<Integer,int[]>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,int[]>>(){}.getType());
        }
        catch (Exception e){}

        if(container == null || !container.containsKey(teamID))
        {
            return null;
        }

        return container.get(teamID);
    }

    /**
     * Parse failures are discarded and a new map takes the old one's place, so a malformed stored
     * value is overwritten along with every other team's fields. The write goes through
     * JSONObjectCreator and the reads go through Gson.
     */
    public void setTeamPlayersStatsFields(int teamID, int[] values)
    {
        String key = "team_players_stats_fields";
        String json = sharedPreferences.getString(key,null);
        HashMap<Integer, int[]> container = null;

        try
        {
            container = (HashMap<Integer,int[]>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,int[]>>(){}.getType());
        }
        catch (Exception e){}


        if(container == null)
        {
            container = new HashMap<>();
        }

        container.put(teamID, values);

        sharedPreferences.edit().putString(key, JSONObjectCreator.createJson(container)).apply();
    }

    public int getSelectedTeamStatsTab()
    {
        return sharedPreferences.getInt("selected_team_stats_tab", 0);
    }

    public void setSelectedTeamStatsTab(int value)
    {
        sharedPreferences.edit().putInt("selected_team_stats_tab", value).apply();
    }

    private static final String USER_KEY_TEAM_NOTIFICATION_REMINDER_TIMES = "USER_KEY_TEAM_NOTIFICATION_REMINDER_TIMES";

    /**
     * Returns null when the team has no saved times or the stored text cannot be parsed. Callers
     * can then use getDefaultReminderTimes.
     */
    public List<Integer> getTeamNotificationReminderTimes(int teamID)
    {
        String json = sharedPreferences.getString(USER_KEY_TEAM_NOTIFICATION_REMINDER_TIMES,null);
        HashMap<Integer, List<Integer>> container = null;

        try
        {
            container = (HashMap<Integer,List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,List<Integer>>>(){}.getType());
        }
        catch (Exception e){}

        if(container == null || !container.containsKey(teamID))
        {
            return null;
        }

        return container.get(teamID);
    }

    /**
     * Read, change, write for one team. When the stored text cannot be parsed, it is replaced by a
     * map that holds only this team's entry.
     */
    public void setTeamNotificationReminderTimes(int teamID, List<Integer> values)
    {
        String json = sharedPreferences.getString(USER_KEY_TEAM_NOTIFICATION_REMINDER_TIMES,null);
        HashMap<Integer, List<Integer>> container = null;

        try
        {
            container = (HashMap<Integer,List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,List<Integer>>>(){}.getType());
        }
        catch (Exception e){}


        if(container == null)
        {
            container = new HashMap<>();
        }

        container.put(teamID, values);

        sharedPreferences.edit().putString(USER_KEY_TEAM_NOTIFICATION_REMINDER_TIMES, JSONObjectCreator.createJson(container)).apply();
    }

    private static final String USER_KEY_GAME_NOTIFICATION_REMINDER_TIMES = "USER_KEY_GAME_NOTIFICATION_REMINDER_TIMES";

    /**
     * Same rules as the team reminder times, under a separate key and keyed by game id.
     */
    public List<Integer> getGameNotificationReminderTimes(int gameID)
    {
        String json = sharedPreferences.getString(USER_KEY_GAME_NOTIFICATION_REMINDER_TIMES,null);
        HashMap<Integer, List<Integer>> container = null;

        try
        {
            container = (HashMap<Integer,List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,List<Integer>>>(){}.getType());
        }
        catch (Exception e){}

        if(container == null || !container.containsKey(gameID))
        {
            return null;
        }

        return container.get(gameID);
    }

    /**
     * Replaces this game's list in the game reminder map and writes it back through
     * JSONObjectCreator.
     */
    public void setGameNotificationReminderTimes(int gameID, List<Integer> values)
    {
        String json = sharedPreferences.getString(USER_KEY_GAME_NOTIFICATION_REMINDER_TIMES,null);
        HashMap<Integer, List<Integer>> container = null;

        try
        {
            container = (HashMap<Integer,List<Integer>>) (new Gson()).fromJson(json, new TypeToken<HashMap<Integer,List<Integer>>>(){}.getType());
        }
        catch (Exception e){}


        if(container == null)
        {
            container = new HashMap<>();
        }

        container.put(gameID, values);

        sharedPreferences.edit().putString(USER_KEY_GAME_NOTIFICATION_REMINDER_TIMES, JSONObjectCreator.createJson(container)).apply();
    }

    private static final String USER_KEY_DEFAULT_REMINDER_TIMES = "USER_KEY_DEFAULT_REMINDER_TIMES";

    /**
     * Has no default, so it returns null until a list has been saved.
     */
    public List<Integer> getDefaultReminderTimes()
    {
        return gson.fromJson(sharedPreferences.getString(USER_KEY_DEFAULT_REMINDER_TIMES,null),
                new TypeToken<ArrayList<Integer>>(){}.getType());
    }

    public void setDefaultReminderTimes(List<Integer> times)
    {
        sharedPreferences.edit().putString(USER_KEY_DEFAULT_REMINDER_TIMES, gson.toJson(times)).apply();
    }

    public boolean hasDeniedNotificationsPermission()
    {
        return sharedPreferences.getBoolean(kHasDeniedNotificationsPermission, false);
    }

    /**
     * Can only set the flag to true. No method here sets it back to false, although remove(String)
     * with the same key string would clear it.
     */
    public void setHasDeniedNotificationsPermission()
    {
        sharedPreferences.edit().putBoolean(kHasDeniedNotificationsPermission, true).apply();
    }

    public int getActiveTheme()
    {
        // Returns -1 until a theme has been saved, so callers can tell "never chosen" from any
        // saved value.
        return sharedPreferences.getInt(kKeyActiveTheme, -1);
    }

    public void setActiveTheme(int theme)
    {
        sharedPreferences.edit().putInt(kKeyActiveTheme, theme).apply();
    }
}
