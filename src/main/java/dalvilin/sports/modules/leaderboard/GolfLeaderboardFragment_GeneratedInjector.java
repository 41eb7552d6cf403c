/*
 * Declares one method that injects dependencies into a GolfLeaderboardFragment.
 */
package dalvilin.sports.modules.leaderboard;

public interface GolfLeaderboardFragment_GeneratedInjector {
  void injectGolfLeaderboardFragment(GolfLeaderboardFragment golfLeaderboardFragment);
}
