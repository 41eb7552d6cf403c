/*
 * Exposes NotificationsListActivityViewModel's key-set entry as a Dagger factory; get boxes the
 * constant true that provide fetches from KeyModule.
 */
package dalvilin.sports.modules.notifications.list;

import dagger.internal.Factory;

public final class NotificationsListActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsListActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsListActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single shared factory only when create first references it, relying on
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final NotificationsListActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsListActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
