package dalvilin.sports.modules.dashboard.teams;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamsPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the class type reachable under shrinking.
  @SuppressWarnings("unused")
  static TeamsPageViewModel keepFieldType;

  // Must equal the fully qualified class name for the key to match.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.teams.TeamsPageViewModel";
}
