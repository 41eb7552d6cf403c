/*
 * Holds the ViewModel's fully qualified class name as a string map key, plus a static field of
 * that type that keeps the class referenced.
 */
package dalvilin.sports.modules.playoff.games;

public final class PlayoffGamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlayoffGamesViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.playoff.games.PlayoffGamesViewModel";
}
