/*
 * Supplies the KeyModule boolean to Dagger as a Factory; create hands out one shared instance held
 * in a nested class, and get and the static provide both delegate to KeyModule.provide, which
 * returns true.
 */
package dalvilin.sports.modules.insideedge.reasons;

import dagger.internal.Factory;

public final class InsideEdgeReasonsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsideEdgeReasonsActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsideEdgeReasonsActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InsideEdgeReasonsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsideEdgeReasonsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
