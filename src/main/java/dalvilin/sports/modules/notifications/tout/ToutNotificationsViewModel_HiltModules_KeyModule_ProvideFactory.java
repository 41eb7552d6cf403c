/*
 * Hands the key-set boolean to Dagger as a Factory. create always returns one shared instance,
 * which is built on first access to the nested holder class. Both get and provide forward to
 * KeyModule.provide, so each call returns true.
 */
package dalvilin.sports.modules.notifications.tout;

import dagger.internal.Factory;

public final class ToutNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ToutNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ToutNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ToutNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToutNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
