/*
 * Registers BaseballLineupActivityViewModel with Hilt's view-model maps under its class key.
 * BindsModule maps that key to the injected instance, and KeyModule maps the same key to true in
 * the key set that lists which view models can be injected.
 */
package dalvilin.sports.modules.event.game.lineup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class BaseballLineupActivityViewModel_HiltModules {
  private BaseballLineupActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaseballLineupActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseballLineupActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseballLineupActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
