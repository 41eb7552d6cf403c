/*
 * Shows a golf leaderboard as a Compose view inside a Hilt-injected fragment. newInstance stores
 * the tournament JSON in the fragment arguments, and onCreateView reads it back, parses it into a
 * GolfTournament and passes it with the current league to GolfLeaderboardPage inside AppTheme.
 */
package dalvilin.sports.modules.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.SportsApplication
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.utilities.JSONObjectCreator

@AndroidEntryPoint
class GolfLeaderboardFragment : Hilt_GolfLeaderboardFragment() {   
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so it is released
            // when the view is destroyed rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                        , contentAlignment = Alignment.TopStart
                    ) {
                        val league = SportsApplication.getLeague()
                        // The tournament is passed in as JSON through the fragment arguments
                        val tournament = arguments?.getString(kExtraTournament)?.let {
                            JSONObjectCreator.createObject(it, GolfTournament::class.java)
                        }
                        // The tournament is null when the arguments or the key are missing, for
                        // example when the fragment was built without newInstance, and the page
                        // gets that null.
                        GolfLeaderboardPage(league, tournament)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * newInstance and onCreateView must use this same key to pass the tournament.
         */
        private const val kExtraTournament = "kExtraTournament"

        @JvmStatic
        fun newInstance(tournamentJSON: String): GolfLeaderboardFragment {
            return GolfLeaderboardFragment().apply {
                arguments = Bundle().apply {
                    putString(kExtraTournament, tournamentJSON)
                }
            }
        }
    }
}
