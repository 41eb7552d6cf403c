/*
 * Provides the key-set entry for StandingsPageViewModel as a stateless Dagger factory. get boxes
 * the result of provide, which forwards to KeyModule.provide, and create hands out a single shared
 * instance.
 */
package dalvilin.sports.modules.dashboard.standings;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StandingsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StandingsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StandingsPageViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization runs this holder once, on its first use, so INSTANCE is created lazily
  // and reused.
  private static final class InstanceHolder {
    static final StandingsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
