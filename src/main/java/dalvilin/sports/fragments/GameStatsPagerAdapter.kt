/*
 * Shows a game's stats as two pages, where position 0 is the away team and position 1 is the home
 * team. Each page hosts a nested RecyclerView, and its adapter is chosen from the runtime type of
 * statsData. Assigning statsData rebinds both pages. For baseball, basketball and hockey, an
 * existing adapter of the matching type is kept and refilled through updateWith. For football, the
 * adapter is rebuilt whenever the stats object itself changes. Row clicks pass the player's
 * PlayerID to playerClickListener, and the scroll listeners copy one row's horizontal offset to
 * the other visible rows.
 */
package dalvilin.sports.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.adapter.BaseballGameStatsAdapter
import dalvilin.sports.adapter.BasketballGameStatsAdapter
import dalvilin.sports.adapter.FootballGameStatsAdapter
import dalvilin.sports.adapter.HockeyGameStatsAdapter
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

@SuppressLint("NotifyDataSetChanged")
internal class GameStatsPagerAdapter(private val league: League) : RecyclerView.Adapter<GameStatsTeamViewHolder>() {

  /**
   * Only the four stats types matched in onBindViewHolder are drawn; any other value, or null,
   * leaves the pages unchanged.
   */
  var statsData: Any? = null
    set(value) {
      field = value
      // Every assignment redraws both pages, which is why the NotifyDataSetChanged lint warning is
      // suppressed on the class.
      notifyDataSetChanged()
    }

  /**
   * Receives the PlayerID of a tapped row and may be set or changed at any time, because the click
   * lambdas read it only when a click happens.
   */
  var playerClickListener: BaseItemClickListener<Int>? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameStatsTeamViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.pager_item_game_stats_team, parent, false)
    return GameStatsTeamViewHolder(view)
  }

  override fun onBindViewHolder(holder: GameStatsTeamViewHolder, position: Int) {
    // The unchecked cast throws unless the page's RecyclerView already has a LinearLayoutManager.
    val manager = holder.binding.recyclerView.layoutManager as LinearLayoutManager
    var adapter = holder.binding.recyclerView.adapter
    // With no stats yet, the page is left empty or keeps whatever it showed before.
    val statsData = statsData ?: return

    when (statsData) {
      is BaseballGameStats -> {
        // A holder recycled from another sport, or one not yet bound, gets a new adapter;
        // otherwise the existing one is reused.
        if (adapter == null || adapter !is BaseballGameStatsAdapter) {
          adapter = BaseballGameStatsAdapter().apply {
            // For example, if row 3 is scrolled to scrollX 120 while rows 1 to 5 are visible, rows
            // 1, 2, 4 and 5 are set to 120 and row 3 is skipped.
            setScrollListener { scrollPosition, scrollX ->
              (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()).forEach { i ->
                if (i != scrollPosition) {
                  // keep the other visible rows scrolled in sync
                  val viewHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                  // Visible rows whose holder is not of this type are left alone.
                  if (viewHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                    viewHolder.horizontalScrollView.scrollX = scrollX
                  }
                }
              }
            }

            setItemClickListener {
              playerClickListener?.onItemClicked(it.PlayerID)
            }
          }

          holder.binding.recyclerView.adapter = adapter
        }

        // Position 0 shows the away batting and pitching lines, and position 1 shows the home
        // ones.
        if (position == 0) {
          (adapter as BaseballGameStatsAdapter).updateWith(statsData.AwayBattingStats, statsData.AwayPitchingStats)
        }
        else {
          (adapter as BaseballGameStatsAdapter).updateWith(statsData.HomeBattingStats, statsData.HomePitchingStats)
        }
      }

      is FootballGameStats -> {
        if (adapter == null || adapter !is FootballGameStatsAdapter || adapter.gameStats !== statsData) {
          // The away or home side is fixed when the adapter is built, and statsData is passed in
          // only then, so new stats build a new adapter.
          adapter = (if (position == 0) {
            // The boolean is true for the away page at position 0 and false for the home page.
            FootballGameStatsAdapter(statsData, true, league.LeagueID)
          }
          else {
            FootballGameStatsAdapter(statsData, false, league.LeagueID)
          }).apply {
            setItemClickListener {
              playerClickListener?.onItemClicked(it.PlayerID)
            }
          }

          holder.binding.recyclerView.adapter = adapter
        }
      }

      is BasketballGameStats -> {
        // Same reuse rule as baseball: an adapter is built only if this holder has no basketball
        // adapter yet.
        if (adapter == null || adapter !is BasketballGameStatsAdapter) {
          adapter = BasketballGameStatsAdapter().apply {
            setScrollListener { scrollPosition, scrollX ->
              (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()).forEach { i ->
                if (i != scrollPosition) {
                  // keep the other visible rows scrolled in sync
                  val viewHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                  if (viewHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                    viewHolder.horizontalScrollView.scrollX = scrollX
                  }
                }
              }
            }

            setItemClickListener {
              playerClickListener?.onItemClicked(it.PlayerID)
            }
          }

          holder.binding.recyclerView.adapter = adapter
        }

        // Position 0 shows the away starters and bench, and position 1 shows the home ones.
        if (position == 0) {
          (adapter as BasketballGameStatsAdapter).updateWith(statsData.AwayStarters, statsData.AwayBench)
        }
        else {
          (adapter as BasketballGameStatsAdapter).updateWith(statsData.HomeStarters, statsData.HomeBench)
        }
      }

      is HockeyGameStats -> {
        // Same reuse rule as baseball: an adapter is built only if this holder has no hockey
        // adapter yet.
        if (adapter == null || adapter !is HockeyGameStatsAdapter) {
          adapter = HockeyGameStatsAdapter().apply {
            setScrollListener { scrollPosition, scrollX ->
              (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()).forEach { i ->
                if (i != scrollPosition) {
                  // keep the other visible rows scrolled in sync
                  val viewHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                  if (viewHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                    viewHolder.horizontalScrollView.scrollX = scrollX
                  }
                }
              }
            }

            setItemClickListener {
              playerClickListener?.onItemClicked(it.PlayerID)
            }
          }

          holder.binding.recyclerView.adapter = adapter
        }

        // Position 0 shows the away skaters and goaltenders, and position 1 shows the home ones.
        if (position == 0) {
          (adapter as HockeyGameStatsAdapter).updateWith(statsData.AwayPlayerStats, statsData.AwayGoaltenderStats)
        }
        else {
          (adapter as HockeyGameStatsAdapter).updateWith(statsData.HomePlayerStats, statsData.HomeGoaltenderStats)
        }
      }
    }
  }

  /**
   * There are always two pages, even before stats arrive; in that case both bind nothing.
   */
  override fun getItemCount() = 2
}
