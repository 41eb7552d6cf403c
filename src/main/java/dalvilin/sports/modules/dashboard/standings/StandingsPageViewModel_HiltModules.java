/*
 * Makes StandingsPageViewModel known to Hilt's view model maps. BindsModule maps the class key to
 * the view model instance, and KeyModule maps the same LazyClassKey to true in the key-set map, so
 * the two modules must stay keyed by the same class.
 */
package dalvilin.sports.modules.dashboard.standings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that bind {@link ViewModel} to {@link StandingsPageViewModel}
 * under a {@link dagger.multibindings.LazyClassKey}.
 */
public final class StandingsPageViewModel_HiltModules {

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StandingsPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StandingsPageViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StandingsPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The private constructor keeps the outer class uninstantiable, so only its nested modules are
   * used.
   */
  private StandingsPageViewModel_HiltModules() {
  }
}
