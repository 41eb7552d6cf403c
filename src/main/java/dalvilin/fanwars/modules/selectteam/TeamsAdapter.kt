/*
 * Feeds the team picker two conference lists laid side by side, with row n pairing the nth team of
 * each list. The adapter holds the single selection. Tapping either half of a row replaces
 * selectedTeam and refreshes both the old row and the new one, so only one highlight shows.
 */
package dalvilin.fanwars.modules.selectteam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.fanwars.R
import dalvilin.sportsdata.data.Team

class TeamsAdapter(private val conference1Teams: List<Team>, private val conference2Teams: List<Team>): RecyclerView.Adapter<TeamViewHolder>() {

    var selectedTeam: Team? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_team_selector, parent, false)
        return TeamViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team1 = conference1Teams.getOrNull(position)
        val team2 = conference2Teams.getOrNull(position)
        holder.bind(team1, team2, selectedTeam)

        holder.binding.layoutTeam1.setOnClickListener {
            if (team1 != null) {
                // The old row is the previous team's index in whichever list holds it, because row
                // and list index match. For example, an old selection at index 3 of the second
                // list and a tap on row 0 redraw rows 3 and 0.
                val oldIndex = if (conference1Teams.contains(selectedTeam)) conference1Teams.indexOf(selectedTeam) else conference2Teams.indexOf(selectedTeam)
                selectedTeam = team1
                notifyItemChanged(oldIndex)
                notifyItemChanged(position)
            }
        }

        holder.binding.layoutTeam2.setOnClickListener {
            if (team2 != null) {
                val oldIndex = if (conference1Teams.contains(selectedTeam)) conference1Teams.indexOf(selectedTeam) else conference2Teams.indexOf(selectedTeam)
                selectedTeam = team2
                notifyItemChanged(oldIndex)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * For example, 16 and 15 teams give 16 rows, and the last row has an empty second half.
     */
    override fun getItemCount() = maxOf(conference1Teams.size, conference2Teams.size)

}
