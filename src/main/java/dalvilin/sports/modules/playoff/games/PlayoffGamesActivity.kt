package dalvilin.sports.modules.playoff.games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator

@AndroidEntryPoint
class PlayoffGamesActivity : ComponentActivity() {

    companion object {
        const val EXTRA_PLAYOFF_SERIES = "EXTRA_PLAYOFF_SERIES"

        /**
         * Needs no result back; the caller's context starts the screen directly.
         */
        fun launch(context: Context, leagueId: Int, playoffSeries: PlayoffSerie) {
            val intent = Intent(context, PlayoffGamesActivity::class.java)
            // "leagueID" is a bare string key, unlike EXTRA_PLAYOFF_SERIES, so a reader must match
            // this exact spelling.
            intent.putExtra("leagueID", leagueId)
            // The series travels as a JSON string rather than as an object, so whoever reads this
            // extra must parse it back.
            intent.putExtra(EXTRA_PLAYOFF_SERIES, JSONObjectCreator.createJson(playoffSeries))
            context.startActivity(intent)
        }
    }

    private val viewModel: PlayoffGamesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so content draws behind the system bars;
        // the Scaffold's innerPadding keeps the list clear of them.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                val playoffSeries = viewModel.playoffSeries

                // In the Column below, background comes before padding(innerPadding), so the color
                // fills the inset area under the bars while the children stay inside it.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = "${playoffSeries.Team1Nickname} vs ${playoffSeries.Team2Nickname}",
                            onBackClick = { finish() }
                        )
                    }
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each state fills the whole area below the top bar, so only one of
                        // spinner, error text or list shows at a time.
                        when (val gamesState = viewModel.games) {
                            is Resource.Loading -> {
                                Box(
                                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.width(24.dp)
                                    )
                                }
                            }
                            is Resource.Error -> {
                                Box(
                                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "error loading",
                                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                                        fontSize = 14.sp
                                    )
                                }
                            }
                            is Resource.Success -> {
                                // data!! throws if a Success state ever carries null data.
                                PlayoffGamesList(
                                    games = gamesState.data!!,
                                    leagueId = viewModel.leagueId,
                                    onGameSelected = { game ->
                                        val intent = Intent(this@PlayoffGamesActivity, GameActivity::class.java)
                                        intent.putExtra("gameID", game.GameID)
                                        startActivity(intent)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
