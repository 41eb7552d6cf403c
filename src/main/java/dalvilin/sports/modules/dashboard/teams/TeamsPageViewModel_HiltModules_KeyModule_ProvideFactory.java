/*
 * Supplies the key-set entry for TeamsPageViewModel as a Dagger factory. get and provide forward
 * to KeyModule.provide, and create returns one shared instance, since the factory carries no
 * state.
 */
package dalvilin.sports.modules.dashboard.teams;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamsPageViewModel_HiltModules.KeyModule.provide();
  }

  // This holder class is initialized on its first access and only once, which makes INSTANCE lazy
  // and unique.
  private static final class InstanceHolder {
    static final TeamsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
