/*
 * Shows the games for one league week that have reasons available, as a Compose screen backed by a
 * Hilt-provided view model. The companion's launch packs the league, week and date into an Intent
 * under the EXTRA_ constants. onCreate builds a scaffold whose title comes from the view model's
 * league and week, and whose body switches on the Resource state that getTeams returns. Choosing
 * an entry opens InsideEdgeReasonsActivity for that game and team and logs an analytics event. An
 * error shows a modal whose dismissal closes the screen.
 */
package dalvilin.sports.modules.insideedge.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.flurry.android.FlurryAgent
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.modules.common.ErrorModal
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivity
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import org.joda.time.DateTime

/**
 * InsideEdgeReasonsTeamsActivity is the Activity which displays a list of games for which reasons
 * are available, as provided by the [InsideEdgeReasonsTeamsActivityViewModel].
 */
@AndroidEntryPoint
class InsideEdgeReasonsTeamsActivity : Hilt_InsideEdgeReasonsTeamsActivity() {

    private val viewModel: InsideEdgeReasonsTeamsActivityViewModel by viewModels()

    /**
     * Whatever reads the extras must use these same keys, or it will find nothing under them.
     */
    companion object {
        const val EXTRA_DATE = "kExtraDate"
        const val EXTRA_LEAGUE = "kExtraLeague"
        const val EXTRA_WEEK = "kExtraWeek"

        /**
         * Create an intent to launch the InsideEdgeReasonsTeamsActivity
         */
        fun launch(context: Context, league: League, week: Int, date: DateTime) {
            val intent = Intent(context, InsideEdgeReasonsTeamsActivity::class.java)
            // The league travels as whatever JSONObjectCreator.createJson returns, not as the
            // League object itself, so a reader must parse it back.
            intent.putExtra(EXTRA_LEAGUE, JSONObjectCreator.createJson(league))
            intent.putExtra(EXTRA_WEEK, week)
            // The date is stored as epoch milliseconds (a Long), so a reader must rebuild the
            // DateTime from that number.
            intent.putExtra(EXTRA_DATE, date.millis)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; the Scaffold's
        // innerPadding then keeps content clear of them.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        // Inside the Column lambda, `this` is the ColumnScope receiver, so this alias is what
        // gives the click handler an Activity context for launching.
        val activity = this
        setContent {
            AppTheme (false) {
                Scaffold(
                    topBar = {
                        val text = viewModel.league.weekHeaderText(viewModel.week) + " Reasons to Win"
                        TopAppBar(text, onBack = { finish() })
                    },
                    content = { innerPadding ->
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.secondaryContainer)
                                .padding(innerPadding),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Called during composition, so the body redraws from whichever state
                            // (Loading, Success or Error) getTeams yields at that time.
                            when (val teams = viewModel.getTeams()) {
                                is Resource.Loading -> {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // A 24dp-wide spinner, centred by the full-size Box around
                                        // it.
                                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                                    }
                                }

                                is Resource.Success -> {
                                    // The !! throws if a Success ever carries null data.
                                    val teamsValue = teams.data!!
                                    // TeamsList receives maxReasons along with the items; the
                                    // trailing lambda gets the tapped item, whose ReasonsGameID
                                    // and TeamID select the detail screen.
                                    TeamsList(
                                        teamsValue,
                                        viewModel.maxReasons
                                    ) { teamCount ->
                                        InsideEdgeReasonsActivity.launch(
                                            activity,
                                            teamCount.ReasonsGameID,
                                            teamCount.TeamID,
                                            null
                                        )
                                        // Logged after the launch call, with both IDs converted to
                                        // strings for the event parameters.
                                        FlurryAgent.logEvent(
                                            "Reasons_Game_Selected",
                                            hashMapOf(
                                                "leagueID" to viewModel.league.LeagueID.toString(),
                                                "gameID" to teamCount.ReasonsGameID.toString()
                                            )
                                        )
                                    }
                                }

                                is Resource.Error -> {
                                    // A null message is shown as an empty string, and dismissing
                                    // the modal finishes the activity rather than retrying.
                                    ErrorModal(true, "Error",
                                        teams.message.orEmpty()) { finish() }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
