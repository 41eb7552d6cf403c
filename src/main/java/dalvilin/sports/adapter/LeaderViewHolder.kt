/*
 * Fills one row of a leaders list from a Player, its league ID and the chosen stat type. bind
 * turns the league ID into a sport ID, which picks the image view to show, the name text and the
 * enum used to read statTypeId. It then formats the player's stat value with a rule for that sport
 * and stat. Every branch sets the visibility of both image views, so a reused row never keeps the
 * previous row's layout. A null stat value is read as 0 throughout.
 */
package dalvilin.sports.adapter

import android.view.View

import java.text.DecimalFormat
import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemLeaderBinding
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

internal class LeaderViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView)
{
	fun bind(player: Player, leagueId: Int, statTypeId: Int)
	{
		val binding = ListItemLeaderBinding.bind(itemView)

		binding.tvLeaderRank.text = player.position
		binding.tvTeamName.text = player.team.Nickname

		// The sport ID decides both the layout below and which stat-type enum decodes statTypeId.
		val sportID = League.sportIDFromID(leagueId)

		if (sportID == 5) {

			// Sport ID 5 rows show the team logo and playerName instead of a player photo and
			// first and last name.
			binding.viewPlayerLogo.visibility = View.GONE
			binding.ivTeamLogo.visibility = View.VISIBLE

			binding.tvPlayerName.text = player.playerName

			UIUtils.displayImage(
				binding.ivTeamLogo,
				Functions.getTeamDarkLogoURL(itemView.context, player.team.TeamID)
			)

			// toInt truncates, so 12.9 shows as "12".
			binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
		} else {

			// For every other sport ID the player photo view is shown, and a stub drawable is
			// passed to displayImage along with the URL.
			binding.viewPlayerLogo.visibility = View.VISIBLE
			binding.ivTeamLogo.visibility = View.GONE

			binding.tvPlayerName.text = String.format(
				"%s %s", player.firstName, player.lastName
			)
			UIUtils.displayImage(binding.ivPlayerLogo,
				Functions.getPlayerURL(itemView.context, player.playerId, true),
				R.drawable.img_player_stub
			)

			val df = DecimalFormat()
			df.applyPattern("#0.000")

			when (sportID) {
				1 -> {
					// Baseball types without a case below fall to the else branch and show the
					// truncated integer value.
					val type = BaseballStatType.from(statTypeId)
					when (type) {
						BaseballStatType.BASEBALL_STAT_BATTINGAVG, BaseballStatType.BASEBALL_STAT_ONBASEPCT, BaseballStatType.BASEBALL_STAT_SLUGGINGPCT ->
							if ((player.statValue ?: 0f) >= 1f)
								binding.tvLeaderStat.text = String.format("%.3f", (player.statValue ?: 0f))
							else {
								// values below 1 are shown without the leading zero, e.g. ".315"
								var strVal = String.format(
									Locale.US,
									"%.3f",
									(player.statValue ?: 0f)
								)
								// Locale.US makes '.' the separator, so indexOf finds it.
								// substring then keeps the dot and three decimals: 0.3154 becomes
								// "0.315", then ".315".
								val index = strVal.indexOf('.')
								strVal = strVal.substring(index)
								binding.tvLeaderStat.text = strVal
							}
						// One decimal, so 6.667 shows as "6.7".
						BaseballStatType.BASEBALL_STAT_INNINGSPITCHED ->{
							val strVal = String.format(
								Locale.US,
								"%.1f",
								(player.statValue ?: 0f)
							)
							binding.tvLeaderStat.text = strVal
						}
						BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG, BaseballStatType.BASEBALL_STAT_WHIP ->{
							val strVal = String.format(
								Locale.US,
								"%.1f",
								(player.statValue ?: 0f)
							)
							binding.tvLeaderStat.text = strVal
						}
						// Shows statValue minus statValue2, each truncated first: 12.0 and 4.0
						// give "8".
						BaseballStatType.BASEBALL_STAT_WINS -> binding.tvLeaderStat.text =
							((player.statValue?.toInt()
								?: 0) - (player.statValue2?.toInt() ?: 0)).toString()
						// Reverses the subtraction to statValue2 minus statValue: 20.0 and 12.0
						// give "8".
						BaseballStatType.BASEBALL_STAT_LOSSES -> binding.tvLeaderStat.text =
							((player.statValue2?.toInt() ?: 0) - (player.statValue?.toInt()
								?: 0)).toString()
						else -> binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
					}
				}
				2 -> {
					val type = FootballStatType.from(statTypeId)
					when(type){
						// "%%" writes a literal percent sign, so 64.26 shows as "64.3%".
						FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS,
						FootballStatType.FOOTBALL_STAT_FIELDGOALPCT -> binding.tvLeaderStat.text =
							String.format("%.1f%%", (player.statValue?:0f))
						FootballStatType.FOOTBALL_STAT_SACKS,
						FootballStatType.FOOTBALL_STAT_AVGPUNT,
						FootballStatType.FOOTBALL_STAT_QBRATING,
						FootballStatType.FOOTBALL_STAT_RUSHINGAVG,
						FootballStatType.FOOTBALL_STAT_RECEIVINGAVG -> binding.tvLeaderStat.text =
							String.format("%.1f", (player.statValue?:0f))
						else -> binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
					}
				}
				3 -> {
					val type = BasketballStatType.from(statTypeId)
					// Basketball types without a case clear the stat text to null instead of
					// falling back to an integer.
					when(type){
						BasketballStatType.BASKETBALL_STAT_POINTS,
						BasketballStatType.BASKETBALL_STAT_REBOUNDS,
						BasketballStatType.BASKETBALL_STAT_ASSISTS,
						BasketballStatType.BASKETBALL_STAT_TURNOVERS -> binding.tvLeaderStat.text =
							String.format("%.1f", (player.statValue?:0f))
						// Two decimals, so 1.456 shows as "1.46".
						BasketballStatType.BASKETBALL_STAT_STEALS,
						BasketballStatType.BASKETBALL_STAT_BLOCKS -> binding.tvLeaderStat.text =
							String.format("%.2f", (player.statValue?:0f))
						BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT,
						BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT,
						BasketballStatType.BASKETBALL_STAT_FREETHROWPCT -> binding.tvLeaderStat.text =
							String.format("%.1f%%", (player.statValue?:0f))
						else -> binding.tvLeaderStat.text = null
					}
				}
				4 -> {
					val type = HockeyStatType.from(statTypeId)
					// Hockey types without a case also clear the stat text to null.
					when(type){
						HockeyStatType.HOCKEY_STAT_GOALS,
						HockeyStatType.HOCKEY_STAT_ASSISTS,
						HockeyStatType.HOCKEY_STAT_POINTS,
						HockeyStatType.HOCKEY_STAT_SHOTSONGOAL,
						HockeyStatType.HOCKEY_STAT_HITS,
						HockeyStatType.HOCKEY_STAT_PENALTYMINUTES,
						HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS,
						HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS,
						HockeyStatType.HOCKEY_STAT_WINS,
						HockeyStatType.HOCKEY_STAT_SHUTOUTS ->  binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
						// Only positive values get a "+" prefix, so 7 shows "+7", while 0 and -3
						// show as "0" and "-3".
						HockeyStatType.HOCKEY_STAT_PLUSMINUS -> {
							if  ((player.statValue?.toInt() ?: 0) > 0)
								binding.tvLeaderStat.text = String.format(
									"+%d",
									player.statValue?.toInt() ?: 0
								)
							else
								binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
						}

						// Follows the same leading-zero rule as the baseball rate stats: 0.9153
						// shows ".915", while values of 1.0 or more keep their integer digits.
						HockeyStatType.HOCKEY_STAT_SAVES ->
							if ((player.statValue ?: 0f) >= 1f)
								binding.tvLeaderStat.text = String.format("%.3f", (player.statValue ?: 0f))
							else {
								// values below 1 are shown without the leading zero, e.g. ".915"
								var strVal = String.format(
									Locale.US,
									"%.3f",
									(player.statValue ?: 0f)
								)
								val index = strVal.indexOf('.')
								strVal = strVal.substring(index)
								binding.tvLeaderStat.text = strVal
							}
						// Two decimals, so 2.456 shows as "2.46".
						HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> binding.tvLeaderStat.text =
							String.format("%.2f", (player.statValue?:0f))
						else -> binding.tvLeaderStat.text = null
					}
				}
				else -> binding.tvLeaderStat.text = null
			}
		}
	}
}
