/*
 * Names PlayersPageViewModel as a string for the BindsModule lazy class key, beside a field typed
 * with that class.
 */
package dalvilin.sports.modules.dashboard.players;

public final class PlayersPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlayersPageViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.players.PlayersPageViewModel";
}
