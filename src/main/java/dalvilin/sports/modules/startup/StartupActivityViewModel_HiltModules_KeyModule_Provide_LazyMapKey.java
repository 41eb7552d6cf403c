/*
 * Gives the key-set binding the same class-name key as the binds entry, plus a field keeping
 * StartupActivityViewModel referenced.
 */
package dalvilin.sports.modules.startup;

public final class StartupActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StartupActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.startup.StartupActivityViewModel";
}
