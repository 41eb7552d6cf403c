/*
 * Shows a tennis player's bio in a Compose view hosted by a fragment. The fragment reads the UI
 * state from the view model it shares with its activity. It then draws one of three screens: an
 * error view, a centred spinner, or the bio rows. PlayerBio turns each nullable player field into
 * text, and BioRow draws a label, the value or a dash, and a divider.
 */
package dalvilin.sports.modules.player.tennis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dalvilin.sports.modules.dashboard.rankings.ErrorView
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.TennisPlayer

/**
 * The tennis player's bio page, drawn from the player that the activity's view model loads.
 */
class PlayerBioFragment : Fragment() {

    /**
     * activityViewModels scopes this view model to the host activity, so this page reads the same
     * state as the activity and its other pages.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which for a
            // fragment's view is the view lifecycle and not the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // collectAsState recomposes this block each time uiState emits a new value.
                    val uiState by viewModel.uiState.collectAsState()
                    val player = uiState.player
                    // The error view appears only while no player is loaded. Once a player exists,
                    // the bio is drawn even if an error is also set.
                    if (player == null && uiState.error != null) {
                        ErrorView()
                    } else if (player == null) {
                        // No player and no error means the load is still running.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.width(24.dp))
                        }
                    } else {
                        PlayerBio(player)
                    }
                }
            }
        }
    }
}

@Composable
private fun PlayerBio(player: TennisPlayer) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        BioRow("singles rank", player.singlesRank?.toString())
        // A best rank of 5 with a date reads "5 (date)", and without a date it reads "5". With no
        // rank the value is null and BioRow shows a dash.
        BioRow("best rank", player.bestRank?.let { rank ->
            player.getBestRankDate()?.let { "$rank ($it)" } ?: rank.toString()
        })
        BioRow("points", player.singlesPoints?.toString())
        BioRow("tournaments played", player.tournamentsPlayed?.toString())
        BioRow("plays", player.playingHand)
    }
}

@Composable
private fun BioRow(label: String, value: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // weight(1f) gives the label all the leftover width, which pushes the value to the right
        // edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 16.sp
        )
        Text(
            text = value ?: "-",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp
        )
    }
    // The divider is drawn below the row, so every row, the last one included, ends with a line.
    HorizontalDivider()
}
