/*
 * Stores the KeyModule map key as a class-name string, next to a field of the view model type.
 */
package dalvilin.sports.modules.leaderboard;

public final class GolfLeaderboardPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GolfLeaderboardPageViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.leaderboard.GolfLeaderboardPageViewModel";
}
