package dalvilin.sports.modules.dashboard.schedule;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSchedulePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a reference to the class so shrinking tools keep it alongside the string key.
  @SuppressWarnings("unused")
  static LeagueSchedulePageViewModel keepFieldType;

  // Must match the fully qualified class name, since the lazy key uses this string, not a Class.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.schedule.LeagueSchedulePageViewModel";
}
