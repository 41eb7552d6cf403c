/*
 * Registers FTPlayersViewModel with Hilt's view model maps. KeyModule adds true under the view
 * model's class key to the key set. BindsModule binds the view model itself as a ViewModel under
 * that same class key. Private constructors keep these holder classes from being instantiated
 * elsewhere.
 */
package dalvilin.sports.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class FTPlayersViewModel_HiltModules {
  private FTPlayersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FTPlayersViewModel.class)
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
    @LazyClassKey(FTPlayersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FTPlayersViewModel vm);
  }
}
