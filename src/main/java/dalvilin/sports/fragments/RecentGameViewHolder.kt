/*
 * Renders one recent game from the point of view of the team whose id is passed in: the date, the
 * opponent's logo, a versus label and, for finished games, a win or loss with its score. A primary
 * team equal to HomeTeamID counts as home and anything else as away, and that choice picks both
 * the opponent and how the result is read. Postponed and cancelled games show an abbreviation
 * instead, and every other status leaves the result empty.
 */
package dalvilin.sports.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamRecentGameBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils
import java.text.SimpleDateFormat
import java.util.Locale

internal class RecentGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ListItemTeamRecentGameBinding = ListItemTeamRecentGameBinding.bind(itemView)

    fun bindGame(game: Game, primaryTeamId: Int) {
        // Compared once and reused both for the opponent logo and for reading the result.
        val isHomeTeam = game.HomeTeamID == primaryTeamId

        val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
        // Only the abbreviated month and day are shown, with no year.
        binding.tvDate.text = sdf.format(game.displayDate)

        // The logo shown is always the opponent's, in the variant that matches whether the current
        // theme is Material dark.
        if (isHomeTeam) {
            binding.tvVS.setText(R.string.game_activity_versus)
            UIUtils.displayImage(
                binding.ivTeamLogo,
                Functions.getTeamLogoUrlForTheme(
                    itemView.context,
                    game.AwayTeamID,
                    UIUtils.isMaterialDarkTheme(itemView.context)
                )
            )
        } else {
            binding.tvVS.setText(R.string.versus_symbol)
            UIUtils.displayImage(
                binding.ivTeamLogo,
                Functions.getTeamLogoUrlForTheme(
                    itemView.context,
                    game.HomeTeamID,
                    UIUtils.isMaterialDarkTheme(itemView.context)
                )
            )
        }

        // status 3: final, 5: postponed, 6: cancelled
        val status = game.Status
        // A null status or any value other than 3, 5 or 6 falls through to the last branch.
        if (status != null && status == 3) {
            // A tie sets neither branch below, so the result is cleared first for recycled rows.
            binding.tvResult.text = null
            // The primary team's score decides W or L, and both strings put the larger score
            // first. For example, home 4 and away 2 gives "W 4-2" in green for the home team and
            // "L 4-2" in red for the away team.
            if (isHomeTeam) {
                if (game.HomeScore > game.AwayScore) {
                    binding.tvResult.text = String.format("W %s-%s", game.HomeScore, game.AwayScore)
                    // Colors come from theme attributes, which getResourceByAttribute resolves to
                    // a color resource and ContextCompat.getColor then turns into a color.
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            SportsUIUtils.getResourceByAttribute(
                                itemView.context,
                                R.attr.greenTextColor
                            )
                        )
                    )
                } else if (game.AwayScore > game.HomeScore) {
                    binding.tvResult.text = String.format("L %s-%s", game.AwayScore, game.HomeScore)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            SportsUIUtils.getResourceByAttribute(
                                itemView.context,
                                R.attr.redTextColor
                            )
                        )
                    )
                }
            } else {
                if (game.AwayScore > game.HomeScore) {
                    binding.tvResult.text = String.format("W %s-%s", game.AwayScore, game.HomeScore)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            SportsUIUtils.getResourceByAttribute(
                                itemView.context,
                                R.attr.greenTextColor
                            )
                        )
                    )
                } else if (game.HomeScore > game.AwayScore) {
                    binding.tvResult.text = String.format("L %s-%s", game.HomeScore, game.AwayScore)
                    binding.tvResult.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            SportsUIUtils.getResourceByAttribute(
                                itemView.context,
                                R.attr.redTextColor
                            )
                        )
                    )
                }
            }
        } else if (status != null && status == 5) {
            binding.tvResult.setText(R.string.abbr_postponed)
            // Setting the primary text color here replaces any green or red left on a recycled
            // row.
            binding.tvResult.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)
                )
            )
        } else if (status != null && status == 6) {
            binding.tvResult.setText(R.string.abbr_cancelled)
            binding.tvResult.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)
                )
            )
        } else {
            // Unfinished games and unknown statuses show no result.
            binding.tvResult.text = null
        }
    }

}
