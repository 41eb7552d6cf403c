/*
 * Holds the view model's fully qualified class name as the lazy map key for BindsModule's binding.
 */
package dalvilin.sports.modules.event.game.lineup;

public final class BaseballLineupActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.event.game.lineup.BaseballLineupActivityViewModel";

  static BaseballLineupActivityViewModel keepFieldType;
}
