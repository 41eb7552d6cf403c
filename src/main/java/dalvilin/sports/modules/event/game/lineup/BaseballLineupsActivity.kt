/*
 * Shows a baseball game's batting lineups and starting pitchers in a Compose screen, opened
 * through launch with the game and league passed as JSON extras. The activity reads the game,
 * league and lineups from a Hilt-provided view model. It shows a spinner, an error modal that
 * closes the screen, or the lineup view, depending on which Resource subtype lineups holds. The
 * lineup view ties a two-tab row to a horizontal pager through one shared pager state, with page 0
 * for the away team and page 1 for the home team. Tapping a batter or the pitcher row opens player
 * details for that player's ID in the game's league.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import java.util.Locale
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.modules.player.details.PlayerDetailsActivity
import dalvilin.sportsdata.utilities.Functions

/**
 * The annotation lets Hilt inject this activity, which is what allows viewModels() below to
 * produce the Hilt-managed view model.
 */
@AndroidEntryPoint
class BaseballLineupsActivity : Hilt_BaseballLineupsActivity() {
    
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes such as rotation instead of being rebuilt with each onCreate.
     */
    private val viewModel : BaseballLineupActivityViewModel by viewModels()
    
    companion object
    {
        // The game is serialized with its own toJson while the league goes through
        // JSONObjectCreator, and both are stored under the EXTRA_ keys declared below.
        fun launch(context: Context, game : Game, league : League) : Unit
        {
            val intent = Intent(context, BaseballLineupsActivity::class.java);
            intent.putExtra(EXTRA_GAME, game.toJson());
            intent.putExtra(EXTRA_LEAGUE, JSONObjectCreator.createJson(league));
            context.startActivity(intent);
        }
    }
    
