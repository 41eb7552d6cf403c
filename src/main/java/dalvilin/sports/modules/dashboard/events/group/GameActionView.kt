/*
 * Shows a modal bottom sheet for one game, with a header naming the two teams and one tappable row
 * that follows or unfollows the game. The caller owns both the favourite state and the dismissal.
 * The sheet only reads isFavorite to choose its label and star, and reports taps through
 * onToggleFavorite and onDismiss. The sport id taken from the game's league sets the team order
 * and wording in both parts.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameActionView(
	game: Game,
	isFavorite: Boolean,
	onToggleFavorite: () -> Unit,
	onDismiss: () -> Unit
) {
	// Remembered, so a recomposition caused by a changed isFavorite keeps the same sheet state.
	val state: SheetState = rememberModalBottomSheetState()
	// Computed once and shared by the header and the toggle row, so both pick the same sport 5
	// wording.
	val sportId = League.sportIDFromID(game.League_2)
	ModalBottomSheet(
		onDismissRequest = onDismiss,
		sheetState = state,
		containerColor = MaterialTheme.colorScheme.secondaryContainer,
	) {
		Column(
			modifier = Modifier
				.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 50.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Row(
				modifier = Modifier.padding(10.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// Sport 5 lists the home team first and uses "match" wording
				val homeOrAway = if (sportId == 5) game.HomeTeamAbbrev else game.AwayTeamAbbrev
				// For any sport other than 5 the order flips, with the away abbreviation on the
				// left and the home one on the right.
				val awayOrHome = if (sportId == 5) game.AwayTeamAbbrev else game.HomeTeamAbbrev
				val versus =
					if (sportId == 5) stringResource(id = R.string.game_activity_versus) else stringResource(
						id = R.string.versus_symbol
					)
				Text(
					text = homeOrAway,
					color = MaterialTheme.colorScheme.onPrimaryContainer,
					fontSize = 14.sp
				)
				Text(
					text = versus,
					modifier = Modifier.padding(start=10.dp, end=10.dp),
					color = MaterialTheme.colorScheme.onSecondaryContainer,
					fontSize = 14.sp
				)
				Text(
					text = awayOrHome,
					color = MaterialTheme.colorScheme.onPrimaryContainer,
					fontSize = 14.sp
				)
			}
			HorizontalDivider()
			// The padding before clickable leaves a 16dp gap outside the touch area. The padding
			// after it lies inside, so the 4dp margin stays tappable.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = 16.dp)
					.clickable { onToggleFavorite() }
					.padding(4.dp),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// Two flags give four labels. For example, isFavorite true with sport 5 picks
				// un_follow_match, and false with any other sport picks follow_game.
				val textRes =
					if (isFavorite) (if (sportId == 5) R.string.un_follow_match else R.string.un_follow_game)
					else if (sportId == 5) R.string.follow_match else R.string.follow_game
				val iconRes =
					if (isFavorite) R.drawable.baseline_star_24
					else R.drawable.baseline_star_outline_24
				Text(
					text = stringResource(id = textRes),
					color = MaterialTheme.colorScheme.onPrimaryContainer,
					fontSize = 14.sp
				)
				// Takes all leftover width, pushing the star to the far end of the row.
				Spacer(Modifier.weight(1f))
				Image(
					painter = painterResource(id = iconRes),
					contentDescription = null,
					colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer)
				)
			}
		}
	}
}
