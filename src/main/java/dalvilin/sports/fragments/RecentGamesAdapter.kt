/*
 * Shows each game of a fixed list in one row, bound by RecentGameViewHolder against the primary
 * team id, and passes a tapped row's game to itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class RecentGamesAdapter(private val games: List<Game>, private val primaryTeamId: Int) : RecyclerView.Adapter<RecentGameViewHolder>() {
    var itemClickListener: BaseItemClickListener<Game>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentGameViewHolder {
        return RecentGameViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_team_recent_game, parent, false))
    }

    override fun onBindViewHolder(
        holder: RecentGameViewHolder,
        position: Int
    ) {
        holder.bindGame(games[position], primaryTeamId)
        // The listener is read when the row is tapped, so it can be set after the rows are bound.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.onItemClicked(games[position])
            }
        }
    }

    /**
     * There is no header row, so the count equals the number of games.
     */
    override fun getItemCount(): Int {
        return games.size
    }

}
