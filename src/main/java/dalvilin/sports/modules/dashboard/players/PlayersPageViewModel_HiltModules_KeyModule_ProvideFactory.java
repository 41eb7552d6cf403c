/*
 * Supplies the KeyModule key set entry as a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide, so each call yields true.
 */
package dalvilin.sports.modules.dashboard.players;

import dagger.internal.Factory;

public final class PlayersPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayersPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the one shared instance is created lazily
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayersPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayersPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayersPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
