/*
 * Registers PlayerDetailsActivityViewModel with Hilt's ViewModel maps through two Dagger modules.
 * BindsModule puts the instance, typed as ViewModel, under the view model's class key. KeyModule
 * puts a true value under the same key into the key set. The two LazyClassKey annotations must
 * name the same class.
 */
package dalvilin.sports.modules.player.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PlayerDetailsActivityViewModel_HiltModules {
  private PlayerDetailsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayerDetailsActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerDetailsActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayerDetailsActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key-set map uses only the key, so this value is always true and carries no other data.
      return true;
    }
  }
}
