/*
 * Names PlayerRankingsPageViewModel as a string for the KeyModule lazy class key, beside a field
 * typed with that class.
 */
package dalvilin.sports.modules.dashboard.rankings;

public final class PlayerRankingsPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlayerRankingsPageViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.rankings.PlayerRankingsPageViewModel";
}
