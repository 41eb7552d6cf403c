/*
 * Draws a horizontal strip of league buttons under the status bar. An optional leading star button
 * reports a null selection, and a tapped league is passed to onSelect. The strip keeps no
 * selection of its own: highlighting follows activeLeague, so the caller must recompose with the
 * new value before the change shows. Items alternate with 1dp dividers in a fixed layout (a
 * leading divider, then the star and its divider when showFavorite, then each league followed by
 * one divider), and the start-up scroll index is computed from that layout. Each league button
 * gets a one- or two-line label chosen by league ID and a sport icon from getLeagueLogo.
 */
package dalvilin.sports.modules.root

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.League

@Composable
fun LeagueSelectView(
    activeLeagues: List<League>,
    activeLeague: League?,
    showFavorite: Boolean,
    onSelect: (league: League?) -> Unit,
) {
    val resources = LocalAppResources.current
    // The same state is read by the start-up scroll and handed to the LazyRow, so the scroll acts
    // on the row drawn below.
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // Keyed on Unit, this runs once when the strip enters composition and sees the first
    // activeLeague only; later selections do not scroll the row.
    LaunchedEffect(Unit) {
        if(activeLeague != null){
            // Leading items before the first league: divider, plus favorite button and divider when shown
            val offset = if (showFavorite) 3  else 1
            // indexOfFirst returns -1 when activeLeague is not in the list, which fails the check
            // below, so nothing scrolls.
            val index = activeLeagues.indexOfFirst { it.LeagueID ==  activeLeague.LeagueID}
            // The first three leagues (indices 0 to 2) leave the row at its start instead of
            // scrolling.
            if(index > 2){
                // Center the selected league in the viewport; each league is followed by a divider
                val scrollOffset = (listState.layoutInfo.viewportEndOffset -
                        listState.layoutInfo.viewportStartOffset) / 2 -
                        (with(density) { 100.dp.toPx() }.toInt() / 2)
                // Worked example: with showFavorite and index 4 the target item is 4*2+3 = 11.
                // With a 1080px viewport and density 2.0, 100dp is 200px, so scrollOffset = 540 -
                // 100 = 440. Negating it places the item 440px in from the start edge, which
                // centers a button about 100dp wide.
                listState.scrollToItem(index * 2 + offset, -scrollOffset)
            }
        }
    }

    // Modifier order matters: the background is drawn under the status-bar padding, the 56dp
    // height applies below that padding, and the inner 6dp top and bottom padding leaves 44dp for
    // the buttons.
    LazyRow(
        modifier = Modifier
            .background(resources.headerBackgroundColor)
            .padding(
                top = WindowInsets.statusBars
                    .asPaddingValues()
                    .calculateTopPadding()
            )
            .height(48.dp + 8.dp)
            .padding(top = 6.dp, bottom = 6.dp),
        state = listState,
    ) {
        item {
            VerticalDivider()
        }

        if(showFavorite){
            item {
                // The star is highlighted exactly when no league is active, and tapping it sends
                // null.
                val isSelected = activeLeague == null
                Button(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .width(40.dp)
                        .fillMaxHeight(),
                    onClick = {
                        onSelect(null)
                    },
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if(isSelected) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f) else Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                ) {
                    Icon(
                        painter = painterResource(id = if(isSelected) R.drawable.baseline_star_24 else R.drawable.baseline_star_outline_24),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = if(isSelected) MaterialTheme.colorScheme.primary else resources.headerTitleColor
                    )
                }
            }

            item {
                VerticalDivider()
            }
        }

        // One item is added per league, followed by a divider item. Items have no keys, so they
        // are identified by position.
        activeLeagues.forEachIndexed { i, league ->
            item {
                // Defaults for a single-line label. Every branch below sets title and titleSize,
                // and only two-line labels set a subtitle and its size.
                var title = ""
                var subTitle: String? = null
                var titleSize = 18.sp
                var subTitleSize: TextUnit? = null
                // Leagues of this kind all show "NCAA" at 16sp with a subtitle picked by ID. An ID
                // not listed leaves the subtitle null, so only "NCAA" is drawn.
                if(league.isNCAALeague()){
                    title = "NCAA"
                    titleSize = 16.sp
                    subTitleSize = 12.sp
                    subTitle = when(league.LeagueID){
                        3 -> "football"
                        5 -> "men"
                        10 -> "women"
                        77 -> "baseball"
                        98 -> "softball"
                        97 -> "hockey"
                        else -> null
                    }
                } else {
                    // Listed IDs get hand-set labels, most split over two lines at 12 to 16sp so
                    // the button stays narrow. Any other ID shows league.Name on one line at 18sp.
                    when (league.LeagueID){
                        8 -> {
                            title = "Premier"
                            titleSize = 14.sp
                            subTitle = "League"
                            subTitleSize = 12.sp
                        }
                        13 -> {
                            title = "Primera"
                            titleSize = 14.sp
                            subTitle = "División"
                            subTitleSize = 12.sp
                        }
                        38 -> {
                            title = "Segunda"
                            titleSize = 14.sp
                            subTitle = "División"
                            subTitleSize = 12.sp
                        }
                        15 -> {
                            title = "Bundes-"
                            titleSize = 14.sp
                            subTitle = "liga"
                            subTitleSize = 14.sp
                        }
                        33 -> {
                            title = "Bundes-"
                            titleSize = 13.sp
                            subTitle = "liga 2"
                            subTitleSize = 13.sp
                        }
                        37 -> {
                            title = "Ligue 2"
                            titleSize = 16.sp
                        }
                        31 -> {
                            title = "Champ-"
                            titleSize = 13.sp
                            subTitle = "ionship"
                            subTitleSize = 13.sp
                        }
                        // These two IDs show DisplayName rather than Name.
                        72, 73 -> {
                            title = league.DisplayName
                            titleSize = 16.sp
                        }
                        17 -> {
                            title = "UEFA"
                            titleSize = 14.sp
                            subTitle = "Champions"
                            subTitleSize = 12.sp
                        }
                        66 -> {
                            title = "Europa"
                            titleSize = 16.sp
                        }
                        100 -> {
                            title = "Europa"
                            titleSize = 13.sp
                            subTitle = "Conference"
                            subTitleSize = 12.sp
                        }
                        102 -> {
                            title = "PGA"
                            titleSize = 16.sp
                            subTitle = "Champions"
                            subTitleSize = 12.sp
                        }
                        101 -> {
                            title = league.Name
                            titleSize = 16.sp
                        }
                        62 -> {
                            title = "F1"
                            titleSize = 18.sp
                        }
                        18 -> {
                            title = "EURO"
                            titleSize = 14.sp
                            subTitle = "Cup"
                            subTitleSize = 14.sp
                        }
                        11 -> {
                            title = "World"
                            titleSize = 14.sp
                            subTitle = "Cup"
                            subTitleSize = 14.sp
                        }
                        76 -> {
                            title = "Women's"
                            titleSize = 13.sp
                            subTitle = "World Cup"
                            subTitleSize = 13.sp
                        }
                        36 -> {
                            title = "Serie B"
                            titleSize = 16.sp
                        }
                        else -> {
                            title = league.Name
                            titleSize = 18.sp
                        }
                    }
                }
                // Selection compares LeagueID, not object identity, so a different League instance
                // with the same ID still highlights.
                val isSelected = activeLeague != null && league.LeagueID == activeLeague.LeagueID
                Button(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxHeight(),
                    onClick = {
                        onSelect(league)
                    },
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isSelected) MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.8f) else Color.Transparent
                    ),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
                ) {
                    // Selected buttons use the theme primary colour for the icon and a separate
                    // title colour. Unselected buttons take both colours from the app resources.
                    val iconColor = if (isSelected) MaterialTheme.colorScheme.primary else resources.headerImageTintColor
                    val textColor = if (isSelected) resources.headerTitleSelectedColor else resources.headerTitleColor
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // lineHeight equals fontSize to keep the lines tight: a 14sp title
                            // over a 12sp subtitle needs only about 26sp of the 44dp row.
                            Text(
                                text = title,
                                fontSize = titleSize,
                                lineHeight = titleSize,
                                color = textColor
                            )
                            // Both values must be set for the second line to appear. The !!
                            // operators below run only after this check passes.
                            if (subTitle != null && subTitleSize != null) {
                                Text(
                                    text = subTitle!!,
                                    fontSize = subTitleSize!!,
                                    lineHeight = subTitleSize!!,
                                    color = textColor
                                )
                            }
                        }
                        // The sport icon sits 4dp after the label at 18dp square and takes the
                        // selection-dependent tint.
                        Icon(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(18.dp),
                            painter = painterResource(id = getLeagueLogo(league.LeagueID)),
                            contentDescription = null,
                            tint = iconColor
                        )
                    }
                }
            }
            // No divider is added after the last league here, because the trailing divider below
            // closes the row. Each league is therefore still followed by exactly one divider,
            // which the index*2 scroll arithmetic relies on.
            if(i < activeLeagues.size - 1){
                item {
                    VerticalDivider()
                }
            }
        }

        item {
            VerticalDivider()
        }
    }
}

