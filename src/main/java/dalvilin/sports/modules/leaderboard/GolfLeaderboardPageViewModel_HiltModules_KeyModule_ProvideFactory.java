/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; create returns a single instance from a
 * lazily loaded holder class, and get boxes the true value returned by the static provide.
 */
package dalvilin.sports.modules.leaderboard;

import dagger.internal.Factory;

public final class GolfLeaderboardPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GolfLeaderboardPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GolfLeaderboardPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GolfLeaderboardPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GolfLeaderboardPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
