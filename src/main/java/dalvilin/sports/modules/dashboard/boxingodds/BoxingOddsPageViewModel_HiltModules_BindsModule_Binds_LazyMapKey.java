/*
 * Holds the view model's fully qualified class name as a string, the form a lazy class key uses.
 */
package dalvilin.sports.modules.dashboard.boxingodds;

public final class BoxingOddsPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.boxingodds.BoxingOddsPageViewModel";

  static BoxingOddsPageViewModel keepFieldType;
}
