/*
 * Pages through FTPlayersPageFragment instances for a league, turning each pager position into the
 * offset passed to that page. setLeague must be called before the pager asks for counts or
 * fragments, because a default League is used until then.
 */
package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import dalvilin.sports.fragments.FTPlayersPageFragment
import dalvilin.sportsdata.model.League

class FTPlayersFragmentStateAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
  FragmentStateAdapter(fm, lifecycle) {
  private var league = League()

  fun setLeague(league: League) {
    this.league = league
  }

  // Leagues 2, 3 and 12 use the offset as the position; the others are shifted by 400
  fun getAdapterPosition(offset: Int) =
      when (league.LeagueID) {
        2, 3, 12 -> offset
        else -> offset + 400
      }

  /**
   * Maps by sport ID rather than league ID. When the sport ID is 2, the position is used as is;
   * otherwise 400 is subtracted, so position 400 becomes offset 0.
   */
  fun getActualOffset(position: Int) =
      if (League.sportIDFromID(league.LeagueID) == 2) position else position - 400

  /**
   * For leagues outside 2, 3 and 12, Integer.MAX_VALUE makes the pager effectively unbounded, and
   * the 400 shift leaves pages before offset 0.
   */
  override fun getItemCount(): Int {
    return when (league.LeagueID) {
      2, 12 -> league.endWeek - league.startWeek
      3 -> league.endWeek
      else -> Integer.MAX_VALUE
    }
  }

  override fun createFragment(position: Int): Fragment {
    // Return a NEW fragment instance in createFragment(int)
    return FTPlayersPageFragment.newInstance(getActualOffset(position))
  }
}
