/*
 * Renders one tennis match from the shared activity ViewModel into a details screen, covering the
 * header, both players, status, set scores and money-line odds. onViewCreated starts a
 * lifecycle-bound collector, observeMatchState, and every successful match emission goes to
 * displayMatch, which fills all views and rebinds every click and refresh listener around that
 * match. displayScores is called from displayMatch only for statuses that have a score to show.
 * playerTapped and the refresh listener read the match captured at the last render, so taps always
 * act on the latest displayed data.
 */
package dalvilin.sports.modules.event.tennis

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTennisMatchDetailsBinding
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.player.tennis.TennisPlayerActivity
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils
import kotlin.math.abs

/**
 * Holds no match state of its own: everything shown comes from the ViewModel's uiState, and views
 * are fully rewritten on each emission.
 */
class TennisMatchDetailsFragment : Fragment() {
    private var _binding: FragmentTennisMatchDetailsBinding? = null
    /**
     * Non-null view of the binding; reading it before onCreateView has run throws, so only use it
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this fragment sees the same ViewModel instance (league,
     * uiState, loadMatch) as the activity and its other fragments.
     */
    private val viewModel: TennisMatchActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentTennisMatchDetailsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Headers are set once here; displayScores later only toggles their visibility, never
        // their text.
        binding.tvSet1Header.text = "Set\n1"
        binding.tvSet2Header.text = "Set\n2"
        binding.tvSet3Header.text = "Set\n3"
        binding.tvSet4Header.text = "Set\n4"
        binding.tvSet5Header.text = "Set\n5"

