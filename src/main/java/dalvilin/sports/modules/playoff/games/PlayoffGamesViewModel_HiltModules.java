/*
 * Registers PlayoffGamesViewModel with Hilt's ViewModel map in two parts. BindsModule puts the
 * instance binding into the map under the class key. KeyModule puts that same class key, with the
 * value true, into a separate key set.
 */
package dalvilin.sports.modules.playoff.games;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class PlayoffGamesViewModel_HiltModules {
  private PlayoffGamesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete ViewModel to the ViewModel type without a provider method body, so
     * construction still goes through the constructor's factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PlayoffGamesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlayoffGamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key takes part in the key set; the boolean value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PlayoffGamesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
