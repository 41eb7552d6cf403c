/*
 * Shows one player's details screen. On creation it reads the player and league ids from the
 * launching intent and hands them to the view model. It then renders a Compose scaffold whose body
 * depends on the view model's player resource. The top bar shows the player's name, an optional
 * favorite toggle and a back action that finishes the activity. The companion's launch method
 * builds the matching intent.
 */
package dalvilin.sports.modules.player.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.R
import dalvilin.sports.modules.common.ErrorModal
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils

@AndroidEntryPoint
class PlayerDetailsActivity : Hilt_PlayerDetailsActivity() {
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while onCreate runs again.
     */
    private val viewModel: PlayerDetailsActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window draws behind the system bars, which is why the content column below applies
        // the scaffold's innerPadding.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        // A missing extra defaults to 0, so an intent built without launch() passes 0 for that id.
        // The player id goes first and the league id second.
        viewModel.setupLeagueAndPlayer(
            intent.getIntExtra(EXTRA_PLAYER_ID, 0),
            intent.getIntExtra(EXTRA_LEAGUE_ID, 0)
        )

        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(viewModel.playerName, {
                            if (viewModel.shouldShowFavoriteButton) {
                                IconButton(onClick = { viewModel.toggleFavorite() }) {
                                    // A favorite shows the filled star tinted primary, and a
                                    // non-favorite shows the outline star tinted
                                    // onSecondaryContainer. The contentDescription is null.
                                    Icon(
                                        painter = painterResource(
                                            if (viewModel.isFavorite)
                                                R.drawable.ic_star_white_36dp
                                            else
                                                R.drawable.ic_star_border_white_36dp
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = if (viewModel.isFavorite) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSecondaryContainer
                                    )
                                }
                            }
                        }, {
                            // The back action closes this screen and returns to whatever started
                            // it.
                            finish()
                        })
                    },
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .padding(innerPadding)
                    ) {
                        // Only Loading and Success get their own branches. Any other Resource
                        // subtype falls through to the error modal.
                        when (viewModel.player) {
                            is Resource.Loading -> {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    // The spinner is centered in a full-size box, so it sits in
                                    // the middle of the padded content area.
                                    CircularProgressIndicator(modifier = Modifier.width(24.dp))
                                }
                            }

                            is Resource.Success -> {
                                // The theme is checked here, so the stats and news URLs passed to
                                // the view match the current light or dark setting.
                                val isDarkMode = UIUtils.isMaterialDarkTheme(this@PlayerDetailsActivity)
                                
                                PlayerDetailsView(
                                    viewModel.player.data!!,
                                    viewModel.leagueId,
                                    viewModel.getPlayerStatsUrl(isDarkMode),
                                    viewModel.getPlayerNewsUrl(isDarkMode)
                                )
                            }

                            else -> {
                                // Dismissing the modal finishes the activity, so a failed load
                                // never leaves an empty screen behind.
                                ErrorModal(true, "Error", "Unable to load player data") {
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The keys are private, so launch is the only way outside this class to put the ids under
         * matching names.
         */
        private const val EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID"
        private const val EXTRA_PLAYER_ID = "EXTRA_PLAYER_ID"

        fun launch(context: Context, playerId: Int, leagueId: Int) {
            val intent = Intent(context, PlayerDetailsActivity::class.java)
            intent.putExtra(EXTRA_LEAGUE_ID, leagueId)
            intent.putExtra(EXTRA_PLAYER_ID, playerId)
            // Each call starts a new instance with the given ids.
            context.startActivity(intent)
        }
    }
}
