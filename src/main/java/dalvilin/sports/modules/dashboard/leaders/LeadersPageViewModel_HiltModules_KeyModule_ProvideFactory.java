/*
 * Supplies the KeyModule key set entry as a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide, so each call yields true.
 */
package dalvilin.sports.modules.dashboard.leaders;

import dagger.internal.Factory;

public final class LeadersPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeadersPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the one shared instance is created lazily
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeadersPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeadersPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadersPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