    override fun onCreate(savedInstanceState : Bundle?)
    {
        // Edge-to-edge is turned on before super.onCreate so the window draws behind the system
        // bars from the first frame; the Scaffold's content padding then keeps the column clear of
        // the bars.
        WindowCompat.enableEdgeToEdge(window);
        super.onCreate(savedInstanceState);
        
        val activity = this;
        setContent {
            AppTheme {
                // The top bar title is built from the two team abbreviations on each composition,
                // e.g. away "SEA" and home "TEX" give "SEA @ TEX", and its back action finishes
                // the activity.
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
                            // Binding the resource to a local value lets the Success branch
                            // smart-cast it and read data without calling the view model again.
                            when (val widgetResource = viewModel.lineups) {
                                is Resource.Loading -> {
                                    // The spinner is centered in the full remaining area and is
                                    // 24dp wide.
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                                    }
                                }
                        
                                is Resource.Error -> {
                                    // Dismissing the error modal finishes the activity, so the
                                    // only way out of a failed load is leaving the screen.
                                    ErrorModal(true, "Error", "error loading", onDismiss = { activity.finish() })
                                }
                        
                                is Resource.Success -> {
                                    val game = viewModel.game;
                                    val league = viewModel.league;
                                    // The !! requires Success to carry non-null data; a Success
                                    // with null data throws NullPointerException here during
                                    // composition.
                                    val lineupWidgetData = widgetResource.data!!;
                                    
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

/**
 * Declared internal so other code in the module can use the same extra keys that launch writes.
 */
internal const val EXTRA_GAME = "EXTRA_GAME"
internal const val EXTRA_LEAGUE = "EXTRA_LEAGUE"

/**
 * The tab row and the pager share pagerState, so swiping the pager moves the selected tab through
 * currentPage, and tapping a tab animates the pager to that page.
 */
@Composable
fun BaseballLineupsView(game: Game, league: League, lineup: BaseballGameLineup) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The page count is fixed at 2; this order must stay in step with the tab labels below and
    // with the page == 0 checks in the pager, which all treat 0 as away and 1 as home.
    val pagerState = rememberPagerState(pageCount = { 2 })

    TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.Transparent,
        modifier = Modifier.padding(horizontal = 48.dp),
    ) {
        // The list position becomes the tab index: index 0 is the away team and index 1 is the
        // home team.
        listOf(game.AwayTeamName, game.HomeTeamName).forEachIndexed { index, label ->
            Tab(
                selected = index == pagerState.currentPage,
                onClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
                selectedContentColor = MaterialTheme.colorScheme.primary,
                unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(horizontal = 6.dp),
                content = {
                    Text(
                        text = label,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 6.dp),
                    )
                }
            )
        }
    }

    // Each page picks the away or home batters and pitcher by page index, and every player tap
    // opens details with the league's ID.
    HorizontalPager(
        state = pagerState,
    ) { page ->
        BaseballLineupsList(
            list = if (page == 0) lineup.AwayBatters else lineup.HomeBatters,
            pitcher = if (page == 0) lineup.AwayPitcher else lineup.HomePitcher,
            onClickPlayer = { playerID ->
                PlayerDetailsActivity.launch(
                    context = context,
                    playerId = playerID,
                    leagueId = league.LeagueID
                )
            }
        )
    }
}

/**
 * Header and batter rows appear only when the batter list is non-empty, while the spacer and
 * pitcher row are always emitted. A null pitcher still yields a row that shows "N/A", an empty
 * record line and no click action.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BaseballLineupsList(
    list: List<BaseballGameLineup.Batter>,
    pitcher: BaseballGameLineup.Pitcher?,
    onClickPlayer: (Int) -> Unit,
) {
    // Context is needed to build the pitcher's image URL through Functions.getPlayerURL.
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        if (list.isNotEmpty()) {
            item {
                BaseballLineupBattersHeaderView()
            }
            // Count-based items look up each batter by index and bind the click to that batter's
            // PlayerID.
            items(
                count = list.size,
                itemContent = { index ->
                    val batter = list[index]
                    BaseballLineupBatterCell(
                        batter = batter,
                        onClick = { onClickPlayer(batter.PlayerID) }
                    )
                }
            )
        }
        // Fixed 16dp gap between the batter rows, or the top of the list when it is empty, and the
        // pitcher row.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.primaryContainer)
                    .clickable {
                        // With a null pitcher the row stays clickable but the tap does nothing.
                        pitcher?.let { onClickPlayer(it.PlayerID) }
                    }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The model is null when there is no pitcher, and the stub drawable is shown while
                // the image is loading; the image is cropped into a 64dp circle.
                GlideImage(
                    model = pitcher?.let { Functions.getPlayerURL(context, it.PlayerID, true) },
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(color = MaterialTheme.colorScheme.secondaryContainer)
                    ,
                    loading = placeholder(R.drawable.img_player_stub)
                )
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = pitcher?.let {
                                // With a jersey number the label reads "#45  First Last", with two
                                // spaces after the number; without one it is just "First Last",
                                // and no pitcher gives "N/A".
                                if (it.JerseyNumber != null) {
                                    String.format(
                                        locale = Locale.US,
                                        "#%d  %s %s",
                                        it.JerseyNumber,
                                        it.FirstName,
                                        it.LastName,
                                    )
                                } else {
                                    String.format(
                                        locale = Locale.US,
                                        "%s %s",
                                        it.FirstName,
                                        it.LastName,
                                    )
                                }
                            } ?: "N/A",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The throwing hand is appended after the name only when known, e.g. "R"
                        // renders as ", RHP".
                        pitcher?.throwsHand?.let {
                            Text(
                                text = ", $it" + "HP",
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp,
                            )
                        }
                    }
                    Text(
                        text = pitcher?.let {
                            // Wins 12, losses 5 and an ERA of 3.456 give "12 - 5,  3.46 ERA",
                            // since %.2f rounds to two places. With no ERA the text is "12 - 5",
                            // and with no pitcher it is empty. Locale.US keeps the decimal point a
                            // dot on every device.
                            if (it.EarnedRunAvg != null) {
                                String.format(
                                    locale = Locale.US,
                                    "%d - %d,  %.2f ERA",
                                    it.Wins,
                                    it.Losses,
                                    it.EarnedRunAvg,
                                )
                            } else {
                                String.format(
                                    locale = Locale.US,
                                    "%d - %d",
                                    it.Wins,
                                    it.Losses,
                                )
                            }
                        } ?: "",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(
                            top = 6.dp,
                            start = 16.dp,
                        )
                    )
                }
            }
        }
    }
}

/**
 * The "lineup" label takes all spare width through weight(1f), followed by three fixed 40dp
 * centered columns for HR, RBI and Avg.
 */
@Composable
fun BaseballLineupBattersHeaderView() {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.lineup_activity_lineup),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = "HR",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        Text(
            text = "RBI",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        Text(
            text = "Avg",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
    }
}

/**
 * The whole row is clickable. It shows the batting order in 24dp, the name in the remaining width,
 * and five 40dp centered columns: position, batting hand, home runs, RBIs and average.
 */
@Composable
fun BaseballLineupBatterCell(
    batter: BaseballGameLineup.Batter,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order number sits in a narrow 24dp column, where AutoResizeText can shrink the text
        // so it still fits.
        AutoResizeText(
            text = batter.BattingOrder.toString(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(24.dp),
        )
        // First name "Jose" and last name "Ramirez" become "J. Ramirez". An empty first name maps
        // to null at the first let, which skips the second let, so the elvis falls back to the
        // last name alone; a null first name does the same.
        AutoResizeText(
            text = batter.FirstName
                ?.let { firstName ->
                    if (firstName.isNotEmpty()) {
                        "${firstName[0]}. "
                    } else {
                        null
                    }
                }
                ?.let {
                    "$it${batter.LastName}"
                }
                ?: batter.LastName,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f)
        )
        Text(
            text = batter.Position,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        // A null batting hand renders as an empty string so the 40dp column keeps its width.
        Text(
            text = batter.batsHand ?: "",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        Text(
            text = batter.Homeruns.toString(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        Text(
            text = batter.RBIs.toString(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        // A null average shows "-". Below 1 the value is scaled by 1000 and truncated, not
        // rounded, then zero-padded to three digits: 0.25 gives ".250", 0.05 gives ".050" and
        // 0.2999 gives ".299".
        Text(
            text = batter.BattingAvg?.let { avg ->
                if (avg >= 1f) {
                    // Averages of 1 or more keep the leading digit, e.g. 1.0 becomes "1.000",
                    // which the .%03d form could not show.
                    String.format(locale = Locale.US, "%.3f", avg)
                } else {
                    String.format(locale = Locale.US, ".%03d", (avg * 1000).toInt())
                }
            } ?: "-",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
    }
}
