/*
 * Keeps per-league user state as JSON strings inside a preferences data store reached through
 * context.dataStore. Each setting lives under one string key whose value is a Gson-encoded map
 * from league id to that league's value. Readers decode the whole map on every emission of the
 * store's data flow and pick out one league. Writers decode, change one entry and re-encode inside
 * a single edit, so other leagues' entries are kept.
 */
package dalvilin.sportslib.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.EventCount
import java.lang.reflect.Type

object SportsDataStore {

    private val gson = Gson()

    /**
     * Stores every league's chosen conference id together as one JSON map.
     */
    private val ACTIVE_CONFERENCE_FOR_LEAGUE = stringPreferencesKey("active_league_conference_map")

    fun getActiveConferenceForLeague(context: Context, leagueId: Int, conferences: List<Conference>): Flow<Conference?> =
        context.dataStore.data.map { preferences ->
            val activeConferencesForLeague = gson.fromJson<HashMap<Int, Int?>>(preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] ?: "{}", object : TypeToken<HashMap<Int, Int?>>(){}.type)
            val activeConferenceId = activeConferencesForLeague[leagueId]
            // Falls back to the first conference when the stored id is absent or not in the list.
            // Example: stored {"3":7}, leagueId 3, conferences with ids 5 and 7 gives 7; if 7 is
            // missing it gives 5; an empty list gives null.
            conferences.firstOrNull { it.ConferenceID == activeConferenceId } ?: conferences.firstOrNull()
        }

    suspend fun setActiveConferenceForLeague(context: Context, leagueId: Int, conferenceId: Int) {
        context.dataStore.edit { preferences ->
            val activeConferencesForLeague = gson.fromJson<HashMap<Int, Int?>>(preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] ?: "{}", object : TypeToken<HashMap<Int, Int?>>() {}.type)
            activeConferencesForLeague[leagueId] = conferenceId
            preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] = gson.toJson(activeConferencesForLeague)
        }
    }

    private val EVENT_COUNTS_MAP = stringPreferencesKey("event_counts_map")
    /**
     * A type token is needed because Gson cannot learn the map's generic key and value types at
     * runtime.
     */
    private val eventCountsMapGsonType = object : TypeToken<HashMap<Int?, List<EventCount>>?>(){}.type

    fun getEventCounts(context: Context, leagueId: Int): Flow<List<EventCount>> =
        context.dataStore.data.map {
            // With no stored string, Gson returns null for a null input, so the elvis below yields
            // an empty list.
            val eventCountsMap: HashMap<Int?, List<EventCount>>? = gson.fromJson(it[EVENT_COUNTS_MAP], eventCountsMapGsonType)
            eventCountsMap?.get(leagueId) ?: listOf()
        }

    suspend fun setEventCounts(context: Context, leagueId: Int, eventCounts: List<EventCount>) {
        context.dataStore.edit {
            val eventCountsMap: HashMap<Int?, List<EventCount>>? = gson.fromJson(it[EVENT_COUNTS_MAP], eventCountsMapGsonType)
            // Starts a fresh map when nothing has been stored yet, so the first write still
            // succeeds.
            val newEventCountsMap = eventCountsMap ?: hashMapOf()
            newEventCountsMap[leagueId] = eventCounts
            it[EVENT_COUNTS_MAP] = gson.toJson(newEventCountsMap)
        }
    }
}
