/*
 * Adds TeamsPageViewModel to Hilt's view model maps under one LazyClassKey. BindsModule supplies
 * the instance entry, and KeyModule supplies a true entry in the key-set map. Both annotations
 * name the same class, so the key for the instance and the key-set key match.
 */
package dalvilin.sports.modules.dashboard.teams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that bind {@link ViewModel} to {@link TeamsPageViewModel}
 * under a {@link dagger.multibindings.LazyClassKey}.
 */
public final class TeamsPageViewModel_HiltModules {

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * As a Binds method it has no body; Dagger uses the TeamsPageViewModel argument, typed as
     * ViewModel, as the map value under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TeamsPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamsPageViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamsPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private TeamsPageViewModel_HiltModules() {
  }
}
