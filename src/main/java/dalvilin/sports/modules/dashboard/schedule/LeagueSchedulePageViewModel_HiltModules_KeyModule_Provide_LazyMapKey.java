package dalvilin.sports.modules.dashboard.schedule;

/**
 * Static class that represents a lazy compile time constant for the {@link dagger.multibindings.LazyClassKey}.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSchedulePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class reachable so shrinking does not drop it.
  @SuppressWarnings("unused")
  static LeagueSchedulePageViewModel keepFieldType;

  // Has to stay equal to the class's fully qualified name, or the key lookup misses.
  public static String lazyClassKeyName = "dalvilin.sports.modules.dashboard.schedule.LeagueSchedulePageViewModel";
}
