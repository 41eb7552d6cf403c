/*
 * Fills one grid cell for a tennis match. Because holders are reused, bind first hides every
 * optional view and resets the status colour, then shows names and flags and picks at most one
 * layout by Status. Status 1 shows a start time or a to-be-determined label, while 2, 4 and 7 show
 * the in-match set, game and point scores with a serve icon. Status 3 shows the final sets with a
 * retirement or walkover note and a winner check, and 5 and 6 show red postponed or cancelled
 * text. Any other or null Status leaves only the names and flags.
 */
package dalvilin.sports.adapter.viewholders

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisMatchGridBinding
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

class TennisMatchGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

	private val binding: ListItemTennisMatchGridBinding

	init {
		binding = ListItemTennisMatchGridBinding.bind(itemView)
	}

	@SuppressLint("SetTextI18n")
	fun bind(match: TennisMatch) {
		binding.ivPlayer1Indicator.visibility = View.GONE
		binding.ivPlayer2Indicator.visibility = View.GONE
		binding.tvStatus.visibility = View.GONE
		binding.layoutInMatchView.visibility = View.GONE
		binding.tvInMatchStatus.visibility = View.GONE
		binding.layoutCompletedScore.visibility = View.GONE

		// Only the postponed and cancelled branch turns this text red, so the colour is put back
		// here for a recycled holder.
		binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))

		// Player Names
		binding.tvPlayer1Name.text = match.Player1ALastName
		binding.tvPlayer2Name.text = match.Player2ALastName

		// Player 1 Flag
		if (match.Player1ACountryID != null) {
			val country = match.Player1ACountryID!!
			UIUtils.displayImage(binding.ivPlayer1Flag, Functions.getCountryLogo(itemView.context, country))
		} else {
			// Clearing the image stops a recycled cell from keeping the previous match's flag.
			binding.ivPlayer1Flag.setImageDrawable(null)
		}

		// Player 2 Flag
		if (match.Player2ACountryID != null) {
			val country = match.Player2ACountryID!!
			UIUtils.displayImage(binding.ivPlayer2Flag, Functions.getCountryLogo(itemView.context, country))
		} else {
			binding.ivPlayer2Flag.setImageDrawable(null)
		}

		// Status / Winner
		if (match.Status != null && match.Status == 1) {

			// Next
			binding.tvStatus.visibility = View.VISIBLE
			// The TBD flag takes precedence over any start time.
			if (match.StartTimeTBD) {
				binding.tvStatus.setText(R.string.abbr_to_be_determined)
			} else {
				if (match.startTime != null) {
					binding.tvStatus.text = timeFormatter.format(match.startTime)
				}
			}
		} else if (match.Status != null && (match.Status == 2 || match.Status == 4 || match.Status == 7)) {

			// Live
			binding.layoutInMatchView.visibility = View.VISIBLE
			binding.tvInMatchStatus.visibility = View.VISIBLE
			// For status 7 the start time is formatted only when present, as in the status 1
			// branch.
			binding.tvInMatchStatus
				.setText(if (match.Status != null && match.Status == 2) "Live" else if (match.Status != null && match.Status == 4) "Delayed" else if (match.Status != null && match.Status == 7 && match.startTime != null) String.format("%s (to finish)", timeFormatter.format(match.startTime)) else null)

			// Sets
			binding.tvSets.text = String.format("%d-%d", match.Player1SetsWon, match.Player2SetsWon)

			// Sets already won by either player give the zero-based index of the set in play, so
			// the last entry of Sets is the current set only when the list is one entry longer.
			// For example, 1-1 in sets gives index 2 and needs three entries; otherwise the cell
			// shows 0-0 games.
			val currentSetIndex = match.Player1SetsWon + match.Player2SetsWon
			if (match.Sets != null && match.Sets!!.size == currentSetIndex + 1) {

				val set = match.Sets!!.last()

				// Games
				binding.tvGames.text = String.format("%d-%d", set.Player1Score, set.Player2Score)

				// Games Score
				if (match.Player1GameScore != null && match.Player2GameScore != null) {
					// Formatted with %s, so the string form of each score is shown as it is.
					binding.tvGamesScore.text = String.format("%s-%s", match.Player1GameScore, match.Player2GameScore)
				} else {
					binding.tvGamesScore.text = null
				}

			} else {
				binding.tvGames.text = "0-0"
				binding.tvGamesScore.text = null
			}

			// Serve Indicator
			if (match.ServingCode == 1) {
				// A ServingCode other than 1 or 2 leaves both indicators hidden by the reset at
				// the start of bind.
				binding.ivPlayer1Indicator.visibility = View.VISIBLE
				binding.ivPlayer1Indicator.setImageResource(R.drawable.ic_sport_tennis)
				binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
			} else if (match.ServingCode == 2) {
				binding.ivPlayer2Indicator.visibility = View.VISIBLE
				binding.ivPlayer2Indicator.setImageResource(R.drawable.ic_sport_tennis)
				binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
			}
		} else if (match.Status != null && match.Status == 3) {

			// Completed
			binding.layoutCompletedScore.visibility = View.VISIBLE
			// The score line shows the sets won by each player, and a walkover has no score and
			// shows only its label.
			when (match.SubStatus) {
				1 -> {
					// Retired
					binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
					binding.tvSubStatus.text = " (retired)"
				}
				2 -> {
					// Walkover
					binding.tvCompletedScore.text = null
					binding.tvSubStatus.text = "walkover"
				}
				else -> {
					binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
					binding.tvSubStatus.text = null
				}
			}

			// Winner Indicator
			if (match.WinnerCode == 1) {
				// Winner checks are tinted blue while the serve icon is green, and both use the
				// same indicator views.
				binding.ivPlayer1Indicator.visibility = View.VISIBLE
				binding.ivPlayer1Indicator.setImageResource(R.drawable.baseline_check_black_24)
				binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
			} else if (match.WinnerCode == 2) {
				binding.ivPlayer2Indicator.visibility = View.VISIBLE
				binding.ivPlayer2Indicator.setImageResource(R.drawable.baseline_check_black_24)
				binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
			}
		} else if (match.Status != null && (match.Status == 5 || match.Status == 6)) {
			binding.tvStatus.visibility = View.VISIBLE
			binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
			if (match.Status != null && match.Status == 5) {
				binding.tvStatus.setText(R.string.games_adapter_postponed)
			} else if (match.Status != null && match.Status == 6) {
				binding.tvStatus.setText(R.string.games_adapter_cancelled)
			}
		}
	}

	companion object {
		/**
		 * Shared by every holder, it formats a time such as 2:05 PM with US locale text in the
		 * default time zone.
		 */
		private val timeFormatter: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
	}
}
