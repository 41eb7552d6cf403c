/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean>. create returns one shared instance,
 * and get boxes the true value forwarded from provide.
 */
package dalvilin.sports.modules.startup;

import dagger.internal.Factory;

public final class StartupActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class first loads, on the first create call, and the
   * language makes that initialization thread-safe.
   */
  private static final class InstanceHolder {
    static final StartupActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
