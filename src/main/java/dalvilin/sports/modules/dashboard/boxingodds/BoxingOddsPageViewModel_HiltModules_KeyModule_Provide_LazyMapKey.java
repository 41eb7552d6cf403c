/*
 * Class name string for the key-set entry, the same value as the binds entry's key name.
 */
package dalvilin.sports.modules.dashboard.boxingodds;

public final class BoxingOddsPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.boxingodds.BoxingOddsPageViewModel";

  static BoxingOddsPageViewModel keepFieldType;
}
