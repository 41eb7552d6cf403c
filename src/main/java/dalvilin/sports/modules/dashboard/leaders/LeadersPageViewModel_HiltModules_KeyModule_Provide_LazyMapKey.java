/*
 * Names LeadersPageViewModel as a string for the KeyModule lazy class key, beside a field typed
 * with that class.
 */
package dalvilin.sports.modules.dashboard.leaders;

public final class LeadersPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LeadersPageViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.leaders.LeadersPageViewModel";
}
