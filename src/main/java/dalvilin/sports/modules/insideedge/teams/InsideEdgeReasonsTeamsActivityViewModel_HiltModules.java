/*
 * Registers InsideEdgeReasonsTeamsActivityViewModel in Hilt's ViewModel map: KeyModule contributes
 * its class key to the key set with a true value, and BindsModule maps that same class key to the
 * view model as a ViewModel.
 */
package dalvilin.sports.modules.insideedge.teams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class InsideEdgeReasonsTeamsActivityViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private InsideEdgeReasonsTeamsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InsideEdgeReasonsTeamsActivityViewModel.class)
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
    @LazyClassKey(InsideEdgeReasonsTeamsActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InsideEdgeReasonsTeamsActivityViewModel vm);
  }
}
