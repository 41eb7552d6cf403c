package dalvilin.sports.viewmodels;

/**
 * Holds the class name string used as the lazy map key for the binds module.
 */
public final class FTPlayersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should be referenced by @LazyClassKey strings.
   */
  public static String lazyClassKeyName = "dalvilin.sports.viewmodels.FTPlayersViewModel";

  /**
   * This type should be used to check that the unprocessed @HiltViewModel class matches the
   * processed class. This is to validate that the @LazyClassKey string names match.
   */
  static FTPlayersViewModel keepFieldType;
}
