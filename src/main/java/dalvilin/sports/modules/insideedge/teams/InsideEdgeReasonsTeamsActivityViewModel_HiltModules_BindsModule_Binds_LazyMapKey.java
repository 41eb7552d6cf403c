/*
 * Holds the BindsModule map key as the view model's fully qualified class name, with a field of
 * that type.
 */
package dalvilin.sports.modules.insideedge.teams;

public final class InsideEdgeReasonsTeamsActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InsideEdgeReasonsTeamsActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.insideedge.teams.InsideEdgeReasonsTeamsActivityViewModel";
}
