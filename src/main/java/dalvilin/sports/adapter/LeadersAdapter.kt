/*
 * Backs a leaders list that holds either players or teams but never both, because each update call
 * clears the list before refilling it. updateWithPlayers or updateWithTeams tags every entry with
 * a view type, stores the league and stat type ids, and refreshes the list. onCreateViewHolder
 * picks a layout from that tag. onBindViewHolder passes each row its object plus the stored ids,
 * then wires a click to the matching listener.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class LeadersAdapter : BaseHeaderFooterAdapter() {

	companion object {
		const val kViewTypePlayer = 1
		const val kViewTypeTeam = 2
	}

	/**
	 * Both ids are shared by every row at bind time, and clear leaves them unchanged.
	 */
	private var leagueId = 0
	private var statTypeId = 0

	var playerClickListener: BaseItemClickListener<Player>? = null
	var teamClickListener: BaseItemClickListener<Team>? = null

	init {
		// The base class list must exist before clear or either update call, because all of them
		// change it in place.
		this.items = ArrayList()
	}

	fun clear() {
		this.items.clear()
		notifyDataSetChanged()
	}

	fun updateWithPlayers(players: List<Player>, leagueId: Int, statTypeId: Int) {
		this.leagueId = leagueId
		this.statTypeId = statTypeId

		items.clear()

		for (player in players) {
			items.add(Item(kViewTypePlayer, player))
		}

		notifyDataSetChanged()
	}

	fun updateWithTeams(teams: List<Team>, leagueId: Int, statTypeId: Int) {
		this.leagueId = leagueId
		this.statTypeId = statTypeId

		items.clear()

		for (team in teams) {
			items.add(Item(kViewTypeTeam, team))
		}

		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val viewHolder: ViewHolder
		// Any view type other than kViewTypePlayer gets the team layout and holder.
		if (viewType == kViewTypePlayer) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leader, parent, false)
			viewHolder = LeaderViewHolder(view)
		} else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leader_team, parent, false)
			viewHolder = LeaderTeamViewHolder(view)
		}

		return viewHolder
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		if (holder is LeaderViewHolder) {
			holder.bind(items[position].content as Player, this.leagueId, this.statTypeId)

			holder.itemView.setOnClickListener {
				// The position is read when the click happens, not taken from the bound position,
				// so a row that has since moved still reports its current item; a row with no
				// adapter position ignores the click.
				val playerPosition = holder.adapterPosition
				if (playerPosition == RecyclerView.NO_POSITION) return@setOnClickListener
				val player = items[playerPosition].content as Player
				playerClickListener?.onItemClicked(player)
			}
		} else if (holder is LeaderTeamViewHolder) {
			holder.bind(items[position].content as Team, this.leagueId, this.statTypeId)

			holder.itemView.setOnClickListener {
				val teamPosition = holder.adapterPosition
				if (teamPosition == RecyclerView.NO_POSITION) return@setOnClickListener
				val team = items[teamPosition].content as Team
				teamClickListener?.onItemClicked(team)
			}
		}
	}
}
