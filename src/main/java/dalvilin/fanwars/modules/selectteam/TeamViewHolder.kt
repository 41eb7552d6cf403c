/*
 * Draws one row of the team picker, with a team from each conference side by side. bind first
 * restores both halves to the unselected look. It then fills each half from its team, or blanks it
 * when that team is null. Last, it gives the selected look to the half whose team id matches the
 * selected team.
 */
package dalvilin.fanwars.modules.selectteam

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ListItemTeamSelectorBinding
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

class TeamViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val binding = ListItemTeamSelectorBinding.bind(itemView)

    /**
     * Rows are recycled, so every property touched below is set on every call. Otherwise a row
     * reused from a selected team would keep its selected background and white text.
     */
    fun bind(team1: Team?, team2: Team?, selectedTeam: Team?) {

        // initialize selector layouts
        binding.layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_normal)
        binding.layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_normal)
        val textColorSelected = ContextCompat.getColor(itemView.context, R.color.white)
        val textColorNormal = ContextCompat.getColor(itemView.context, R.color.black)
        binding.tvTeam1Name.setTextColor(textColorNormal)
        binding.tvTeam1Location.setTextColor(textColorNormal)
        binding.tvTeam2Name.setTextColor(textColorNormal)
        binding.tvTeam2Location.setTextColor(textColorNormal)

        // team 1
        if (team1 != null) {
            UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamDarkLogoURL(itemView.context, team1.TeamID))
            binding.tvTeam1Name.setText(team1.Nickname)
            binding.tvTeam1Location.setText(team1.Location)
            // check if selected
            if (selectedTeam != null && team1.TeamID == selectedTeam.TeamID) {
                // Matching is by TeamID rather than by object, so a different Team instance with
                // the same id still gets the highlight.
                binding.layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_selected)
                binding.tvTeam1Name.setTextColor(textColorSelected)
                binding.tvTeam1Location.setTextColor(textColorSelected)
            }
        }
        else {
            // A null half occurs when one conference has fewer teams than there are rows. Clearing
            // the logo and texts stops a recycled row from showing an earlier team.
            binding.ivTeam1Logo.setImageDrawable(null)
            binding.tvTeam1Name.setText(null)
            binding.tvTeam1Location.setText(null)
        }

        // team 2
        if (team2 != null) {
            UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamDarkLogoURL(itemView.context, team2.TeamID))
            binding.tvTeam2Name.setText(team2.Nickname)
            binding.tvTeam2Location.setText(team2.Location)
            // check if selected
            if (selectedTeam != null && team2.TeamID == selectedTeam.TeamID) {
                binding.layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_selected)
                binding.tvTeam2Name.setTextColor(textColorSelected)
                binding.tvTeam2Location.setTextColor(textColorSelected)
            }
        }
        else {
            binding.ivTeam2Logo.setImageDrawable(null)
            binding.tvTeam2Name.setText(null)
            binding.tvTeam2Location.setText(null)
        }
    }
}
