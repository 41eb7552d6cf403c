/*
 * Shows one tournament's matches as a flat RecyclerView list and reports taps through an optional
 * listener, which MatchesAdapter sets for each tournament row.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dalvilin.sports.R
import dalvilin.sports.adapter.viewholders.TennisMatchListViewHolder
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class TournamentMatchesAdapter(private val matches: List<TennisMatch>) :
    RecyclerView.Adapter<TennisMatchListViewHolder>() {
    var itemClickListener: BaseItemClickListener<TennisMatch>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TennisMatchListViewHolder {
        return TennisMatchListViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_match_tennis, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TennisMatchListViewHolder, position: Int) {
        holder.bindMatch(matches[position], true)
        holder.itemView.setOnClickListener {
            // The position is read from the holder when the row is clicked, not captured when it
            // is bound, so the match is looked up at its current position. With no listener set,
            // the tap does nothing.
            itemClickListener?.onItemClicked(matches[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = matches.size
}
