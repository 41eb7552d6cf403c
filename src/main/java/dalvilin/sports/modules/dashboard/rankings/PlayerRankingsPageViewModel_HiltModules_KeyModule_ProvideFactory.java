/*
 * Supplies the KeyModule key set entry for PlayerRankingsPageViewModel as a Dagger Factory. Both
 * get and provide delegate to KeyModule.provide, so each call yields true.
 */
package dalvilin.sports.modules.dashboard.rankings;

import dagger.internal.Factory;

public final class PlayerRankingsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerRankingsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the one shared instance is created lazily
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerRankingsPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayerRankingsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerRankingsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
