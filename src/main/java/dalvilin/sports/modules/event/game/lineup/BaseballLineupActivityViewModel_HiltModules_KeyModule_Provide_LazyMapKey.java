/*
 * Holds the view model's fully qualified class name as the lazy map key for KeyModule's binding.
 */
package dalvilin.sports.modules.event.game.lineup;

public final class BaseballLineupActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.event.game.lineup.BaseballLineupActivityViewModel";

  static BaseballLineupActivityViewModel keepFieldType;
}
