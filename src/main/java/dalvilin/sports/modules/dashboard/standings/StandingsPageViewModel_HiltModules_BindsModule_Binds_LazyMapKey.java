package dalvilin.sports.modules.dashboard.standings;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StandingsPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Retains the class type so shrinking keeps it next to the string key.
  @SuppressWarnings("unused")
  static StandingsPageViewModel keepFieldType;

  // Must equal the class's fully qualified name for the lazy key to resolve.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.standings.StandingsPageViewModel";
}
