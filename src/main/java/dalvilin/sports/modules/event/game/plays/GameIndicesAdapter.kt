/*
 * Keeps its own copy of the drives, which updateWith rebuilds. The copy can be filtered to scoring
 * drives and reversed for newest first, and each rebuild resets the selection to the first entry.
 * Each row shows the period, prefixed by a team abbreviation when the drive names a side. A tap
 * selects the row and then reports its index to the listener. setSelection lets the caller move
 * the highlight from outside.
 */
package dalvilin.sports.modules.event.game.plays

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemGameIndexBinding
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * The index row above the plays: one entry per drive (or per period in baseball), in the order
 * GameDrivesAdapter shows its headers, so entry i jumps to header i. The selected entry is the
 * one whose plays are at the top of the list.
 */
@SuppressLint("NotifyDataSetChanged")
class GameIndicesAdapter(private val game: Game) : RecyclerView.Adapter<GameIndicesAdapter.IndexViewHolder>() {
    private val drives = ArrayList<GameDrive>()
    /**
     * The index in drives of the bold entry; it is not checked against the list size.
     */
    private var selection = 0
    private var itemClickListener: BaseItemClickListener<Int>? = null

    fun setItemClickListener(listener: BaseItemClickListener<Int>) {
        itemClickListener = listener
    }

    fun getSelection(): Int = selection

    fun setSelection(index: Int) {
        selection = index
        // Refreshes the whole list, since both the old and the new selected rows change style.
        notifyDataSetChanged()
    }

    fun updateWith(gameDrives: List<GameDrive>?, showScoring: Boolean, chronological: Boolean) {
        drives.clear()
        if (gameDrives != null) {
            // With showScoring, drives without a scoring play are dropped: of drives A, B and C
            // where only B scored, the index shows B alone.
            drives.addAll(if (showScoring) gameDrives.filter { it.findScoringPlays().isNotEmpty() } else gameDrives)
            // Reversed after filtering, so the newest drive comes first.
            if (!chronological) drives.reverse()
        }
        selection = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        return IndexViewHolder(ListItemGameIndexBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val drive = drives[position]
        val context = holder.itemView.context
        // Shows the period alone for sport ID 1 or when the drive names no side. Otherwise "A"
        // takes the away abbreviation and any other value the home one, giving "<abbrev>
        // <period>".
        holder.binding.tvIndex.text = if (League.sportIDFromID(game.League_2) == 1 || drive.AwayHome == null) {
            drive.Period
        } else {
            String.format("%s %s", if (drive.AwayHome == "A") game.AwayTeamAbbrev else game.HomeTeamAbbrev, drive.Period)
        }
        val selected = position == selection
        holder.binding.tvIndex.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.tvIndex.setTextColor(UIUtils.getAttributeColor(context, if (selected) R.attr.blueTextColor else R.attr.secondaryTextColor))
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind, because rows can
            // move. NO_POSITION means the row is leaving the list.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // The highlight moves before the listener runs, so it updates even when no
                // listener is set.
                setSelection(index)
                itemClickListener?.onItemClicked(index)
            }
        }
    }

    override fun getItemCount(): Int = drives.size

    class IndexViewHolder(val binding: ListItemGameIndexBinding) : RecyclerView.ViewHolder(binding.root)
}
