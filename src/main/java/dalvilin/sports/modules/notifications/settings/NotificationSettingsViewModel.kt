/*
 * Holds the state behind a team's notification settings sheet: the ticked news source, line type,
 * line subtype and reminder time IDs, plus the news source list fetched for the team. Until
 * initializeData runs with the notification being edited, every selection list is empty and
 * newsSources stays Loading. That call reloads the matching list from LocalStorage and, for news,
 * starts a fetch through TeamRepository. The two item getters build labelled choices from the
 * league alone and keep no state.
 */
package dalvilin.sports.modules.notifications.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.modules.notifications.SetNotificationsCategory
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.TeamRepository
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val localStorage: LocalStorage,
    private val teamRepository: TeamRepository
) : ViewModel() {
    /**
     * Compose state that only this class assigns, so the UI can observe it but not write to it;
     * getNewsSources replaces it with Success or Error.
     */
    var newsSources: Resource<List<NewsSource>> by mutableStateOf(Resource.Loading())
        private set

    /**
     * Snapshot state list of news source IDs, so any change to its entries redraws the UI that
     * reads it.
     */
    val selectedNewsSources = mutableStateListOf<Int>()

    val selectedLineTypes = mutableStateListOf<Int>()
    // Line Type. 1=Run line (spread), 2=Money Line, 3=Over/Under
    val selectedLineSubTypes = mutableStateListOf<Int>()

    val selectedReminderTimes = mutableStateListOf<Int>()

    fun initializeData(
        category: SetNotificationsCategory,
        notification: Notification
    ) {

        // 56 = news notification
        if (notification.NotificationType == 56 && category is SetNotificationsCategory.CategoryTeam) {
            // Clearing first keeps a repeated call from stacking duplicate IDs, and a null from
            // storage leaves the list empty.
            selectedNewsSources.clear()

            selectedNewsSources.addAll(
                localStorage.getTeamNewsSources(category.teamId) ?: emptyList()
            )

            getNewsSources(leagueId = category.league.LeagueID, teamId = category.teamId)
        }

        // 76 = line types, 82 = reminder times: the sheet starts from the team's stored choices,
        // as the news sources do, so closing it unchanged saves them back as they were.
        if (notification.NotificationType == 76 && category is SetNotificationsCategory.CategoryTeam) {
            selectedLineTypes.clear()
            selectedLineTypes.addAll(localStorage.getTeamNotificationLineTypes(category.teamId) ?: emptyList())
            selectedLineSubTypes.clear()
            selectedLineSubTypes.addAll(localStorage.getTeamNotificationLineSubTypes(category.teamId) ?: emptyList())
        }
        if (notification.NotificationType == 82 && category is SetNotificationsCategory.CategoryTeam) {
            selectedReminderTimes.clear()
            selectedReminderTimes.addAll(localStorage.getTeamNotificationReminderTimes(category.teamId) ?: emptyList())
        }
    }

    private fun getNewsSources(leagueId: Int, teamId: Int) {
        // Reset before launching, so a second fetch shows Loading instead of the previous result
        // or error.
        newsSources = Resource.Loading()
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Only the repository call moves to IO; the state writes before and after it stay
                // on the main dispatcher that the coroutine was launched on.
                val news = withContext(Dispatchers.IO) {
                    teamRepository.getTeamNewsSources(leagueId = leagueId, teamId = teamId)
                }

                newsSources = Resource.Success(news)
            } catch (e: Exception) {
                // Any exception becomes an Error, and a null message is stored as an empty string.
                newsSources = Resource.Error(e.message ?: "")
            }
        }
    }

    /**
     * League 1 gives [2 money line, 1 run line], league 6 gives [2 money line, 1 puck line], and
     * any other league gives [1 point spread, 2 money line]; over/under (3) is then appended, so
     * every league ends with three choices. This list matches the one that
     * SettingsAdapter.updateWithLineTypes builds, so a change to one should be made to the other.
     */
    fun getLineSubTypeItems(category: SetNotificationsCategory): List<Pair<Int, String>> {
        val lineTypeItems: ArrayList<Pair<Int, String>> = when (category.league.LeagueID) {
            1 -> {
                arrayListOf(
                    2 to "money line",
                    1 to "run line",
                )
            }

            6 -> {
                arrayListOf(
                    2 to "money line",
                    1 to "puck line",
                )
            }

            else -> {
                arrayListOf(
                    1 to "point spread",
                    2 to "money line",
                )
            }
        }

        lineTypeItems.add(3 to "over/under")
        return lineTypeItems
    }

    /**
     * Leagues whose sport ID is 2 or 3 get the single choice 3; every other league gets an empty
     * list and so has nothing to pick.
     */
    fun getLineTypeItems(category: SetNotificationsCategory): List<Pair<Int, String>> {
        val sportId = League.sportIDFromID(category.league.LeagueID)
        if (sportId != 2 && sportId != 3) {
            return emptyList()
        }

        return listOf(3 to "include 2nd half lines")
    }
}
