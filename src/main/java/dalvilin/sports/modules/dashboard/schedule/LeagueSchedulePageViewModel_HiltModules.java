/*
 * Registers LeagueSchedulePageViewModel with Hilt's view model maps. BindsModule puts the instance
 * under the view model's class key, and KeyModule adds a true entry under the same LazyClassKey to
 * the key-set map, so both entries must name the same class.
 */
package dalvilin.sports.modules.dashboard.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that bind {@link ViewModel} to {@link LeagueSchedulePageViewModel}
 * under a {@link dagger.multibindings.LazyClassKey}.
 */
public final class LeagueSchedulePageViewModel_HiltModules {

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeagueSchedulePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeagueSchedulePageViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeagueSchedulePageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The private constructor stops the outer holder from being instantiated, so it serves only as a
   * namespace for the two nested modules.
   */
  private LeagueSchedulePageViewModel_HiltModules() {
  }
}
