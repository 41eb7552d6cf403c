/*
 * Turns a flat list of tennis matches into one row per tournament, each row holding its own nested
 * list of that tournament's matches. The constructor groups the matches once into the items of the
 * base header/footer adapter. onBindViewHolder then builds a TournamentMatchesAdapter for each row
 * and gives it the current itemClickListener, so the listener must be set before rows are bound or
 * the nested lists will not receive it.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import java.util.ArrayList

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisPlayerMatchesBinding
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class MatchesAdapter(matches: List<TennisMatch>) : BaseHeaderFooterAdapter() {
    var itemClickListener: BaseItemClickListener<TennisMatch>? = null

    init {
        // One item per tournament, titled with the tournament name and the year of its first match
        items = ArrayList()
        // groupBy keeps tournaments in the order their first match appears, and every group holds
        // at least one match, so matches[0] below always exists.
        matches.groupBy { match -> match.TournamentID }.forEach { entry ->
            val matches = entry.value
            // A null startTime gives an empty year, so the title then ends in "()".
            val year = if (matches[0].startTime == null) "" else DateFormat.format("yyyy", matches[0].startTime)
            items.add(Item(0, ListItem(
                title = "${matches[0].TournamentName} ($year)",
                matches = matches
            )))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_tennis_player_matches, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = ListItemTennisPlayerMatchesBinding.bind(holder.itemView)
        // Turned off so the nested list does not scroll separately inside the outer list.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Views are recycled, so this check stops a reused row from gaining another divider each
        // time it is bound.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    holder.itemView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        val item = items[position].content as ListItem
        binding.tvTitle.text = item.title
        TournamentMatchesAdapter(item.matches).let { adapter ->
            adapter.itemClickListener = itemClickListener
            binding.recyclerView.adapter = adapter
        }
    }

    data class ListItem(val title: String, val matches: List<TennisMatch>)
}
