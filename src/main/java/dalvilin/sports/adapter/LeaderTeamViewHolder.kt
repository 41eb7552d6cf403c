package dalvilin.sports.adapter

import android.view.View

import java.text.DecimalFormat

import dalvilin.sports.databinding.ListItemLeaderTeamBinding
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * A team row of the league leaders: its place, logo, name and the value of the chosen stat.
 */
internal class LeaderTeamViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView)
{
	fun bind(team: Team, leagueId: Int, statTypeId: Int)
	{
		// Binds the row's existing views on each call; nothing is inflated here.
		val binding = ListItemLeaderTeamBinding.bind(itemView)

		binding.tvLeaderRank.text = team.place
		binding.tvTeamName.text = team.TeamName

		// The logo URL follows whether the current theme is dark.
		UIUtils.displayImage(
			binding.ivTeamLogo,
			Functions.getTeamLogoUrlForTheme(itemView.context, team.TeamID,
				UIUtils.isMaterialDarkTheme(itemView.context))
		)

		// Team stats may be totals or averages: whole values show without decimals, e.g. 112,
		// others with up to three, e.g. 0.265.
		val df = DecimalFormat()
		df.applyPattern("#0.###")
		// A missing value shows as 0.
		binding.tvLeaderStat.text = df.format(team.statValue ?: 0f)
	}
}
