/*
 * Adds GolfLeaderboardPageViewModel to Hilt's ViewModel map: KeyModule puts its class key in the
 * key set with the value true, and BindsModule binds the same key to the view model typed as
 * ViewModel.
 */
package dalvilin.sports.modules.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class GolfLeaderboardPageViewModel_HiltModules {
  /**
   * Private constructor blocks instantiation of this grouping class.
   */
  private GolfLeaderboardPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GolfLeaderboardPageViewModel.class)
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
    @LazyClassKey(GolfLeaderboardPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GolfLeaderboardPageViewModel vm);
  }
}
