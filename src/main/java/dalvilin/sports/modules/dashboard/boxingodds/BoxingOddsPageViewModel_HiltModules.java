/*
 * Registers BoxingOddsPageViewModel with Hilt's view model lookup through two Dagger modules. One
 * module binds the instance into a class-keyed map, and the other adds that key to the key set.
 */
package dalvilin.sports.modules.dashboard.boxingodds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class BoxingOddsPageViewModel_HiltModules {
  private BoxingOddsPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BoxingOddsPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BoxingOddsPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker, because the key is what records the class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BoxingOddsPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
