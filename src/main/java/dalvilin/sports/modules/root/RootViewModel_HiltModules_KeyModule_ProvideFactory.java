/*
 * Dagger factory that supplies the Boolean returned by
 * RootViewModel_HiltModules.KeyModule.provide(). create() always returns one shared instance.
 */
package dalvilin.sports.modules.root;

import dagger.internal.Factory;

public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class builds INSTANCE on first access, and JVM class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final RootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
