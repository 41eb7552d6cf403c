/*
 * Holds the KeyModule map key as the view model's fully qualified class name, with a field of that
 * type.
 */
package dalvilin.sports.modules.insideedge.teams;

public final class InsideEdgeReasonsTeamsActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InsideEdgeReasonsTeamsActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.insideedge.teams.InsideEdgeReasonsTeamsActivityViewModel";
}
