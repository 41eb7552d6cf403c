/*
 * Supplies the key-set marker for FTPlayersViewModel as a Dagger Factory by delegating to
 * KeyModule.provide, which returns true. create returns one shared instance, held in
 * InstanceHolder and built when that class is first used.
 */
package dalvilin.sports.viewmodels;

import dagger.internal.Factory;

public final class FTPlayersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FTPlayersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FTPlayersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FTPlayersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FTPlayersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
