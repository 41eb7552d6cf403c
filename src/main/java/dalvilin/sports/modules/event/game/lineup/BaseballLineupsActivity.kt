package dalvilin.sports.modules.event.game.lineup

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
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.modules.common.ErrorModal
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.BaseballGameLineup
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator

@AndroidEntryPoint
class BaseballLineupsActivity : Hilt_BaseballLineupsActivity() {
    
    /**
     * The view model is scoped to this activity and outlives configuration changes, so lineups are
     * not reloaded on rotation.
     */
    private val viewModel : BaseballLineupActivityViewModel by viewModels()
    
    companion object
    {
        fun launch(context: Context, game : Game, league : League) : Unit
        {
            val intent = Intent(context, BaseballLineupsActivity::class.java);
            // The game and league travel as JSON strings under these two keys, so whatever reads
            // the extras must use the same keys.
            intent.putExtra("EXTRA_GAME", game.toJson());
            intent.putExtra("EXTRA_LEAGUE", JSONObjectCreator.createJson(league));
            context.startActivity(intent);
        }
    }
    
    override fun onCreate(savedInstanceState : Bundle?)
    {
        // Content draws behind the system bars, so the Scaffold's inner padding applied to the
        // Column is what keeps the lineup clear of them.
        WindowCompat.enableEdgeToEdge(window);
        super.onCreate(savedInstanceState);
        
        // Kept so the back and dismiss lambdas finish this activity rather than resolving `this`
        // inside a composable scope.
        val activity = this;
        setContent {
            AppTheme {
                Scaffold (
                    topBar = {
                        val title = viewModel.game.AwayTeamAbbrev + " @ " + viewModel.game.HomeTeamAbbrev;
                        TopAppBar(title, onBack = {
                            activity.finish();
                        })
                    },
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.secondaryContainer)
                                .padding(it),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                            
                        ) {
                            // Rebuilt whenever the lineups state changes; each state replaces the
                            // whole body.
                            when (val widgetResource = viewModel.lineups) {
                                is Resource.Loading -> {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                                    }
                                }
                        
                                is Resource.Error -> {
                                    // Dismissing the error closes the screen; there is no retry
                                    // here.
                                    ErrorModal(true, "Error", "error loading", onDismiss = { activity.finish() })
                                }
                        
                                is Resource.Success -> {
                                    val game = viewModel.game;
                                    val league = viewModel.league;
                                    // A Success holding null data throws here.
                                    val lineupWidgetData = (widgetResource as Resource.Success<BaseballGameLineup>).data!!;
                                    
                                    BaseballLineupsView(game = game, league = league, lineup = lineupWidgetData);
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
