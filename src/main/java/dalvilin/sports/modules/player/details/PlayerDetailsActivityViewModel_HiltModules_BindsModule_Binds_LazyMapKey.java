/*
 * Holds the binds entry's lazy key as the view model's full class name, and keepFieldType keeps
 * that class referenced.
 */
package dalvilin.sports.modules.player.details;

public final class PlayerDetailsActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.player.details.PlayerDetailsActivityViewModel";

  static PlayerDetailsActivityViewModel keepFieldType;
}