        // Collect match updates while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no view updates happen while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMatchState()
            }
        }
    }

    private suspend fun observeMatchState() {
        // Every uiState emission triggers a full redisplay, even if the match inside it is
        // unchanged; loading and error resources are ignored, leaving the last rendered match on
        // screen.
        viewModel.uiState.map { it.match }.collect { resource ->
            if (resource is Resource.Success) {
                // Ends the pull-to-refresh spinner started by the refresh listener once a fresh
                // match arrives.
                binding.swipeLayout.setRefreshing(false)
                displayMatch(resource.data!!)
            }
        }
    }

    private fun displayMatch(match: TennisMatch) {
        // Match info
        if (match.TournamentName != null && match.RoundTitle != null) {
            // Shows "Tournament - Round" when both parts exist, otherwise whichever one is
            // present; if both are null the header text becomes null.
            binding.tvHeader.text = java.lang.String.format("%s - %s", match.TournamentName, match.RoundTitle)
        } else if (match.TournamentName != null) {
            binding.tvHeader.text = match.TournamentName
        } else {
            binding.tvHeader.text = match.RoundTitle
        }

        // Player 1 info
        binding.layoutPlayer1.setOnClickListener{playerTapped(match, it) }
        // A missing first name falls back to the last name alone, rather than printing "null".
        if (match.Player1AFirstName != null) {
            binding.tvPlayer1Name.text = java.lang.String.format(
                "%s %s", match.Player1AFirstName,
                match.Player1ALastName
            )
        } else {
            binding.tvPlayer1Name.text = match.Player1ALastName
        }
        binding.tvPlayer1Country.text = match.Player1ACountryName
        val player1CountryLogoId: Int? = match.Player1ACountryID
        // A null country ID clears the flag, so a flag from a previously shown match never
        // lingers.
        if (player1CountryLogoId != null) {
            UIUtils.displayImage(
                binding.ivPlayer1Flag,
                Functions.getCountryLogo(requireActivity(), player1CountryLogoId)
            )
        } else {
            binding.ivPlayer1Flag.setImageDrawable(null)
        }
        // A rank of zero or less is treated as unranked; INVISIBLE rather than GONE keeps the row
        // height stable for both cases.
        if (match.Player1ASinglesRank > 0) {
            binding.tvPlayer1RankCaption.visibility = View.VISIBLE
            binding.tvPlayer1Rank.visibility = View.VISIBLE
            binding.tvPlayer1RankCaption.text =
                java.lang.String.format("%s rank:", viewModel.league.Name)
            binding.tvPlayer1Rank.text =
                java.lang.String.format("# %d", match.Player1ASinglesRank)
        } else {
            binding.tvPlayer1RankCaption.visibility = View.INVISIBLE
            binding.tvPlayer1Rank.visibility = View.INVISIBLE
        }

        // Player 2 info
        binding.layoutPlayer2.setOnClickListener { playerTapped(match, it)}
        if (match.Player2AFirstName != null) {
            binding.tvPlayer2Name.text = java.lang.String.format(
                "%s %s", match.Player2AFirstName,
                match.Player2ALastName
            )
        } else {
            binding.tvPlayer2Name.text = match.Player2ALastName
        }
        binding.tvPlayer2Country.text = match.Player2ACountryName
        val player2CountryLogoId: Int? = match.Player2ACountryID
        if (player2CountryLogoId != null) {
            UIUtils.displayImage(
                binding.ivPlayer2Flag,
                Functions.getCountryLogo(requireActivity(), player2CountryLogoId)
            )
        } else {
            binding.ivPlayer2Flag.setImageDrawable(null)
        }
        if (match.Player2ASinglesRank > 0) {
            binding.tvPlayer2RankCaption.visibility = View.VISIBLE
            binding.tvPlayer2Rank.visibility = View.VISIBLE
            binding.tvPlayer2RankCaption.text =
                java.lang.String.format("%s rank:", viewModel.league.Name)
            binding.tvPlayer2Rank.text =
                java.lang.String.format("# %d", match.Player2ASinglesRank)
        } else {
            binding.tvPlayer2RankCaption.visibility = View.INVISIBLE
            binding.tvPlayer2Rank.visibility = View.INVISIBLE
        }

        // Match status
        if (match.Status != null) {
            // Status 1 shows the start time, or empty text when there is none; no score block is
            // shown for it.
            if (match.Status == 1) {
                binding.tvMatchStatus.text =
                    if (match.startTime == null) "" else DateFormat.format("MMM d @ h:mm a", match.startTime)
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.secondaryTextColor
                    )
                )
            } else if (match.Status == 2) {
                binding.tvMatchStatus.setText(R.string.live)
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.greenTextColor
                    )
                )
                // Only statuses 2, 3, 4 and 7 call displayScores; for 1, 5, 6 and any other value
                // the score layout's visibility is left as it was.
                displayScores(match)
            } else if (match.Status == 3) {
                // SubStatus refines a finished match: 1 shows retired, 2 walkover, anything else
                // plain Final.
                if (match.SubStatus == 1) {
                    binding.tvMatchStatus.setText("Final (retired)")
                } else if (match.SubStatus == 2) {
                    binding.tvMatchStatus.setText("Walkover")
                } else {
                    binding.tvMatchStatus.setText("Final")
                }
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.secondaryTextColor
                    )
                )
                displayScores(match)
            } else if (match.Status == 4) {
                binding.tvMatchStatus.setText(R.string.delayed)
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.secondaryTextColor
                    )
                )
                displayScores(match)
            } else if (match.Status == 7) {
                binding.tvMatchStatus.text = if (match.startTime == null) "Suspended" else
                    java.lang.String.format(
                        "%s (to finish)",
                        DateFormat.format("MMM d @ h:mm a", match.startTime)
                    )
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.secondaryTextColor
                    )
                )
                displayScores(match)
            } else if (match.Status == 5) {
                binding.tvMatchStatus.setText(R.string.postponed)
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.redTextColor
                    )
                )
            } else if (match.Status == 6) {
                binding.tvMatchStatus.setText(R.string.cancelled)
                binding.tvMatchStatus.setTextColor(
                    UIUtils.getAttributeColor(
                        requireActivity(),
                        R.attr.redTextColor
                    )
                )
            }
        }

        // Match odds
        if (match.Odds != null) {
            binding.tvOddsPlayer1Name.text = match.Player1ALastName
            binding.tvOddsPlayer2Name.text = match.Player2ALastName

            // Takes the first odds entry with LineType 1; any further entries of that type are
            // ignored.
            val matchWinnerOdds: GameOdds? =
                match.Odds.find { x-> x.LineType == 1 }

            if (matchWinnerOdds != null) {
                // Player 1 is mapped to the away line and player 2 to the home line.
                val player1Odds = matchWinnerOdds.AwayLine
                val player2Odds = matchWinnerOdds.HomeLine
                binding.layoutMatchOdds.setVisibility(View.VISIBLE)
                binding.tvPlayer1Odds.setText(
                    ApplicationUtils.formatOdds(
                        requireActivity(),
                        player1Odds
                    )
                )
                binding.tvPlayer2Odds.setText(
                    ApplicationUtils.formatOdds(
                        requireActivity(),
                        player2Odds
                    )
                )

                // Calculate win pct
                if (player1Odds == player2Odds) {
                    binding.tvWinPct.setText("50/50 chance to win")
                } else {
                    var player1WinPct: Float
                    var player2WinPct: Float
                    // Converts each money line to an implied probability: negative odds -150 gives
                    // 150/250 = 0.60, positive odds +130 gives 100/230 ≈ 0.435.
                    player1WinPct =
                        if (player1Odds < 0) abs(player1Odds) / (abs(player1Odds) + 100f) else 100f / (player1Odds + 100f)
                    player2WinPct =
                        if (player2Odds < 0) abs(player2Odds) / (abs(player2Odds) + 100f) else 100f / (player2Odds + 100f)
                    // The two implied probabilities usually sum above 1, so each is divided by the
                    // total to make them add to 100: 0.60/1.035 ≈ 58% and 0.435/1.035 ≈ 42%.
                    val totalWinPct: Float = player1WinPct + player2WinPct
                    player1WinPct = player1WinPct / totalWinPct * 100f
                    player2WinPct = player2WinPct / totalWinPct * 100f
                    val winPctSb = SpannableStringBuilder()
                    // Only the favourite is shown; if the normalized percentages tie exactly, the
                    // else branch names player 2.
                    if (player1WinPct > player2WinPct) {
                        var start: Int = winPctSb.length
                        winPctSb.append(match.Player1ALastName + " to win = ")
                        winPctSb.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        start = winPctSb.length
                        // "%.0f%%" rounds to a whole percent, so 57.98 shows as "58%"; this number
                        // gets both bold and italic spans over the same range.
                        winPctSb.append(java.lang.String.format("%.0f%%", player1WinPct))
                        winPctSb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        winPctSb.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        var start: Int = winPctSb.length
                        winPctSb.append(match.Player2ALastName + " to win = ")
                        // Mirrors the player 1 branch: italic name, then a bold italic percentage.
                        winPctSb.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        start = winPctSb.length
                        winPctSb.append(java.lang.String.format("%.0f%%", player2WinPct))
                        winPctSb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        winPctSb.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            start,
                            winPctSb.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvWinPct.setText(winPctSb)
                }

                binding.btnLineHistory.setOnClickListener() {
                    // Rebound on each render so the line history opens for the currently displayed
                    // match and league.
                    LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, 1, match)
                }
            } else {
                // With no LineType 1 entry the whole odds block is hidden, same as when the odds
                // list is null.
                binding.layoutMatchOdds.setVisibility(View.GONE)
            }
        } else {
            binding.layoutMatchOdds.setVisibility(View.GONE)
        }

        binding.swipeLayout.setOnRefreshListener{
            // Only statuses 1, 2, 4 and 7 reload; the spinner then stops when observeMatchState
            // receives the next success. Any other status stops the spinner at once, since no
            // reload is requested.
            if (match.Status == 1 || match.Status == 2 || match.Status == 4 || match.Status == 7) {
                viewModel.loadMatch(match.MatchID)
            } else {
                binding.swipeLayout.setRefreshing(false)
            }
        }
    }

    private fun displayScores(match: TennisMatch) {
        binding.layoutMatchScore.setVisibility(View.VISIBLE)
        binding.tvScorePlayer1Name.text = match.Player1ALastName
        binding.tvScorePlayer2Name.text = match.Player2ALastName
        // The current game score is shown for every status except 3, where it is cleared because a
        // finished match has no game in progress.
        if (match.Status == null || match.Status != 3) {
            binding.tvPlayer1GameScore.text = match.Player1GameScore
            binding.tvPlayer2GameScore.text = match.Player2GameScore
        } else {
            binding.tvPlayer1GameScore.text = null
            binding.tvPlayer2GameScore.text = null
        }
        val setHeaderViews: Array<TextView> = arrayOf(
            binding.tvSet1Header, binding.tvSet2Header,
            binding.tvSet3Header, binding.tvSet4Header, binding.tvSet5Header
        )
        val setScoreViews1: Array<TextView> = arrayOf(
            binding.tvPlayer1Set1Score, binding.tvPlayer1Set2Score,
            binding.tvPlayer1Set3Score, binding.tvPlayer1Set4Score, binding.tvPlayer1Set5Score
        )
        val setScoreViews2: Array<TextView> = arrayOf(
            binding.tvPlayer2Set1Score, binding.tvPlayer2Set2Score,
            binding.tvPlayer2Set3Score, binding.tvPlayer2Set4Score, binding.tvPlayer2Set5Score
        )
        // All headers start hidden; the loop below re-shows one for each set the match actually
        // has.
        for (i in 0..4) {
            setHeaderViews[i].visibility = View.INVISIBLE
        }
        // Total completed sets, used to decide which set columns may be bolded; an in-progress set
        // is never marked as won.
        val setsWon: Int = match.Player1SetsWon + match.Player2SetsWon
        for (i in 0..4) {
            // At most five sets are drawn; a missing or shorter Sets list leaves the remaining
            // columns blank.
            if (match.Sets != null && match.Sets.size > i) {
                val set: TennisMatch.TennisMatchSet = match.Sets[i]
                setHeaderViews[i].visibility = View.VISIBLE
                // The set's sub-score, when present, is appended as a smaller superscript, e.g.
                // "6" followed by a raised "4".
                val player1Score = SpannableStringBuilder(set.Player1Score.toString())
                if (set.Player1SubScore != null) {
                    val player1SubScore = SpannableStringBuilder(set.Player1SubScore.toString())
                    player1SubScore.setSpan(
                        SuperscriptSpan(),
                        0,
                        player1SubScore.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    player1SubScore.setSpan(
                        RelativeSizeSpan(0.7f),
                        0,
                        player1SubScore.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    player1Score.append(player1SubScore)
                }
                setScoreViews1[i].text = player1Score
                val player2Score = SpannableStringBuilder(set.Player2Score.toString())
                if (set.Player2SubScore != null) {
                    val player2SubScore = SpannableStringBuilder(set.Player2SubScore.toString())
                    player2SubScore.setSpan(
                        SuperscriptSpan(),
                        0,
                        player2SubScore.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    player2SubScore.setSpan(
                        RelativeSizeSpan(0.7f),
                        0,
                        player2SubScore.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    player2Score.append(player2SubScore)
                }
                setScoreViews2[i].text = player2Score
                // Typefaces are reset first because these views are reused across renders and may
                // still be bold from an earlier match.
                setScoreViews1[i].setTypeface(Typeface.DEFAULT)
                setScoreViews2[i].setTypeface(Typeface.DEFAULT)
                // Set index i counts as finished only when setsWon is at least i + 1; with sets
                // 6-4, 3-2 and setsWon 1, only the first set gets a bold winner.
                if (setsWon >= i + 1) {
                    // Higher games win the set; on equal games the higher sub-score decides. If
                    // both are equal neither side is bolded.
                    if (set.Player1Score > set.Player2Score || (set.Player1Score == set.Player2Score && set.player1SubScore > set.player2SubScore)) {
                        setScoreViews1[i].setTypeface(Typeface.DEFAULT_BOLD)
                    } else if (set.Player2Score > set.Player1Score || (set.Player2Score == set.Player1Score && set.player2SubScore > set.player1SubScore)) {
                        setScoreViews2[i].setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
            } else {
                // Clears leftover text so a shorter match does not show set scores from a previous
                // render.
                setHeaderViews[i].visibility = View.INVISIBLE
                setScoreViews1[i].text = null
                setScoreViews2[i].text = null
            }
        }
    }

    /**
     * Works out which player was tapped by comparing the clicked view by identity with the two
     * player layouts.
     */
    private fun playerTapped(match: TennisMatch, v: View) {
        // If the view matches neither layout, these defaults (ID 0, empty name) are still sent to
        // the player screen.
        var playerId = 0
        var playerName = ""
        if (v === binding.layoutPlayer1) {
            playerId = match.Player1AID
            if (match.Player1AFirstName != null) {
                playerName = "${match.Player1AFirstName} ${match.Player1ALastName}"
            } else {
                playerName = match.Player1ALastName
            }
        } else if (v === binding.layoutPlayer2) {
            playerId = match.Player2AID
            if (match.Player2AFirstName != null) {
                playerName = "${match.Player2AFirstName} ${match.Player2ALastName}"
            } else {
                playerName = match.Player2ALastName
            }
        }
        // The player screen receives the league ID, player ID and display name as extras; the name
        // uses the same first-name fallback as the header rows.
        val intent = Intent(requireActivity(), TennisPlayerActivity::class.java)
        intent.putExtra("kExtraLeagueId", viewModel.league.LeagueID)
        intent.putExtra(TennisPlayerActivity.kExtraPlayerId, playerId)
        intent.putExtra(TennisPlayerActivity.kExtraPlayerName, playerName)
        startActivity(intent)
    }
}
