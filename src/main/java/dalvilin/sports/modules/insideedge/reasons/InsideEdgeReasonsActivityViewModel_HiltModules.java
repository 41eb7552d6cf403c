/*
 * Registers InsideEdgeReasonsActivityViewModel with Hilt's ViewModel map through two Dagger
 * modules: KeyModule adds its class key to the key set, and BindsModule maps the same class key to
 * the view model typed as ViewModel.
 */
package dalvilin.sports.modules.insideedge.reasons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InsideEdgeReasonsActivityViewModel_HiltModules {
  /**
   * Private constructor keeps this holder class from being instantiated.
   */
  private InsideEdgeReasonsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InsideEdgeReasonsActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InsideEdgeReasonsActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InsideEdgeReasonsActivityViewModel vm);
  }
}
