package dalvilin.sports.modules.dashboard.standings;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StandingsPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the class type reachable under shrinking.
  @SuppressWarnings("unused")
  static StandingsPageViewModel keepFieldType;

  // Stays in step with the fully qualified class name used as the key.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.standings.StandingsPageViewModel";
}
