package dalvilin.sports.modules.notifications.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.modules.common.MediumTopAppBar
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.JSONObjectCreator

@AndroidEntryPoint
class NotificationsListActivity : Hilt_NotificationsListActivity() {

    /**
     * Scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel : NotificationsListActivityViewModel
            by viewModels()

    companion object {

        private const val EXTRA_LEAGUE = "EXTRA_LEAGUE"

        // The league is sent as a JSON string because the intent carries it as a plain string
        // extra.
        fun launch(context: Context, league : League){
            val intent = Intent(context, NotificationsListActivity::class.java)
            intent.putExtra(EXTRA_LEAGUE, JSONObjectCreator.createJson(league))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge lets the content draw behind the system bars, so the Scaffold's
        // innerPadding is what keeps the column clear of them.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        // Reads back the JSON string written by launch and rebuilds the League from it.
        val leagueString = intent.getStringExtra(EXTRA_LEAGUE)
        val league = JSONObjectCreator
            .createObject(leagueString, League::class.java)

        setContent {

            // The remembered app bar state keeps the collapse position across recompositions; the
            // nestedScroll modifier feeds list scrolling into it.
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                rememberTopAppBarState()
            )

            AppTheme {
                Scaffold(
                    modifier = Modifier
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {

                        val onArrowBackIconClick = {
                            finish()
                        }

                        MediumTopAppBar(
                            title = "Set Notifications",
                            scrollBehavior = scrollBehavior,
                            onArrowBackIconClick = onArrowBackIconClick
                        )
                    }
                ) { innerPadding ->
                    // Content of the screen
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        // The league must have arrived in the intent; if the extra is missing or
                        // does not parse, this throws when the content is first composed.
                        NotificationsListView(
                            league = league!!,
                            viewModel = viewModel)
                    }

                }

            }
        }
    }


}
