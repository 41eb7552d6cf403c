/*
 * Builds the tab list for one game screen in the constructor, from the game's status and the
 * league's sport and ID, and creates each tab's fragment when the pager asks for it. tabs is
 * filled once in init, so getItemCount and createFragment read the same fixed order.
 * createFragment chooses by the tab's id, not its index. Game details branch further on sport and
 * status, while team stats, lineup and alerts pass game or league data to factory methods.
 */
package dalvilin.sports.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.Date

import dalvilin.sports.R
import dalvilin.sports.fragments.BaseballInGameDetailsFragment
import dalvilin.sports.fragments.BaseballPostGameDetailsFragment
import dalvilin.sports.fragments.BasketballGameDetailsFragment
import dalvilin.sports.fragments.BasketballTeamStatsFragment
import dalvilin.sports.fragments.FootballGameDetailsFragment
import dalvilin.sports.fragments.FootballTeamStatsFragment
import dalvilin.sports.fragments.GameStatsFragment
import dalvilin.sports.fragments.HockeyGameDetailsFragment
import dalvilin.sports.fragments.MatchLineupsFragment
import dalvilin.sports.fragments.PreGameDetailsFragment
import dalvilin.sports.fragments.SetNotificationsFragment
import dalvilin.sports.fragments.SoccerGameDetailsFragment
import dalvilin.sports.fragments.SoccerGameStatsFragment
import dalvilin.sports.modules.event.game.plays.GamePlaysFragment
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

class GamePagerAdapter(fragmentActivity: FragmentActivity, private val game: Game, private val league: League) :
    FragmentStateAdapter(fragmentActivity) {
  /**
   * Public, so callers can read each tab's id and title resource in pager order.
   */
  val tabs: ArrayList<SubTabItem> = ArrayList()

  /**
   * Tab ids stored in SubTabItem and matched in createFragment. They are not positions, because a
   * tab's index depends on which tabs were added before it.
   */
  companion object {
    private const val kTabIDGameDetails = 1
    private const val kTabIDStats = 2
    private const val kTabIDTeamStats = 3
    private const val kTabIDLineup = 4
    private const val kTabIDPlays = 5
    private const val kTabIDSetAlerts = 6
  }

  init {
    // Sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey, 5 soccer
    when (game.Status) {
      // Status 1 gets an info tab and an alerts tab. Soccer leagues that display lineups add a
      // lineup tab between them once kickoff is near.
      1 -> {
        if (league.SportID == 5) {
          if (league.DisplayMatchLineup) {
            // Only show the lineups an hour before game starts
            if ((game.startTime ?: Date()).time - Date().time < 1000 * 60 * 60) {
              tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_info))
              tabs.add(SubTabItem(kTabIDLineup, R.string.match_lineup))
              tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
            } else {
              tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_info))
              tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
            }
          } else {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_info))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
        } else {
          tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_info))
          tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
        }
      }
      // Statuses 5 and 6 get only the info tab, with no alerts tab.
      5, 6 -> {
        if (league.SportID == 5) {
          tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_info))
        } else {
          tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_info))
        }
      }
      else -> if (league.SportID == 5) {
        // For every other status, soccer gets facts and stats tabs, then lineups only when the
        // league displays them, then alerts.
        if (league.DisplayMatchLineup) {
          tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_facts))
          tabs.add(SubTabItem(kTabIDTeamStats, R.string.game_activity_match_stats))
          tabs.add(SubTabItem(kTabIDLineup, R.string.match_lineup))
          tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
        } else {
          tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_activity_match_facts))
          tabs.add(SubTabItem(kTabIDTeamStats, R.string.game_activity_match_stats))
          tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
        }
      } else {
        // Other sports pick tabs by league ID. Only leagues 1, 2 and 3 get play-by-play, and any
        // unlisted league falls back to info and alerts.
        when (league.LeagueID) {
          1 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_stats))
            tabs.add(SubTabItem(kTabIDPlays, R.string.play_by_play))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          2, 3 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_player_stats))
            tabs.add(SubTabItem(kTabIDTeamStats, R.string.game_activity_team_stats))
            tabs.add(SubTabItem(kTabIDPlays, R.string.play_by_play))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          4, 5 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_player_stats))
            tabs.add(SubTabItem(kTabIDTeamStats, R.string.game_activity_team_stats))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          6 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_player_stats))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          9 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_stats))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          12 -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game))
            tabs.add(SubTabItem(kTabIDStats, R.string.game_activity_stats))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
          else -> {
            tabs.add(SubTabItem(kTabIDGameDetails, R.string.game_info))
            tabs.add(SubTabItem(kTabIDSetAlerts, R.string.set_alerts))
          }
        }
      }
    }
  }

  override fun getItemCount(): Int {
    return tabs.size
  }

  override fun createFragment(position: Int): Fragment {
    when (tabs[position].id) {
      // Statuses 2, 4, 7 and 3 get the sport's game fragment, and any other status gets the
      // pre-game fragment. Only baseball splits this into in-game and post-game fragments. An
      // unknown sport gets an empty Fragment.
      kTabIDGameDetails -> return when (league.SportID) {
        1 -> when (game.Status) {
          3 -> BaseballPostGameDetailsFragment()
          2, 4, 7 -> BaseballInGameDetailsFragment()
          else -> PreGameDetailsFragment()
        }
        2 -> when (game.Status) {
          2, 4, 7 -> FootballGameDetailsFragment()
          3 -> FootballGameDetailsFragment()
          else -> PreGameDetailsFragment()
        }
        3 -> when (game.Status) {
          2, 4, 7 -> BasketballGameDetailsFragment()
          3 -> BasketballGameDetailsFragment()
          else -> PreGameDetailsFragment()
        }
        4 -> when (game.Status) {
          2, 4, 7 -> HockeyGameDetailsFragment()
          3 -> HockeyGameDetailsFragment()
          else -> PreGameDetailsFragment()
        }
        5 -> when (game.Status) {
          2, 4, 7 -> SoccerGameDetailsFragment()
          3 -> SoccerGameDetailsFragment()
          else -> PreGameDetailsFragment()
        }
        else -> Fragment()
      }
      // Created without arguments, unlike the team stats fragments below.
      kTabIDStats -> return GameStatsFragment()
      // Soccer takes only the game ID, while football and basketball take the whole game. Other
      // sports get an empty Fragment.
      kTabIDTeamStats -> return when (league.SportID) {
        2 -> FootballTeamStatsFragment.newInstance(game)
        3 -> BasketballTeamStatsFragment.newInstance(game)
        5 -> SoccerGameStatsFragment.newInstance(game.GameID)
        else -> Fragment()
      }
      kTabIDLineup -> return MatchLineupsFragment.newInstance(game)
      kTabIDPlays -> return GamePlaysFragment()
      // The notification category, game ID and league ID are passed to the alerts fragment in a
      // bundle under these keys.
      kTabIDSetAlerts -> {
        val bundle = Bundle()
        bundle.putSerializable("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME)
        bundle.putInt("gameID", game.GameID)
        bundle.putInt("leagueID", league.LeagueID)
        return SetNotificationsFragment.newInstance(bundle)
      }
    }
    // Every id that init adds is handled above, so this is reached only for an id with no branch.
    return Fragment()
  }
}
