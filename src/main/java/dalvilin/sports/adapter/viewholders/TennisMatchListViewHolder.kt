/*
 * Binds one tennis match into a row of a header/footer list adapter. The views are looked up once
 * through the generated binding, and the five per-set score cells for each player and the five set
 * containers are grouped into arrays indexed by set position. bindMatch first resets the
 * notification counters, the winner and serve icons, the game score and the set columns to a
 * hidden state. It then shows only what the match status calls for, so a recycled row never keeps
 * anything from its previous match. For any status other than scheduled, postponed or cancelled,
 * each set column is filled through setupTennisSet, which formats the scores and bolds the winner
 * of finished sets.
 */
package dalvilin.sports.adapter.viewholders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View

import androidx.core.content.ContextCompat

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemMatchTennisBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

class TennisMatchListViewHolder(itemView: View) :
        BaseHeaderFooterAdapter.ViewHolder(itemView) {


    /**
     * Bound once per holder. The three arrays below are index-aligned: index i is set i + 1, with
     * player 1 shown in the "Away" cells and player 2 in the "Home" cells.
     */
    private val binding = ListItemMatchTennisBinding.bind(itemView)
    private val tvPlayer1Sets = arrayOf(binding.tvSetAway1,
            binding.tvSetAway2,
            binding.tvSetAway3,
            binding.tvSetAway4,
            binding.tvSetAway5
    )

    private val tvPlayer2Sets = arrayOf(binding.tvSetHome1,
            binding.tvSetHome2,
            binding.tvSetHome3,
            binding.tvSetHome4,
            binding.tvSetHome5
    )

    /**
     * Containers for each set column. bindMatch hides all five first and only re-shows those that
     * have data.
     */
    private val viewSets = arrayOf(binding.viewSet1,
            binding.viewSet2,
            binding.viewSet3,
            binding.viewSet4,
            binding.viewSet5
    )

    /**
     * Must be called on every bind, because each visible element is reset here before the status
     * branches. shouldDisplayDate adds a month/day prefix in the scheduled and final cases only.
     */
    fun bindMatch(match: TennisMatch, shouldDisplayDate : Boolean = false) {
        val context = itemView.context
        val storage = LocalStorage.from(context)
        binding.countView.visibility = View.INVISIBLE
        binding.matchAlertCountView.visibility = View.GONE

        // Notification lists are keyed by MatchID, and both counters show the list size. Later
        // branches hide one of them: scheduled hides the alert count; live, delayed, suspended and
        // final hide countView. Postponed and cancelled keep both as set here. A missing or empty
        // list leaves both hidden.
        if (storage.tennisMatchNotifications != null) {
            val tempListForTeam = storage.tennisMatchNotifications[match.MatchID]

            if (tempListForTeam != null && tempListForTeam.size > 0) {
                binding.countView.visibility = View.VISIBLE
                binding.countView.setCount(tempListForTeam.size)

                binding.matchAlertCountView.visibility = View.VISIBLE
                binding.matchAlertCountView.setCount(tempListForTeam.size)
            }
        }

        // Only the first character of the first name is used, so "Rafael" and "Nadal" give "R.
        // Nadal". A null first name leaves the initial empty, giving ". Nadal".
        var p1Initial = ""
        if (match.Player1AFirstName != null) {
            p1Initial += match.Player1AFirstName[0]
        }
        var p2Initial = ""
        if (match.Player2AFirstName != null) {
            p2Initial += match.Player2AFirstName[0]
        }
        binding.tvAwayTeamName.text = String.format(Locale.getDefault(), "%s. %s", p1Initial, match.Player1ALastName)
        binding.tvHomeTeamName.text = String.format(Locale.getDefault(), "%s. %s", p2Initial, match.Player2ALastName)
        // The flag URL is the imageBaseURL resource plus the country id, formatted with Locale.US
        // so the digits stay ASCII whatever the device locale. For example, id 45 gives
        // ".../flags/flag_45.png".
        val awayTeamLogo = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player1ACountryID)
        SportsUIUtils.displayImage(binding.ivAwayTeamLogo, awayTeamLogo)
        val homeTeamLogo = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player2ACountryID)
        SportsUIUtils.displayImage(binding.ivHomeTeamLogo, homeTeamLogo)

        // Clears the winner/serve icons, the game score, the status label and all five set
        // containers, so the status branches below start from a blank row.
        binding.ivAwayWinner.visibility = View.INVISIBLE
        binding.ivHomeWinner.visibility = View.INVISIBLE
        binding.viewGameScore.visibility = View.GONE
        binding.tvMatchStatus.visibility = View.GONE
        for (i in 0..4) {
            viewSets[i].visibility = View.GONE
        }

        // secondaryColor is a resource id that still has to go through ContextCompat.getColor,
        // while the green and blue values are already resolved colors that are passed straight to
        // setTextColor and setColorFilter.
        val secondaryColor = SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)
        val greenTeamColor = SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor)
        val blueTeamColor = SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor)

        binding.tvMatchStatus.setTextColor(ContextCompat.getColor(itemView.context, secondaryColor))

        // status codes: 1 scheduled, 2 live, 3 final, 4 delayed, 5 postponed, 6 cancelled, 7 suspended
        when {
            // Scheduled: shows the start time, or "Jun 3 @ 2:30 PM" style text when the date is
            // wanted. A null startTime leaves the label blank.
            match.Status == 1 -> {
                binding.tvStatus.visibility = View.VISIBLE
                if (match.startTime == null)
                    binding.tvStatus.text = ""
                else if (shouldDisplayDate)
                    binding.tvStatus.text = String.format("%s @ %s", DateFormat.format("MMM d", match.startTime), DateFormat.format("h:mm a", match.startTime))
                else
                    binding.tvStatus.text = DateFormat.format("h:mm a", match.startTime)// android DateFormat
                binding.ivAwayWinner.visibility = View.INVISIBLE
                binding.ivHomeWinner.visibility = View.INVISIBLE
                binding.matchAlertCountView.visibility = View.GONE
            }
            // Live, delayed and suspended share the game score and the serve indicator; only the
            // label differs. Only "Live" is turned green, and the others keep the secondary color
            // set above. A suspended match with a startTime shows that time followed by "(to
            // finish)".
            match.Status == 2 || match.Status == 4 || match.Status == 7 -> {
                binding.tvStatus.visibility = View.GONE
                binding.tvMatchStatus.visibility = View.VISIBLE
                binding.countView.visibility = View.GONE

                if (match.Status == 2) {
                    binding.tvMatchStatus.text = "Live"
                    binding.tvMatchStatus.setTextColor(greenTeamColor)
                } else if (match.Status == 4)
                    binding.tvMatchStatus.text = "Delayed"
                else if (match.Status == 7 && match.startTime == null)
                    binding.tvMatchStatus.text = "Suspended"
                else if (match.Status == 7)
                    binding.tvMatchStatus.text = String.format(Locale.getDefault(), "%s (to finish)", DateUtils.formatDateTime(context, match.startTime.time, DateUtils.FORMAT_SHOW_TIME))

                binding.viewGameScore.visibility = View.VISIBLE
                binding.tvGameScore1.text = match.Player1GameScore
                binding.tvGameScore2.text = match.Player2GameScore
                binding.tvGameScore1.setTextColor(greenTeamColor)
                binding.tvGameScore2.setTextColor(greenTeamColor)
                // The winner image views double as serve indicators here. ServingCode 1 puts the
                // tennis icon beside player 1 and 2 beside player 2, and any other value leaves
                // both hidden from the reset.
                if (match.ServingCode == 1) {
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivAwayWinner.setColorFilter(greenTeamColor)
                } else if (match.ServingCode == 2) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivHomeWinner.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivHomeWinner.setColorFilter(greenTeamColor)
                }
            }
            // Postponed and cancelled change only tvStatus, and tvMatchStatus stays gone from the
            // reset.
            match.Status == 5 -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.games_adapter_postponed)
            }
            match.Status == 6 -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.games_adapter_cancelled)
            }
            // Final: the label is an optional date prefix plus a SubStatus suffix, so
            // shouldDisplayDate with SubStatus 1 gives "Jun 3 - Final (retired)". WinnerCode 1 or
            // 2 puts a blue checkmark beside that player.
            match.Status == 3 -> {
                binding.tvMatchStatus.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
                binding.countView.visibility = View.GONE
                var finalStr = ""
                if (shouldDisplayDate && match.startTime != null)
                    finalStr = String.format("%s - ", DateFormat.format("MMM d", match.startTime))
                if (match.SubStatus == 1)
                    finalStr += "Final (retired)"
                else if (match.SubStatus == 2)
                    finalStr += "Walkover"
                else
                    finalStr += "Final"
                binding.tvMatchStatus.text = finalStr
                if (match.WinnerCode == 1) {
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.setImageResource(R.drawable.ic_checkmark)
                    binding.ivAwayWinner.setColorFilter(blueTeamColor)
                } else if (match.WinnerCode == 2) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivHomeWinner.setImageResource(R.drawable.ic_checkmark)
                    binding.ivHomeWinner.setColorFilter(blueTeamColor)
                }
            }
        }

        // Set columns are drawn only when Status is not 1, 5 or 6. A null Sets list leaves all
        // five containers gone.
        if (match.Sets != null) {
            if(!(match.Status == 1 || match.Status == 5 || match.Status == 6)) {
                // Used to decide which sets are finished and may be bolded. With sets won 2 and 1
                // the total is 3, so indices 0 to 2 are treated as finished and index 3 is not.
                val setsCompleted = match.Player1SetsWon + match.Player2SetsWon // total number of sets completed
                for (i in 0..4) {
                    if (i < match.Sets.size) {
                        // A null entry is skipped, so its container stays gone from the reset.
                        val mathSet = match.Sets[i] ?: continue
                        viewSets[i].visibility = View.VISIBLE
                        setupTennisSet(i, setsCompleted, mathSet)
                    } else {
                        // hide sets that have no data
                        viewSets[i].visibility = View.INVISIBLE
                        // For indices past the list, a zeroed set is rendered into an invisible
                        // container. The column keeps its layout space, and its cells hold "0" in
                        // a regular typeface instead of text from the previous match.
                        val tempSet = TennisMatch.TennisMatchSet()
                        tempSet.Player1Score = 0
                        tempSet.Player2Score = 0
                        tempSet.Player1SubScore = 0
                        tempSet.Player2SubScore = 0
                        setupTennisSet(i, setsCompleted, tempSet)
                    }
                }
            }
        }
    }

    /**
     * setNumber is a zero-based index into the cell arrays, in the range 0 to 4. The set counts as
     * finished when completedSets >= setNumber + 1.
     */
    private fun setupTennisSet(setNumber: Int, completedSets: Int, tennisSet: TennisMatch.TennisMatchSet) {

        val sb = SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.Player1Score))
        // A positive sub-score is appended as a superscript at 70% size, so a score of 7 with a
        // sub-score of 5 reads as 7 with a small raised 5. A sub-score of zero shows nothing.
        if (tennisSet.player1SubScore > 0) {
            val sub = SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.player1SubScore))
            val superscriptSpan = SuperscriptSpan()
            sub.setSpan(superscriptSpan, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val relativeSpan = RelativeSizeSpan(.7f) // .7 is 70% of original size
            sub.setSpan(relativeSpan, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(sub)
        }
        tvPlayer1Sets[setNumber].text = sb
        // For a finished set, player 1 is bolded when its sub-score is higher, otherwise when its
        // score is higher. For example, 6–7 with sub-scores 0 and 7 bolds only player 2. The
        // typeface is set in every branch so a recycled cell never stays bold.
        if(completedSets >= setNumber + 1) {
            if (tennisSet.player1SubScore > tennisSet.player2SubScore)
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
             else if(tennisSet.Player1Score > tennisSet.Player2Score)
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
            else
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT)
        } else
            tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT)


        // Mirrors the player-1 formatting above for the player-2 cell.
        val sb2 = SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.Player2Score))
        if (tennisSet.player2SubScore > 0) {
            val sub = SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.player2SubScore))
            val superscriptSpan = SuperscriptSpan()
            sub.setSpan(superscriptSpan, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val relativeSpan = RelativeSizeSpan(.7f) // .7 is 70% of original size
            sub.setSpan(relativeSpan, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb2.append(sub)
        }
        tvPlayer2Sets[setNumber].text = sb2
        // Same bolding rule as for player 1 with the comparisons reversed, so a tie in both values
        // leaves both cells regular.
        if(completedSets >= setNumber + 1) {
            if (tennisSet.player2SubScore > tennisSet.player1SubScore)
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
            else if(tennisSet.Player2Score > tennisSet.Player1Score)
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
            else
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT)
        } else
            tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT)
    }
}
