/*
 * Registers PlayersPageViewModel with Hilt's view model map in two halves sharing one lazy class
 * key. BindsModule maps the key to the concrete view model exposed as ViewModel, and KeyModule
 * adds the key to a separate key set.
 */
package dalvilin.sports.modules.dashboard.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PlayersPageViewModel_HiltModules {
  private PlayersPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayersPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayersPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayersPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no data of its own; the entry under the class key is what this
      // method contributes.
      return true;
    }
  }
}
