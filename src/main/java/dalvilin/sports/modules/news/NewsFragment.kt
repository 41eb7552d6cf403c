/*
 * Shows the news Compose page inside a fragment. newInstance stores the optional league and team
 * ids in the arguments bundle. onCreateView reads them back and passes them to NewsPage inside
 * AppTheme. The composition is disposed when the view tree's lifecycle is destroyed.
 */
package dalvilin.sports.modules.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.theme.AppTheme

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {
    companion object {
        fun newInstance(leagueId: Int? = null, teamId: Int? = null): NewsFragment {
            val nf = NewsFragment()
            val args = Bundle()
            // A Bundle int cannot hold null, so absent ids are stored as -1, and NewsPage receives
            // -1 for them.
            args.putInt("leagueID", leagueId ?: -1)
            args.putInt("teamID", teamId ?: -1)
            nf.arguments = args
            return nf
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws when arguments is null, so the fragment must be created through
        // newInstance or given a bundle; a missing key reads as 0, not -1.
        val leagueID = arguments?.getInt("leagueID")!!
        val teamID = arguments?.getInt("teamID")!!

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Box(
                        contentAlignment = Alignment.TopStart, // Align children to the top-start (top-left)
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(bottom = 56.dp)
                    ) {
                        NewsPage(leagueID, teamID)
                    }
                }
            }
        }
    }
}
