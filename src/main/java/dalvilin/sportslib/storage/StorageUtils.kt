/*
 * Stores the chosen conference for each league as one JSON map in a preferences DataStore. Reading
 * maps every preferences emission to a Conference from the caller's list. Writing decodes the same
 * map, sets one entry and encodes the map again.
 */
package dalvilin.sportslib.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import dalvilin.sportsdata.data.Conference

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")

/**
 * Key for a JSON object from league id to conference id, such as {"3":7}; Gson turns the string
 * keys back into Int.
 */
private val ACTIVE_CONFERENCE_FOR_LEAGUE = stringPreferencesKey("active_league_conference_map")

fun getActiveConferenceForLeague(
    context: Context,
    leagueId: Int,
    conferences: List<Conference>,
): Flow<Conference?> {
    return context.dataStore.data.map { preferences ->
        val key = preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] ?: "{}"
        val type = object : TypeToken<HashMap<Int, Int>>() {}.type
        val selectedConferenceMap: HashMap<Int, Int> = Gson().fromJson(key, type)
        // With {"3":7} and leagueId 3, this is 7; an empty conferences list still gives null.
        val selectedConferenceId = selectedConferenceMap[leagueId]
        // Falls back to the first conference when none is stored for this league
        conferences.firstOrNull { it.ConferenceID == selectedConferenceId } ?: conferences.firstOrNull()
    }
}

suspend fun setActiveConferenceForLeague(
    context: Context,
    leagueId: Int,
    conferenceId: Int
) {
    // Decoding, changing and re-encoding inside one edit keeps the other leagues' entries: {"3":7}
    // with league 5 and conference 9 becomes {"3":7,"5":9}.
    context.dataStore.edit { preferences ->
        val existing = preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] ?: "{}"
        val type = object : TypeToken<HashMap<Int, Int>>() {}.type
        val selectedConferenceMap: HashMap<Int, Int> = Gson().fromJson(existing, type)
        selectedConferenceMap[leagueId] = conferenceId
        preferences[ACTIVE_CONFERENCE_FOR_LEAGUE] = Gson().toJson(selectedConferenceMap)
    }
}
