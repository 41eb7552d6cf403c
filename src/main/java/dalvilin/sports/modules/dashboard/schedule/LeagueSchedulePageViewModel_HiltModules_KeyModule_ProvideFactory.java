/*
 * Serves the key-set entry for LeagueSchedulePageViewModel as a Dagger factory. get and provide
 * both delegate to KeyModule.provide, and because the factory holds no state, create returns one
 * shared instance.
 */
package dalvilin.sports.modules.dashboard.schedule;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeagueSchedulePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeagueSchedulePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeagueSchedulePageViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only on first access and only once, so INSTANCE is created
  // lazily and shared by every create call.
  private static final class InstanceHolder {
    static final LeagueSchedulePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeagueSchedulePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
