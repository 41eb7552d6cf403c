/*
 * Provides the key-set boolean to Dagger as a Factory. create always returns one shared instance,
 * which the nested holder class builds on first access. Both get and provide call
 * KeyModule.provide, so the result is always true.
 */
package dalvilin.sports.modules.player.details;

import dagger.internal.Factory;

public final class PlayerDetailsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerDetailsActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerDetailsActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayerDetailsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerDetailsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
