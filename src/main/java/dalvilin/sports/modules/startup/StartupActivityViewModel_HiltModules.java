/*
 * Registers StartupActivityViewModel with Hilt's ViewModel map. BindsModule maps the instance
 * under the class key. KeyModule puts the same class key, valued true, into the key set.
 */
package dalvilin.sports.modules.startup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class StartupActivityViewModel_HiltModules {
  private StartupActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete StartupActivityViewModel as a ViewModel without a provider method
     * body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StartupActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant; only the key's presence in the key set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StartupActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