/**
 * A 1dp-wide line that fills the row height. Because the padding comes before the background, the
 * 6dp above and below stays blank; in the 44dp row the visible line is 32dp tall.
 */
@Composable
fun VerticalDivider() {
    Box(modifier = Modifier
        .width(1.dp)
        .padding(top = 6.dp, bottom = 6.dp)
        .fillMaxHeight()
        .background(colorResource(id = R.color.gray_700))
    )
}

/**
 * Returns the sport icon for the given league.
 */
@DrawableRes
fun getLeagueLogo(leagueID: Int): Int {
    // The sport ID returned for the league chooses the icon. Any value outside 1 to 9 falls back
    // to the plain circle.
    return when(League.sportIDFromID(leagueID)){
        1 -> R.drawable.ic_sport_baseball
        2 -> R.drawable.ic_sport_football
        3 -> R.drawable.ic_sport_basketball
        4 -> R.drawable.ic_sport_hockey
        5 -> R.drawable.ic_sport_soccer
        6 -> R.drawable.ic_sport_tennis
        7 -> R.drawable.ic_sport_golf
        8 -> {
            // Inside sport 8 the league ID itself picks the icon: 59 and 60 have their own
            // drawables, and any other ID gets the plain circle.
            when(leagueID){
                59 -> R.drawable.ic_sport_mma
                60 -> R.drawable.ic_sport_boxing
                else -> { R.drawable.baseline_circle_24 }
            }
        }
        9 -> R.drawable.ic_sport_auto_racing
        else -> { R.drawable.baseline_circle_24 }
    }
}
