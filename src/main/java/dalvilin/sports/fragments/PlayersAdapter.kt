/*
 * Shows a team roster as one header row followed by a row per player, all bound through the plain
 * base ViewHolder. The header hides its height and weight labels when League.sportIDFromID gives
 * 5. Each player row is tinted red when the player is injured and shows "-" for missing fields. It
 * uses a single name for soccer leagues and "Last, First" otherwise, and shows a news icon whose
 * star variant marks an update from the last 24 hours. Tapping a player row passes that player to
 * itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderRosterBinding
import dalvilin.sports.databinding.ListItemPlayerBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils
import java.util.ArrayList
import java.util.Date

internal class PlayersAdapter(private val leagueId: Int, players: List<Player>) : BaseHeaderFooterAdapter() {
    var itemClickListener: BaseItemClickListener<Player>? = null

    init {
        items = ArrayList()

        // view type 1 is the header row, 0 a player row
        items.add(Item(1, null))

        for (player in players) {
            items.add(Item(0, player))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        if (viewType == 1) {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_header_roster, parent, false)
            )
        } else {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_player, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        if (getItemViewType(position) == 1) {
            val binding =
                ListHeaderRosterBinding.bind(holder.itemView)
            // INVISIBLE rather than GONE keeps the labels' space, so the other header columns stay
            // where they were.
            if (League.sportIDFromID(leagueId) == 5) {
                binding.tvPlayerHeight.visibility = View.INVISIBLE
                binding.tvPlayerWeight.visibility = View.INVISIBLE
            } else {
                // Both states are set on every bind because a recycled header keeps the visibility
                // it last had.
                binding.tvPlayerHeight.visibility = View.VISIBLE
                binding.tvPlayerWeight.visibility = View.VISIBLE
            }
        } else if (getItemViewType(position) == 0) {
            // The player is read once at bind time and captured by the click lambda.
            val player = items[position].content as Player
            holder.itemView.setOnClickListener {

                itemClickListener?.onItemClicked(player)
            }
            bindPlayer(holder.itemView, player)
        }
    }

    private fun bindPlayer(itemView: View, player: Player) {
        // The binding is created from the row view on each bind rather than kept in the holder.
        val binding = ListItemPlayerBinding.bind(itemView)
        val context = itemView.context
        val color =
            if (player.isInjured) UIUtils.getAttributeColor(
                context,
                R.attr.redTextColor
            ) else UIUtils.getAttributeColor(
                context,
                R.attr.primaryTextColor
            )
        binding.tvJerseyNumber.setTextColor(color)
        binding.tvPlayerName.setTextColor(color)
        binding.tvPlayerPosition.setTextColor(color)
        binding.tvPlayerHeight.setTextColor(color)
        binding.tvPlayerWeight.setTextColor(color)

        // A jersey number of 0 is shown as "-".
        if (player.jerseyNumber != 0) binding.tvJerseyNumber.text = player.jerseyNumber.toString() else binding.tvJerseyNumber.text =
            "-"

        if (player.position != null) binding.tvPlayerPosition.text = player.position else binding.tvPlayerPosition.text =
            "-"

        if (League.isSoccerLeague(leagueId)) {
            binding.tvPlayerName.text = player.playerName
            // Cleared because a recycled row may still hold a non-soccer player's height and
            // weight.
            binding.tvPlayerHeight.text = null
            binding.tvPlayerWeight.text = null
        } else {
            // The "(DL)" suffix is added only for injured players when leagueId is 1.
            if (player.isInjured && leagueId == 1) {
                binding.tvPlayerName.text =
                    String.format("%s, %s (DL)", player.lastName, player.firstName)
            } else {
                binding.tvPlayerName.text =
                    String.format("%s, %s", player.lastName, player.firstName)
            }
            if (player.Height != null) binding.tvPlayerHeight.text = player.Height else binding.tvPlayerHeight.text =
                "-"

            if (player.Weight != null) binding.tvPlayerWeight.text = player.Weight.toString() else binding.tvPlayerWeight.text =
                "-"
        }

        if (player.lastNewsUpdate != null) {
            binding.btnPlayerNews.visibility = View.VISIBLE
            val now = Date()
            // Age in whole seconds. An update 3 hours old gives 10800, which is under 86400 (one
            // day), so the starred icon is shown; one 30 hours old gives 108000 and gets the plain
            // icon.
            val difference = (now.time - player.lastNewsUpdate.time) / 1000 //seconds
            if (difference < 86400) {
                binding.btnPlayerNews.setImageResource(R.drawable.ic_note_star)
            } else {
                binding.btnPlayerNews.setImageResource(R.drawable.ic_note)
            }
        } else {
            // GONE frees the button's space for players without news.
            binding.btnPlayerNews.visibility = View.GONE
        }
    }
}
