/*
 * Exposes SetNotificationsViewModel's key-set entry as a Dagger factory; get boxes the constant
 * true that provide obtains from KeyModule.
 */
package dalvilin.sports.modules.notifications;

import dagger.internal.Factory;

public final class SetNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the one shared factory only when create first loads it, through
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final SetNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
