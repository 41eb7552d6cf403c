/*
 * Keeps the BindsModule map key as a class-name string, with a field of the view model type beside
 * it.
 */
package dalvilin.sports.modules.insideedge.reasons;

public final class InsideEdgeReasonsActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InsideEdgeReasonsActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "dalvilin.sports.modules.insideedge.reasons.InsideEdgeReasonsActivityViewModel";
}
