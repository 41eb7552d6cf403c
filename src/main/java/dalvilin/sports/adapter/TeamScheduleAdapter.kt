/*
 * Lists one team's games as rows in a RecyclerView. updateWith replaces the whole list and redraws
 * it. onBindViewHolder fills each row through GameViewHolder and wires the row's tap to the
 * listener from setOnItemClickListener. Each row shows the side other than teamId as the opponent,
 * with its themed logo and a versus marker that differs for home and away games. The result column
 * is chosen by the game's status, and football leagues show the week number in place of a date.
 */
package dalvilin.sports.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamScheduleBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * A team's schedule outside soccer: one row per game with its date, or its week in football, the
 * opponent and the result or start time. A game with no teams is a football bye week.
 */
class TeamScheduleAdapter(private val league: League, private val teamId: Int) :
    RecyclerView.Adapter<TeamScheduleAdapter.GameViewHolder>() {

    /**
     * The adapter's own list: updateWith copies the caller's games into it, so later changes to
     * the caller's list show only after another updateWith.
     */
    private val games = ArrayList<Game>()
    private var itemClickListener: BaseItemClickListener<Game>? = null

    fun setOnItemClickListener(listener: BaseItemClickListener<Game>) {
        itemClickListener = listener
    }

    fun updateWith(games: List<Game>) {
        this.games.clear()
        this.games.addAll(games)
        // Redraws every row, as the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return GameViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_team_schedule, parent, false))
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = games[position]
        holder.bind(game)
        // The listener is read on each tap, so one set after binding still applies; with none set,
        // taps do nothing.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(game) }
    }

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ListItemTeamScheduleBinding.bind(itemView)

        fun bind(game: Game) {
            val context = itemView.context
            binding.tvDate.text = if (league.isFootballLeague) {
                String.format(Locale.getDefault(), context.getString(R.string.team_schedule_week), game.Week)
            } else {
                // With no displayDate the date column is left empty.
                game.displayDate?.let { DateFormat.format("EEE, MMM d", it) }
            }

            // A bye week has neither team.
            if (game.HomeTeamID == 0 && game.AwayTeamID == 0) {
                // Every view is cleared because a recycled holder may still show another game's
                // opponent, logo and result.
                binding.tvVS.text = null
                binding.ivTeamLogo.setImageDrawable(null)
                binding.tvOpponent.setText(R.string.team_schedule_bye)
                binding.tvResult.text = null
                return
            }

            // If teamId is on neither side, the home team is taken as the opponent.
            val isHomeTeam = game.HomeTeamID == teamId
            val opponentId = if (isHomeTeam) game.AwayTeamID else game.HomeTeamID
            binding.tvVS.setText(if (isHomeTeam) R.string.game_activity_versus else R.string.versus_symbol)
            binding.tvOpponent.text = if (isHomeTeam) game.AwayTeamName else game.HomeTeamName
            UIUtils.displayImage(binding.ivTeamLogo,
                Functions.getTeamLogoUrlForTheme(context, opponentId, UIUtils.isMaterialDarkTheme(context)))

            // Resets the colour on each bind, since a recycled row may still be green or red from
            // a win or loss.
            binding.tvResult.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor))
            // status 1: upcoming, 2 and 4: in progress, 3: final, 5: postponed, 6: cancelled
            when (game.Status) {
                // An unknown start time shows the TBD abbreviation; otherwise the time is shown in
                // the device's 12- or 24-hour format.
                1 -> binding.tvResult.text = if (game.StartTimeTBD) {
                    context.getString(R.string.abbr_to_be_determined)
                } else {
                    DateFormat.getTimeFormat(context).format(game.startTime)
                }
                2, 4 -> binding.tvResult.text = game.Period
                3 -> {
                    // Scores are read from teamId's side: as the away team, with AwayScore 3 and
                    // HomeScore 1, the row shows W 3-1 in green.
                    val teamScore = if (isHomeTeam) game.HomeScore else game.AwayScore
                    val opponentScore = if (isHomeTeam) game.AwayScore else game.HomeScore
                    when {
                        teamScore > opponentScore -> {
                            binding.tvResult.text = String.format(Locale.getDefault(), "W %d-%d", teamScore, opponentScore)
                            binding.tvResult.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor))
                        }
                        teamScore < opponentScore -> {
                            // A loss lists the opponent's score first, so a 1-3 defeat from the
                            // team's side shows as L 3-1 in red.
                            binding.tvResult.text = String.format(Locale.getDefault(), "L %d-%d", opponentScore, teamScore)
                            binding.tvResult.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.redTextColor))
                        }
                        else -> binding.tvResult.text = String.format(Locale.getDefault(), "T %d-%d", teamScore, opponentScore)
                    }
                }
                5 -> binding.tvResult.setText(R.string.abbr_postponed)
                6 -> binding.tvResult.setText(R.string.abbr_cancelled)
                else -> binding.tvResult.text = null
            }
        }
    }
}
