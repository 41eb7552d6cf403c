/*
 * Exposes the KeyModule boolean to Dagger as a Factory: create returns one instance held in a
 * nested holder class, built when that class first loads, and get and the static provide both
 * forward to KeyModule.provide, which returns true.
 */
package dalvilin.sports.modules.insideedge.teams;

import dagger.internal.Factory;

public final class InsideEdgeReasonsTeamsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InsideEdgeReasonsTeamsActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InsideEdgeReasonsTeamsActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InsideEdgeReasonsTeamsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsideEdgeReasonsTeamsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
