package dalvilin.sports.modules.dashboard.teams;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamsPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Retains the class type beside the string key.
  @SuppressWarnings("unused")
  static TeamsPageViewModel keepFieldType;

  // Kept equal to the class's fully qualified name for key lookup.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.teams.TeamsPageViewModel";
}
