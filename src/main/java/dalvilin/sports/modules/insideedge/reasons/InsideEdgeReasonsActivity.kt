/*
 * Shows the reasons behind one game's prediction. The activity is started with a game id, a
 * primary team id and, optionally, the game as JSON in the intent extras. It takes its data from a
 * Hilt-provided view model and renders it with Compose: a spinner while loading, an error modal
 * that closes the screen when dismissed, or the reasons view on success. The title uses the loaded
 * prediction's team names and stays empty until data arrives.
 */
package dalvilin.sports.modules.insideedge.reasons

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
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource

@AndroidEntryPoint
class InsideEdgeReasonsActivity : Hilt_InsideEdgeReasonsActivity() {

	companion object {
		const val EXTRA_GAME_ID: String = "EXTRA_GAME_ID"
		const val EXTRA_PRIMARY_TEAM_ID: String = "EXTRA_PRIMARY_TEAM_ID"
		const val EXTRA_GAME: String = "EXTRA_GAME"

		/**
		 * The game extra is added only when a game is passed, so EXTRA_GAME may be missing from
		 * the intent while both ids are always present.
		 */
		fun launch(context: Context, gameId: Int, primaryTeamId: Int, game: Game?) {
			Intent(context, InsideEdgeReasonsActivity::class.java).apply {
				putExtra(EXTRA_GAME_ID, gameId)
				putExtra(EXTRA_PRIMARY_TEAM_ID, primaryTeamId)
				game?.let {
					putExtra(EXTRA_GAME, it.toJson())
				}
			}.also {
				context.startActivity(it)
			}
		}
	}

	private val viewModel: InsideEdgeReasonsActivityViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Edge-to-edge drawing is turned on before super.onCreate; the Scaffold padding applied to
		// the Column keeps the content inset.
		WindowCompat.enableEdgeToEdge(window)
		super.onCreate(savedInstanceState)

		setContent {

			val data = viewModel.getReasonsData()

			// Success data is a pair of the prediction and its reasons, unpacked with !!, so a
			// Success carrying null data would throw here.
			val titleText: String = if (data is Resource.Success) {
				val gamePrediction = data.data!!.first
				gamePrediction.AwayTeamName + " @ " + gamePrediction.HomeTeamName
			} else {
				""
			}

			AppTheme {
				Scaffold(
					topBar = {
						TopAppBar(
							title = titleText,
							onBack = { finish() }
						)
					}
				) { padding ->

					Column(
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start,
						modifier = Modifier
							.fillMaxSize()
							.background(MaterialTheme.colorScheme.primaryContainer)
							.padding(padding)
					) {

						// Each Resource state maps to exactly one body; a null error message is
						// shown as an empty string.
						when (data) {

							is Resource.Loading -> Box(
								modifier = Modifier.fillMaxSize(),
								contentAlignment = Alignment.Center
							) {
								CircularProgressIndicator(modifier = Modifier.width(24.dp))
							}

							is Resource.Error ->
								ErrorModal(
									visible = true,
									title = "Error",
									message = data.message ?: "",
									onDismiss = { finish() }
								)


							is Resource.Success -> {

								val gamePrediction = data.data!!.first
								val gamePredictionReasons = data.data!!.second

								// With HomeTeamID 10, a primary id of 10 gives index 1 and any
								// other id, such as 7, gives 0.
								InsideEdgeReasonsView(
									gamePrediction = gamePrediction,
									// 1 when the primary team is the home team, otherwise 0
									primaryTeamIndex = if (gamePrediction.HomeTeamID != viewModel.getPrimaryTeamId()) 0 else 1,
									gamePredictionReasons = gamePredictionReasons
								)
							}
						}
					}
				}
			}
		}
	}
}
