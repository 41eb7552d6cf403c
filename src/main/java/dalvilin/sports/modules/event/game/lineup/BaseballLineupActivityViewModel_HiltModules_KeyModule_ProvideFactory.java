/*
 * Supplies the constant true that KeyModule contributes to the view-model key set; create returns
 * one shared instance held by InstanceHolder and built on first access, and both get and provide
 * delegate to KeyModule.provide.
 */
package dalvilin.sports.modules.event.game.lineup;

import dagger.internal.Factory;

public final class BaseballLineupActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseballLineupActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseballLineupActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BaseballLineupActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseballLineupActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
