/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean>. create hands out one shared instance,
 * and get boxes the true value that provide forwards.
 */
package dalvilin.sports.modules.playoff.games;

import dagger.internal.Factory;

public final class PlayoffGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayoffGamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayoffGamesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which is on the first create call,
   * and class loading makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final PlayoffGamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayoffGamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
